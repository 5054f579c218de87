/*
 * Stand-in for Cling's control point (org.fourthline.cling.controlpoint.ControlPoint).
 */
package org.fourthline.cling.controlpoint;

public interface ControlPoint {

    /** Searches the network for devices; the results go to the registry's listeners. */
    void search();
}
