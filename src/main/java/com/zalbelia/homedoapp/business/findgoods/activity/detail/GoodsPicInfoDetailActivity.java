package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.fragment.detail.GoodsPicInfoDetailFragment;

public class GoodsPicInfoDetailActivity extends TitleActivity {

    /**
     * Intent extra key under which callers pass the HTML content.
     */
    public static final String K_HTML = "html";

    @Override
    protected void initContent() {
        setTitle(this.getString(R.string.pic_word_detail));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_goods_pic_info_detail);

        String html = this.getIntent().getStringExtra(K_HTML);
        GoodsPicInfoDetailFragment fragment = GoodsPicInfoDetailFragment.newInstance(html);
        addFragment2(R.id.container, fragment);
    }
}
