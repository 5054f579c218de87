package com.zalbelia.homedoapp.view.weight;

public class SelectPictureLayout {

    public static class ISelectPictureLayout {
    }
}
