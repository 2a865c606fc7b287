/*
 * Reads a JSON text asset through AssetLoader and maps it with Gson onto CellConfiguration,
 * GUIFormat or Regions. Each method catches any exception, prints its stack trace and returns
 * null, so callers must check the result.
 */
package com.dalvodex.mdjs.util.helpers;

import android.content.Context;

import com.dalvodex.mdjs.core.model.configuration.Regions;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.setup.CellConfiguration;

public final class ConfigLoader {

	public static CellConfiguration parseCellConfiguration(Context context,
			String fileName) {
		String configuration;

		// Stays null unless both the load and the mapping complete.
		CellConfiguration cellConfig = null;
		try {
			configuration = AssetLoader.loadFileFromAsset(context, fileName);
			// A new Gson is made per call; with the default instance, JSON field names must match
			// the fields of the target class.
			com.google.gson.Gson gb = new com.google.gson.Gson();
			cellConfig = gb.fromJson(configuration, CellConfiguration.class);

		} catch (Exception e) {
			e.printStackTrace();
		}
		return cellConfig;
	}

	public static GUIFormat parseGUIFormatConfigurationFile(Context context,
			String fileName) {
		String configuration;
		GUIFormat config = null;
		try {
			configuration = AssetLoader.loadFileFromAsset(context, fileName);
			com.google.gson.Gson gb = new com.google.gson.Gson();
			config = gb.fromJson(configuration, GUIFormat.class);

		} catch (Exception e) {
			e.printStackTrace();

		}

		return config;
	}

	public static Regions parseRegionConfigurationFile(Context context,
			String fileName) {
		String configuration;
		Regions config = null;
		try {
			configuration = AssetLoader.loadFileFromAsset(context, fileName);
			com.google.gson.Gson gb = new com.google.gson.Gson();
			config = gb.fromJson(configuration, Regions.class);

		} catch (Exception e) {
			e.printStackTrace();

		}

		return config;
	}

}
