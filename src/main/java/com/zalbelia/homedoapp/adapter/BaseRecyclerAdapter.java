package com.zalbelia.homedoapp.adapter;

public class BaseRecyclerAdapter {

    public static class BaseViewHolder {
    }
}
