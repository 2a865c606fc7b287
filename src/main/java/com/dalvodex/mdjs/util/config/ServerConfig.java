package com.dalvodex.mdjs.util.config;

/**
 * One weather value offered as a pick on the weather screen: its label, the whole-number value
 * (kept in port), its unit, and whether the user ticked it (kept in secure).
 */
public class ServerConfig {

	/** Localised name of the value, e.g. the current temperature. */
	public String label;

	/** Unit shown after the value, e.g. "\u00b0C" or "%". */
	public String unit;

	/** The value itself, used as the picked number. */
	public int port;

	/** True once the user has ticked this value. */
	public boolean secure;
}
