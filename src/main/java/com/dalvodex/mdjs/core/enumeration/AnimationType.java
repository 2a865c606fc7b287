package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class that contains enumeration types for animation</p>
 *
 */
public enum AnimationType {
    /**
     * Binary choice between animating and not animating.
     */
    ANIMATION, NO_ANIMATION
}
