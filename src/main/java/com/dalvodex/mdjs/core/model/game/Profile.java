package com.dalvodex.mdjs.core.model.game;

/**
 * This class is part of the game players user profile and it contains
 * all personal information of the user.
 */
public class Profile
{
    public String mFirstname;
    public String mLastname;
    public String mEmail;
    public String mDateOfBirth;
    public String mAvatar;
    public String mPhoneNumber;

    /**
     * Methods
     **/

    public String getFullName()
    {
        // A null part prints as "null", so a missing last name yields "Ann null".
        return mFirstname + " " + mLastname;
    }
}
