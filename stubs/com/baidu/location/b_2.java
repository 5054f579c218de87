/*
 * Stand-in for Baidu's location listener, under the obfuscated name the older WelcomeActivity uses
 * (com.baidu.location.b_2): a(location) hears each fix.
 */
package com.baidu.location;

public abstract class b_2 {

    public abstract void a(BDLocation location);
}
