/*
 * Treats every pair of Number values as equal by always returning 0.
 */
package com.dalvodex.mdjs.core.util.helper;

import java.util.Comparator;

public class NumberComparator implements Comparator<Number> 
{
    @Override
    public int compare(Number c1, Number c2)  
    {
        return 0;
    }
}
