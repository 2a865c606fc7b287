/*
 * Wraps the given Activity as its Context through the createInstance factory; both status flags
 * start out false.
 */
package com.dalvodex.mdjs.util.helpers;

import android.app.Activity;
import android.content.Context;

public final class ContextHolder {

	private Context context;

	private boolean isInitialized = false;

	private boolean isLoading = false;

	public static ContextHolder createInstance(Activity activity) {
		return new ContextHolder(activity);
	}

	protected ContextHolder(Context context) {
		this.context = context;
	}

	
}
