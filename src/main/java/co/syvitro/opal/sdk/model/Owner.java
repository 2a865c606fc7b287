/*
 * Records who an inbox item belongs to as an id plus a type, either "user" or "device". The values
 * are set through setters or read from a JSON object's nested "owner" entry.
 */
package co.syvitro.opal.sdk.model;

import org.json.JSONException;
import org.json.JSONObject;

public class Owner
{
    public static final String OWNER_TYPE_DEVICE = "device";
    public static final String OWNER_TYPE_USER = "user";

    private String id;
    private String type;

    public Owner() {}

    /**
     * Expects jsonObject to hold an "owner" object with "id" and "type" entries; a missing entry
     * throws JSONException.
     */
    public Owner(JSONObject jsonObject) throws JSONException
    {
        JSONObject ownerObject = jsonObject.getJSONObject("owner");
        this.id = ownerObject.getString("id");
        this.type = ownerObject.getString("type");

        if(this.id == null) throw new NullPointerException("owner.id is null");
        if(this.type == null) throw new NullPointerException("owner.type is null");
    }

    public String getId()
    {
        return this.id;
    }

    public String getType()
    {
        return this.type;
    }

    public void setId(final String id) {this.id = id;}

    public void setType(final String type) {this.type = type;}
}
