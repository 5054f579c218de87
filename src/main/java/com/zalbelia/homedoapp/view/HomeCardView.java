package com.zalbelia.homedoapp.view;

public class HomeCardView {
}
