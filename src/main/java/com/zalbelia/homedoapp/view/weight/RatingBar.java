package com.zalbelia.homedoapp.view.weight;

public class RatingBar {

    public interface OnRatingChangeListener {
    }
}
