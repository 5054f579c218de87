/*
 * Sets up the live-search screen's header and tab bar, and adds a result view built in code. The
 * constructor finds views in parentView, hides the head layout, and makes the search text a click
 * target rather than an input. It then inserts a LiveSearchResultHaveView at index 1 of the root
 * LinearLayout. Tab events send a column id or a sort code to that result view. Clicks open the
 * criteria activity, show the more dialog, or finish the host activity.
 */
package com.zalbelia.homedoapp.business.livebroadcast.view;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveSearchCriteriaActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveSearchTypeUtilsBean;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveSearchFragment;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;

/**
 * Description: <直播搜索><br>
 */
public class LiveSearchView implements View.OnClickListener {
    /**
     * Built on the first menu open and reused for every later open.
     */
    private MoreDialog moreDialog;
    /**
     * Host fragment; getActivity is used during setup and on each click, so the fragment must be
     * attached to an activity then.
     */
    private LiveSearchFragment mContext;
    private View parentView;
    private LinearLayout rootView;
    private LiveSearchCommonTabView tabView;
    // 有数据展示的view
    private LiveSearchResultHaveView bodyView;

    public LiveSearchView(LiveSearchFragment mContext, View parentView) {
        this.mContext = mContext;
        this.parentView = parentView;
        // All view lookup, result-view creation and listener wiring happen here, so the object is
        // ready once constructed.
        initTitle();
    }

    private void initListener() {
        // Both callbacks skip their work while bodyView is null, so a tab event can never reach a
        // missing result view.
        tabView.setTableEventListener(new LiveSearchCommonTabView.TableEventListener() {
            @Override
            public void onClickAllColumn(LiveSearchTypeUtilsBean data, int position) {
                //全部栏目id
                if (bodyView != null) {
                    bodyView.setClassify(data.getId());
                }
            }

            @Override
            public void onClickCondition(String id) {
                //筛选条件
                if (bodyView != null) {
                    // The condition id arrives as text and must be a decimal integer, e.g. "2"
                    // becomes sort code 2; any other text makes parseInt throw
                    // NumberFormatException.
                    bodyView.setSortBy(Integer.parseInt(id));
                }
            }
        });
    }

    private void initTitle() {
        rootView = (LinearLayout) parentView.findViewById(R.id.ll_layout);
        RelativeLayout relHead = (RelativeLayout) parentView.findViewById(R.id.news_rl_news);
        // INVISIBLE hides the head but keeps its space in the layout, unlike GONE.
        relHead.setVisibility(View.INVISIBLE);
        TextView serachTv = (TextView) parentView.findViewById(R.id.news_information_et);
        // Not focusable, so a tap goes to onClick instead of opening input; the actual query is
        // entered in LiveSearchCriteriaActivity.
        serachTv.setFocusable(false);
        RelativeLayout layoutMore = (RelativeLayout) parentView.findViewById(R.id.news_iv_more_action_layout);
        tabView = (LiveSearchCommonTabView) parentView.findViewById(R.id.common_tab);

        bodyView = new LiveSearchResultHaveView(mContext.getActivity());

        // Index 1 puts the result view right after rootView's first child; rootView must already
        // have at least one child, or addView throws IndexOutOfBoundsException.
        rootView.addView(bodyView, 1, new LinearLayout.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Must come after bodyView and tabView are set: tabView is dereferenced here, and the
        // callbacks forward to bodyView.
        initListener();
        relHead.setOnClickListener(this);
        serachTv.setOnClickListener(this);
        layoutMore.setOnClickListener(this);
    }

    private void showmMenuPop() {
        // On the first call the dialog is built, made cancelable by back press or an outside tap,
        // and its cancel listener dismisses it if it is still showing.
        if (moreDialog == null) {
            moreDialog = new MoreDialog(mContext.getActivity());
            moreDialog.setCanceledOnTouchOutside(true);
            moreDialog.setCancelable(true);
            moreDialog.setOnCancelListener((di)->{
                if (moreDialog.isShowing()) {
                    moreDialog.dismiss();
                }
            });
        }

        // Skips show when the dialog is already visible, so repeated taps do not stack calls.
        if (!moreDialog.isShowing()) {
            moreDialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        // The three ids match the three views given this listener in initTitle; any other id does
        // nothing.
        int id = v.getId();
        if (id == R.id.news_information_et) {
            //搜索

            mContext.getActivity().startActivity(new Intent(mContext.getActivity(),LiveSearchCriteriaActivity.class));
        } else if (id == R.id.news_iv_more_action_layout) {
            //更多
            showmMenuPop();
        } else if (id == R.id.news_rl_news) {
            //返回

            mContext.getActivity().finish();
        }
    }
}
