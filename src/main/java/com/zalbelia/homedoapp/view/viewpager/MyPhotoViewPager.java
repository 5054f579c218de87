package com.zalbelia.homedoapp.view.viewpager;

public class MyPhotoViewPager {
}
