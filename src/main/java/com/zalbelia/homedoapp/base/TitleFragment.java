/*
 * Fragment counterpart of the activity title bar: it registers with CountObserverService in
 * onCreate and leaves in onDestroy, and in onViewCreated finds the bar views in its own view,
 * shows the back icon and runs initContent before the parent's onViewCreated. Its more menu opens
 * a MenuPopupwindow built anew by each showMoreMenuWithIcon call. The back icon leads to
 * navigateBack, which finishes the host activity or pops its back stack, jumping back to the login
 * entry when a reset-password or set-account-name fragment is present.
 */
package com.zalbelia.homedoapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.fragment.user.login.LoginFragment;
import com.zalbelia.homedoapp.fragment.user.login.ResetPwdFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.SetAccountNameFragment;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.count_observer.CountObserverService;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.view.popupwindow.MenuPopupwindow;

import java.util.List;

/**
 * <p>Description  :TitleFragment .</p>
 */

public abstract class TitleFragment extends OldBaseFragment implements IObserver {


    protected ImageView backIv;
    protected TextView titleTv;
    protected ImageView moreMenuIv;
    /**
     * Null until showMoreMenuWithIcon runs; showPop uses it without a check.
     */
    protected MenuPopupwindow popupMenu;
    protected TextView msgNumberTv;
    protected RelativeLayout titleInnerLayout;
    protected boolean moreMenuShown = false;
    private View mTitleView;
    private RelativeLayout mLeftLayout;
    private RelativeLayout mMidLayout;
    private RelativeLayout mRightLayout;
    private View viewDevider;

    /**
     * Recomputed by each navigateBack call.
     */
    private boolean isCodeMsgFragment;
    protected void hideLeftLayout() {

        // Hides both the custom left container and the back icon.
        mLeftLayout.setVisibility(View.GONE);
        backIv.setVisibility(View.GONE);
    }

    protected void hideTitleText() {
        titleTv.setVisibility(View.GONE);
    }

    protected void hideRightLayout() {
        mRightLayout.setVisibility(View.GONE);
    }

    /**
     * 隐藏titleView
     */
    protected void hideTitleView() {
        mTitleView.setVisibility(View.GONE);
    }

