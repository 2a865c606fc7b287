/*
 * A page with an id, a template type and its list of contents.
 */
package com.dalvodex.mdjs.core.model.setup;

import com.dalvodex.mdjs.core.enumeration.TemplateType;

import java.util.ArrayList;

public class SetupPage {
	public long pageId;
	public TemplateType templateType;
	public ArrayList<Content> contents;
}
