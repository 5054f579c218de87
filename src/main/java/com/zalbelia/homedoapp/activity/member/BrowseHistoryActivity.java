/*
 * Shows the member's browse history as a paged list with pull-to-refresh, load-more, tap-to-open,
 * long-press delete and a clear button in the title bar. onCreate builds the progress dialog and
 * view wrapper in initView, then initData fetches page one. The shared fields mPageNum and isLoad
 * tell the single result listener whether a response replaces the list or extends it. Load-more
 * reuses the getter that initData created, while refresh, clear and requestDataFromServer go back
 * through initData with the page reset to 1. Deleting one row edits the adapter in place instead
 * of reloading.
 */
package com.zalbelia.homedoapp.activity.member;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.member.BrowseHistroyAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.member.BrowseHistroyItemData;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.CommonGoodsData;
import com.zalbelia.homedoapp.fragment.member.BrowseHistoryDialogFragment;
import com.zalbelia.homedoapp.getter.member.BrowseHistoryDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.BrowseHistroryView;

import java.util.ArrayList;
import java.util.List;

/**
 * 浏览历史
 *
 */
public class BrowseHistoryActivity extends TitleActivity {

    /**
     * Wraps the layout inside the activity window; built in initView and reports user actions back
     * through ILookHistoryViewActionListener.
     */
    BrowseHistroryView mView;


    // 获取数据
    BrowseHistoryDataGetter browseHistoryDataGetter;

    // 页码
    int mPageNum = 1;// 当前页码 记录下拉次数和重新进一次则为1
    int mPageSize = 10;// 每页数目
    /**
     * True only between onLoad and its response; the listener uses it to choose appending over
     * replacing, and to undo the page increment on failure.
     */
    boolean isLoad = false; // 是否是加载数据 默认false

    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;
    /**
     * Accumulates items across pages for load-more; the refresh path replaces it with the newly
     * received page.
     */
    private List<BrowseHistroyItemData> dataList;
    /**
     * Created in initView, so initView must run before initData, which shows it without a null
     * check.
     */
    private Dialog mProgressDialog;


    /**
     * 请求 获取浏览历史的数据
     */
    final void initData() {
        // The dialog is shown only while the activity is alive; the same isDestroy check guards
        // every UI step in the callbacks below.
        if (!GlideLoadUtils.isDestroy(this)) {
            mProgressDialog.show();
        }

        // A fresh getter is made on each call, and the listener is attached after the request is
        // issued; onLoad calls the instance stored here, so initData must have run once before a
        // load-more can start.
        browseHistoryDataGetter = new BrowseHistoryDataGetter(this);
        browseHistoryDataGetter.requestMemBrowse(mPageNum, mPageSize);

        browseHistoryDataGetter.setOnMemBrowseDataListener(new BrowseHistoryDataGetter.IMemBrowseDataListener() {
            @Override
            public void onFailGetMsg(String s, int code) {
                if (GlideLoadUtils.isDestroy(BrowseHistoryActivity.this)) {
                    return;
                }

                // A failed load-more rolls the page back, e.g. a failed request for page 3 leaves
                // mPageNum at 2, so the next pull-up asks for page 3 again.
                if (isLoad) {
                    isLoad = false;
                    mPageNum--;
                }
                mView.failRequest();

                if (mProgressDialog != null
                        && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }

                showNetworkError(s);
            }

            @Override
            public void onSuccessGetMsgListData(List<BrowseHistroyItemData> data) {
                if (GlideLoadUtils.isDestroy(BrowseHistoryActivity.this)) {
                    return;
                }

                if (dataList == null) {
                    dataList = new ArrayList<>();
                }

                // Appending first lets the load-more branch hand the whole accumulated list to the
                // view.
                dataList.addAll(data);

                if (isLoad) {
                    isLoad = false;
                    mView.setLoadData(dataList);
                } else {

                    // On the refresh path the appended list is discarded and replaced by this page
                    // alone, e.g. 20 items from two pages become the 10 items of page 1; only this
                    // path dismisses the dialog, since load-more never shows it.
                    dataList = data;

                    if (mProgressDialog != null
                            && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }

                    //设置数据
                    mView.setViewData(dataList);
                }


            }
        });

    }


