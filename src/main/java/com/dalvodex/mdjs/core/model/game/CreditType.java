/*
 * Holds a description and an id as untyped values, with no accessors.
 */
package com.dalvodex.mdjs.core.model.game;

public class CreditType {
	private Object description;

	private Object creditTypeId;

}
