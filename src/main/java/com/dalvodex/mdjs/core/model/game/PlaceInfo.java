/*
 * Extends WinnerInfo with a public place string and its own serialVersionUID.
 */
package com.dalvodex.mdjs.core.model.game;

public class PlaceInfo extends WinnerInfo
{

    private static final long serialVersionUID = -3306144935708718119L;
    
    public String place;

}
