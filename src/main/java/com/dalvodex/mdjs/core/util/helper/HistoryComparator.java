/*
 * Orders Transaction objects by their mDate field so that later dates sort before earlier ones.
 * Equal dates compare as 0.
 */
package com.dalvodex.mdjs.core.util.helper;

import com.dalvodex.mdjs.core.model.game.Transaction;

import java.util.Comparator;

public class HistoryComparator implements Comparator<Transaction>
{
    // Sorts transactions newest first
    @Override
    public int compare(Transaction c1, Transaction c2)  
    {
    	if(c1.mDate.after(c2.mDate))
    	{
    		// A negative result puts c1 first, so a later c1 comes before an earlier c2.
    		return -1;
    	}
    	else if(c1.mDate.before(c2.mDate))
    	{
    		return 1;
    	}
    	else
    	{
    		return 0;
    	}
    }

}
