/*
 * Holds the coupon being built for one draw game and turns it into the payloads the other flows
 * send: a compact JSON form for local storage, validation requests as JSON or as typed objects,
 * and favorite, verify and play request bodies. Each server payload walks the columns list and,
 * for each column, the boards of the first panel in gameRulesConfiguration, asking the column for
 * its numbers per board id, so that configuration must be set before those methods run.
 * fromMLCoupon goes the other way and rebuilds a coupon from a service coupon's first game. The
 * private Racha and Loto helpers convert between option selections and integer game-type codes.
 */
package com.dalvodex.mdjs.core.model.game;

import android.content.Context;

import com.google.gson.Gson;
import com.dalvodex.mdjs.core.util.Statics;
import com.dalvodex.mdjs.core.enumeration.BoardType;
import com.dalvodex.mdjs.core.enumeration.ColumnOriginType;
import com.dalvodex.mdjs.core.enumeration.GameType;
import com.dalvodex.mdjs.core.model.configuration.gameRules.AvailableGameType;
import com.dalvodex.mdjs.core.model.configuration.gameRules.AvailableSystem;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Board;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfig;
import com.dalvodex.mdjs.core.model.configuration.gameRules.GameRulesConfiguration;
import com.dalvodex.mdjs.core.model.configuration.gameRules.Panel;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.CompositeMultiplierChildItem;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.MultiplierOption;
import com.dalvodex.mdjs.core.model.configuration.guiFormat.Option;
import com.dalvodex.mdjs.util.helpers.AppPreferences;
import com.dalvodex.mdjs.util.helpers.DateUtils;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Description: Class representing a coupon. Holds data related to the active coupon.
 * As active coupon we denote the coupon that is created in the gui and is ready
 * to be placed in the verify, bet or save in favorites flows for a specific game.
 */
public class Coupon {

	/**
	 * Key constant exposed for callers that pass a coupon id along; nothing in this class reads
	 * it.
	 */
	public static final String COUPON_ID_EXTRA = "coupon_id";

	public static final String COUPON_CONTENT_EXTRA = "coupon_extra";

	/**
	 * Free-text label; the favorite payload sends it as favoriteDescription, or JSON null when it
	 * is empty.
	 */
	public String name;
	/**
	 * Coupon id, will be used for verification/submission to server.
	 */
	public String id;
	/** The total cost of the coupon. */
	public double calculatedCost;
	/** The favorites identifier. */
	public String favoriteId;
	/**
	 * Starts empty from the no-arg constructor and changes only through the setter, for example
	 * when fromMLCoupon hands this coupon to Column.setCouponAdditionalGamesMap for LOTO_CHILE
	 * columns.
	 */
	private String additionalGamesMap;
	/** Multiple draws (draws in a row). */
	public int multipleDraws;
	/** Multiplier. Default multiplier is one (no multiplication). */
	public int multiplier;
	/**
	 * One entry per played column; every payload builder emits one panel or group per element, in
	 * list order.
	 */
	public ArrayList<Column> columns;
	/** Future draws. */
	public int futureDraws;
	public long date;
	/**
	 * The panel's default system picked by the configuration constructor, or null when none is
	 * flagged default; payloads then send system type 0.
	 */
	public AvailableSystem system;
	public GameType gameType;
	/**
	 * Coupon-level game type code; createCouponObjectValidation sends it for the coupon and for
	 * every panel, whereas the JSON builders read each column's own availableGameType instead.
	 */
	public int availableGameType;
	public AvailableGameType availableGameTypes;
	public int gameId;
	public int secondaryGame;
	public float secondaryGameCost;
	/**
	 * Left null by the no-arg constructor and by fromJSONObject, so the validation, favorite,
	 * verify and play builders need it assigned first because each of them dereferences it.
	 */
	public GameRulesConfiguration gameRulesConfiguration;
	/**
	 * 0 by default; fromMLCoupon sets it to 1 for home coupons with the extra flag,
	 * toJSONObjectForVerify adds a multiFactor key only when it equals 1, and toJSONObjectForPlay
	 * sends it as extraFlag.
	 */
	public int multiFactor;
	/**
	 * Instantiates a new coupon object.
	 */
	public Coupon() {
		additionalGamesMap = "";
		// A fresh random UUID per coupon, so two coupons built this way never share an id unless
		// one is overwritten, as fromJSONObject does with the stored Id.
		id = UUID.randomUUID().toString();
		// Both counts start at 1 so an untouched coupon plays one draw without multiplication.
		multipleDraws = 1;
		multiplier = 1;
		availableGameType = 0;
		futureDraws = 0;
		columns = new ArrayList<Column>();
		multiFactor = 0;
	}

	public String getAdditionalGamesMap() {
		return additionalGamesMap;
	}

	public void setAdditionalGamesMap(String additionalGamesMap) {
		this.additionalGamesMap = additionalGamesMap;
	}

