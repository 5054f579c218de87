/*
 * Carries a single boolean result in data, which reads false when absent.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import java.io.Serializable;

public class FeedbackResult implements Serializable {
    private boolean data;

    public boolean isData() {
        return data;
    }
}
