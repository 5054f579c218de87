package com.zalbelia.homedoapp.view.popup;

public class AreaSelectPopup {

    public interface OnAreaSelectedListener {
    }
}
