package com.dalvodex.mdjs.core.model.game;

/**
 * The player's chosen profile photo: a URI, URL or Facebook id depending on the source.
 */
public class ProfilePhoto {

    public enum Source {
        Camera, Facebook, Google, Image
    }

    /**
     * Read info only together with source; the same string means different things for each source.
     */
    private String info;
    private Source source;

    public String getInfo() {
        return info;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public Source getSource() {
        return source;
    }

    public void setSource(Source source) {
        this.source = source;
    }
}
