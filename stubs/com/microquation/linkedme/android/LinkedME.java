/*
 * Stand-in for the LinkedME deep-link SDK (com.microquation.linkedme.android.LinkedME), which no
 * registry serves. No deep link arrives through it here.
 */
package com.microquation.linkedme.android;

public class LinkedME {

    private static final LinkedME INSTANCE = new LinkedME();

    public static LinkedME getInstance() {
        return INSTANCE;
    }

    /** Whether a deep link may open its screen as soon as it arrives. */
    public void setImmediate(boolean immediate) {
    }
}
