/*
 * Three levels, each carrying an explicit int code that getTypeCode returns: OFF 0, LOW 1, HIGH 2.
 */
package com.dalvodex.mdjs.core.model.configuration.guiFormat.enums;

public enum VersioningType {
    OFF(0),
    LOW(1),
    HIGH(2);

    int mTypeCode;
    VersioningType(int typeCode) {
        this.mTypeCode = typeCode;
    }
    public final int getTypeCode() { return mTypeCode; }
}
