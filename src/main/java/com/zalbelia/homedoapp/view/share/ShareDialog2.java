package com.zalbelia.homedoapp.view.share;

public class ShareDialog2 {

    public interface OnShareListener {
    }

    public interface ShareCompleteListener {
    }
}
