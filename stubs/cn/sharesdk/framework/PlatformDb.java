/*
 * Stand-in for ShareSDK's store of a platform's signed-in account (cn.sharesdk.framework.PlatformDb).
 * Nobody signs in here, so it holds no account: every field reads null.
 */
package cn.sharesdk.framework;

public class PlatformDb {

    /**
     * Always null here; the real store returns the saved sign-in data.
     */
    public String get(String key) {
        return null;
    }

    public String getUserId() {
        return null;
    }

    public String getUserName() {
        return null;
    }

    public String getUserIcon() {
        return null;
    }

    public String getUserGender() {
        return null;
    }
}
