/*
 * Stand-in for Cling's device found on the network (org.fourthline.cling.model.meta.RemoteDevice).
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

public class RemoteDevice extends Device {

    public RemoteDevice(DeviceType type) {
        super(type);
    }
}
