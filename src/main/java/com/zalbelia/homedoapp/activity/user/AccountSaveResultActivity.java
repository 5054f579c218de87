/*
 * Lists the user's saved calculation results page by page. onCreate applies a transparent status
 * bar, inflates the layout, then calls initView, which creates the progress dialog and an
 * AccountSaveResultView that forwards clicks, refresh, load-more and network changes here. It then
 * calls initData, which creates the getter, requests page 1 and attaches the result listener.
 * mCurPage and isLoad together tell whether a reply belongs to load-more, which appends through
 * setLoadData, or to a first load or refresh, which replaces the list through setViewData. Tapping
 * a row opens the calculator detail web page, and the start action opens the calculator itself.
 */
package com.zalbelia.homedoapp.activity.user;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.view.user.AccountSaveResultView;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.CalculatorDetailActivity;
import com.zalbelia.homedoapp.adapter.user.AccSaveResultAdapter;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.user_page.bean.AccountSaveResultItemData;
import com.zalbelia.homedoapp.getter.user.AccountSaveResultDataGetter;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

/**
 * 个人中心——计算保存结果列表
 */
public class AccountSaveResultActivity extends TitleActivity implements
    AccountSaveResultView.IAccSaveResultViewActionListener {

  private AccountSaveResultDataGetter saveResultDataGetter;
  private Dialog mProgressDialog;
  private AccountSaveResultView mView;
  private LinearLayout layoutWithoutNet;
  private RelativeLayout layoutWithNet;
  /**
   * Page size handed to the view with each batch; the request itself carries only the page number.
   */
  private int mPageSize = 10;
  private int mCurPage = 1;
  /**
   * True only while a load-more request is outstanding; both callbacks use it to choose their
   * path.
   */
  private boolean isLoad = false;

  /**
   * 功能:进入H5计算器详情页
   */
  private void entryH5Activity(String natureHouseId, String name) {
    // Opens the detail URL built from the given house id in CalculatorDetailActivity, under the
    // localized detail title.
    Intent intent = new Intent(this, CalculatorDetailActivity.class);
    String url = ConstUrl.getCounterDetailUrl(natureHouseId);
    intent.putExtra("url", url);
    intent.putExtra("title", getString(R.string.detail));
    startActivity(intent);
  }

  /**
   * 功能:初始化数据
   * 参数:无
   */
  private void initData() {
    // The dialog is shown only while GlideLoadUtils reports the activity as not destroyed.
    if (!GlideLoadUtils.isDestroy(this)) {
      mProgressDialog.show();
    }
    saveResultDataGetter = new AccountSaveResultDataGetter(this);
    saveResultDataGetter.requestGetSaveResult(mCurPage);
    saveResultDataGetter.setOnAccSaveResultDataListener(
        new AccountSaveResultDataGetter.IAccSaveResultDataListener() {
          @Override
          public void onFailSaveResult(String s, int i) {
            // Replies that arrive after the activity is destroyed are dropped.
            if (GlideLoadUtils.isDestroy(AccountSaveResultActivity.this)) {
              return;
            }
            ToastUtils.show(s);
            // Example: load-more asked for page 3 and failed, so mCurPage goes back to 2 and
            // isLoad becomes false.
            if (isLoad) {
              isLoad = false;
              mCurPage -= 1;
            }
            mView.failRequest();
            if (mProgressDialog.isShowing()) {
              mProgressDialog.dismiss();
            }
          }

          @Override public void onSuccessSaveResultListData(List<AccountSaveResultItemData> data) {
            if (GlideLoadUtils.isDestroy(AccountSaveResultActivity.this)) {
              return;
            }
            // A load-more reply appends and leaves the dialog alone, because the dialog is shown
            // only by initData. A first load or refresh dismisses the dialog and replaces the
            // list.
            if (isLoad) {
              isLoad = false;
              mView.setLoadData(data, mPageSize);
            } else {
              if (mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
              }
              mView.setViewData(data, mPageSize);
            }
          }
        });
  }

  /**
   * 功能:初始化视图
   * 参数:无
   */
  private void initView() {
    mProgressDialog = DialogTool.createProgressDialog(this);
    mView = new AccountSaveResultView(getWindow(), this);
    mView.setOnLookHistoryViewActionListener(this);
  }

  @Override
  protected void initContent() {
    setTitleText(R.string.user_page_save_accout_result);
  }

  @Override public void goToStart() {
    // Start action: opens the calculator page in BridgeWebviewActivity.
    Intent intent = new Intent();
    intent.setClass(this, BridgeWebviewActivity.class);
    intent.putExtra("url", ConstUrl.getCounterUrl());
    intent.putExtra("title", "计算器");
    startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    /**
     * 设置透明状态栏
     */
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (getWindow() != null) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
      }
    }
    super.initTitleActivity(savedInstanceState, R.layout.activity_acc_save_result);
    layoutWithNet = (RelativeLayout) findViewById(R.id.layout_with_net);
    layoutWithoutNet = (LinearLayout) findViewById(R.id.layout_no_network);
    // initView must run before initData, because initData shows mProgressDialog and its callbacks
    // use mView.
    initView();
    initData();
    LogUtil.i("页面", "计算保持结果");
  }

  /**
   * item  点击事件
   */
  @Override
  public void onItemClickListener(int position, AccSaveResultAdapter adapter) {
    // The row's id is passed as the house id for the detail URL.
    entryH5Activity(adapter.getItem(position).getId(), adapter.getItem(position).getProductName());
  }

  @Override
  public void onLoad() {
    // The page goes forward before the request; a failed load-more rolls it back, so the
    // next attempt asks for the same page again.
    mCurPage += 1;
    isLoad = true;
    saveResultDataGetter.requestGetSaveResult(mCurPage);
  }

  @Override
  protected void onPause() {
    super.onPause();
    StatusBarUtils.setStatusFont(this, false);
  }

  @Override
  public void onRefresh() {
    // Resets to page 1 and clears isLoad, so the reply replaces the list; no progress dialog is
    // shown here.
    mCurPage = 1;
    isLoad = false;
    saveResultDataGetter.requestGetSaveResult(mCurPage);
  }

  @Override
  protected void onResume() {
    super.onResume();
    StatusBarUtils.setStatusFont(this, true);
  }

  @Override
  public void showOrHideNoNetWorkView(boolean isNetwork) {
    if (isNetwork) {
      layoutWithNet.setVisibility(View.VISIBLE);
      layoutWithoutNet.setVisibility(View.GONE);
      // Coming back online rebuilds the view and getter and sends the first request again, from
      // page 1.
      mCurPage = 1;
      initView();
      // A new dialog, view and getter replace the old ones, and the progress dialog is shown again
      // for the page 1 request.
      initData();
    } else {
      layoutWithoutNet.setVisibility(View.VISIBLE);
      layoutWithNet.setVisibility(View.GONE);
    }
  }
}
