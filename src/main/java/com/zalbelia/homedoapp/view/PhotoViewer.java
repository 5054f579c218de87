package com.zalbelia.homedoapp.view;

public class PhotoViewer {

    public interface PhotoSelectListener {
    }
}
