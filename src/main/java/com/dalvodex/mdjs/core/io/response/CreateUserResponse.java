/*
 * Holds the created User in a public field filled from the JSON.
 */
package com.dalvodex.mdjs.core.io.response;

import com.dalvodex.mdjs.core.model.game.User;

public class CreateUserResponse extends JSONResponse {

	public User	user;

}
