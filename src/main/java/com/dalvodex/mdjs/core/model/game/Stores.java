/*
 * Wraps a public list of Store entries that starts empty.
 */
package com.dalvodex.mdjs.core.model.game;

import java.util.ArrayList;

public class Stores
{
    public ArrayList<Store> stores = new ArrayList<>();
}
