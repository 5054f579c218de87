/*
 * Opens the score mall category screen when its top category button is clicked in H5, and passes
 * the bean's value unchanged as the "url" extra.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.score_mall.homepage.ScoreMallCategoryActivity;

/**
 * 点击积分商城顶部 分类按钮触发
 */

public class EntryCionGoodsCategoryAction implements IH5ClickAction {
    @Override
    public void action(Context context, H5Bean bean) {
        Intent intent = new Intent(context, ScoreMallCategoryActivity.class);
        intent.putExtra("url", bean.getValue());
        context.startActivity(intent);
    }
}
