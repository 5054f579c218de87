package com.zalbelia.homedoapp.feedback.adapter;

public class AbstractWheelTextAdapter {
}
