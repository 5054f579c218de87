package com.zalbelia.homedoapp.view.weight;

public class NewMainCategoryView {

    public interface TagClickListener {
    }
}
