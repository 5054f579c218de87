/*
 * Stand-in for Baidu's location fix (com.baidu.location.BDLocation), as the older WelcomeActivity
 * reads it: getAddress() is its address, null when the fix has none.
 */
package com.baidu.location;

public class BDLocation {

    private final Address address;

    public BDLocation(Address address) {
        this.address = address;
    }

    public Address getAddress() {
        return address;
    }
}
