/*
 * Response subclass holding a User in one public field, with no getters or setters.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.User;

public class UpdateUserResponse extends JSONResponse {

	// ========================================================================
	// Variables
	// ========================================================================
	public User user;

}
