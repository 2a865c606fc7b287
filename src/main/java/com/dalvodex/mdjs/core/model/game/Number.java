/*
 * A serializable model of one selectable number on a game board: an id, a board id, special and
 * selected flags, a position index and a text value. toJSONObject and fromJSONObject convert it to
 * and from an org.json object under the same six keys. NumberComparator orders numbers by id.
 */
package com.dalvodex.mdjs.core.model.game;

import java.io.Serializable;
import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class Number implements Serializable
{
    /**
     * Constant Definition
     */
    private static final long serialVersionUID = -8471475420219440681L;

    /**
     * Every constructor but the six-argument one sets index to -1. Fields they do not assign keep
     * Java defaults, so here id is 0, the flags are false and value is null.
     */
    public Number()
    {
        this.index = -1;
    }

    public Number(String number)
    {
        this.index = -1;
        value = number;
    }

    public Number(final long id, final int boardId, final boolean isSpecial, final boolean isSelected)
    {
        this.id = id;
        this.boardId = boardId;
        this.isSpecial = isSpecial;
        this.isSelected = isSelected;
        this.index = -1;
    }
    
    
    /**
     * Leaves boardId at 0 and value null.
     */
    public Number(final long id, final boolean isSpecial, final boolean isSelected)
    {
        this.id = id;
        this.isSpecial = isSpecial;
        this.isSelected = isSelected;
        this.index = -1;
    }

    public Number(final String value,
                  final long id,
                  final boolean isSpecial,
                  final boolean isSelected,
                  final int index,
                  final int boardId)
    {
        this.value = value;
        this.id = id;
        this.isSpecial = isSpecial;
        this.isSelected = isSelected;
        this.index = index;
        this.boardId = boardId;
    }

    /**
     * A JSONException is printed and swallowed, so the caller still gets the object, holding
     * whatever keys were put before the failure.
     */
    public JSONObject toJSONObject()
    {
        JSONObject jsonObj = new JSONObject();

        try {
            jsonObj.put("id", id);
            jsonObj.put("isSpecial", isSpecial);
            jsonObj.put("isSelected", isSelected);
            jsonObj.put("index", index);
            jsonObj.put("boardId", boardId);
            jsonObj.put("value", value);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return jsonObj;
    }

    /**
     * Each get call throws on a missing or mistyped key, and the catch returns the object as it
     * stands. For example, a missing "index" leaves index -1, boardId 0 and value null. value uses
     * optString, so a missing value key alone does not stop parsing.
     */
    public static Number fromJSONObject(JSONObject jsonObj)
    {
        Number obj = new Number();

        try {
            obj.id = jsonObj.getLong("id");
            obj.isSpecial = jsonObj.getBoolean("isSpecial");
            obj.isSelected = jsonObj.getBoolean("isSelected");
            obj.index = jsonObj.getInt("index");
            obj.boardId = jsonObj.getInt("boardId");
            obj.value = jsonObj.optString("value");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return obj;
    }
    public long id;
    public boolean isSpecial;
    public boolean isSelected;
    public int index;
    public int boardId;
    public String value;

    /**
     * Compares by id alone, so numbers with equal ids on different boards compare as 0.
     */
    public static class NumberComparator implements Comparator<Number>
    {
        @Override
        public int compare(Number first, Number second)
        {
            // Compares the longs directly instead of subtracting them, which could overflow an
            // int. Ids 5 and 9 give -1.
            return first.id == second.id ? 0 : first.id < second.id ? -1 : 1;
        }
    }
}