	/**
	 * Instantiates a new coupon object of type.
	 * 
	 * @param gameRulesConfiguration
	 *            the game rules configuration containing all the needed data
	 *            for the selected game type
	 */
	public Coupon(GameRulesConfiguration gameRulesConfiguration) {
		// Runs the no-arg constructor first, which supplies the UUID, the empty column list and
		// the count defaults.
		this();
		this.gameRulesConfiguration = gameRulesConfiguration;
		this.gameId = gameRulesConfiguration.getGameId();
		// Only the first panel's systems are searched; the first one whose systemIsDefault equals
		// 1 wins, and system stays null when the list is null or has no default.
		if (gameRulesConfiguration.getPanels().get(0).getAvailableSystems() != null) {
			for (AvailableSystem availableSystem : gameRulesConfiguration.getPanels().get(0).getAvailableSystems()) {
				if (availableSystem.getSystemIsDefault() == 1) {
					system = availableSystem;
					break;
				}
			}
		}
		availableGameType = 0;
		multiFactor = 0;
	}

	/**
	 * Rebuilds a coupon from a service coupon using only its first game; returns null when the
	 * service coupon or its games list is null. The game id selects the rules configuration, which
	 * also supplies the board types used to map each number.
	 */
	public static Coupon fromMLCoupon(GameRulesConfig gameRulesConfig, MLCoupon serviceCoupon, Boolean fromHome) {
		if (serviceCoupon == null || serviceCoupon.getGames() == null) {
			return null;
		}
		MLGame serviceGame = serviceCoupon.getGames().get(0);
		GameRulesConfiguration config = gameRulesConfig.getGameRulesConfigurationByGameId(serviceGame.getGameId());
		Coupon libraryCoupon = new Coupon(config);
		// The favorite description serves as both the favorite identifier and the display name.
		libraryCoupon.favoriteId = serviceCoupon.getFavoriteDescription();
		libraryCoupon.name = serviceCoupon.getFavoriteDescription();
		libraryCoupon.multipleDraws = serviceGame.getMultiDraws();
		libraryCoupon.multiplier = serviceGame.getMultiplier();
		libraryCoupon.secondaryGame = serviceGame.getSecondaryGame();
		// Replaces the list from the constructor so only the service groups become columns.
		libraryCoupon.columns = new ArrayList<Column>();
		for (MLGroup serviceGroup : serviceGame.getGroups()){
			// One column per service group, keeping the group's origin.
			Column libColumn = new Column(config, serviceGroup.getOrigin());
			libColumn.multiplier = serviceGame.getMultiplier();
			// Only LOTO_CHILE columns link to this coupon's additional games map; LOTO and LOTO_3
			// need no extra step, and other ids fall through untouched.
			switch (serviceGame.getGameId()){
				case Statics.LOTO:
				case Statics.LOTO_3:
					break;
				case Statics.LOTO_CHILE:
					libColumn.setCouponAdditionalGamesMap(libraryCoupon);
					break;
			}
			libColumn.numbers = new ArrayList<Number>();
			for (MLBoard serviceBoard : serviceGroup.getBoards()){
				for (Integer serviceNumberId : serviceBoard.getNumbers()){
					// The board type is looked up by board id in the first panel and decides how
					// each raw number is stored.
					Board boardConfig = config.getPanels().get(0).getBoardByBoardId(serviceBoard.getBoardId());
					Number libNumber = new Number();
					libNumber.boardId = serviceBoard.getBoardId();
					libNumber.isSelected = false;
					// Names are compared case-insensitively; a board type matching none of the
					// five branches still adds a Number, with id, value and isSpecial left unset.
					if ("Normal".equalsIgnoreCase(boardConfig.getBoardType())){
						libNumber.id = serviceNumberId;
						libNumber.isSpecial = false;
					}else if ("Pick".equalsIgnoreCase(boardConfig.getBoardType())){
						libNumber.id = serviceNumberId;
						libNumber.isSpecial = false;
						// Pick numbers record their position in the column, counted over every
						// number already added from all boards of this group, so the first pick
						// number after two normal ones gets index 2.
						libNumber.index = libColumn.numbers.size();
					}else if ("Additional".equalsIgnoreCase(boardConfig.getBoardType())){
						// Additional and Fraction boards are stored like Normal ones but flagged
						// special.
						libNumber.id = serviceNumberId;
						libNumber.isSpecial = true;
					}else if ("Fraction".equalsIgnoreCase(boardConfig.getBoardType())){
						libNumber.id = serviceNumberId;
						libNumber.isSpecial = true;
					}else if ("HiLow".equalsIgnoreCase(boardConfig.getBoardType())){
						// HiLow boards keep text rather than an id: 1 becomes "Hi" and any other
						// value becomes "Lo".
						libNumber.value = serviceNumberId == 1 ? "Hi" : "Lo";
						libNumber.isSpecial = true;
					}
					libColumn.numbers.add(libNumber);
				}

			}
			libraryCoupon.columns.add(libColumn);
		}
		// Home coupons with the extra flag carry a doubled cost, so it is halved and multiFactor
		// set to 1; a cost of 1000 becomes 500.0. Other coupons keep the service cost and
		// multiFactor unchanged.
		if(fromHome){
			libraryCoupon.calculatedCost = serviceCoupon.getGames().get(0).isExtraFlag() ? (serviceCoupon.getCouponCost() / 2.0) : serviceCoupon.getCouponCost();
			libraryCoupon.multiFactor = serviceCoupon.getGames().get(0).isExtraFlag() ? 1 : 0;
		}else{
			libraryCoupon.calculatedCost = serviceCoupon.getCouponCost();
			libraryCoupon.multiFactor = serviceCoupon.getMultiFactor();
		}

		return libraryCoupon;
	}

