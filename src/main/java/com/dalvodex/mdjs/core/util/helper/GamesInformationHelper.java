/*
 * Declares an empty class with no fields or methods.
 */
package com.dalvodex.mdjs.core.util.helper;

public class GamesInformationHelper {
	
}
