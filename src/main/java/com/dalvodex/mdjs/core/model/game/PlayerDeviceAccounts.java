/*
 * Holds a list of lists of PlayerDeviceAccount in one field named like that type. The getter
 * returns the outer list itself and the setter replaces it, so the inner lists are shared, not
 * copied.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class PlayerDeviceAccounts
{

    private ArrayList<ArrayList<PlayerDeviceAccount>> PlayerDeviceAccount;

    public ArrayList<ArrayList<PlayerDeviceAccount>> getPlayerDeviceAccount()
    {
        return PlayerDeviceAccount;
    }

    public void setPlayerDeviceAccount(final ArrayList<ArrayList<PlayerDeviceAccount>> playerDeviceAccount)
    {
        PlayerDeviceAccount = playerDeviceAccount;
    }
}
