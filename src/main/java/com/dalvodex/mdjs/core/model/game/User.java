/*
 * Groups a player id with profile, address, account, loyalty, social and wallet parts, all public.
 */
package com.dalvodex.mdjs.core.model.game;

/**
 *
 * This class encapsulates the player.
 *
 */
public class User
{
    public long mId;
    public Profile mProfile;
    public Address mAddress;
    public Account mAccount;
    public Loyalty mLoyalty;
    public Social mSocial;
    public Wallet mWallet;

    /**
     * Constructors
     **/

    public User()
    {
        // Every part gets a fresh empty object so callers can set nested fields without null
        // checks; mId stays 0.
        mProfile = new Profile();
        mAddress = new Address();
        mAccount = new Account();
        mLoyalty = new Loyalty();
        mSocial = new Social();
        mWallet = new Wallet();
    }
}
