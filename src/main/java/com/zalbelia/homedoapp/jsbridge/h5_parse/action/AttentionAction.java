/*
 * Opens AttentionGoodsActivity with no extras whenever a followed-goods element is clicked. The
 * bean is ignored, so every click of this kind lands on the same list.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.AttentionGoodsActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;

/**
 * Title: AttentionAction
 * Description:关注商品
 */
public class AttentionAction implements IH5ClickAction {

    @Override
    public void action(Context context, H5Bean h5Bean) {

        Intent showIntent = new Intent(context,AttentionGoodsActivity.class);
        context.startActivity(showIntent);

    }
}
