/*
 * Contract for model objects that hand back an object and tag it with one of four ObjectType
 * kinds.
 */
package com.dalvodex.mdjs.core.model;

public interface AbstractModelObject {

    public enum ObjectType {
        SETUP,
        NUMBER_GAME_INFORMATION,
        CONNECT_FACEBOOK,
        DISCONNECT_FACEBOOK
    }

    AbstractModelObject getObject();

    ObjectType getObjectType();
}
