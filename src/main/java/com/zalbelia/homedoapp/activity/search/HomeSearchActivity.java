/*
 * Runs the search home page. initView builds a HomeSearchView that reports user actions back
 * through this activity's listener methods. initData reads an optional preset keyword from the
 * intent, wires a HomeSearchGetter for search history and hot keywords and a PurchaseRequest for a
 * promotional banner, then fires all three loads. Results reach the view only through listener
 * callbacks. Submitting a search hands the keyword to the getter, opens HomeSearchListActivity
 * with it and closes this screen. The getter's observer is registered in initData and unregistered
 * in onDestroy.
 */
package com.zalbelia.homedoapp.activity.search;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.view.search.HomeSearchView;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.BannerParamsBean;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.bean.PurchaseBean;
import com.zalbelia.homedoapp.business.findgoods.bean.search.HotKeyWordBean;
import com.zalbelia.homedoapp.getter.HomeSearchGetter;
import com.zalbelia.homedoapp.net.request.PurchaseRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LinkAppManager;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;

import java.util.List;

/**
 * 描述: 搜索主页
 */

public class HomeSearchActivity extends NewTitleActivity implements
    HomeSearchView.IHomePageViewListener {
  /**
   * Intent extra with a keyword to prefill in the search box; when it is absent, null is passed to
   * the view.
   */
  public static final String KEY_SEARCH_KEY = "search_key";
  private HomeSearchView homeSearchView;
  private HomeSearchGetter homeSearchGetter;
  /**
   * Current hot-keyword page: it starts at 1, rises with each change-batch tap and drops back to 1
   * when a page comes back empty.
   */
  private int pageNum = 1;
  /**
   * Built on first use and reused on later calls.
   */
  private NoTitleCustomDialog clearHistoryDialog = null;
  private String searchKey;

  private void hideKeyboard() {
    // 获取软件盘的Mode
    int softInputMode = getWindow().getAttributes().softInputMode;
    // 仅在软键盘为显示状态时隐藏
    if (softInputMode == WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE) {
      InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
      // Uses the decor view's window token, so it does not depend on which view has focus.
      imm.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }
  }

  private void showDeleteDialog() {
    if (clearHistoryDialog == null) {
      clearHistoryDialog = new NoTitleCustomDialog(this, "确定", "取消", "确认删除全部历史记录?");
      clearHistoryDialog.setPositiveTextColor(Color.parseColor("#ffe52b2b"));
      clearHistoryDialog.setNegativeTextColor(Color.parseColor("#ff4b4d55"));
      clearHistoryDialog.setMessageTextColor(Color.parseColor("#ff1e1f22"));
      clearHistoryDialog.setMessageTextSize(14);
    }
    // The listener is attached again on every call, including when the dialog is reused.
    clearHistoryDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
      @Override
      public void onCancel() {
        if (clearHistoryDialog != null) {
          clearHistoryDialog.dismiss();
        }
      }

      @Override
      public void onConfirm() {
        if (clearHistoryDialog != null) {
          clearHistoryDialog.dismiss();
        }
        // After clearing, history is fetched again so the view receives the emptied list through
        // successGetHistoryList.
        homeSearchGetter.clearHistory();
        homeSearchGetter.getSearchHistory();
      }
    });
    clearHistoryDialog.showDialog();
  }

  @Override
  protected void initData() {
    if (getIntent() != null) {
      searchKey = getIntent().getStringExtra(KEY_SEARCH_KEY);
    }

    // Runs before the getter exists, so the box is filled even if later requests fail.
    homeSearchView.updateSearchValue(searchKey);

    homeSearchGetter = new HomeSearchGetter(this);
    // Paired with unRegisterObserver in onDestroy.
    homeSearchGetter.registerObserver();
    homeSearchGetter.setListener(new HomeSearchGetter.IGoodsSearchListener() {
      @Override
      public void successGetHistoryList(List<String> dataList) {
        if (homeSearchView != null) {
          homeSearchView.updateHistoryList(dataList);
        }
      }

      @Override
      public void successGetHotKey(HotKeyWordBean data) {
        // A null or empty page of hot keywords resets to page 1 and asks again, which wraps
        // "change batch" back to the start. If page 1 itself comes back empty, nothing more is
        // requested.
        if (data != null && data.getData() != null && !data.getData().isEmpty()) {
          if (homeSearchView != null) {
            homeSearchView.updateHotList(data.getData());
          }
        } else if (pageNum != 1) {
          pageNum = 1;
          homeSearchGetter.requestGetHotKeyWord(pageNum);
        }
      }

      @Override
      public void onFailed(String msg, int code) {
        // A getter failure replaces the page with the empty layout showing the returned message.
        showEmptyLayout(msg);
      }
    });

    PurchaseRequest purchase = new PurchaseRequest(this);
    purchase.setListener(new BaseHttpRequest.IRequestListener<PurchaseBean>() {
      @Override
      public void onSuccess(PurchaseBean object) {
        // The banner is set only when both the response and its data are non-null; a failure
        // leaves the purchase view untouched.
        if (object != null) {
          if (object.getData() != null) {
            if (homeSearchView != null) {
              homeSearchView.setPurchaseView(object.getData());
            }
          }
        }
      }

      @Override
      public void onFailed(String msg, int code) {

      }
    });
    // All three requests start only after both listeners are attached.
    homeSearchGetter.getSearchHistory();
    homeSearchGetter.requestGetHotKeyWord(pageNum);
    purchase.request();
  }

  @Override protected void initListeners() {}

  @Override
  protected int getActivityLayoutId() {
    return R.layout.home_search_activity;
  }

  @Override
  protected void initView() {
    super.initView();

    homeSearchView = new HomeSearchView(this, getWindow());
    homeSearchView.setListener(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      if (getWindow() != null) {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        getWindow().getDecorView()
            .setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
      }
    }
    super.onCreate(savedInstanceState);

    // When the launch intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes right
    // after the base onCreate has run.
    if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
        != 0) {
      finish();
      return;
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The null check covers a destroy that happens before initData has created the getter.
    if (homeSearchGetter != null) {
      homeSearchGetter.unRegisterObserver();
    }
  }

  @Override
  public void onHistoryClearListener() {
    showDeleteDialog();
  }

  @Override
  public void onHotChangeListener() {
    if (homeSearchGetter != null) {
      // Pre-increment: from page 1 the request asks for page 2, and an empty reply later resets
      // the page to 1.
      homeSearchGetter.requestGetHotKeyWord(++pageNum);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Paired with onResume, so the font setting passed as true applies only while this screen is
    // in front.
    StatusBarUtils.setStatusFont(this, false);
  }

  @Override
  public void onPurchaseListener(HomeData.BannerItem bannerItem) {
    // Copies the link URL, native flag, params JSON and type from the tapped banner, and lets
    // LinkAppManager carry out the navigation.
    BannerParamsBean bannerParamsBean
        = new BannerParamsBean.Builder().setBannerUrl(bannerItem.getLinkUrl())
        .setNative(bannerItem.isNative())
        .setParamsJson(bannerItem.getParamsValue())
        .setType(bannerItem.getType())
        .builder();
    LinkAppManager.getInstance(this).toBannerAction(bannerParamsBean);
  }

  @Override
  protected void onResume() {
    super.onResume();
    StatusBarUtils.setStatusFont(this, true);
  }

  @Override
  public void onSearchBtnListener(String searchKey) {
    // Clears the box and hides the keyboard, then opens the result list with the keyword under
    // "key_word"; finish means going back skips this screen.
    homeSearchGetter.searchGoods(searchKey);
    homeSearchView.updateSearchValue("");
    hideKeyboard();

    Intent searchRlt = new Intent(this, HomeSearchListActivity.class);
    searchRlt.putExtra("key_word", searchKey);
    startActivity(searchRlt);
    finish();
  }
}
