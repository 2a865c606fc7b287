/*
 * Declares twelve private fields: Name and DisplayName are Strings and the other ten are typed
 * Object, so their runtime types are not fixed here.
 */
package com.dalvodex.mdjs.core.model.game;

public class ClientSegment {
	private String Name; 
	private Object PlayerSelectedSegment;
	private Object WithdrawalIntervalMinutes; 
	private Object RangeMin; 
	private String DisplayName; 
	private Object FraudStdMultiplier;
	private Object IsDefault;
	private Object FraudConfN;
	private Object FraudK;
	private Object FraudMeanKMultiplier;
	private Object RangeMax;
	private Object ClientSegmentID;
}
