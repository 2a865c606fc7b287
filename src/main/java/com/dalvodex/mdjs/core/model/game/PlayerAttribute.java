/*
 * Holds one attribute's name, type and value strings and three Object permission fields, with no
 * accessors.
 */
package com.dalvodex.mdjs.core.model.game;

public class PlayerAttribute
{
    private Object CanDelete;
    private Object CanEdit;
    private Object CanView;
    private String AttrName;
    private String AttrType;
    private String AttrValue;
}
