/*
 * Compares Notification objects by returning -1 for every pair, whatever their contents.
 */
package com.dalvodex.mdjs.core.util.helper;

import android.app.Notification;

import java.util.Comparator;

public class NotificationComparator implements Comparator<Notification> 
{
    @Override
    public int compare(Notification c1, Notification c2)  
    {
        return -1;
    }
}
