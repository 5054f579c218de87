/*
 * Shows the gift details for one goods item. onCreate makes the status bar transparent and lets
 * the layout draw under it, and initView pads the title down by the status bar height. initData
 * then asks MaiZengDataGetter for the gifts of the goods id from the intent. On success the list
 * gets a MaiZengAdapter, and the select-one label is shown only for gift type 2. onResume and
 * onPause switch the status bar font while the screen is in front.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.MaiZengAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.MaiZengBean;
import com.zalbelia.homedoapp.business.findgoods.getter.detail.MaiZengDataGetter;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

public class MaiZengActivity extends TitleActivity {

    private ListView mListView;

    private MaiZengDataGetter mMaiZengDataGetter;

    private MaiZengAdapter mAdapter;
    public static final String GOODS_ID = "goods_id";
    private String goodsId;

    private TextView selectOne;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears translucent status, lets the window draw the bar background and makes it
        // transparent, with content laid out under it; this is why initView adds top padding.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        initTitleActivity(savedInstanceState, R.layout.activity_mai_zeng);
        // initView runs before initData because the success listener writes into selectOne and
        // mListView.
        initView();
        initData();
    }

    private void initData() {
        // Passed to the request as is, even when the extra is missing.
        goodsId = getIntent().getStringExtra(GOODS_ID);
        mMaiZengDataGetter = new MaiZengDataGetter(this);
        mMaiZengDataGetter.setMaiZengListener(new MaiZengDataGetter.MaiZengListener() {
            @Override
            public void onSuccess(MaiZengBean data) {
                // A null response or null inner data leaves the list empty and selectOne as the
                // layout set it.
                if (data!=null&&data.getData()!=null){

                    // The gift type arrives as a string and is parsed to an int; 2 shows the
                    // select-one label, and any other value hides it.
                    if (Integer.parseInt(data.getData().getGiftType())==2){
                        selectOne.setVisibility(View.VISIBLE);
                    }else {
                        selectOne.setVisibility(View.GONE);
                    }
                    // A new adapter is created for each successful response rather than updating
                    // an existing one.
                    mAdapter = new MaiZengAdapter(MaiZengActivity.this,data.getData().getGiftItemsList());
                    mListView.setAdapter(mAdapter);
                }
            }

            // Failures are ignored, so the list simply stays empty.
            @Override
            public void onFailAdd(String failMsg) {

            }
        });
        mMaiZengDataGetter.request(goodsId);
    }


    @Override
    protected void initContent() {
        setTitle("赠品详情");
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Pushes the title below the status bar, since the content is laid out full screen
            // underneath it.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View title = findViewById(R.id.layout_title);
            title.setPadding(0, statusBarHeight, 0, 0);
        }
        mListView = (ListView) findViewById(R.id.maizeng_listview);
        selectOne = (TextView) findViewById(R.id.select_one);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // false on pause and true on resume, so the font setting applies only while this screen is
        // in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
