package com.zalbelia.homedoapp.activity.scan.android;

public class IntentSource {

    public static class NONE {
    }
}
