/*
 * Carries one service-area string, read and written through its getter and setter.
 */
package com.zalbelia.homedoapp.cps.net.bean;

public class SelectCityBean {
    private String serviceArea;

    public String getServiceArea() {
        return serviceArea;
    }

    public void setServiceArea(String serviceArea) {
        this.serviceArea = serviceArea;
    }
}
