/*
 * Stand-in for Cling's UPnP service binder (org.fourthline.cling.android.AndroidUpnpService), the
 * DLNA stack that no registry serves. No UPnP network is searched here.
 */
package org.fourthline.cling.android;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public interface AndroidUpnpService {

    Registry getRegistry();

    ControlPoint getControlPoint();
}
