/*
 * Holds one selectable game type for a panel: a type code, a column count, a display name and a
 * cost, all kept as strings and parsed to ints only when read. Instances come from an org.json
 * object, read field by field, or from a JSON string through Gson. toJSONObject turns them back
 * into JSON.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

public class AvailableGameType {

    /**
     * The three numeric values stay strings so the loaders can store whatever text arrives.
     * Parsing happens in the getters.
     */
    private String gameType;
    private String gameTypeColumns;
    private String gameTypeName;
    private String gameTypeCost;

    /**
     * Any parse failure, including a null field, prints the stack trace and returns 0. So 0 means
     * either "zero" or "unreadable". The other int getters here follow the same rule.
     */
    public int getGameType() {
        try {
            return Integer.parseInt(gameType);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setGameType(String gameType) {
        this.gameType = gameType;
    }

    public int getGameTypeColumns() {
        try {
            return Integer.parseInt(gameTypeColumns);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    public void setGameTypeColumns(String gameTypeColumns) {
        this.gameTypeColumns = gameTypeColumns;
    }

    public String getGameTypeName() {
        return gameTypeName;
    }

    public void setGameTypeName(String gameTypeName) {
        this.gameTypeName = gameTypeName;
    }

    public int getGameTypeCost() {
        try {
            return Integer.parseInt(gameTypeCost);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setGameTypeCost(String gameTypeCost) {
        this.gameTypeCost = gameTypeCost;
    }


    /**
     * Each key is read with getString in the order shown. If a key cannot be read, the
     * JSONException is caught, so the object still comes back with the fields set before the
     * failure and null for the rest.
     */
    public static AvailableGameType fromJSONObject(JSONObject obj) {
        AvailableGameType tmp = new AvailableGameType();

        try {
            tmp.setGameType(obj.getString("gameType"));
            tmp.setGameTypeColumns(obj.getString("gameTypeColumns"));
            tmp.setGameTypeName(obj.getString("gameTypeName"));
            tmp.setGameTypeCost(obj.getString("gameTypeCost"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return tmp;
    }

    /**
     * Gson fills the private fields by name. Numbers in the JSON end up in the String fields as
     * text.
     */
    public static AvailableGameType fromJSONObject(String json) {
        AvailableGameType tmp;
        Gson gson = new Gson();
        tmp = gson.fromJson(json, AvailableGameType.class);
        return tmp;
    }

    /**
     * Serializes the raw string fields, not the parsed ints. Gson's defaults leave null fields out
     * of the output.
     */
    public String toJSONObject() {
        String jString;
        Gson gson = new Gson();
        jString = gson.toJson(this);
        return jString;
    }
}
