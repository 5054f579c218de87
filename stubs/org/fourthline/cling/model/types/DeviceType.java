/*
 * Stand-in for Cling's device type (org.fourthline.cling.model.types.DeviceType): a namespace and a
 * type name, e.g. "schemas-upnp-org" and "MediaRenderer".
 */
package org.fourthline.cling.model.types;

public class DeviceType {

    private final String namespace;
    private final String type;

    /**
     * Keeps no version, unlike Cling's, which carries one.
     */
    public DeviceType(String namespace, String type) {
        this.namespace = namespace;
        this.type = type;
    }

    public String getNamespace() {
        return namespace;
    }

    public String getType() {
        return type;
    }
}
