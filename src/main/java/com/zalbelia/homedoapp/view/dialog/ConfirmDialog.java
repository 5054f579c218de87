package com.zalbelia.homedoapp.view.dialog;

public class ConfirmDialog {

    public interface ConfirmBuyListener {
    }
}
