/*
 * Holds one boolean flag, which the no-argument constructor leaves false and the other constructor
 * sets.
 */
package com.dalvodex.mdjs.core.model.game;

public class SelfExclusionLimits
{
    private boolean selfExclusion;

    /**
     * Constructors
     */
    public SelfExclusionLimits() {}

    /**
     * Used when the flag is known at creation; the setter can change it later.
     */
    public SelfExclusionLimits(boolean selfExclusion)
    {
        this.selfExclusion = selfExclusion;
    }

    /**
     * Public Methods
     */
    public boolean isSelfExclusion() {
        return selfExclusion;
    }

    public void setSelfExclusion(boolean selfExclusion) {
        this.selfExclusion = selfExclusion;
    }
}
