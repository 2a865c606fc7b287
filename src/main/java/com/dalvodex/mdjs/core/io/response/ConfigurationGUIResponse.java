/*
 * Carries the GUI configuration as one unparsed string in a public field.
 */
package com.dalvodex.mdjs.core.io.response;

public class ConfigurationGUIResponse extends JSONResponse {

	public String	guiConfiguration;

}
