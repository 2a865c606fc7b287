package com.dalvodex.mdjs.core.model.game;

/**
 * Multiplier value returned per panel by the JS evaluator.
 */
public class XPickMultiplier {

    private int value;
    private boolean enabled;

    /**
     * Unset fields read 0 and false, so a missing entry looks disabled.
     */
    public int getValue() {
        return value;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
