/*
 * Stand-in for Baidu's location listener (com.baidu.location.BDAbstractLocationListener), as the
 * older WelcomeActivity uses it: onReceiveLocation(location) hears each fix.
 */
package com.baidu.location;

public abstract class BDAbstractLocationListener {

    public abstract void onReceiveLocation(BDLocation location);
}
