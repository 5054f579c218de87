/*
 * Shows a list of gifts handed over by the launching screen, with no request of its own. onCreate
 * sets up a transparent status bar with the layout drawn under it. initView then pads the title by
 * the status bar height and fills a RecyclerView through ZpAdapter from the GOODS_DATA extra. The
 * status bar font is switched on resume and back on pause.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.ZpAdapter;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class MaiZengListActivity extends TitleActivity {

    /**
     * The extra must hold a serializable ArrayList, because initView casts it to one.
     */
    public static final String GOODS_DATA = "goods_data";
    private RecyclerView rv_goods_list;
    private ZpAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Clears translucent status and makes the bar transparent with content drawn underneath,
        // which is why initView pads the title.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (getWindow() != null) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        initTitleActivity(savedInstanceState, R.layout.activity_mai_zeng_detail);
        initView();
    }

    private void initView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Moves the title below the status bar, which overlaps the full-screen layout.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View title = findViewById(R.id.layout_title);
            title.setPadding(0, statusBarHeight, 0, 0);
        }
        rv_goods_list = (RecyclerView) findViewById(R.id.rv_goods_list);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        rv_goods_list.setLayoutManager(manager);
        // Starts with no data; a missing or empty extra leaves the list empty.
        adapter = new ZpAdapter(null, this);
        rv_goods_list.setAdapter(adapter);
        // Raw types, so the element type is not checked here; ZpAdapter receives the items as they
        // were serialized.
        List goodsData = (ArrayList) getIntent().getSerializableExtra(GOODS_DATA);
        if (null != goodsData && goodsData.size() > 0)
            adapter.setNewData(goodsData);
    }


    @Override
    protected void initContent() {
        setTitle("赠品详情");
    }


    @Override
    protected void onPause() {
        super.onPause();
        // false on pause and true on resume, so the font change holds only while this screen is
        // visible.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
