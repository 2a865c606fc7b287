/*
 * Supplies each segment's integer tag and label text. SegmentedRadioBuilder asks for indices 1 to
 * n.
 */
package com.dalvodex.mdjs.util.helpers;

public interface SegmentedLabelProvider {

    int getTag(int index);

    String getText(int index);

}
