package com.zalbelia.homedoapp.adapter.decoration;

public class HomeModuleDecoration {
}
