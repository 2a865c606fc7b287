/*
 * Binds the JSON key response to a GUIFormat field through @SerializedName and exposes it as
 * guiFormat; the field stays null when the key is absent.
 */
package com.dalvodex.mdjs.core.io.response;

import com.google.gson.annotations.SerializedName;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;

/**
 * JSONResponse that contains the information about the guiFormat
 */
public class GUIFormatResponse extends JSONResponse {

	@SerializedName("response")
	private GUIFormat	guiFormat;


	public GUIFormat getGuiFormat() {
		return guiFormat;
	}


	public void setGuiFormat(GUIFormat guiFormat) {
		this.guiFormat = guiFormat;
	}

}
