package com.zalbelia.homedoapp.view.dialog;

public class ShareDialog2 {

    public interface ShareListener {
    }
}