    /**
     * 显示返回按钮, 回调 navigateBack();
     */
    protected void showBackIcon() {
        backIv.setVisibility(View.VISIBLE);
        mLeftLayout.setVisibility(View.GONE);
        backIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                navigateBack();
            }
        });
    }

    /**
     * 用自定义View替换左侧返回按钮
     */
    protected void setLeftView(View view) {
        backIv.setVisibility(View.GONE);
        mLeftLayout.setVisibility(View.VISIBLE);
        mLeftLayout.removeAllViews();
        mLeftLayout.addView(view);
    }

    protected void setTitle(int resId) {
        setTitle(getString(resId));
    }

    protected void setTitle(String title) {
        // No empty check: any string, null or empty included, shows the text view and hides the
        // custom middle view.
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText(title);
        mMidLayout.setVisibility(View.GONE);
    }

    @Override
    public void onChange(Object observable, int changeCode, int pager) {
        // Any pager sending change code 4000 refreshes the badge, once the more menu is shown.
        if (changeCode == 4000) {
            LogUtil.i("resultJson", "main activity onchangge:" + pager);
            if (moreMenuShown) {
                showMessageCount();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration happens before the view exists; early notifications touch nothing because
        // moreMenuShown is still false.
        super.onCreate(savedInstanceState);
        // 初始化消息模块
        CountObserverService.getInstance().registerObserver(this);
    }

    protected abstract void initContent();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The parent's view is returned unchanged and must contain R.id.layout_title, since
        // initTitle dereferences it.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate.
        CountObserverService.getInstance().unRegisterObserver(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on every hide and show, without the moreMenuShown check used in onChange; the null
        // check in showMessageCount covers a missing badge.
        showMessageCount();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initTitle must come first because showBackIcon and initContent use the views it finds;
        // the parent's onViewCreated runs only after the subclass content is set up.
        initTitle(view);
        showBackIcon();
        initContent();
        super.onViewCreated(view, savedInstanceState);
    }

    protected void setMiddleView(View view) {
        mMidLayout.setVisibility(View.VISIBLE);
        titleTv.setVisibility(View.GONE);
        mMidLayout.removeAllViews();
        mMidLayout.addView(view);
    }

    protected void setRightView3(View view) {
        mRightLayout.setVisibility(View.VISIBLE);
        mRightLayout.removeAllViews();
        mRightLayout.addView(view);
    }


    /**
     * Looks only inside the view passed from onViewCreated; this bar has no share, search or close
     * views.
     */
    private void initTitle(View view) {

        mTitleView = view.findViewById(R.id.layout_title);
        backIv = (ImageView) mTitleView.findViewById(R.id.title_left_back_iv);
        mLeftLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_left_layout);
        titleInnerLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_inner_layout);
        titleTv = (TextView) mTitleView.findViewById(R.id.title_middle_tv);
        mRightLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_right_layout);
        mMidLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_middle_layout);
        moreMenuIv = (ImageView) mTitleView.findViewById(R.id.more_menu_iv);
        msgNumberTv = (TextView) mTitleView.findViewById(R.id.msg_number_tv);
        viewDevider = mTitleView.findViewById(R.id.view_devider);
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    protected void setDividerVisibility(int visibile){
        viewDevider.setVisibility(visibile);
    }

    protected View getRightLayout() {
     return mRightLayout;
    }

    protected View getTitleView() {
        return mTitleView;
    }

    private void showMessageCount() {
        if (msgNumberTv != null) {
            msgNumberTv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    protected void showMoreMenu() {
        showMoreMenuWithListener(true, null);
    }

    protected void showMoreMenuWithIcon(int resId, boolean isZalbelia, @Nullable final MenuPopupwindow.JumpListener listener) {
        moreMenuShown = true;
        // Each call builds a new MenuPopupwindow with the given flag, replacing the previous one;
        // the listener is attached only when the icon is clicked.
        popupMenu = new MenuPopupwindow(getContext(), isZalbelia);
        moreMenuIv.setVisibility(View.VISIBLE);
        if (resId != 0) {
            moreMenuIv.setImageResource(resId);
        }
        showMessageCount();
        moreMenuIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出菜单
                showPop(v, listener);
            }
        });
    }

    protected void showMoreMenu(boolean isZalbelia) {
        showMoreMenuWithListener(isZalbelia, null);
    }

    protected void showMoreMenuWithListener(boolean isZalbelia, @Nullable final MenuPopupwindow.JumpListener listener) {
        showMoreMenuWithIcon(0, isZalbelia, listener);
    }

    private void showPop(View v, @Nullable MenuPopupwindow.JumpListener listener) {
        popupMenu.setOnJumpViewListener(listener);
        popupMenu.showPopupwindow(v);
    }

    protected void showTitleView() {
        mTitleView.setVisibility(View.VISIBLE);
    }

    protected void navigateBack() {
        // Counts the host activity's back stack. Example: 0 or 1 entries finish the activity.
        int size = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        if (size == 1 || size == 0) {
            getActivity().finish();
        }

        // With more than one entry the fragment list is scanned; if a ResetPwdFragmentNew or
        // SetAccountNameFragment is present, everything above the entry named after
        // LoginFragment's simple class name is popped, flag 0 keeping that entry; otherwise only
        // the top entry is popped.
        if (size > 1) {
            List<Fragment> fragmentList = getActivity().getSupportFragmentManager().getFragments();
            isCodeMsgFragment = false;
            for (Fragment fragment : fragmentList) {
                if (fragment != null && (fragment.getClass().equals(ResetPwdFragmentNew.class) || fragment.getClass().equals(SetAccountNameFragment.class))) {
                    // This flag is reset on every back navigation, so it only reflects the
                    // fragments present now.
                    isCodeMsgFragment = true;
                }
            }
            if (isCodeMsgFragment) {
                getActivity().getSupportFragmentManager().popBackStack(LoginFragment.class.getSimpleName(), 0);
            } else {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }
}
