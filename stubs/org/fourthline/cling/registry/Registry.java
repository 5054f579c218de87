/*
 * Stand-in for Cling's device registry (org.fourthline.cling.registry.Registry).
 */
package org.fourthline.cling.registry;

import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.model.types.DeviceType;

import java.util.Collection;

/**
 * Declares only listener registration and device lookup; addListener takes DefaultRegistryListener
 * rather than Cling's RegistryListener interface.
 */
public interface Registry {

    void addListener(DefaultRegistryListener listener);

    Collection<Device> getDevices();

    Collection<Device> getDevices(DeviceType type);
}
