/*
 * Wraps the Android versioning block; Gson fills it from the JSON key "android" and leaves it null
 * if absent.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import com.google.gson.annotations.SerializedName;

public class Versioning
{
    @SerializedName("android")
    private VersioningAndroid mVersioningAndroid;

    /**
     * Android versioning information
     * @return VersioningAndroid
     */
    public VersioningAndroid getVersioningAndroid()
    {
        return mVersioningAndroid;
    }
}
