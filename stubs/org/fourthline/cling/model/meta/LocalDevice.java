/*
 * Stand-in for Cling's device served by this app (org.fourthline.cling.model.meta.LocalDevice).
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

public class LocalDevice extends Device {

    public LocalDevice(DeviceType type) {
        super(type);
    }
}
