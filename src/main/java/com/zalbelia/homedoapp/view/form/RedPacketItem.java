package com.zalbelia.homedoapp.view.form;

public class RedPacketItem {

    public interface OnSelectListener {
    }
}
