package com.zalbelia.homedoapp.view.scrollview;

public class NoScrollViewPager {
}
