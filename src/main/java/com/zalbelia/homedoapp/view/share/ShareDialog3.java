package com.zalbelia.homedoapp.view.share;

public class ShareDialog3 {

    public interface OnShareDialogListener {
    }
}
