/*
 * Drives the tool search-results screen from an Activity window. The constructor sets up the
 * shared search title bar: it hides the editable input, shows a search-value field and labels the
 * right button as cancel. It then wires a vertical RecyclerView adapter for the results. Title-bar
 * taps and adapter row callbacks go to an IHomePageViewListener, while back and cancel finish the
 * Activity directly. The caller pushes state in through updateSearchValue, which sets the title
 * text, and updateGoodsList, which switches between the result list and the empty view.
 */
package com.zalbelia.homedoapp.business.toolmodule.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.business.toolmodule.adapter.SearchListAdapter;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolSearchData;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;

import java.util.List;

public class ToolSearchListView {

    /**
     * Cast to Activity for the status-bar height and for finishing the screen.
     */
    private Context context;
    private NestedScrollView emptyView; // 搜索列表 无 视图
    /**
     * Hosts the result list; updateGoodsList shows it or the empty view, never both after a call.
     */
    private BGARefreshLayout bgaRefreshLayout;
    private TopSearchTitleVIew searchTitleVIew;
    private SearchListAdapter applicationAdapter; // 搜索的应用适配器

    /**
     * May stay null; each callback checks it before use.
     */
    private IHomePageViewListener listener;

    public interface IHomePageViewListener {

        /**
         * 点击清楚输入框监听
         */
        void onClearSearchTextListener();

        /**
         * 点击搜索按钮
         */
        void onOnclickSearchTextListener(String content);

        /**
         * 应用图标点击监听
         */
        void onAppItemListener(ToolSearchData.ToolResp application);

        /**
         * 应用安装按钮点击监听
         */
        void onAppInstallationListener(ToolSearchData.ToolResp application);

        /**
         * 应用 更多点击事件
         */
        void onAppMoreListener(ToolSearchData.ToolColsResp applicationCol);

    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    public ToolSearchListView(Context context, Window window) {
        this.context = context;
        initSearchTitle(window);
        initListView(window);
    }

    private void initSearchTitle(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            // The title view itself gets the status bar height as top padding.
            window.findViewById(R.id.top_search_view).setPadding(0, statusBarHeight, 0, 0);
        }

        searchTitleVIew = (TopSearchTitleVIew) window.findViewById(R.id.top_search_view);
        searchTitleVIew.setRightTvText("取消");
        // The editable input is hidden and the value field shown, so this bar only displays the
        // query; tapping it reports the text through onOnclickSearchTextListener.
        searchTitleVIew.setInputContentEtVisibility(View.GONE);
        searchTitleVIew.setSearchValueVisibility(View.VISIBLE);
        searchTitleVIew.setCameraImgVisibility(View.GONE);

        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back and cancel both close the screen by finishing the Activity.
                if (context != null) {
                    ((Activity) context).finish();
                }
            }
        });

        // 右部 取消 按钮
        searchTitleVIew.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (context != null) {
                    ((Activity) context).finish();
                }
            }
        });

        // 清除输入框的输入
        searchTitleVIew.setClearInputOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is cleared only while a listener is set, and the listener is told after
                // the field is emptied.
                if (listener != null) {
                    searchTitleVIew.clearSearchValueText();
                    listener.onClearSearchTextListener();
                }
            }
        });

        // 点击编辑框
        searchTitleVIew.setSearchValueOnClicklistener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Sends whatever text the value field currently shows.
                    String content = searchTitleVIew.getSearchValueText();
                    listener.onOnclickSearchTextListener(content);
                }
            }
        });
    }

    private void initListView(Window window) {
        emptyView = (NestedScrollView) window.findViewById(R.id.empty_view);
        bgaRefreshLayout = (BGARefreshLayout) window.findViewById(R.id.refresh_layout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = (RecyclerView) window.findViewById(R.id.list_view);

        recyclerView.setLayoutManager(linearLayoutManager);
        // LinearLayoutManager is vertical by default; the orientation is still set explicitly
        // before the list uses this manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 为recycler 添加分割线
        AddressListDecoration decoration =
                new AddressListDecoration(context, 0, 0, 0, DisplayUtil.dip2px(context, 10));
        // The decoration gets three zero arguments and a 10 dp value converted to pixels.
        recyclerView.addItemDecoration(decoration);

        applicationAdapter = new SearchListAdapter(context);
        recyclerView.setAdapter(applicationAdapter);

        // Adapter callbacks are relayed unchanged to the screen listener, or dropped while none is
        // set.
        applicationAdapter.setListener(new SearchListAdapter.CallBackListener() {
            @Override
            public void onAppItemListener(ToolSearchData.ToolResp application) {
                if (listener != null) {
                    listener.onAppItemListener(application);
                }
            }

            @Override
            public void onAppInstallationListener(ToolSearchData.ToolResp application) {
                if (listener != null) {
                    listener.onAppInstallationListener(application);
                }
            }

            @Override
            public void onAppMoreListener(ToolSearchData.ToolColsResp applicationCol) {
                if (listener != null) {
                    listener.onAppMoreListener(applicationCol);
                }
            }
        });
    }

    /**
     * 更新编辑框内容
     */
    public void updateSearchValue(String value) {
        // value must not be null, because the clear-button check calls isEmpty on it; an empty
        // string hides the clear button.
        searchTitleVIew.setSearchValueText(value);
        setCameraDeleteBtnVisibility(value);
    }

    /**
     * 更新商品列表
     */
    public void updateGoodsList(List<ToolSearchData.ToolColsResp> goodslist) {
        // Null or empty results show the empty view and hide the list.
        if (goodslist == null || goodslist.isEmpty()) {
            emptyView.setVisibility(View.VISIBLE);
            bgaRefreshLayout.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.GONE);
            // The adapter is created in the constructor, so after construction this branch always
            // reaches the data update.
            if (applicationAdapter != null) {
                applicationAdapter.notifyChangeData(goodslist);
                // The list is shown after new data, and the empty view is hidden.
                bgaRefreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 设置删除按钮是否可见
     */
    private void setCameraDeleteBtnVisibility(String value) {

        // Shows the clear button only when the value has at least one character, spaces included.
        searchTitleVIew.setClearInputVisibility(value.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
