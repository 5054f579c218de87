/*
 * Controller object, not a View, that sets up the search result screen of
 * LiveSearchResultActivity. It reads the keyword from the launching intent's "key_condition"
 * extra, shows it in the title, and inserts a LiveSearchResultHaveView for it into the root
 * layout. It then passes each tab selection to that view as a classify or sort change. Tapping the
 * title area closes the activity with RESULT_OK, and the more button opens a MoreDialog that is
 * created on first use.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveSearchResultActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchTypeUtilsBean;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;

public class LiveSearchResultView implements View.OnClickListener, BGARefreshLayout.BGARefreshLayoutDelegate {
    private LiveSearchResultActivity mContext;
    private View parentView;
    private String keyword;
    private MoreDialog moreDialog;
    private LiveSearchCommonTabView tabView;
    private LiveSearchResultHaveView haveView;
    private LinearLayout rootView;

    public LiveSearchResultView(LiveSearchResultActivity mContext, View parentView) {
        this.mContext = mContext;
        this.parentView = parentView;
        // keyword stays null if the intent has no such extra; the view created in initTitle
        // receives it as is.
        if (null != mContext.getIntent()) {
            keyword = mContext.getIntent().getStringExtra("key_condition");
        }
        initTitle();
    }


    /**
     * 监听事件
     */
    private void initListener() {
        tabView.setTableEventListener(new LiveSearchCommonTabView.TableEventListener() {
            @Override
            public void onClickAllColumn(LiveSearchTypeUtilsBean bean, int position) {
                if (null != haveView) {
                    // The selected bean's id becomes the classify value, and each selection
                    // reloads results from page 1.
                    haveView.setClassify(bean.getId());
                }

            }

            @Override
            public void onClickCondition(String orderId) {
                if (null != haveView) {
                    // orderId must be a numeric string, because Integer.parseInt throws on
                    // anything else.
                    haveView.setSortBy(Integer.parseInt(orderId));
                }

            }
        });
    }

    private void initTitle() {
        RelativeLayout layout = (RelativeLayout) parentView.findViewById(R.id.news_rl_news);
        TextView textView = (TextView) parentView.findViewById(R.id.news_information_et);
        // Not focusable, so a tap on the text counts as a click that leaves this screen instead of
        // starting an edit.
        textView.setFocusable(false);
        RelativeLayout iv_more = (RelativeLayout) parentView.findViewById(R.id.news_iv_more_action_layout);
        tabView = (LiveSearchCommonTabView) parentView.findViewById(R.id.common_tab);
        rootView = (LinearLayout) parentView.findViewById(R.id.root_view);
        layout.setOnClickListener(this);
        textView.setOnClickListener(this);
        iv_more.setOnClickListener(this);
        textView.setText(keyword);
        // Constructing the view already sends the first search with this keyword; the setKeyWord
        // call that follows sends no second request.
        haveView = new LiveSearchResultHaveView(mContext, keyword);
        haveView.setKeyWord(keyword);
        // Index 1 places the results right after the first existing child, so root_view must
        // already hold at least one child or addView throws.
        rootView.addView(haveView, 1, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Runs last because the listener needs tabView and haveView assigned above.
        initListener();
    }

    private void showmMenuPop() {
        // The dialog is built once and reused; its cancel listener dismisses it if it is still
        // showing.
        if (null == moreDialog) {
            moreDialog = new MoreDialog(mContext);
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setOnCancelListener(dialog -> {
                if (moreDialog.isShowing()) {
                    moreDialog.dismiss();
                }
            });
        }
        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.news_rl_news:
            case R.id.news_information_et:
                // The result is set before finish so that the calling activity receives RESULT_OK.
                mContext.setResult(Activity.RESULT_OK);
                mContext.finish();
                break;
            case R.id.news_iv_more_action_layout:
                showmMenuPop();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBGARefreshLayoutBeginRefreshing(BGARefreshLayout refreshLayout) {
        //加载刷新
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.endRefreshing();
            }
        }, 500);
    }

    @Override
    public boolean onBGARefreshLayoutBeginLoadingMore(BGARefreshLayout refreshLayout) {
        // Returning false refuses load-more, so this delegate never pages.
        return false;
    }
}
