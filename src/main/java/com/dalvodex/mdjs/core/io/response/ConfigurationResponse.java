/*
 * Carries a configuration payload as one unparsed string in a public field.
 */
package com.dalvodex.mdjs.core.io.response;

public class ConfigurationResponse extends JSONResponse {

	public String	configuration;

}
