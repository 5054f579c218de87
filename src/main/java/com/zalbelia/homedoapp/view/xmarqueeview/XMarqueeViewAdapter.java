package com.zalbelia.homedoapp.view.xmarqueeview;

public class XMarqueeViewAdapter {
}
