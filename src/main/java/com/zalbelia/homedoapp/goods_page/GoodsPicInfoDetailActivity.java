/*
 * Hosts GoodsPicInfoDetailFragment in R.id.container and hands it the intent's "html" string
 * extra, which is null if the extra is absent. The screen title comes from
 * R.string.pic_word_detail.
 */
package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;

public class GoodsPicInfoDetailActivity extends TitleActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.initContentView(savedInstanceState, R.layout.activity_goods_pic_info_detail);

		GoodsPicInfoDetailFragment goodsPicInfoDetailFragment = GoodsPicInfoDetailFragment.newInstance(getIntent().getStringExtra("html"));
		showFragment(R.id.container, goodsPicInfoDetailFragment);


	}

	@Override
	protected void initTitle()
	{
		setTitleText(getString(R.string.pic_word_detail));
	}
	

	

}
