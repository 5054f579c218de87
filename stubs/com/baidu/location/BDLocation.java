/*
 * Stand-in for Baidu's location fix (com.baidu.location.BDLocation), as the older WelcomeActivity
 * reads it: h() is its address, null when the fix has none.
 */
package com.baidu.location;

public class BDLocation {

    private final a_2 address;

    public BDLocation(a_2 address) {
        this.address = address;
    }

    public a_2 h() {
        return address;
    }
}
