/*
 * Gson model for a settings document: lists of categories and filters, an environment string,
 * localized texts, navigation data and a version string. Each is exposed through a plain getter
 * and setter that performs no checks or copying.
 */
package com.dalvodex.mdjs.core.model.casino;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CasinoAppSettings {

    @SerializedName("availableCategories")
    private ArrayList<CasinoAvailableCategory> mAvailableCategories;

    @SerializedName("availableFilters")
    private ArrayList<CasinoAvailableFilter> mAvailableFilters;

    /**
     * The JSON key and the accessor names use the spelling "enviroment", so both must stay as they
     * are to keep parsing and existing callers working.
     */
    @SerializedName("enviroment")
    private String mEnvironment;

    @SerializedName("i18n")
    private CasinoI18n mCasinoI18N;

    @SerializedName("navigation")
    private CasinoNavigation mNavigation;

    @SerializedName("projectVersion")
    private String mProjectVersion;

    public ArrayList<CasinoAvailableCategory> getAvailableCategories() {
        return mAvailableCategories;
    }

    public void setAvailableCategories(ArrayList<CasinoAvailableCategory> aAvailableCategories) {
        mAvailableCategories = aAvailableCategories;
    }

    /**
     * Widened to List on read, although the setter still requires an ArrayList; the same list
     * instance is returned, so changes made by a caller alter this object.
     */
    public List<CasinoAvailableFilter> getAvailableFilters() {
        return mAvailableFilters;
    }

    public void setAvailableFilters(ArrayList<CasinoAvailableFilter> aAvailableFilters) {
        mAvailableFilters = aAvailableFilters;
    }

    public String getEnviroment() {
        return mEnvironment;
    }

    public void setEnviroment(String aEnviroment) {
        mEnvironment = aEnviroment;
    }

    public CasinoI18n getI18n() {
        return mCasinoI18N;
    }

    public void setI18n(CasinoI18n aI18n) {
        mCasinoI18N = aI18n;
    }

    public CasinoNavigation getNavigation() {
        return mNavigation;
    }

    public void setNavigation(CasinoNavigation aNavigation) {
        mNavigation = aNavigation;
    }

    public String getProjectVersion() {
        return mProjectVersion;
    }

    public void setProjectVersion(String aProjectVersion) {
        mProjectVersion = aProjectVersion;
    }
}
