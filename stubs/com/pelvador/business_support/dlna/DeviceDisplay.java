/*
 * Stand-in for the live SDK's DLNA device list entry (com.pelvador.business_support.dlna.DeviceDisplay):
 * a found screen device, as the device list shows it.
 */
package com.pelvador.business_support.dlna;

import org.fourthline.cling.model.meta.Device;

public class DeviceDisplay {

    private final Device device;

    public DeviceDisplay(Device device) {
        this.device = device;
    }

    public Device getDevice() {
        return device;
    }
}