	/**
	 * Converts a coupon to an JSONObject.
	 * 
	 */
	public JSONObject toJSONObject() {
		// Stores only id, name, columns and the two draw counts; system, cost, multiplier and
		// configuration are not written, so a restored coupon needs them filled in again.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("Id", id);
			jsonObject.put("Name", name);
			jsonObject.put("Columns", stringifyColumns());
			jsonObject.put("MultipleDraws", multipleDraws);
			jsonObject.put("FutureDraws", futureDraws);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonObject;
	}

	/**
	 * Converts a JSONObject to a Coupon.
	 * 
	 * @param jsonObject
	 *            the JSON object to be converted
	 * @return the coupon object
	 */
	public static Coupon fromJSONObject(JSONObject jsonObject) {

		// Starts from no-arg defaults, then overwrites the random id with the stored Id. If a key
		// is missing, parsing stops there and later fields keep their defaults, so a missing
		// MultipleDraws leaves multipleDraws 1 and futureDraws 0.
		Coupon coupon = new Coupon();
		try {
			coupon.id = jsonObject.getString("Id");
			// optString means a missing Name does not abort the remaining reads, unlike the other
			// getters.
			coupon.name = jsonObject.optString("Name");
			// Columns was stored as a JSONArray; getString returns its JSON text, which
			// destringifyColumns parses back.
			coupon.columns = destringifyColumns(jsonObject.getString("Columns"));
			coupon.multipleDraws = jsonObject.getInt("MultipleDraws");
			coupon.futureDraws = jsonObject.getInt("FutureDraws");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return coupon;
	}

	/**
	 * Converts the columns to a JSON array of column objects.
	 * 
	 * @return the JSON array of the columns
	 */
	public JSONArray stringifyColumns() {
		// Each column serializes itself; the array keeps the column order that the restore relies
		// on.
		JSONArray couponColumnBoardArray = new JSONArray();

		for (Column column : columns) {
			couponColumnBoardArray.put(column.toJSONObject());
		}
		return couponColumnBoardArray;
	}

	/**
	 * Restores columns from a JSONObject. Return an arraylist of columns.
	 * 
	 * @param jsonString
	 *            the string containing the JSON array of the columns
	 * @return the arraylist of columns
	 */
	public static ArrayList<Column> destringifyColumns(String jsonString) {
		// Parses a JSON array of column objects; if parsing fails the exception is printed and the
		// columns parsed so far are returned, possibly none.
		ArrayList<Column> columns = new ArrayList<Column>();

		try {
			JSONArray couponColumnBoardArray = new JSONArray(jsonString);

			for (int i = 0; i < couponColumnBoardArray.length(); i++) {
				// Each element is turned back into text because Column.fromJSONObject takes a
				// string.
				Column column = Column.fromJSONObject(couponColumnBoardArray.getJSONObject(i).toString());
				columns.add(column);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return columns;
	}

	/**
	 * Converts a coupon to an JSONObject before serializing to Json.
	 * 
	 * 
	 * @return return the JSONObject
	 */
	public JSONObject toJSONObjectForValidation() {

		JSONObject jsonObject = null;

		try {
			// Builds the validation body as JSON: one panel per column numbered from 0, each
			// listing every board of the first configured panel with that column's selected
			// numbers.
			jsonObject = new JSONObject();

			jsonObject.put("gameVersion", gameRulesConfiguration.getGameVersion());
			jsonObject.put("id", id);
			jsonObject.put("futureDraws", futureDraws);
			// The date is the time this method runs, not the coupon's date field.
			jsonObject.put("date", new Date().getTime());
			jsonObject.put("costPerColumn", gameRulesConfiguration.getCostPerColumn());
			jsonObject.put("multipleDraws", multipleDraws);
			jsonObject.put("selectionType", 0);
			jsonObject.put("gameType", 0);
			jsonObject.put("gameId", gameId);

			JSONArray panels = new JSONArray();

			for (int index = 0; index < columns.size(); index++) {

				// Every column is described by the same first panel configuration.
				Panel panel = gameRulesConfiguration.getPanels().get(0);

				JSONObject jsonPanel = new JSONObject();

				Column column = columns.get(index);

				// The coupon-level system applies to every panel, while game type and multiplier
				// come from the column.
				jsonPanel.put("system", (system != null ? system.getSystemType() : 0));
				jsonPanel.put("gameType", column.availableGameType != null ? column.availableGameType.getGameType() : 0);
				jsonPanel.put("multiplier", column.multiplier);
				jsonPanel.put("selectionType", 2);
				jsonPanel.put("panelNumber", index);

				JSONArray boardJsonArray = new JSONArray();

				// Boards are walked by panel.getNumberOfBoards(); a board with no picks in this
				// column still appears, with an empty selectedNumbers array.
				for (int boardIndex = 0; boardIndex < panel.getNumberOfBoards(); boardIndex++) {

					Board board = panel.getBoards().get(boardIndex);

					JSONObject boardJson = new JSONObject();
					JSONArray selectedNumbersJsonArray = new JSONArray();

					ArrayList<Number> numberArray = column.getNumbersForBoardId(board.getBoardId());

					for (int i = 0; i < numberArray.size(); i++) {

						JSONObject selectedNumbersJson = new JSONObject();
						// The number id is sent both as the number and as its text.
						selectedNumbersJson.put("number", numberArray.get(i).id);
						selectedNumbersJson.put("text", numberArray.get(i).id);

						selectedNumbersJsonArray.put(selectedNumbersJson);

					}

					boardJson.put("selectedNumbers", selectedNumbersJsonArray);
					boardJson.put("qP", 0);
					boardJson.put("boardType", board.getBoardType());
					boardJson.put("boardId", board.getBoardId());

					boardJsonArray.put(boardJson);
				}
				jsonPanel.put("boards", boardJsonArray);
				panels.put(jsonPanel);
			}
			jsonObject.put("panels", panels);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.error("toJSONObjectForValidation", jsonObject.toString());
		return jsonObject;
	}

	/**
	 * Create coupon before placing a validate coupon service call.
	 *
	 */
	public CouponObjectValidation createCouponObjectValidation(boolean isTextPick) {

		CouponObjectValidation couponObjectValidation = new CouponObjectValidation();
		couponObjectValidation.setGameVersion(gameRulesConfiguration.getGameVersion());
		couponObjectValidation.setId(id);
		couponObjectValidation.setFutureDraws(futureDraws);
		couponObjectValidation.setDate(new Date().getTime());
		// Cost per column is narrowed to float for the typed request.
		couponObjectValidation.setCostPerColumn(gameRulesConfiguration.getCostPerColumn().floatValue());
		couponObjectValidation.setMultipleDraws(multipleDraws);
		couponObjectValidation.setSelectionType(0);
		couponObjectValidation.setGameType(availableGameType);
		couponObjectValidation.setGameId(gameId);
		couponObjectValidation.setSecondaryGame(secondaryGame);
		couponObjectValidation.setSecondaryGameCost(secondaryGameCost);

		ArrayList<PanelObjectValidation> panelObjectValidationArrayList = new ArrayList<PanelObjectValidation>();

		for (int index = 0; index < columns.size(); index++) {

			Panel panel = gameRulesConfiguration.getPanels().get(0);

			PanelObjectValidation panelObjectValidation = new PanelObjectValidation();
			// Panels are numbered from 0 in column order and share the coupon's system type, or 0
			// without a system.
			panelObjectValidation.setSystem((system != null ? system.getSystemType() : 0));
			panelObjectValidation.setGameType(availableGameType);

			panelObjectValidation.setMultiplier(columns.get(index).multiplier);
			panelObjectValidation.setSelectionType(2);
			panelObjectValidation.setPanelNumber(index);

			ArrayList<BoardObjectValidation> couponBoardObjectValidationsArrayList = new ArrayList<BoardObjectValidation>();

			for (int boardIndex = 0; boardIndex < panel.getNumberOfBoards(); boardIndex++) {

				Board board = panel.getBoards().get(boardIndex);

				BoardObjectValidation boardObjectValidation = new BoardObjectValidation();
				boardObjectValidation.setBoardId(board.getBoardId());
				boardObjectValidation.setBoardType(board.getBoardType());
				boardObjectValidation.setBoardType(board.getBoardType());
				boardObjectValidation.setqP(0);

				// Numbers are fetched per board id from the column at this index, so board order
				// follows the configuration, not the column's number order.
				ArrayList<Number> numberArray = columns.get(index).getNumbersForBoardId(board.getBoardId());

				ArrayList<NumberObjectValidation> numberObjectValidationArrayList = new ArrayList<NumberObjectValidation>();

				for (int i = 0; i < numberArray.size(); i++) {

					NumberObjectValidation numberObjectValidation = new NumberObjectValidation();
					numberObjectValidation.setNumber(numberArray.get(i).id);

					// Both branches set the text to the number id written as a string, so
					// isTextPick does not change the output.
					if (isTextPick) {
						numberObjectValidation.setText(numberArray.get(i).id + "");
					} else {
						numberObjectValidation.setText(numberArray.get(i).id + "");
					}

					numberObjectValidationArrayList.add(numberObjectValidation);

				}

				boardObjectValidation.setSelectedNumbers(numberObjectValidationArrayList);

				couponBoardObjectValidationsArrayList.add(boardObjectValidation);
			}

			panelObjectValidation.setBoards(couponBoardObjectValidationsArrayList);

			panelObjectValidationArrayList.add(panelObjectValidation);
		}

		couponObjectValidation.setPanels(panelObjectValidationArrayList);

		return couponObjectValidation;
	}

	public JSONObject toJSONObjectForFavorite() {
		// Builds the save-favorite body: coupons holds one coupon, whose games holds one game,
		// whose groups hold one group per column numbered from 1.
		JSONObject favoritePayload = null;

		try {
			favoritePayload = new JSONObject();
			JSONObject couponPayload = new JSONObject();

			JSONObject gamePayload = new JSONObject();
			JSONArray groupsJsonArray = new JSONArray();

			int groupNumber = 1;

			for (Column column : columns) {

				JSONArray boardJsonArray = new JSONArray();

				// Boards come from the first configured panel, each tagged with the numeric board
				// type id from getBoardTypeId.
				for (Board board : gameRulesConfiguration.getPanels().get(0).getBoards()) {

					JSONObject boardJsonObject = new JSONObject();
					boardJsonObject.put("boardId", board.getBoardId());
					boardJsonObject.put("boardTypeId", getBoardTypeId(board));

					boardJsonObject.put("numbers", column.getNummbersForBoardIdAsJSONArray(board));
					boardJsonArray.put(boardJsonObject);

				}

				JSONObject groupsJsonObject = new JSONObject();
				groupsJsonObject.put("boards", boardJsonArray);
				// A column without an availableGameType reports game type 0.
				groupsJsonObject.put("gameType", column.availableGameType != null ? column.availableGameType.getGameType() : 0);
				groupsJsonObject.put("groupNumber", groupNumber);
				groupsJsonObject.put("multiplier", column.multiplier);
				groupsJsonObject.put("selectionSource", 0);
				groupsJsonObject.put("systemSelection", 0);
				// Columns without an origin are sent as MANUAL_PICK.
				groupsJsonObject.put("origin", column.origin != null ? column.origin : ColumnOriginType.MANUAL_PICK);
				groupsJsonArray.put(groupsJsonObject);

				groupNumber++;
			}
			gamePayload.put("@class", "com.dalvodex.bon.api.mar.v1.service.entities.DrawBasedGame");
			gamePayload.put("advanceDraws", 0);
			gamePayload.put("gameId", gameId);
			gamePayload.put("groups", groupsJsonArray);
			gamePayload.put("multiDraws", multipleDraws);
			// The game-level multiplier is taken from the first column, or 1 when there are no
			// columns.
			gamePayload.put("multiplier", columns.size() > 0 ? columns.get(0).multiplier : 1);
			gamePayload.put("selectionSource", 0);
			// The game type here is the system type, not the column game type used inside each
			// group.
			gamePayload.put("gameType", system != null ? system.getSystemType() : 0);
			gamePayload.put("secondaryGame", secondaryGame);
			gamePayload.put("secondaryGameCost", secondaryGameCost);

			JSONArray gamesPayload = new JSONArray();
			gamesPayload.put(gamePayload);

			couponPayload.put("games", gamesPayload);
			// An empty name is sent as JSON null so the favorite carries no description.
			couponPayload.put("favoriteDescription", DateUtils.isEmpty(name) ? JSONObject.NULL : name);
			couponPayload.put("couponCost", calculatedCost); 
			couponPayload.put("multiFactor", multiFactor);

			JSONArray couponsPayload = new JSONArray();
			couponsPayload.put(couponPayload);

			favoritePayload.put("coupons", couponsPayload);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.error("toJSONObjectForFavorite", favoritePayload.toString());
		return favoritePayload;
	}

	public JSONObject toJSONObjectForVerify() {
		// Builds the verify body: a single game holding one group per column, with selectionSource
		// 2 on groups and 0 on the game.
		JSONObject groupsPayload = null;

		try {
			groupsPayload = new JSONObject();
			JSONArray groupsJsonArray = new JSONArray();

			int groupNumber = 1;

			// Captures the first column's multiplier for the game level; it stays null when there
			// are no columns, and put with a null value adds no multiplier key.
			Integer multiplier = null;


			for (Column column : columns) {

				JSONArray boardJsonArray = new JSONArray();

				for (Board board : gameRulesConfiguration.getPanels().get(0).getBoards()) {

					JSONObject boardJsonObject = new JSONObject();
					boardJsonObject.put("boardId", board.getBoardId());
					boardJsonObject.put("boardTypeId", getBoardTypeId(board));
					boardJsonObject.put("numbers", column.getNummbersForBoardIdAsJSONArray(board));
					boardJsonArray.put(boardJsonObject);
				}

				JSONObject groupsJsonObject = new JSONObject();
				groupsJsonObject.put("boards", boardJsonArray);
				groupsJsonObject.put("gameType", column.availableGameType != null ? column.availableGameType.getGameType() : 0);
				groupsJsonObject.put("groupNumber", groupNumber);
				groupsJsonObject.put("multiplier", column.multiplier);
				groupsJsonObject.put("selectionSource", 2);
				groupsJsonObject.put("systemSelection", 0);
				groupsJsonArray.put(groupsJsonObject);

				if (multiplier == null) {
					multiplier = column.multiplier;
				}

				groupNumber++;
			}

			JSONObject gameJsonPayload = new JSONObject();
			gameJsonPayload.put("@class", "com.dalvodex.bon.api.mar.v1.service.entities.DrawBasedGame");
			gameJsonPayload.put("advanceDraws", 0);
			// The game id is sent under gameStateId here, not gameId as in the favorite payload.
			gameJsonPayload.put("gameStateId", gameId);
			gameJsonPayload.put("groups", groupsJsonArray);
			gameJsonPayload.put("multiDraws", multipleDraws);
			// The multiFactor key is present only when multiFactor equals 1; any other value,
			// including 0, leaves it out.
			if(multiFactor == 1) gameJsonPayload.put("multiFactor", 1);
			gameJsonPayload.put("multiplier", multiplier);
			gameJsonPayload.put("selectionSource", 0);

			JSONArray gamesPayload = new JSONArray();
			gamesPayload.put(gameJsonPayload);

			groupsPayload.put("games", gamesPayload);

		} catch (JSONException e) {
			e.printStackTrace();
		}
		Logger.error("toJSONObjectForVerify", groupsPayload.toString());
		return groupsPayload;
	}

	/**
	 * Maps a configured board type name to its numeric id by trying NORMAL, ADDITIONAL, PICK,
	 * EXTRANUMBERS, HILOW and FRACTION in that order, matching either the primary or secondary
	 * name case-insensitively; an unmatched or null name yields 0.
	 */
	private int getBoardTypeId(Board board) {

		String srcBoardType = board.getBoardType();

		if (BoardType.NORMAL.getBoardTypeName().equalsIgnoreCase(srcBoardType) || BoardType.NORMAL.getBoardTypeSecondaryName().equalsIgnoreCase(srcBoardType)) {
			return BoardType.NORMAL.getBoardTypeId();
		} else if (BoardType.ADDITIONAL.getBoardTypeName().equalsIgnoreCase(srcBoardType) || BoardType.ADDITIONAL.getBoardTypeSecondaryName().equalsIgnoreCase(srcBoardType)) {
			return BoardType.ADDITIONAL.getBoardTypeId();
		} else if (BoardType.PICK.getBoardTypeName().equalsIgnoreCase(srcBoardType) || BoardType.PICK.getBoardTypeSecondaryName().equalsIgnoreCase(srcBoardType)) {
			return BoardType.PICK.getBoardTypeId();
		} else if (BoardType.EXTRANUMBERS.getBoardTypeName().equalsIgnoreCase(srcBoardType) || BoardType.EXTRANUMBERS.getBoardTypeSecondaryName().equalsIgnoreCase(srcBoardType)) {
			return BoardType.EXTRANUMBERS.getBoardTypeId();
		} else if (BoardType.HILOW.getBoardTypeName().equalsIgnoreCase(srcBoardType) || BoardType.HILOW.getBoardTypeSecondaryName().equalsIgnoreCase(srcBoardType)) {
			return BoardType.HILOW.getBoardTypeId();
		} else if (BoardType.FRACTION.getBoardTypeName().equalsIgnoreCase(srcBoardType) || BoardType.FRACTION.getBoardTypeSecondaryName().equalsIgnoreCase(srcBoardType)) {
			return BoardType.FRACTION.getBoardTypeId();
		} else {
			return 0;
		}

	}

	/**
	 * Builds the sale body only when a verify response has been stored in preferences for this
	 * context; without one it returns null. order is not used.
	 */
	public JSONObject toJSONObjectForPlay(String order, Context context) {

		CouponVerifyInformation verifyInfo = AppPreferences.getVerifyCouponResponse(context);
		new Gson();
		JSONObject groupsPayload = null;
		if (verifyInfo != null) {
			try {
				groupsPayload = new JSONObject();
				JSONArray groupsJsonArray = new JSONArray();

				// Groups are numbered from 1 and carry only their number and boards, with no
				// multiplier, game type or selection source.
				int columnount = 1;

				Integer multiplier = null;

				for (Column column : columns) {

					JSONArray boardsJsonArray = new JSONArray();

					for (Board board : gameRulesConfiguration.getPanels().get(0).getBoards()) {
						JSONObject boardJsonObject = new JSONObject();
						boardJsonObject.put("boardId", board.getBoardId());
						boardJsonObject.put("boardTypeId",getBoardTypeId(board));
						boardJsonObject.put("numbers", column.getNummbersForBoardIdAsJSONArray(board));
						boardsJsonArray.put(boardJsonObject);
					}

					JSONObject groupJsonObject = new JSONObject();
					groupJsonObject.put("groupNumber", columnount);
					if (multiplier == null) {
						multiplier = column.multiplier;
					}
					groupJsonObject.put("boards", boardsJsonArray);
					groupsJsonArray.put(groupJsonObject);
					columnount++;
				}

				JSONObject gameJsonPayload = new JSONObject();

				// Sale.
				gameJsonPayload.put("gameStateId", gameId);
				// The extra flag is the coupon's multiFactor, and the game multiplier is the
				// coupon's own field, not a column's.
				gameJsonPayload.put("extraFlag", multiFactor);
				gameJsonPayload.put("multiplier", this.multiplier);
				gameJsonPayload.put("multiDraws", multipleDraws);

				gameJsonPayload.put("groups", groupsJsonArray);

				JSONArray gamesPayload = new JSONArray();
				gamesPayload.put(gameJsonPayload);
				groupsPayload.put("games", gamesPayload);

			} catch (JSONException e) {
				e.printStackTrace();
			}
			Logger.error("toJSONObjectForPlay", groupsPayload.toString());
		}

		return groupsPayload;
	}

	/**
	 * Encodes the two Racha options as a code: "10 Aciertos" adds 1 and "0 Aciertos" adds 2, so
	 * both selected gives 3, only zero hits 2, only ten hits 1, neither 0. Titles must match
	 * exactly, and a repeated title keeps the last option's state.
	 */
	private int getRachaGameType(Column column) {
		int rachaGameType = 0;
		int zeroHits = 0;
		boolean tenHits = false;
		for (int i = 0; i < column.getOptions().size(); i++) {

			switch (column.getOptions().get(i).getOptionTitle()) {
				case "10 Aciertos" :
					tenHits = column.getOptions().get(i).getSelected();
					break;
				case "0 Aciertos":
					zeroHits = column.getOptions().get(i).getSelected() ? 2 : 0;
					break;
			}
		}
		// zeroHits is 0 or 2, so testing it against 0 here matches the zeroHits == 2 test below.
		if (zeroHits != 0 && tenHits) {
			rachaGameType = 3;
		} else if (zeroHits == 2) {
			rachaGameType = 2;
		} else if (tenHits) {
			rachaGameType = 1;
		}
		return rachaGameType;
	}

	/**
	 * Inverse of getRachaGameType: builds both options enabled at cost "500" and selects them from
	 * the code, so 3 selects both and any code other than 1, 2 or 3 selects neither. The list
	 * holds zero hits first, then ten hits.
	 */
	private static ArrayList<Option> setRachaxMultipliers(int gameType) {
		ArrayList<Option> newOptions = new ArrayList<Option>();
		Option tenHits = new Option();
		Option zeroHits = new Option();
		tenHits.setEnabled(true);
		tenHits.setOptionId("1");
		tenHits.setCost("500");
		tenHits.setOptionTitle("10 Aciertos");
		zeroHits.setEnabled(true);
		zeroHits.setOptionId("2");
		zeroHits.setCost("500");
		zeroHits.setOptionTitle("0 Aciertos");
		switch (gameType) {
			case 1:
				tenHits.setSelected(true);
				zeroHits.setSelected(false);
				break;
			case 2:
				zeroHits.setSelected(true);
				tenHits.setSelected(false);
				break;
			case 3:
				tenHits.setSelected(true);
				zeroHits.setSelected(true);
				break;
			default:
				tenHits.setSelected(false);
				zeroHits.setSelected(false);
				break;
		}
		newOptions.add(zeroHits);
		newOptions.add(tenHits);
		return newOptions;
	}

	/**
	 * Builds the five Loto add-on options from a code. Option one is always enabled; the others
	 * start disabled. Codes 2 to 8 select a growing set and enable more options, while any other
	 * code selects none and leaves only option one enabled.
	 */
	private static ArrayList<Option> setLotoMultipliers(int gameType) {
		ArrayList<Option> newOptions = new ArrayList<Option>();
		Option option1 = new Option();
		Option option2 = new Option();
		Option option3 = new Option();
		Option option4 = new Option();
		Option option5 = new Option();
		option1.setOptionId("1");
		option2.setOptionId("2");
		option3.setOptionId("3");
		option4.setOptionId("4");
		option5.setOptionId("5");
		option1.setOptionTitle("Revancha");
		option2.setOptionTitle("Desquite");
		option3.setOptionTitle("Ahora si que si");
		option4.setOptionTitle("Jubilazo");
		option5.setOptionTitle("Multiplicador");
		option1.setEnabled(true);
		option1.setCost("300");
		option2.setEnabled(false);
		option2.setCost("200");
		option3.setEnabled(false);
		option3.setCost("100");
		option4.setEnabled(false);
		option4.setCost("400");
		option5.setEnabled(false);
		option5.setCost("500");
		switch (gameType) {
			case 2:
				option1.setSelected(true);
				option2.setSelected(false);
				option3.setSelected(false);
				option4.setSelected(false);
				option5.setSelected(false);
				option2.setEnabled(true);
				break;
			// Code 3 selects options one and two and enables two, three and five besides one.
			case 3:
				option1.setSelected(true);
				option2.setSelected(true);
				option3.setSelected(false);
				option4.setSelected(false);
				option5.setSelected(false);
				option2.setEnabled(true);
				option3.setEnabled(true);
				option5.setEnabled(true);
				break;
			case 4:
				option1.setSelected(true);
				option2.setSelected(true);
				option3.setSelected(true);
				option4.setSelected(false);
				option5.setSelected(false);
				option2.setEnabled(true);
				option3.setEnabled(true);
				option4.setEnabled(true);
				option5.setEnabled(true);
				break;
			case 5:
				option1.setSelected(true);
				option2.setSelected(true);
				option3.setSelected(true);
				option4.setSelected(true);
				option5.setSelected(false);
				option2.setEnabled(true);
				option3.setEnabled(true);
				option4.setEnabled(true);
				option5.setEnabled(true);
				break;
			// Code 6 selects options one, two and five; option four stays disabled.
			case 6:
				option1.setSelected(true);
				option2.setSelected(true);
				option3.setSelected(false);
				option4.setSelected(false);
				option5.setSelected(true);
				option2.setEnabled(true);
				option3.setEnabled(true);
				option4.setEnabled(false);
				option5.setEnabled(true);
				break;
			case 7:
				option1.setSelected(true);
				option2.setSelected(true);
				option3.setSelected(true);
				option4.setSelected(false);
				option5.setSelected(true);
				option2.setEnabled(true);
				option3.setEnabled(true);
				option4.setEnabled(true);
				option5.setEnabled(true);
				break;
			// Code 8 selects and enables all five options.
			case 8:
				option1.setSelected(true);
				option2.setSelected(true);
				option3.setSelected(true);
				option4.setSelected(true);
				option5.setSelected(true);
				option2.setEnabled(true);
				option3.setEnabled(true);
				option4.setEnabled(true);
				option5.setEnabled(true);
				break;
			default:
				option1.setSelected(false);
				option2.setSelected(false);
				option3.setSelected(false);
				option4.setSelected(false);
				option5.setSelected(false);
				break;
		}
		newOptions.add(option1);
		newOptions.add(option2);
		newOptions.add(option3);
		newOptions.add(option4);
		newOptions.add(option5);
		return newOptions;
	}

	/**
	 * Adds up the option ids of every multiplier option with a positive cost. With ids 1, 2, 4, 8
	 * and 16 from setLoto3xMultipliers the sum is a bitmask: Exacta and Par priced gives 1 + 8 =
	 * 9.
	 */
	private int getLoto3GameType(Column column) {
		int loto3GameType = 0;
		for (int i = 0; i < column.getMultiplierOptions().size(); i++) {
			if (column.getMultiplierOptions().get(i).getCost() > 0) {
				loto3GameType += column.getMultiplierOptions().get(i).getOptionId();
			}
		}
		return loto3GameType;
	}

	/**
	 * One entry per multiplier option in list order: the cost divided by 100 when positive, else
	 * 0, so costs 500, 0, 200 give [5, 0, 2].
	 */
	private Object getLoto3xMultipliersAsJSONArray(Column column) {
		JSONArray jsonArray = new JSONArray();

		for (int i = 0; i < column.getMultiplierOptions().size(); i++) {
			if (column.getMultiplierOptions().get(i).getCost() > 0) {
				jsonArray.put(column.getMultiplierOptions().get(i).getCost() / 100);
			} else {
				jsonArray.put(0);
			}
		}
		return jsonArray;
	}

	/**
	 * Builds one option per multiplier, costing multiplier times 100; the position picks id and
	 * name, ids 1, 2, 4, 8, 16 for positions 0 to 4. Positions past 4 get a cost but no id, name
	 * or enabled state.
	 */
	private static ArrayList<MultiplierOption> setLoto3xMultipliers(ArrayList<Integer> multipliers) {
		ArrayList<MultiplierOption> currentMultipliers = new ArrayList<MultiplierOption>();
		for (int i = 0; i < multipliers.size(); i++) {
			MultiplierOption mo = new MultiplierOption();
			mo.setCost(multipliers.get(i) * 100);
			switch (i) {
				case 0:
					mo.setOptionId(1);
					mo.setOptionName("Exacta");
					mo.setEnabled(true);
					break;
				case 1:
					mo.setOptionId(2);
					mo.setOptionName("Trio Par");
					// Trio Par and Trio Azar are disabled when their cost is zero; Exacta, Par and
					// Termination stay enabled at any cost.
					if (mo.getCost() == 0) {
						mo.setEnabled(false);
					} else {
						mo.setEnabled(true);
					}
					break;
				case 2:
					mo.setOptionId(4);
					mo.setOptionName("Trio Azar");
					if (mo.getCost() == 0) {
						mo.setEnabled(false);
					} else {
						mo.setEnabled(true);
					}
					break;
				case 3:
					mo.setOptionId(8);
					mo.setOptionName("Par");
					mo.setEnabled(true);
					break;
				case 4:
					mo.setOptionId(16);
					mo.setOptionName("Termination");
					mo.setEnabled(true);
					break;
			}
			ArrayList<CompositeMultiplierChildItem> cMultipliers = new ArrayList<CompositeMultiplierChildItem>();
			// Each option gets seven fixed cost choices, 100, 200, 400, 500, 1000, 5000 and 10000,
			// with the one equal to the option cost selected. A multiplier of 5 selects 500; a
			// multiplier of 3 gives 300, which matches none, so nothing is selected.
			for (int j = 0; j < 7; j++) {
				CompositeMultiplierChildItem mci = new CompositeMultiplierChildItem();
				switch (j) {
					case 0:
						mci.setCostValue(100);
						break;
					case 1:
						mci.setCostValue(200);
						break;
					case 2:
						mci.setCostValue(400);
						break;
					case 3:
						mci.setCostValue(500);
						break;
					case 4:
						mci.setCostValue(1000);
						break;
					case 5:
						mci.setCostValue(5000);
						break;
					case 6:
						mci.setCostValue(10000);
						break;
				}
				if ((multipliers.get(i) * 100) == mci.getCostValue()) {
					mci.setSelected(true);
				} else {
					mci.setSelected(false);
				}
				cMultipliers.add(mci);
			}
			mo.setCompositeMultiplierChildItems(cMultipliers);
			currentMultipliers.add(mo);
		}
		return currentMultipliers;
	}

	/**
	 * Ignores the column and yields 1 for every input.
	 */
	private int getLotoGameType(Column column) {
		return 1;
	}

	// Not implemented; always returns null.
	public MLCoupon toMLCoupon(){
		return null;
	}

}
