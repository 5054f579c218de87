package com.zalbelia.homedoapp.view.dialog;

public class SuggestAccountDialog {

    public interface OnSuggestSelectedListener {
    }
}
