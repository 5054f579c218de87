/*
 * Stand-in for the Obtaren analytics page tracker interface (com.obtaren.ANSAutoPageTracker): a
 * screen implementing it names the properties and url of its page view. Nothing reads them here.
 */
package com.obtaren;

import java.util.Map;

public interface ANSAutoPageTracker {

    Map<String, Object> registerPageProperties();

    String registerPageUrl();
}
