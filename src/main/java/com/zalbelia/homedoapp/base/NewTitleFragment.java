/*
 * Abstract fragment base that locates a shared title bar inside the subclass layout, wires its
 * buttons and gives subclasses helpers to show, hide or replace the left, middle and right areas.
 * initView registers the fragment with the CountObserverService singleton and then builds the
 * title bar; onDestroy unregisters it. Count notifications arrive through onChange and may refresh
 * the message badge. The back icon either pops the fragment back stack or finishes the activity,
 * depending on the back stack. A tap on the middle area opens the search screen, and the camera
 * icon requests permissions before it opens the camera screen.
 */
package com.zalbelia.homedoapp.base;

import android.Manifest;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.fragment.user.login.InputAccoutInfoFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.LoginFragment;
import com.zalbelia.homedoapp.fragment.user.login.ResetPwdFragmentNew;
import com.zalbelia.homedoapp.fragment.user.login.SetAccountNameFragment;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.count_observer.CountObserverService;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.popupwindow.MenuPopupwindow;

import java.util.List;

public abstract class NewTitleFragment extends NewBaseFragment implements IObserver{
    private RelativeLayout mLeftLayout;
    protected RelativeLayout mRightLayout;
    public RelativeLayout mMidLayout;
    public RelativeLayout mMenuLayout;
    protected MenuPopupwindow mMenuPopupwindow;
    protected TextView mMsgNumberTv;
    protected ImageView mMoreMenuIv;
    protected ImageView mCameraIv;
    /**
     * Stays null when the layout has no title_layout, and so do the other title views. Most
     * helpers below dereference these fields without a check, so only call them when the layout
     * includes the title bar.
     */
    private View mTitleView;
    private View titleBg;
    public ImageView mLeftIv;
    private FrameLayout mMessageLayout;
    private ImageView mCloseIv;
    protected ImageView mShareIv;
    private boolean isCodeMsgFragment; //用来标识,绩效登录和忘记密码的跳转
    private TextView titleMiddleTv;
    protected boolean mMessageCountEnabled = false;//是否显示消息数量,默认为不显示
    private ImageView msgIv;

    @Override
    protected void initView(View view) {
        // Pairs with the unregister call in onDestroy. The fragment receives count changes even
        // when its layout has no title bar.
        CountObserverService.getInstance().registerObserver(this);
        initTitle(view);

    }

