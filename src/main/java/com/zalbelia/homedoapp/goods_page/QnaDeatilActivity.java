/*
 * Shows a question-and-answer detail web page: the "url" extra is loaded by a
 * CommonShowWebFragment placed in fragment_container. The title bar gets a right-hand text button
 * that opens the publish-question screen.
 */
package com.zalbelia.homedoapp.goods_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.PublishQnaActivity;
import com.zalbelia.homedoapp.common.activity.CommonShowWebFragment;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

public class QnaDeatilActivity extends TitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        initTitleActivity(savedInstanceState, R.layout.activity_qna_deatil);
        initFragment();
        TitleBarUtil.setTitle(this, getResources().getString(R.string.qna_detail));
        LogUtil.log("页面","咨询详情");
    }

    private void initFragment() {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        // A missing extra gives a null url to the fragment.
        CommonShowWebFragment qnaFragment = CommonShowWebFragment.newInstance(url);
        addFragment2(R.id.fragment_container,qnaFragment);
    }

    @Override
    protected void initContent() {
        setTitleText(getString(R.string.goods_qna));
        addPublishButton();
    }

    private void addPublishButton() {

        // Inflated without a parent, then set as the title bar's right view.
        TextView tv = (TextView) View.inflate(this,R.layout.view_title_right_text,null);
        tv.setText(getString(R.string.publish_qna));
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPublishQna();
            }
        });
        setRightView2(tv);

    }

    /**
     * No goods or SKU extras are attached to this intent.
     */
    private void openPublishQna() {
        Intent intent = new Intent(this,PublishQnaActivity.class);
        startActivity(intent);
    }
}
