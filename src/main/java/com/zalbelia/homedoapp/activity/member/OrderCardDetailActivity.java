/*
 * Shows a list of order items, passed in the intent as a Serializable list under OBJECT, in a
 * RecyclerView whose adapter can copy an item's code to the clipboard. initView sets up the title,
 * the context and the adapter; initData then feeds the list to that adapter.
 */
package com.zalbelia.homedoapp.activity.member;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.OrderCardDetailAdapter;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class OrderCardDetailActivity extends NewTitleActivity {

    /**
     * Set in initView before the adapter's copy callback can run; the callback uses it to look up
     * the clipboard service.
     */
    private Context context;
    private OrderCardDetailAdapter detailAdapter;

    public static String OBJECT = "object";

    private void initListView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(manager);
        // Nested scrolling is turned off so the list does not scroll on its own.
        recyclerView.setNestedScrollingEnabled(false);
        detailAdapter = new OrderCardDetailAdapter(this, R.layout.card_coupon_child_item_view);
        recyclerView.setAdapter(detailAdapter);

        detailAdapter.setListener(new OrderCardDetailAdapter.OnCallBackListener() {
            @Override
            public void onCopyListener(String code) {
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cmb!=null){
                    // If the clipboard service is unavailable, nothing is copied and no toast is
                    // shown.
                    cmb.setPrimaryClip(ClipData.newPlainText(null,code));
                    ToastUtils.show("复制成功");
                }
            }
        });
    }

    private void setTitleView() {
        setMiddleTitle("商品清单");
        initMenu();
    }

    @Override
    protected void initListeners() {
        statusBarEnabled = true;
    }

    @Override
    protected void initData() {
        if (getIntent()!=null){
            // Raw List from the extra; when it is absent the adapter keeps its current data.
            // detailAdapter must already exist, which initListView creates in initView.
            List  objectlist = (List) getIntent().getSerializableExtra(OBJECT);
            if (objectlist !=null){
                detailAdapter.setData(objectlist);
            }
        }
    }

    @Override
    protected void initView() {
        super.initView();
        context = this;
        setTitleView();
        initListView();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // An intent flagged as having brought an existing instance to the front makes this new
        // instance finish right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.order_card_detail_activity;
    }
}
