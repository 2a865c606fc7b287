/*
 * Holds a coupon made of MLGame entries, each with groups of MLBoard boards, plus its barcode,
 * cost, favorite description, status, date and multiplier values. toJSONObjectForVerify turns the
 * games, the cost, the description and the status into an org.json object, using Gson for the
 * nested parts. hasMultiplicateur checks the games for an extra flag. The games list is shared by
 * reference with whatever set it, so both methods see any later changes to it.
 */
package com.dalvodex.mdjs.core.model.game;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.dalvodex.mdjs.util.helpers.Logger;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MLCoupon {
    private String barcode;
    private double couponCost;
    private String favoriteDescription;
    private CouponStatus couponStatus;
    private Long couponDate;
    private ArrayList<MLGame> games;
    private int multiplier;
    private int multiFactor;

    /**
     * Builds the payload from games, couponCost, favoriteDescription and couponStatus only, so
     * barcode, couponDate, multiplier and multiFactor are never sent. Gson renders games and
     * couponStatus as JSON text, which is then parsed back into org.json values. If games is null,
     * Gson writes null, JSONArray rejects it, and the catch returns an object with no keys. A null
     * couponStatus fails the same way, but only after games, cost and description are already in.
     */
    public JSONObject toJSONObjectForVerify() {
        JSONObject result = null;
        // Leaves the groups' xPickMultiplier out of the verify payload
        ExclusionStrategy strategy = new ExclusionStrategy() {
            @Override
            public boolean shouldSkipField(FieldAttributes field) {
                return (field.getDeclaringClass() == MLGroup.class && field.getName().equals("xPickMultiplier"));
            }

            // No whole class is skipped; only the field test above filters the output.
            @Override
            public boolean shouldSkipClass(Class<?> clazz) {
                return false;
            }
        };

        final Gson gson = new GsonBuilder().addSerializationExclusionStrategy(strategy).create();
        try {
            result = new JSONObject();
            JSONArray gamesJson = new JSONArray(gson.toJson(this.games));
            result.put("games", gamesJson);
            result.put("couponCost", couponCost);
            result.put("favoriteDescription", favoriteDescription);

            JSONObject couponJsonObject = new JSONObject(gson.toJson(couponStatus));
            result.put("couponStatus", couponJsonObject);

        }
        catch (JSONException e) {
            e.printStackTrace();
        }
        // Logs the final payload at error level on every call. result can't be null here, because
        // it is assigned before any call that can throw.
        Logger.error("toJSONObjectForVerify", result
            .toString());
        return result;
    }

    public int getMultiFactor() {
        return multiFactor;
    }

    public void setMultiFactor(int multiFactor) {
        this.multiFactor = multiFactor;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public double getCouponCost() {
        return couponCost;
    }

    public String getFavoriteDescription() {
        return favoriteDescription;
    }

    public void setFavoriteDescription(String favoriteDescription) {
        this.favoriteDescription = favoriteDescription;
    }

    public void setCouponCost(double couponCost) {
        this.couponCost = couponCost;
    }

    public CouponStatus getCouponStatus() {
        return couponStatus;
    }

    public void setCouponStatus(CouponStatus couponStatus) {
        this.couponStatus = couponStatus;
    }

    public Long getCouponDate() {
        return couponDate;
    }

    public void setCouponDate(Long couponDate) {
        this.couponDate = couponDate;
    }

    public ArrayList<MLGame> getGames() {
        return games;
    }

    public void setGames(ArrayList<MLGame> games) {
        this.games = games;
    }

    public int getMultiplier() {
        return multiplier;
    }

    public void setMultiplier(int multiplier) {
        this.multiplier = multiplier;
    }

    /**
     * Scans games and returns true at the first non-null game whose extra flag is set. A null or
     * empty list, null entries and unset flags all give false. Example: for games [null, flag
     * unset, flag true], the scan returns true at the third entry.
     */
    public boolean hasMultiplicateur() {
        if (this.games != null && this.games.size() > 0) {
            Iterator<MLGame> iterator = this.games.iterator();
            while (iterator.hasNext()) {
                MLGame game = iterator.next();
                if (game != null && game.isExtraFlag()) {
                    return true;
                }
            }
        }

        return false;
    }

}
