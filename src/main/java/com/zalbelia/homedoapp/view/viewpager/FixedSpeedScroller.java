package com.zalbelia.homedoapp.view.viewpager;

public class FixedSpeedScroller {
}
