package com.dalvodex.mdjs.core.io.response;

import java.io.Serializable;

/**
 * One player limit from the limits response; passed between screens as a Serializable extra.
 */
public class PlayerLimits implements Serializable {
    private static final long serialVersionUID = 4719253318871029461L;

    private long startDate;

    public long getStartDate() {
        return startDate;
    }
}
