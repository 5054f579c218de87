package com.zalbelia.homedoapp.feedback.view;

public class WheelVerticalView {
}