    /**
     * Adds a "清空" text button to the title bar; after confirmation in BrowseHistoryDialogFragment
     * it sends a delete request and reloads from page 1.
     */
    private void initRightTitle() {
        View rightView = View.inflate(this, R.layout.view_title_right_text, null);
        TextView tv = (TextView) rightView;
        tv.setText("清空");
        tv.setTextColor(Color.parseColor("#222222"));
        tv.setTextSize(14);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击之后弹框选择和取消
                final BrowseHistoryDialogFragment dialogFragment = BrowseHistoryDialogFragment.instance();
                dialogFragment.setIBrowseDialogOnClickListener(new BrowseHistoryDialogFragment.IBroHistoryDialogOnClickListener() {
                    @Override
                    public void OnComfirmListener() {

                        // Sends id "0" with type 0 through the same delete request that the
                        // long-press path uses with a real item id and type.
                        dialogFragment.requestDeleteMsg("0", 0);

                        dialogFragment.setOnMsgDeleteDataListener(new BrowseHistoryDialogFragment.IBroOneHistoryDeleteDataListener() {
                            @Override
                            public void onFailGetMsg(String msg, int code) {

                                ToastUtils.showNormalCenter(msg);
                            }

                            @Override
                            public void onSuccessDeleteMsgData(Object data) {
                                ToastUtils.showNormalCenter("删除成功!");

                                //删除成功后的逻辑
                                mPageNum = 1;// 当前页码 记录下拉次数和重新进一次则为1
                                // Both paging fields are reset before initData so the reply takes
                                // the replace branch and the list starts over.
                                isLoad = false;
                                initData();
                            }
                        });

                    }

                    @Override
                    public void OnCancleListener() {

                    }
                });
                dialogFragment.show(getSupportFragmentManager(), "delete one browseHistory");

            }
        });
        setRightView2(rightView);
    }


    /**
     * Creates the progress dialog and the view wrapper, and routes each user action from the view
     * to navigation, deletion or paging.
     */
    private void initView() {

        mProgressDialog = DialogTool.createProgressDialog(this);

        mView = new BrowseHistroryView(getWindow(), this);
        mView.setOnLookHistoryViewActionListener(new BrowseHistroryView.ILookHistoryViewActionListener() {
            @Override
            public void goToOtherPlace() {
                //跳转到其他页面
                Intent intent = new Intent();
                intent.setClass(BrowseHistoryActivity.this, MainActivity.class);
                startActivity(intent);
            }

            @Override
            public void onItemClickListener(int pos, BrowseHistroyAdapter mAdapter) {
                //在条目点击后跳到所对应的详情之中
                CommonGoodsData item = mAdapter.getItem(pos);

                // Items with data type 2 open either the native detail screen or a web page,
                // depending on the app's native-page setting; all other types open
                // GoodsDetailActivity with the goods id.
                if (item.getDataType() == 2) {   //联营商品

                    if (HttpConfig.newInstance(BrowseHistoryActivity.this).getApp_IsNativePage()) {
                        GoodsAllDetailActivity.ToGoodsLianYinActivity(BrowseHistoryActivity.this, item.getGoodsId(), "");
                    } else {
                        // The web page URL is the shop goods detail base with the goods id
                        // appended, and the hide.title extra is set to true.
                        Intent intent_h5 = new Intent(BrowseHistoryActivity.this, BrowserWebViewActivity.class);
                        intent_h5.putExtra("hide.title", true);
                        intent_h5.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + item.getGoodsId());
                        startActivity(intent_h5);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("goodsId", item.getGoodsId());

                    intent.setClass(BrowseHistoryActivity.this, GoodsDetailActivity.class);
                    startActivity(intent);
                }
            }

            @Override
            public void onItemLongClickListener(final int position, final BrowseHistroyAdapter mAdapter) {
                //长按条目时 对这些条目进行删除
                final BrowseHistoryDialogFragment fragment = BrowseHistoryDialogFragment.instance();
                fragment.setIBrowseDialogOnClickListener(new BrowseHistoryDialogFragment.IBroHistoryDialogOnClickListener() {
                    @Override
                    public void OnComfirmListener() {
                        //第二个参数是在适配器中得到条目类型
                        fragment.requestDeleteMsg(mAdapter.getItem(position).getId(), mAdapter.getItem(position).getDataType());

                        fragment.setOnMsgDeleteDataListener(new BrowseHistoryDialogFragment.IBroOneHistoryDeleteDataListener() {
                            @Override
                            public void onFailGetMsg(String msg, int code) {
                                ToastUtils.showNormalCenter(msg);
                            }

                            @Override
                            public void onSuccessDeleteMsgData(Object data) {
                                //删除成功后的逻辑
                                mAdapter.notifyItemRemoved(position);
                                mAdapter.removeItem(position);
                                mAdapter.notifyItemRangeChanged(position, mAdapter.getItemCount());        //刷新被移除位置下面的位置
                                //删除条目后会再有判断 如果没有数据 则弹出没有数据时候所对应的界面
                                if (mAdapter.getItemCount() == 0) {
                                    mView.setViewDataNull();
                                }

                                ToastUtils.showNormalCenter("删除成功!");
                            }
                        });


                    }

                    @Override
                    public void OnCancleListener() {

                    }
                });
                fragment.show(getSupportFragmentManager(), "delete one browseHistory");
            }

            @Override
            public void onLoad() {
                //上拉加载更多
                mPageNum++;
                isLoad = true;
                browseHistoryDataGetter.requestMemBrowse(mPageNum, mPageSize);
            }

            @Override
            public void onRefresh() {
                //下拉刷新
                mPageNum = 1;// 当前页码 记录下拉次数和重新进一次则为1
                isLoad = false;
                initData();
            }
        });
    }


    @Override
    protected void initContent() {
        setTitleText(R.string.user_page_look_history);
        initRightTitle();
    }

    @Override
    protected void requestDataFromServer() {
        // Resets the page to 1 and reloads; isLoad is left unchanged here.
        mPageNum = 1;
        initData();
    }




    /**
     * Makes the status bar transparent on Lollipop and later so the layout draws behind it, then
     * inflates activity_browse_history through TitleActivity before building the view and loading
     * page one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP&&this.getWindow()!=null) {
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            this.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            this.getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.initTitleActivity(savedInstanceState, R.layout.activity_browse_history);

        layoutWithNet = (LinearLayout) findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
        // initView comes before initData because initData shows the dialog that initView creates.
        initView();
        initData();
        LogUtil.i("页面", "浏览历史");

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The status bar font mode is switched on in onResume and back off here, so it applies
        // only while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }
}
