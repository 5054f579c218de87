/*
 * Shows a titled screen with the evaluate-picture layout and a back button, and adds no content
 * through initContent.
 */
package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;

public  class GoodsEvaluatePictureActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initTitleActivity is used instead of super.onCreate to set the layout.
        super.initTitleActivity(savedInstanceState, R.layout.activity_goods_evaluate_picture);
        initBackButton();
    }

    @Override
    protected void initContent() {

    }
    
}
