/*
 * A plain holder with public fields: one long id and four Strings.
 */
package com.dalvodex.mdjs.core.model.game;

public class Account {
	public long mId;
	public String mUsername;
	public String mPassword;
	public String mToken;
	public String mPin;
}
