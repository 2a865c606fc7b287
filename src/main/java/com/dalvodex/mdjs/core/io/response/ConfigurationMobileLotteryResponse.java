/*
 * Carries the mobile lottery configuration as an unparsed string in a public field.
 */
package com.dalvodex.mdjs.core.io.response;

public class ConfigurationMobileLotteryResponse extends JSONResponse {

	public String	mobileLotteryConfiguration;

}
