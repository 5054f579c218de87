package com.zalbelia.homedoapp.view.listview;

public class LineBreakLayout {

    public interface TagClickListener {
    }
}
