/*
 * Names thirteen navigation styles in mixed case, so name() and valueOf() use exactly these
 * spellings.
 */
package com.dalvodex.mdjs.core.enumeration;

//=====================================================================================================================
/**
 *<p>Class containing enumeration types for navigation</p>
 *
 */
public enum NavigationType {
    Flip,
    Standard,
    Tablet,
    CubeIn,
    CubeOut,
    FlipVertical,
    FlipHorizontal,
    Stack,
    ZoomIn,
    ZoomOut,
    RotateUp,
    RotateDown,
    Accordion
}
