/*
 * Holds one selectable system option for a panel: a type code, a column count, a name and a
 * default flag. Each numeric value is stored as a string and parsed on read, and each getter
 * returns 0 if parsing fails.
 */
package com.dalvodex.mdjs.core.model.configuration.gameRules;

public class AvailableSystem {

    private String systemType;
    private String systemTypeColumns;
    private String systemTypeName;
    private String systemIsDefault;

    public int getSystemType() {
        try {
            return Integer.parseInt(systemType);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setSystemType(String systemType) {
        this.systemType = systemType;
    }

    public int getSystemTypeColumns() {
        try {
            return Integer.parseInt(systemTypeColumns);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }

    }

    public void setSystemTypeColumns(String systemTypeColumns) {
        this.systemTypeColumns = systemTypeColumns;
    }

    public String getSystemTypeName() {
        return systemTypeName;
    }

    public void setSystemTypeName(String systemTypeName) {
        this.systemTypeName = systemTypeName;
    }

    /**
     * The flag is read as an int, not a boolean. Any text that does not parse, null included,
     * gives 0, and the stack trace is printed.
     */
    public int getSystemIsDefault() {
        try {
            return Integer.parseInt(systemIsDefault);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public void setSystemIsDefault(String systemIsDefault) {
        this.systemIsDefault = systemIsDefault;
    }
}
