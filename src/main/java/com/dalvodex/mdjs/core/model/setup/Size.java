/*
 * Grid dimensions for a content item, in rows and columns.
 */
package com.dalvodex.mdjs.core.model.setup;

public class Size {
	public int rowsOnGrid;
	public int columnsOnGrid;
}
