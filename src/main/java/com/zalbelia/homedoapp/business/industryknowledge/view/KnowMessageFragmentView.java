/*
 * Wraps an inflated fragment layout that holds a title bar, a pull-to-refresh message list and an
 * empty-state panel, and drives it from outside. The constructor looks up every child view once
 * and attaches a KnowMessageAdapter to the RecyclerView. Callers then push data through
 * updateGoodsList, which replaces the rows and switches between the list and the empty panel, or
 * through addGoodsList, which appends. Item clicks from the adapter go to the
 * IHomePageViewListener given to setListener, so clicks that arrive before a listener is set are
 * dropped.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.industryknowledge.adapter.KnowMessageAdapter;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowMessageResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.List;

public class KnowMessageFragmentView {

    private RelativeLayout emptyLayout;
    private BGARefreshLayout bgaRefreshLayout;
    private KnowMessageAdapter knowMessageAdapter;
    private TextView tvEmtyHit;

    private View view;
    private Context context;

    /**
     * Stays null until setListener is called; both click callbacks check it and do nothing while
     * it is null.
     */
    private IHomePageViewListener listener;

    /**
     * On Lollipop and later, initView casts context to Activity to read the status bar height, so
     * context must be an Activity there. The view must already contain every id that initView
     * looks up.
     */
    public KnowMessageFragmentView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        RelativeLayout titleLayout = (RelativeLayout) view.findViewById(R.id.title_layout);
        //标题栏留出状态栏高度
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Top padding equal to the status bar height keeps the title clear of the status bar
            // area. Below API 21 the padding is left as the layout set it.
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight((Activity) context), 0, 0);
        }

        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.home_refresh);
        emptyLayout = (RelativeLayout) view.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = (ImageView) view.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        tvEmtyHit = (TextView) view.findViewById(R.id.tvEmtyHit);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(layoutManager);

        knowMessageAdapter = new KnowMessageAdapter(context, R.layout.know_message_adapter_item);
        recyclerView.setAdapter(knowMessageAdapter);
        // Both onItemClick overloads forward the same item to the listener; the position argument
        // is not passed on.
        knowMessageAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<KnowMessageResult.Items>() {
            @Override
            public void onItemClick(KnowMessageResult.Items o, int position) {
                if (listener != null) {
                    listener.onItemListener(o);
                }
            }
            @Override
            public void onItemClick(KnowMessageResult.Items item) {
                if (listener != null) {
                    listener.onItemListener(item);
                }
            }

            @Override
            public void onItemLongClick() {
                // Passes this anonymous adapter listener, not the outer view object, to
                // ItemClickUtils.
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * 暴露消息列表适配器
     */
    public KnowMessageAdapter getKnowMessageAdapter() {
        return knowMessageAdapter;
    }

    /**
     * 向消息列表中添加数据
     */
    public void addGoodsList(List<KnowMessageResult.Items> newsList) {
        // Unlike updateGoodsList, this neither clears the adapter nor changes visibility. After an
        // empty update has hidden the refresh layout, appended rows therefore stay hidden behind
        // the empty panel.
        knowMessageAdapter.addData(newsList);
    }



    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * 更新消息列表数据，无数据时显示空页面
     */
    public void updateGoodsList(List<KnowMessageResult.Items> itemList) {
        // A null list and an empty list are handled the same way: the adapter is cleared, the
        // refresh layout is hidden and the empty panel shows its hint. Otherwise the new list
        // replaces the adapter contents, the refresh layout is shown and the hint text is reset to
        // empty.
        if (itemList == null || itemList.isEmpty()) {
            knowMessageAdapter.clearData();
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            tvEmtyHit.setText("暂无通知消息");
        } else {
            knowMessageAdapter.setData(itemList);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
            tvEmtyHit.setText("");
        }

    }

    //view层的接口实现，通过点击来处理
    public interface IHomePageViewListener {
        /**
         * 点击某条消息
         *
         * @param itemList 被点击的消息
         */
        void onItemListener(KnowMessageResult.Items itemList);
    }
}
