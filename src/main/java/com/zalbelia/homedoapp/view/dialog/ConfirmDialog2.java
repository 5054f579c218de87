package com.zalbelia.homedoapp.view.dialog;

public class ConfirmDialog2 {

    public interface ConfirmDialogCallback {
    }
}
