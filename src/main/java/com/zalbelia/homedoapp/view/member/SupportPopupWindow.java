package com.zalbelia.homedoapp.view.member;

public class SupportPopupWindow {
}
