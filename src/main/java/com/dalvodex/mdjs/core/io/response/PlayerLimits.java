package com.dalvodex.mdjs.core.io.response;

import java.io.Serializable;

/**
 * One player limit from the limits response; passed between screens as a Serializable extra.
 * limitType is a code (101 day, 102 week, 103 month spending) or a name ("deposit", "bet", "loss");
 * limitValue is in hundredths.
 */
public class PlayerLimits implements Serializable {
    /**
     * Fixed explicitly so serialized extras stay readable across builds; change it only for an
     * incompatible field change.
     */
    private static final long serialVersionUID = 4719253318871029461L;

    private String limitType;
    private String interval;
    private long limitValue;
    private long startDate;

    public String getLimitType() {
        return limitType;
    }

    public String getInterval() {
        return interval;
    }

    /**
     * Hundredths: 1500 is 15.00.
     */
    public long getLimitValue() {
        return limitValue;
    }

    public long getStartDate() {
        return startDate;
    }
}
