/*
 * Holds a retail store's details and converts them to and from a JSONObject under the same keys,
 * so fromJSONObject(toJSONObject()) gives back the same values. Latitude and longitude stay
 * strings and are parsed into doubles on every read. The public date field is neither written nor
 * read by the two JSON methods.
 */
package com.dalvodex.mdjs.core.model.game;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A retail store; coordinates are kept as the raw JSON text and parsed on read.
 */
public class Store {

    private long id;
    private String description;
    private String address;
    private String streetNum;
    private String city;
    private String zipCode;
    private String phoneNum;
    private String latitude;
    private String longitude;
    public long date;

    public long getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }

    public String getAddress() {
        return address;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCity() {
        return city;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public double getLatitudeAsDouble() {
        try {
            // Any parse failure yields 0: a null field throws NullPointerException and text like
            // "abc" throws NumberFormatException. So a missing coordinate and a real 0 read the
            // same.
            return Double.parseDouble(latitude);
        } catch (Exception e) {
            return 0;
        }
    }

    public double getLongitudeAsDouble() {
        try {
            return Double.parseDouble(longitude);
        } catch (Exception e) {
            return 0;
        }
    }

    public JSONObject toJSONObject() {
        JSONObject jo = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, so fields that are null are left
            // out of the output rather than written as null.
            jo.put("id", id);
            jo.put("description", description);
            jo.put("address", address);
            jo.put("streetNum", streetNum);
            jo.put("city", city);
            jo.put("zipCode", zipCode);
            jo.put("phoneNum", phoneNum);
            jo.put("latitude", latitude);
            jo.put("longitude", longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo;
    }

    public static Store fromJSONObject(JSONObject jo) throws JSONException {
        Store store = new Store();
        // id is the only required key: getLong throws JSONException when it is absent or not
        // numeric, while an absent string key leaves its field null.
        store.id = jo.getLong("id");
        store.description = jo.optString("description", null);
        store.address = jo.optString("address", null);
        store.streetNum = jo.optString("streetNum", null);
        store.city = jo.optString("city", null);
        store.zipCode = jo.optString("zipCode", null);
        store.phoneNum = jo.optString("phoneNum", null);
        store.latitude = jo.optString("latitude", null);
        store.longitude = jo.optString("longitude", null);
        return store;
    }
}
