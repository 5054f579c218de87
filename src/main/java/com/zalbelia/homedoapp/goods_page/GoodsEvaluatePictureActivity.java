package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;

public  class GoodsEvaluatePictureActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initContent is used instead of super.onCreate to set the layout.
        super.initContent(savedInstanceState, R.layout.activity_goods_evaluate_picture);
        initTitleBar();
    }

    @Override
    protected void onResetSuccess() {

    }
    
}
