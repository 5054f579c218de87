/*
 * Stand-in for Cling's standard UPnP device type (org.fourthline.cling.model.types.UDADeviceType),
 * in the "schemas-upnp-org" namespace.
 */
package org.fourthline.cling.model.types;

public class UDADeviceType extends DeviceType {

    public UDADeviceType(String type) {
        super("schemas-upnp-org", type);
    }
}
