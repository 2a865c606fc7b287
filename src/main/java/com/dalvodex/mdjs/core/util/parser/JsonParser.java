/*
 * Turns downloaded JSON into game rules and GUI format responses and then enriches them. Game
 * rules parsing decodes the Base64 directives into JavaScript, saves the script to the app's files
 * directory and attaches option toggles from a bundled asset to each game configuration. GUI
 * format parsing assigns each page a layout template based on its tile sizes. setmContext must be
 * called first, because file writing, asset loading and preferences all read the static context.
 * Both parse methods are synchronized on the class and print exceptions instead of throwing them.
 */
package com.dalvodex.mdjs.core.util.parser;

import android.content.Context;
import android.util.Base64;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalvodex.mdjs.core.io.response.GUIFormatResponse;
import com.dalvodex.mdjs.core.io.response.GameRulesResponse;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Panel;
import com.dalvodex.mdjs.core.model.configuration.gameRules.SystemRules;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.GUIFormat;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Option;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.OptionToggle;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.OptionTogglesConfig;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Page;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.PageTile;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.WinningNumbersConfig;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.AssetLoader;
import com.dalvodex.mdjs.util.helpers.JsCouponEvaluator;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {
	/**
	 * Built once, at class load, and shared by GUI format parsing and both asset readers.
	 */
	private static Gson gson;
	private static Context mContext;
	private static final String TAG = "JsonParser";

	static {
		gson = new GsonBuilder().serializeNulls().create();
	}

	/**
	 * Overwrites the named file in the app's private files directory, encoding the content with
	 * the platform default charset. An IOException is printed, not rethrown.
	 */
	private static void writeFile(String filename, String content) {
		FileOutputStream outputStream;
		try {
			File file = new File(mContext.getFilesDir(), filename);

			outputStream = new FileOutputStream(file);
			outputStream.write(content.getBytes());
			outputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public synchronized static GameRulesResponse parseGameRules(String jsonGameRules) {
		GameRulesResponse gameRulesResponse = new GameRulesResponse();

		try {

			// Skips SystemRules.additionalGamesSelectionRules during deserialization only, so that
			// field is never filled from the JSON.
			ExclusionStrategy strategy = new ExclusionStrategy() {

				@Override
				public boolean shouldSkipClass(Class<?> arg0) {
					return false;
				}

				@Override
				public boolean shouldSkipField(FieldAttributes f) {
					return (f.getDeclaringClass() == SystemRules.class && f.getName().equals("additionalGamesSelectionRules"));
				}
			};
			Gson gameRulesGson = new GsonBuilder().addDeserializationExclusionStrategy(strategy).serializeNulls().create();

			// If this call throws, the empty response created above is returned. If a later step
			// throws, the parsed response is returned with whatever processing had finished.
			gameRulesResponse = gameRulesGson.fromJson(jsonGameRules, GameRulesResponse.class);

			byte[] data;

			data = Base64.decode(gameRulesResponse.getGameRulesConfig().getDirectives(), Base64.DEFAULT);

			String s = new String(data, "UTF-8");

			// Replaces every "return obj" in the decoded script so its functions return JSON text
			// instead of an object.
			s = s.replaceAll("return obj", "return JSON.stringify(obj)");

			writeFile("functionjsOnline.js", s);

			// make sure the evaluator instance exists
			JsCouponEvaluator.getInstance(mContext);

			// setupOptionToggles throws JSONException on an invalid asset. That ends this loop and
			// leaves the remaining configurations without toggles.
			for (GameRulesConfiguration gr : gameRulesResponse.getGameRulesConfig().getGameRulesConfiguration()) {
				setupOptionToggles(gr);
			}

		} catch (Exception exc) {
			exc.printStackTrace();
		}
		return gameRulesResponse;
	}

	public synchronized static GUIFormatResponse parseGUIFormat(String jsonGUIFormatResponse) {

		GUIFormatResponse guiFormatResponse = new GUIFormatResponse();

		try {

			guiFormatResponse = gson.fromJson(jsonGUIFormatResponse, GUIFormatResponse.class);
			for (Page page : guiFormatResponse.getGuiFormat().getGuiConfiguration().getPages()) {
				setupTemplate(page);
			}

		} catch (Exception e1) {
			e1.printStackTrace();
		}

		return guiFormatResponse;
	}

	/**
	 * Picks the template from the first tile's size and the sizes at positions 2 to 4; a page with
	 * no tiles gets no template. Sizes [4] give "one". A first size of 2 gives "three", except
	 * with four or more tiles where the tile at index 3 is not size 2, as in [2,2,2,1], which
	 * gives "five". Any other first size gives: [1,1,2,2] "chrono", [1,1,1,1,2] "six", [1,1,1,1,1]
	 * "four", and fewer than three tiles "maintemplate".
	 */
	public static void setupTemplate(Page page) {
		if (page != null && page.getPageTiles() != null && page.getPageTiles().size() > 0) {
			PageTile tile = page.getPageTiles().get(0);
			if (tile != null) {
				if (tile.getTileSize() == 4) {
					page.setPageTemplate("one");
					return;
				} else if (tile.getTileSize() == 2) {
					if (page.getPageTiles().size() > 3) {

						if (page.getPageTiles().get(3).getTileSize() == 2) {
							page.setPageTemplate("three");
							return;
						} else {
							page.setPageTemplate("five");
							return;
						}

					} else {
						page.setPageTemplate("three");
						return;
					}
				} else {
					if (page.getPageTiles().size() > 2) {
						if (page.getPageTiles().get(2).getTileSize() == 2) {
							if (page.getPageTiles().size() > 3) {
								if (page.getPageTiles().get(3).getTileSize() == 2) {
									page.setPageTemplate("chrono");
									return;
								} else {
									page.setPageTemplate("maintemplate");
									return;
								}
							} else {
								page.setPageTemplate("maintemplate");

								return;
							}
						} else {
							if (page.getPageTiles().size() > 4) {
								if (page.getPageTiles().get(4).getTileSize() == 2) {
									page.setPageTemplate("six");
									return;
								} else {
									page.setPageTemplate("four");
									return;
								}
							} else {
								page.setPageTemplate("four");
								return;
							}
						}
					} else {
						page.setPageTemplate("maintemplate");
					}
				}
			}
		}
	}

	/**
	 * Reloads the winning numbers asset on every call and copies its list into the GUI
	 * configuration. Throws JSONException if the asset is not valid JSON.
	 */
	public static void setupWinningNumbers(GUIFormat guiFormat) throws JSONException {

		String winningNumbers = AssetLoader.loadFileFromAsset(mContext, "setup/WinningNumbers.json");

		JSONObject obj = new JSONObject(winningNumbers);

		WinningNumbersConfig winningNumbersConfig = gson.fromJson(obj.toString(), WinningNumbersConfig.class);

		guiFormat.getGuiConfiguration().setWinningNumbers(winningNumbersConfig.getWinningNumbers());
	}

	/**
	 * Finds the toggle entry for this game's id. If one exists, it passes the entry's option list
	 * to the configuration and every panel, stores the whole toggle config as defaults and sets
	 * the cost table. With no matching entry, the configuration is left unchanged.
	 */
	public static void setupOptionToggles(GameRulesConfiguration gameRulesConfiguration) throws JSONException {
		String optionToggles = AssetLoader.loadFileFromAsset(mContext, "setup/OptionTogglesConfig.json");

		JSONObject obj = new JSONObject(optionToggles);

		OptionTogglesConfig optionTogglesConfig = gson.fromJson(obj.toString(), OptionTogglesConfig.class);

		OptionToggle optionToggle = optionTogglesConfig.getOptionToggleByGameLobbyID(gameRulesConfiguration.getGameId());
		if (optionToggle != null) {
			// Slot 0 stands for "no option" and costs 0.0, and slot i+1 holds option i's cost:
			// options costing 1.0 and 2.5 give [0.0, 1.0, 2.5].
			double[] additionalGameCosts = new double[optionToggle.getOptions().size() + 1];
			additionalGameCosts[0] = 0.0;

			for (int i = 0; i < optionToggle.getOptions().size(); i++) {
				additionalGameCosts[i + 1] = optionToggle.getOptions().get(i).getCost();
			}
			gameRulesConfiguration.setOptions(optionToggle.getOptions());
			for (int j = 0; j < gameRulesConfiguration.getPanels().size(); j++) {
				gameRulesConfiguration.getPanels().get(j).setOptionToggles(optionToggle.getOptions());
			}
			AppPreferences.setDefaultOptionToggles(mContext, optionTogglesConfig);
			gameRulesConfiguration.setAdditionalGameCosts(additionalGameCosts);
		}

	}

	/**
	 * Must run before any parse or setup call. The context stays in a static field for as long as
	 * the class is loaded.
	 */
	public static void setmContext(Context mContext) {
		JsonParser.mContext = mContext;
	}
}
