package com.zalbelia.homedoapp.view.listview;

public class LineBreakTipLayout {

    public interface TagClickListener {
    }
}
