package com.zalbelia.homedoapp.activity.newhome;

public class SlideMenuItemAdapter {
}
