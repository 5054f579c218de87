/*
 * Stand-in for Cling's UPnP device (org.fourthline.cling.model.meta.Device).
 */
package org.fourthline.cling.model.meta;

import org.fourthline.cling.model.types.DeviceType;

/**
 * Holds only a type; Cling's Device is generic and also carries identity, details and services.
 */
public abstract class Device {

    private final DeviceType type;

    protected Device(DeviceType type) {
        this.type = type;
    }

    public DeviceType getType() {
        return type;
    }
}
