/*
 * Shows the member's followed goods as a paged list that AttentionGoodsDataGetter fetches and
 * AttentionGoodsView renders. initView wires the view's actions: a tap opens a detail screen
 * chosen by the item's data type, a long press confirms through AttentionDialogFragment and
 * removes the row once the delete succeeds, and pull-to-refresh or load-more requests a page.
 * initData creates the getter and registers the listener that receives every page. The shared
 * isLoad flag tells that listener whether a result should be appended or should replace the list,
 * and mCurPage is rolled back when a load-more fails. initView must run before initData, because
 * initData shows the progress dialog that initView creates.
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

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.member.AttentionGoodsAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.business.findgoods.activity.category.FindGoodsActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.CommonGoodsData;
import com.zalbelia.homedoapp.fragment.member.AttentionDialogFragment;
import com.zalbelia.homedoapp.getter.member.AttentionGoodsDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.AttentionGoodsView;

import java.util.ArrayList;
import java.util.List;

/***
 * 关注商品
 */
public class AttentionGoodsActivity extends TitleActivity{
    /**
     * Handed to the view with every page of results; the request itself sends only the page
     * number.
     */
    private int mPageSize = 10;
    AttentionGoodsView mView;
    /**
     * The page number starts at 1. Refresh resets it to 1, load-more raises it before requesting,
     * and a failed load-more lowers it again.
     */
    int mCurPage = 1;
    private Dialog mProgressDialog;

    private LinearLayout layoutWithNet;
    private LinearLayout layoutWithoutNet;
    /**
     * A new instance replaces this one on each initData call, so onRefresh and onLoad always use
     * the latest getter and would fail if they ran before initData.
     */
    AttentionGoodsDataGetter attentionGoodsDataGetter;
    /**
     * True only while a load-more request is outstanding; both the success and the failure handler
     * clear it.
     */
    boolean isLoad = false;


    @Override
    protected void initContent() {
        setTitle("关注商品");

    }

