package com.zalbelia.homedoapp.activity.scan.android;

public class CaptureActivityHandler {
}
