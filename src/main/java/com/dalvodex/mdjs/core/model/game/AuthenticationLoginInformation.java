package com.dalvodex.mdjs.core.model.game;

/**
 * Body of the login response; nothing reads it.
 */
public class AuthenticationLoginInformation {
}
