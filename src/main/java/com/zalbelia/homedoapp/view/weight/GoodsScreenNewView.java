/*
 * A product filter panel: a ListView of SKU filter groups driven by GoodsScreenNewAdapter, with an
 * optional header grid of activity tags driven by GoodsScreenItemNewAdapter, plus a count of
 * matching goods, a reset button and a finish button. Selections and button taps are forwarded to
 * one CallBackListener set by the host. setGoodsScreenAdapter feeds both adapters from a
 * SearchFiltrateResult. The isReset flag links the reset button to the next data load, so the tag
 * selection returns to the first entry only on the first load or after a reset.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsScreenItemNewAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsScreenNewAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult.ActivityTagListBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult.ValueList;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.inside_Purchase.view.InnerGridView;

import java.util.List;

/**
 * 商品筛选 view
 *
 */
public class GoodsScreenNewView extends LinearLayout {
    private ListView listView;
    private InnerGridView gridView;
    private GoodsScreenItemNewAdapter itemNewAdapter;
    private GoodsScreenNewAdapter goodsScreenAdapter;
    private CallBackListener listener;
    private Context context;
    private View headerView;
    /**
     * True at start and after a reset tap; while it is true, the next load with tags selects
     * position 0 and clears the flag, so later loads keep the user's chosen tag.
     */
    private boolean isReset = true;
    private TextView desNameTv,goodsNumber;
    private ImageView isFold;


    public GoodsScreenNewView(final Context context) {
        super(context);
        init(context);
    }

    public GoodsScreenNewView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsScreenNewView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    /**
     * All three constructors end here, so the layout is inflated and the views wired whether the
     * view is built in code or from XML.
     */
    private void init(final Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.goods_screen_view, this, true);
        initView();
    }

    private void initView() {
        listView = (ListView) findViewById(R.id.list_view);
        goodsScreenAdapter = new GoodsScreenNewAdapter(context);
        itemNewAdapter = new GoodsScreenItemNewAdapter(context);
        listView.setAdapter(goodsScreenAdapter);
        goodsScreenAdapter.setListener(new GoodsScreenNewAdapter.CallBackListener() {
            @Override
            public void onSkuItemListener(List<ValueList> skuList) {
                if (listener != null) {
                    listener.onSkuItemListener(skuList);
                }
            }
        });


        // The selection state and the header label change only when a listener is set; without
        // one, a tag tap does nothing.
        itemNewAdapter.setListener(new GoodsScreenItemNewAdapter.CallBackListener() {
            @Override
            public void onItemListener(ActivityTagListBean skuList, int pos) {
                if (listener != null) {
                    listener.onSkuTagItemListener(skuList);
                    itemNewAdapter.setPos(pos);
                    desNameTv.setText(skuList.getActivityName());
                    itemNewAdapter.notifyDataSetChanged();
                }
            }
        });

        // Inflated without a parent, and attached to the ListView later, only when tags exist.
        headerView = LayoutInflater.from(context).inflate(R.layout.goods_screen_new_adapter, null);
        gridView = (InnerGridView) headerView.findViewById(R.id.sku_gridview);
        desNameTv = (TextView) headerView.findViewById(R.id.select_sku);
        isFold = (ImageView) headerView.findViewById(R.id.is_fold);
        gridView.setAdapter(itemNewAdapter);

        Button button = (Button) findViewById(R.id.reset);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isReset is raised only when a listener exists; the SKU list itself is cleared
                // separately through resetSkuList.
                if (listener != null) {
                    isReset = true;
                    listener.onResetScrenListener();
                }
            }
        });

        LinearLayout finishLayout = (LinearLayout) findViewById(R.id.finish);
        finishLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Passes the current SKU selection held by the list adapter.
                    listener.onFinishListener(goodsScreenAdapter.getSelectSkuList());
                }
            }
        });

        goodsNumber = (TextView) findViewById(R.id.goods_number);
    }

    /**
     * 重置 sku列表
     */
    public void resetSkuList() {
        // 清空 sku
        if (goodsScreenAdapter != null) {
            // Only the SKU list is cleared here; the tag grid keeps its selection until a load
            // that follows a reset tap.
            goodsScreenAdapter.clearSkuList();
        }
    }

    /**
     * 设置 SKU数据 商品筛选
     *
     */
    public void setGoodsScreenAdapter(SearchFiltrateResult data) {

        // A null result or null data leaves the panel unchanged.
        if (data != null && data.getData() != null) {

            // A zero or negative total shows a zero count and a toast, then returns before
            // touching the adapters, so the previous SKU list and tags stay on screen.
            if (data.getData().getTotal() <= 0) {
                goodsNumber.setText("（0件商品）");
                ToastUtils.showSmallCenter("未匹配到商品，更换筛选试试吧～");
                return;
            }

            goodsScreenAdapter.setDataSource(data.getData().getDisplayList());
            // Totals up to 10000 are shown exactly, so 10000 gives "（10000件商品）", while 10001 and
            // above collapse to the "1W+" label.
            if (data.getData().getTotal() <= 10000) {
                goodsNumber.setText("（" + data.getData().getTotal() + "件商品）");
            } else {
                goodsNumber.setText("（1W+件商品）");
            }
            if (data.getData().getActivityTagList() != null && data.getData().getActivityTagList().size() > 0) {
                // Removing before adding keeps the header from being added twice on repeated
                // loads; removeHeaderView does nothing when the header is absent.
                listView.removeHeaderView(headerView);
                listView.addHeaderView(headerView);
                itemNewAdapter.setDataSource(data.getData().getActivityTagList());
                if (isReset) {
                    itemNewAdapter.setPos(0);
                    desNameTv.setText("全部");
                    isReset = false;
                }
                itemNewAdapter.notifyDataSetChanged();
            }

        }
    }

    /**
     * Replaces any previous listener; with null, events from both adapters and both buttons are
     * dropped.
     */
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }


    /**
     * Implemented by the host to receive SKU list changes, tag choices, the final selection on
     * finish, and reset requests.
     */
    public interface CallBackListener {

        /**
         * sku 列表回调
         *
         */
        void onSkuItemListener(List<ValueList> skuList);

        /**
         * 活动标签回调
         *
         */
        void onSkuTagItemListener(ActivityTagListBean skuList);

        /**
         * 确认回调
         *
         */
        void onFinishListener(List<ValueList> skuList);

        /**
         * 重置回调
         */
        void onResetScrenListener();
    }
}
