/*
 * Carries a promoted app's title, description, image and store link, which have getters only, plus
 * a package name and installed flag that can be set afterwards. Being Serializable, it can be
 * written and read back with Java serialization.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat;

import java.io.Serializable;

/**
 * A promoted app; packageName and installed are filled in on the device.
 */
public class Promo implements Serializable {

    /**
     * Kept fixed so serialized instances still read back after compatible field changes; changing
     * it makes earlier serialized forms unreadable.
     */
    private static final long serialVersionUID = -6920361582431905717L;

    private String title;
    private String description;
    private String image;
    private String androidUrl;
    private String packageName;
    private boolean installed;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public boolean isInstalled() {
        return installed;
    }

    public void setInstalled(boolean installed) {
        this.installed = installed;
    }
}
