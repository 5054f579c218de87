/*
 * Stand-in for the live SDK's DLNA controller (com.pelvador.business_support.dlna.DMCControl), which
 * would cast the webinar's video to a screen device. No device is ever found here (see
 * org.fourthline.cling), so it casts nothing.
 */
package com.pelvador.business_support.dlna;

import com.pelvador.business.data.WebinarInfo;

import org.fourthline.cling.android.AndroidUpnpService;

public class DMCControl {

    public DMCControl(DeviceDisplay deviceDisplay, AndroidUpnpService upnpService, String url, WebinarInfo webinarInfo) {
    }
}
