package com.zalbelia.homedoapp.activity.scan.camera;

public class CameraManager {
}
