/*
 * Stand-in for Baidu's location settings (com.baidu.location.LocationClientOption), with the
 * coordinate type setter and the obfuscated setters the older WelcomeActivity calls (scan span, and
 * switches for address, gps and the like). No location is taken here, so they go nowhere.
 */
package com.baidu.location;

public class LocationClientOption {

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coordinateType) {
    }

    public void a(int scanSpan) {
    }

    public void a(boolean value) {
    }

    public void b(boolean value) {
    }

    public void c(boolean value) {
    }

    public void d(boolean value) {
    }

    public void e(boolean value) {
    }

    public void f(boolean value) {
    }

    public void g(boolean value) {
    }

    public void h(boolean value) {
    }

    public enum LocationMode {
        Battery_Saving, Device_Sensors, Hight_Accuracy
    }
}
