/*
 * Shows a goods filter panel with a list of filter values, a reset button, a finish area and a
 * goods-count label. Selections in the GoodsScreenAdapter list, reset clicks and finish clicks are
 * each passed on to one CallBackListener, and only if one has been set. setGoodsScreenAdapter
 * fills the list and the count text from a search result, and resetSkuList clears the adapter's
 * selection. Construction builds the adapter and finds the label, so both public methods can be
 * called right after the constructor.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.search.GoodsScreenAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.SearchFiltrateResult;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * <p>商品筛选的View
 * <b>com.zalbelia.homedoapp.view.weight</b>
 */
public class GoodsScreenView extends LinearLayout {

    private Context context;

    private GoodsScreenAdapter goodsScreenAdapter;

    private CallBackListener listener;


    private TextView goodsNumber;

    public GoodsScreenView(Context context) {
        super(context);
        init(context);
    }

    public GoodsScreenView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public GoodsScreenView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Passing true attaches the inflated children to this view, which is why initView can call
        // findViewById on this directly.
        LayoutInflater.from(context).inflate(R.layout.goods_screen_view, this, true);
        initView();

    }


    private void initView() {

        ListView listView = (ListView) findViewById(R.id.list_view);
        goodsScreenAdapter = new GoodsScreenAdapter(context);
        listView.setAdapter(goodsScreenAdapter);
        // The adapter reports each selection change here, and it is relayed only when a listener
        // is set, so the listener may be registered after construction.
        goodsScreenAdapter.setListener(new GoodsScreenAdapter.CallBackListener() {
            @Override
            public void onSkuItemListener(List<SearchFiltrateResult.ValueList> valueList) {
                if (listener != null) {
                    listener.onSkuItemListener(valueList);
                }
            }
        });
        Button resetButton = (Button) findViewById(R.id.reset);
        resetButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onResetScrenListener();
                }
            }
        });
        LinearLayout finish = (LinearLayout) findViewById(R.id.finish);
        finish.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The selection is read from the adapter when the click happens, so the
                    // callback gets the state at the moment the user finishes.
                    listener.onFinishListener(goodsScreenAdapter.getSelectSkuList());
                }
            }
        });
        goodsNumber = (TextView) findViewById(R.id.goods_number);


    }

    public void resetSkuList() {
        if (goodsScreenAdapter != null) {
            goodsScreenAdapter.clearSkuList();
        }
    }


    /**
     * Does nothing when the result or its data is null, so the previous list and count stay on
     * screen.
     */
    public void setGoodsScreenAdapter(SearchFiltrateResult result) {
        if (result != null && result.getData() != null) {

            // A total of zero or less shows 0 and a toast. setDataSource is not called in that
            // case, so the adapter keeps its previous entries.
            if (result.getData().getTotal() > 0) {
                goodsScreenAdapter.setDataSource(result.getData().getDisplayList());
                // The limit is inclusive. A total of 9876 shows "（9876件商品）", and 10000 is still
                // printed exactly. From 10001 up, the fixed "1W+" text is shown.
                if (result.getData().getTotal() <= 10000) {
                    goodsNumber.setText("（" + result.getData().getTotal() + "件商品）");
                } else {
                    goodsNumber.setText("（1W+件商品）");
                }
            } else {
                goodsNumber.setText("（0件商品）");
                ToastUtils.showSmallCenter("未匹配到商品，更换筛选试试吧～");
            }


        }


    }


    /**
     * All three callbacks run on the UI thread from click or adapter events. The two list
     * callbacks receive the adapter's SKU value lists.
     */
    public interface CallBackListener {

        void onResetScrenListener();

        void onSkuItemListener(List<SearchFiltrateResult.ValueList> valueLists);

        void onFinishListener(List<SearchFiltrateResult.ValueList> valueLists);
    }


    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
}
