package com.dalvodex.mdjs.core.model.game;

import org.json.JSONException;
import org.json.JSONObject;

public class ScannedTicket
{
    public String internalBarcode;
    public String barcode;

    public long date;
    public int gameId;
    public int status;

    public long firstDrawNumber;
    public long endDrawNumber;
    public int remainingDraws;

    public double cost;
    public double gross;
    public double net;
    public double tax;
    public double refund;

    public ScannedTicket()
    {
        // Do nothing
    }

    /**
     * Serialises every field except date, so a round trip through fromJSONObject always loses the
     * date.
     */
    public JSONObject toJSONObject()
    {
        JSONObject jsonObject = new JSONObject();
        // If a put fails, the error is printed and the partly filled object is still returned.
        try
        {
            jsonObject.put("Barcode", barcode);
            jsonObject.put("InternalBarcode", internalBarcode);
            jsonObject.put("GameId", gameId);
            jsonObject.put("Status", status);
            jsonObject.put("FirstDrawNumber", firstDrawNumber);
            jsonObject.put("EndDrawNumber", endDrawNumber);
            jsonObject.put("RemainingDraws", remainingDraws);
            jsonObject.put("Gross", gross);
            jsonObject.put("Net", net);
            jsonObject.put("Refund", refund);
            jsonObject.put("Tax", tax);
            jsonObject.put("Cost", cost);
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }

        return jsonObject;
    }

    /**
     * The keys read here must match those written by toJSONObject. Returns null when a key
     * other than the barcodes is missing or mistyped.
     */
    public static ScannedTicket fromJSONObject(JSONObject object)
    {
        ScannedTicket scannedTicket = new ScannedTicket();

        // The first missing or mistyped key stops the reading. A null barcode is written as no key
        // at all, so the barcodes read back as null when absent.
        try
        {
            scannedTicket.barcode = object.optString("Barcode", null);
            scannedTicket.internalBarcode = object.optString("InternalBarcode", null);
            scannedTicket.gameId = object.getInt("GameId");
            scannedTicket.status = object.getInt("Status");
            scannedTicket.firstDrawNumber = object.getLong("FirstDrawNumber");
            scannedTicket.endDrawNumber = object.getLong("EndDrawNumber");
            scannedTicket.remainingDraws = object.getInt("RemainingDraws");
            scannedTicket.gross = object.getDouble("Gross");
            scannedTicket.net = object.getDouble("Net");
            scannedTicket.refund = object.getDouble("Refund");
            scannedTicket.tax = object.getDouble("Tax");
            scannedTicket.cost = object.getDouble("Cost");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            return null;
        }

        return scannedTicket;
    }
}
