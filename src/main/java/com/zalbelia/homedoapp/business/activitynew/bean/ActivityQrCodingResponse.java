/*
 * Uses InspectTicketBean as its data payload instead of a nested DataBean; data is null until
 * assigned.
 */
package com.zalbelia.homedoapp.business.activitynew.bean;

import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;

public class ActivityQrCodingResponse extends NewBaseHttpResult {

    private InspectTicketBean data;

    public InspectTicketBean getData() {
        return data;
    }

    public void setData(InspectTicketBean data) {
        this.data = data;
    }
}
