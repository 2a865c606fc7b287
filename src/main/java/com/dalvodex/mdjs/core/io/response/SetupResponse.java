/*
 * Wraps a Setup in a public field and implements AbstractModelObject instead of extending
 * JSONResponse. getObjectType reports SETUP, and getObject returns the wrapper itself, so callers
 * read mSetup from it.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.AbstractModelObject;
import com.dalvodex.mdjs.core.model.AbstractModelObject.ObjectType;
import com.dalvodex.mdjs.core.model.setup.Setup;

public class SetupResponse implements AbstractModelObject {

	// ========================================================================
	// Variables
	// ========================================================================
	public Setup mSetup;

	// ========================================================================
	// Getter / Setter
	// ========================================================================
	@Override
	public ObjectType getObjectType() {
		return ObjectType.SETUP;
	}

	@Override
	public AbstractModelObject getObject() {
		return this;
	}

}
