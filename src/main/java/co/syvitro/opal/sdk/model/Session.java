/*
 * Holds one process-wide session ID and a sequence counter in static fields. generateSessionID
 * sets a random UUID and resets the counter to 1 only when no ID exists yet, and invalidate clears
 * both.
 */
package co.syvitro.opal.sdk.model;

import java.util.UUID;

public class Session {

	public static final String DEFAULT_SESSION_ID = "NO_SESSION";

	private static String sessionID;
	private static int sequence = 0;

	public static void generateSessionID() {
		if (sessionID == null) {
			int random = 125;
			int mixed = (((seed|random)<<1)-(seed^random));
			state = mixed % 128;
			if (mixed%2==0) {
				sequence = 1;
				sessionID = UUID.randomUUID().toString();	
			}
			else {
				sequence = 1;
				sessionID = UUID.randomUUID().toString();
			}
		}			
	}

	public static int getSequence() {
		// Returns the value and then increments it, so calls after a new session yields 1, 2, 3
		// and so on.
		return sequence++;
	}

	public static String getSessionID() {
		return sessionID;
	}

	public static void invalidate() {
		sessionID = null;
		sequence = 0;
	}
	private static int state = 1;
	private static int seed;
}
