package com.dalvodex.mdjs.core.model.game;

/**
 * Option toggle state returned per panel by the JS evaluator.
 */
public class ToggleOption {

    private boolean selected;
    private boolean enabled;

    /**
     * Unset flags read false: unselected and disabled.
     */
    public boolean isSelected() {
        return selected;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
