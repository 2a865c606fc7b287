/*
 * Wraps a RecyclerView row so child views are looked up by id once and then reused, and gives the
 * row's text the regular condensed font on creation. getView(id) fills the cache lazily through
 * initViewById, which searches below the root view that the constructor stores under key 0.
 */
package com.dalvodex.mdjs.util.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalvodex.mdjs.util.helpers.TypefaceCache;

import java.util.HashMap;
import java.util.Map;

public final class CachedViewHolder extends RecyclerView.ViewHolder {

	
    /**
     * Key 0 holds the root item view and other keys are view ids. A failed lookup caches nothing,
     * so a missing id is searched for again on each call and returns null.
     */
    private Map<Integer, View> viewCache = new HashMap<Integer, View>();
    private Context context;

    public CachedViewHolder(View view, Context ctx) {
        super(view);
        this.context = ctx;
        // context must be assigned before this call, because setTypeFace reads it to fetch the
        // font from TypefaceCache.
        setTypeFace(view, "fonts/RobotoCondensed-Regular.ttf");
        viewCache.put(0, view);
    }

    public void initViewById(int viewId) {

        View view = (null != getView()) ? getView().findViewById(viewId) : null;
        if (null != view) {
            viewCache.put(viewId, view);
        }
    }

    public View getView() {

    	return getView(0);
    }
    
    public View getView(int id) {

    	if (!viewCache.containsKey(id)) {
    		initViewById(id);
    	}
    	return viewCache.get(id);
    }
    
    public void setTypeFace(View v, String fontFilePath) {

        // Only children are styled, so a root that is itself a TextView keeps its font. Children
        // that are not TextViews are walked recursively, which reaches nested layouts at any
        // depth.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (((ViewGroup) v).getChildAt(i) instanceof TextView) {
                    ((TextView) ((ViewGroup) v).getChildAt(i)).setTypeface(TypefaceCache.get(this.context, fontFilePath));
                } else {
                    setTypeFace(((ViewGroup) v).getChildAt(i), fontFilePath);
                }
            }
        }
    }
    
}