    @Override
    protected void requestDataFromServer() {
        // This rebuilds the data getter and loads the list again from page 1.
        mCurPage = 1;
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Lollipop and later, the status bar is made transparent and content is laid out
        // beneath it, before the title layout is inflated.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {

            if (null != getWindow()) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            }
        }
        // The layout must be inflated before the two findViewById lookups. initView must precede
        // initData because initData uses mProgressDialog.
        super.initTitleActivity(savedInstanceState, R.layout.activity_my_attention_goods);
        layoutWithNet = (LinearLayout) this.findViewById(R.id.layout_with_net);
        layoutWithoutNet = (LinearLayout) this.findViewById(R.id.layout_no_network);
        initView();
        initData();
        LogUtil.i("页面","关注商品");
    }



    @Override
    protected void onPause() {
        super.onPause();
        // Paired with onResume so that this status font setting holds only while the screen is in
        // the foreground.
        StatusBarUtils.setStatusFont(this,false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this,true);
    }

    private void initView() {
        mProgressDialog = DialogTool.createProgressDialog(this);
        mView = new AttentionGoodsView(this.getWindow(), this);
        mView.setOnAttentionGoodsViewActionListener(new AttentionGoodsView.IAttentionGoodsAdapterViewActionListener() {
            @Override
            public void onItemClickListener(int id, AttentionGoodsAdapter mAdapter) {
                CommonGoodsData commonGoodsData = mAdapter.getItem(id);
                // Data type 2 opens a native page or a web page, depending on the app setting;
                // every other type opens GoodsDetailActivity with the goodsId extra.
                if (commonGoodsData.getDataType() == 2){     //裂银商品
                    if (HttpConfig.newInstance(AttentionGoodsActivity.this).getApp_IsNativePage()){//原生页
                        GoodsAllDetailActivity.ToGoodsLianYinActivity(AttentionGoodsActivity.this,commonGoodsData.getGoodsId(), "");
                    }else{
                        Intent intent = new Intent(AttentionGoodsActivity.this, BrowserWebViewActivity.class);
                        intent.putExtra("hide.title", true);
                        // The goods id is appended directly to the base detail URL.
                        String href = ConstUrl.URL_SHOP_GOODS_DETAIL + commonGoodsData.getGoodsId();
                        intent.putExtra("url", href);
                        startActivity(intent);
                    }
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("goodsId",commonGoodsData.getGoodsId());
                    intent.setClass(AttentionGoodsActivity.this, GoodsDetailActivity.class);
                    startActivity(intent);
                }

            }

            @Override
            public void onItemLongClickListener(final int id, final AttentionGoodsAdapter mAdapter) {
                final AttentionDialogFragment fragment = AttentionDialogFragment.instance();
                fragment.setIAttentionDialogOnClickListener(new
                                                   AttentionDialogFragment.IAttentionDialogOnClickListener() {
                    @Override
                    public void OnComfirmListener() {
                        // The item is looked up at confirm time by the position captured at long
                        // press.
                        CommonGoodsData commonGoodsData = mAdapter.getItem(id);
                        List<ShoppingCartListResult.GroupList> grouplist = new ArrayList<>();
                        ShoppingCartListResult.GroupList groupList = new ShoppingCartListResult.GroupList();
                        groupList.setPid(Long.valueOf(commonGoodsData.getGoodsId()));
                        // Data type 1 maps to group id 0 and any other type maps to 1, so a type 2
                        // item is sent with group id 1.
                        groupList.setGroupId(commonGoodsData.getDataType()==1?0L:1L);  //type : 0 普通关注 / 1积分关注;
                        grouplist.add(groupList);
                        fragment.requestDeleteMsg(grouplist);
                        fragment.setOnMsgDeleteDataListener(new AttentionDialogFragment.IAttentionDeleteDataListener() {
                            @Override
                            public void onFailGetMsg(String errMsg, int errCode) {
                                ToastUtils.showNormalCenter(errMsg);

                            }
                            @Override
                            public void onSuccessDeleteMsgData(Object baseResult) {
                                // The removal is announced, the item is dropped, and the rows from
                                // that position to the end are rebound so their positions stay
                                // correct; removing position 2 of 5 leaves 4 items and rebinds the
                                // range starting at 2 with count 4.
                                mAdapter.notifyItemRemoved(id);//刷新被删除的地方
                                mAdapter.removeItem(id);
                                mAdapter.notifyItemRangeChanged(id, mAdapter
                                        .getItemCount()); //刷新被删除数据，以及其后面的数据
                                // Once the last item is removed, the view switches to its empty
                                // state.
                                if (mAdapter.getItemCount() == 0){
                                    mView.setViewDataNull();
                                }
                                ToastUtils.showNormalCenter("取消成功!");
                            }
                        });
                    }

                    @Override
                    public void OnCancleListener() {

                    }
                });
                fragment.show(getSupportFragmentManager(), "deleteAttention");
            }

            @Override
            public void goToOtherPlace() {
                Intent intent = new Intent();
                intent.setClass(AttentionGoodsActivity.this, FindGoodsActivity.class);
                startActivity(intent);
            }

            @Override
            public void onRefresh() {
                // Clearing isLoad makes the result replace the list through setViewData instead of
                // being appended.
                mCurPage = 1;
                isLoad =false;
                attentionGoodsDataGetter.requestMemAttention(mCurPage);
            }

            @Override
            public void onLoad() {
                // The page is advanced before the request; if page 3 fails, the failure handler
                // returns mCurPage to 2 so the next load-more asks for page 3 again.
                mCurPage++;
                isLoad = true;
                attentionGoodsDataGetter.requestMemAttention(mCurPage);
            }
        });
    }

    private void initData() {
        // The dialog is dismissed on a first-page success or on any failure; a load-more success
        // leaves it alone.
        mProgressDialog.show();
        attentionGoodsDataGetter = new AttentionGoodsDataGetter(this);
        attentionGoodsDataGetter.requestMemAttention(mCurPage);
        attentionGoodsDataGetter.setOnMsgListDataListener(new AttentionGoodsDataGetter.IMemAttentionDataListener() {

            @Override
            public void onSuccessGetMemAttentionData(List<CommonGoodsData> data) {
                // isLoad decides between appending the page and replacing the whole list.
                if (isLoad){
                    isLoad = false;
                    mView.setLoadData(data,mPageSize);

                }else {
                    mProgressDialog.dismiss();
                    mView.setViewData(data,mPageSize);

                }

            }
            @Override
            public void onFailGetMsg(String errMsg, int errCode) {
                if (isLoad){
                    isLoad = false;
                    // This undoes the increment from onLoad, so a retry requests the same page.
                    mCurPage--;
                }
                // The view's loading state is ended first, then the dialog is closed and the error
                // message is shown.
                mView.failRequest();
                mProgressDialog.dismiss();
                showNetworkError(errMsg);
            }
        });
    }

    @Override
    public void showOrHideNoNetWorkView(boolean hasNetwork) {
        if (hasNetwork) {
            layoutWithNet.setVisibility(View.VISIBLE);
            layoutWithoutNet.setVisibility(View.GONE);
        } else {
            layoutWithoutNet.setVisibility(View.VISIBLE);
            layoutWithNet.setVisibility(View.GONE);
        }
    }
}