    private void initTitle(View view) {
        mTitleView = view.findViewById(R.id.title_layout);
        // Layouts without a title bar skip all wiring below, and every title field stays null.
        if (mTitleView == null) {
            return;
        }
        titleBg = mTitleView.findViewById(R.id.title_rl_bg);
        mLeftIv = (ImageView) mTitleView.findViewById(R.id.title_left_back_iv);
        mShareIv = (ImageView) mTitleView.findViewById(R.id.title_share_iv);
        mLeftLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_left_layout);
        mRightLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_right_layout);
        mMidLayout = (RelativeLayout) mTitleView.findViewById(R.id.title_middle_layout);
        mMenuLayout = (RelativeLayout) mTitleView.findViewById(R.id.more_menu_layout);
        mMessageLayout = (FrameLayout) mTitleView.findViewById(R.id.title_message_layout);
        mMoreMenuIv = (ImageView) mTitleView.findViewById(R.id.more_menu_iv);
        mMsgNumberTv = (TextView) mTitleView.findViewById(R.id.msg_number_tv);
        titleMiddleTv= (TextView) mTitleView.findViewById(R.id.title_middle_tv);
        mMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMsgClicked();
            }
        });
        // Looked up in the whole fragment view, not in the title view, so the camera image may sit
        // outside the title bar. It is used without a null check, so camera_img must exist
        // whenever title_layout does.
        mCameraIv = (ImageView) view.findViewById(R.id.camera_img);

        mCameraIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();

            }
        });
        // The listener sits on the container, so a tap still opens search after setMidView or
        // showSearchBar replaces the container's children.
        mMidLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                entrySearchActivity();
            }
        });

        mCloseIv = (ImageView) mTitleView.findViewById(R.id.title_close_iv);

        // The close icon is optional in the layout. The hide and show helpers for it, however,
        // assume it exists.
        if (null != mCloseIv) {
            mCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCloseClicked();
                }
            });
        }
        // Dereferences mLeftIv, so the title layout must contain title_left_back_iv.
        showBackButton();    //默认添加了返回按钮
    }

    private void onMsgClicked() {
        if (!CheckLoginTask.checkIsLogin(getActivity(), 0)) {
        }
    }
    /**
     * Asks for camera and storage access in one request. Only success starts
     * FindGoodsCameraActivity; on failure nothing happens.
     */
    private void requestPermission() {
        PermissionUtils.getInstance().requestPermission(getContext(), new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                startActivity(new Intent(getContext(), FindGoodsCameraActivity.class));

            }

            @Override
            public void failed() {
            }
        },Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Replaces the children but leaves visibility alone. After setMiddleTitle has set the
     * container to GONE, the new view stays hidden until the visibility changes again.
     */
    protected void setMidView(View view) {
        mMidLayout.removeAllViews();
        mMidLayout.addView(view);
    }

    protected void hideCloseIv() {
        mCloseIv.setVisibility(View.GONE);
    }

    protected void hideLeftLayout() {
        mLeftLayout.setVisibility(View.GONE);
    }

    protected void hideShareIv() {
        mShareIv.setVisibility(View.GONE);
    }

    protected void hideMenu() {
        mMenuLayout.setVisibility(View.GONE);
    }

    protected void hideMessageLayout() {
        mMessageLayout.setVisibility(View.GONE);
    }

    protected void hideTitle() {
        mTitleView.setVisibility(View.GONE);
    }
    /**
     * Same as setMiddleTitle, but also hides the left area so no back button is shown beside the
     * text title.
     */
    protected void setTitleHideLeft(String middleTitleStr) {
        if (mMidLayout == null) {
            return;
        }
        mMidLayout.setVisibility(View.GONE);
        hideLeftLayout();
        titleMiddleTv.setText(middleTitleStr);

    }
    /**
     * The menu, share icon and message area are hidden first, so the custom view is the only
     * visible content on the right side.
     */
    protected void setRightView(View view) {
        hideMenu();
        hideShareIv();
        hideMessageLayout();
        mRightLayout.removeAllViews();
        mRightLayout.addView(view);
    }


    /**
     * Drawable.setAlpha takes 0 to 255; for example, 128 draws the background at about half
     * opacity, and 0 makes it fully transparent.
     */
    protected void setTitleBgAlpha(int alpha) {
        titleBg.getBackground().setAlpha(alpha);
    }

    protected void showCloseIv() {
        mCloseIv.setVisibility(View.VISIBLE);
    }

    protected void showLeftLayout() {
        mLeftLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The badge is set to INVISIBLE, which keeps its layout space. The null guard lets this run
     * for layouts without a title bar.
     */
    protected void showMessageCount() {
        if (null == mMsgNumberTv)
            return;

        mMsgNumberTv.setVisibility(View.INVISIBLE);
    }

    /**
     * A new MoreDialog is built on every tap. The listener is set again on each call to showMenu.
     */
    protected void showMenu() {
        mMenuLayout.setVisibility(View.VISIBLE);
        mMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new MoreDialog(getActivity()).show();
            }
        });
        showMessageCount();
    }

    protected void showMessageLayout() {
        mMessageLayout.setVisibility(View.VISIBLE);
    }

    protected void setTitleBgColor(int color) {
        titleBg.setBackgroundColor(color);
    }

    protected void showShareIv() {
        mShareIv.setVisibility(View.VISIBLE);
    }

    protected void showTitle() {
        mTitleView.setVisibility(View.VISIBLE);
    }

    protected void setLeftIcon(int iconId) {
        if (null != mLeftIv) {
            mLeftIv.setImageResource(iconId);
        }
    }

    /**
     * Back taps go through navigateBack, which subclasses can override.
     */
    protected void showBackButton() {
        mLeftIv.setVisibility(View.VISIBLE);
        mLeftIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                navigateBack();
            }
        });
    }

    protected void setLeftView(View view) {
        mLeftLayout.removeAllViews();
        mLeftLayout.addView(view);
    }

    /**
     * Hides the middle container, which holds a search bar or custom view, and writes the plain
     * title text instead. The guard covers layouts without a title bar.
     */
    protected void setMiddleTitle(String middleTitleStr) {
        if (mMidLayout == null) {
            return;
        }
        mMidLayout.setVisibility(View.GONE);
        titleMiddleTv.setText(middleTitleStr);
    }

    protected void showSearchBar() {
        mMidLayout.setVisibility(View.VISIBLE);

        mMidLayout.removeAllViews();

        // Inflated with a null parent, so layout parameters from the root of the XML are not
        // applied; addView uses the container's defaults.
        View searchbarView = LayoutInflater.from(getContext()).inflate(R.layout.base_view_search_item, null);
        mMidLayout.addView(searchbarView);

    }

    protected void setTitleTextColor(int colorId) {
        if (null != titleMiddleTv) {
            // colorId is a color resource id resolved through the attached activity, not a color
            // value.
            titleMiddleTv.setTextColor(ContextCompat.getColor(getActivity(), colorId));
        }
    }

    protected void setTitleTextSize(int titleTextSize) {
        if (null != titleMiddleTv) {
            // TextView.setTextSize treats the value as scaled pixels (sp).
            titleMiddleTv.setTextSize(titleTextSize);
        }
    }

    /**
     * With 0 or 1 back stack entries the activity finishes. With more entries, one entry is
     * popped, unless a reset-password, input-account or set-account-name fragment is present. In
     * that case the stack is popped back to the entry named after LoginFragment. Example: a stack
     * holding Login then ResetPwdFragmentNew gives a count of 2, the flag becomes true, and
     * everything above the Login entry is removed.
     */
    protected void navigateBack() {
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            getActivity().finish();
        }
        int backStackEntryCount = getActivity().getSupportFragmentManager().getBackStackEntryCount();
        if (backStackEntryCount == 1 || backStackEntryCount == 0) {
            getActivity().finish();
        }
        if (backStackEntryCount > 1) {
            List<Fragment> fragments = getActivity().getSupportFragmentManager().getFragments();
            isCodeMsgFragment = false;
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    Class<? extends Fragment> fragmentClass = fragment.getClass();
                    if (fragmentClass.equals(ResetPwdFragmentNew.class) || fragmentClass.equals(InputAccoutInfoFragmentNew.class)
                            || fragmentClass.equals(SetAccountNameFragment.class)) {
                        // The flag is reset on every back navigation, so it only reflects the
                        // fragments present now.
                        isCodeMsgFragment = true;
                    }
                }
            }
            if (!isCodeMsgFragment) {
                getActivity().getSupportFragmentManager().popBackStack();
            } else {
                // This needs the login transaction to have been added under the simple class name
                // as its back stack name. Flag 0 (not inclusive) keeps that entry, so the login
                // screen ends up on top.
                getActivity().getSupportFragmentManager().popBackStack(LoginFragment.class.getSimpleName(), 0);
            }
        }
    }

    /**
     * Subclasses override this to handle the close icon. The base version does nothing while the
     * activity and its fragment manager exist.
     */
    protected void onCloseClicked() {
        if (getActivity() == null || getActivity().getSupportFragmentManager() == null) {
            getActivity().finish();
        }
    }

    /**
     * 跳转到搜索页
     */

    public void entrySearchActivity() {
        if (getActivity() != null) {
            // Uses findgoods_search_in as the enter animation; exit animation id 0 means the
            // current screen has no exit animation.
            ActivityOptionsCompat ao = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.findgoods_search_in, 0);
            ContextCompat.startActivity(getActivity(), new Intent(getActivity(), NewSearchNewActivity.class), ao.toBundle());
        } else {
            // Reached when the fragment is detached from its activity, for example when a tap
            // arrives after the fragment is detached.
            ToastUtils.show("跳转搜索页面失败，Activity is null");
        }
    }

    @Override
    public void onChange(Object objAction, int what, int arg1) {
        // Only notifications with what equal to 4000 are handled, and arg1 is only logged. The
        // badge is refreshed only when a subclass has set mMessageCountEnabled to true.
        if(what==4000){
            LogUtil.i("resultJson","main activity onchangge:"+arg1);
            if(mMessageCountEnabled) {
                showMessageCount();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the fragment from the singleton's observers so no further notifications reach a
        // destroyed fragment.
        CountObserverService.getInstance().unRegisterObserver(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs on every show or hide of the fragment, whatever mMessageCountEnabled is set to.
        showMessageCount();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }

}
