package com.zalbelia.homedoapp.view.share;

public class ShareDialog {
}
