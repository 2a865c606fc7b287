/*
 * Declares no fields or methods. PlayerDeviceAccounts uses it as the element type of its nested
 * lists.
 */
package com.dalvodex.mdjs.core.model.game;

public class PlayerDeviceAccount 
{
}
