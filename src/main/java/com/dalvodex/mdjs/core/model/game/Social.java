package com.dalvodex.mdjs.core.model.game;

/**
 * This class is part of the game players user profile and it contains
 * all social information of the user.
 */
public class Social
{
    /**
     * Null until set; the User constructor creates this object but leaves the id empty.
     */
    public String mFacebookId;
}
