/*
 * Maps resource kinds to the type names that Resources.getIdentifier expects; ViewUtils reads them
 * through getValue.
 */
package com.dalvodex.mdjs.util.helpers;

public enum ResourceType {
    STRING("string"),
    PLURALS("plurals"),
    ARRAY("array"),
    LAYOUT("layout"),
    ID("id"),
    DRAWABLE("drawable");

    private final String id;

    ResourceType(String value) {
        id = value;
    }

    public final String getValue() {
        return id;
    }
}
