package com.zalbelia.homedoapp.fragment.view.home.bannercard;

public class OverlayTransformer {
}
