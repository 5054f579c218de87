/*
 * Supplies a configurable title bar for activities: initTitleViews finds the parts of
 * title_layout, wires their clicks and switches on a search view, and initView then registers the
 * activity with CountObserverService until onDestroy. Three radio tabs (goods, detail, recommend)
 * stay mutually exclusive by unchecking each other, and each change is reported through an
 * optional INewTitleCallBack, which also receives search text and the more-menu dialog. The back
 * arrow, the search view's back button and a system back with at most one fragment entry all go
 * through titleBackAction. The remaining protected methods show, hide or replace parts of the bar
 * after initTitleViews has run.
 */
package com.zalbelia.homedoapp.base;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.search.NewSearchNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.search.TopSearchTitleVIew;
import com.zalbelia.homedoapp.observer.IObserver;
import com.zalbelia.homedoapp.observer.count_observer.CountObserverService;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;
import com.zalbelia.homedoapp.view.popupwindow.MenuPopupwindow;

public abstract class NewTitleActivity extends NewBaseActivity implements IObserver<Object> {

    protected View titleLayout;
    protected TextView titleTv;
    protected ImageView mLeftBackIv;
    protected ImageView mMoreMenuIv;
    protected RelativeLayout mTitleBgLayout;
    protected TextView mMsgNumberTv;
    protected RelativeLayout mMiddleLayout;
    protected RelativeLayout mRightLayout;
    protected MenuPopupwindow mMenuPopupWindow;
    protected boolean showMsgCount = false;     // 是否显示消息数

    private TextView titleMiddleTv;

    private ImageView mSearchIv;
    /**
     * Optional. When it is null, searches and menu fills are not reported, and the tab listeners
     * skip even their visual update.
     */
    private INewTitleCallBack mCallBack;

    private RelativeLayout mLeftLayout;
    private RelativeLayout mMenuLayout;
    private FrameLayout mMessageLayout;

    public ImageView mShareIv;

    private ImageView mCloseIv;
    private TopSearchTitleVIew searchTitleVIew;
    /**
     * Needs top_search_view inside the title layout; it is called last in initTitleViews, after
     * the back button is wired.
     */
    private void initSearchTitle(View titleLayout) {
        searchTitleVIew = titleLayout.findViewById(R.id.top_search_view);
        searchTitleVIew.setRightTvText(getResources().getString(R.string.search));
        searchTitleVIew.setCameraImgVisibility(View.GONE);
        searchTitleVIew.setInputContentEtHintText("");
        searchTitleVIew.setLeftBackIvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleBackAction();
            }
        });
        searchTitleVIew.setRightTvOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming means input made only of spaces is not searched: "  " becomes "" and no
                // callback is made.
                String input = searchTitleVIew.getInputContentEtText().trim();
                if(!TextUtils.isEmpty(input)){
                    if (mCallBack != null) {
                        mCallBack.doSearch(input);
                    }
                }
            }
        });
        searchTitleVIew.setClearInputOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!searchTitleVIew.getInputContentEtText().isEmpty()){
                    searchTitleVIew.setInputContentEtText("");
                }
            }
        });
        searchTitleVIew.setCameraImgOnClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        searchTitleVIew.addOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    String input = searchTitleVIew.getInputContentEtText().trim();
                    if(!TextUtils.isEmpty(input)){
                        if (mCallBack != null) {
                            mCallBack.doSearch(input);
                        }
                    }
                }
                // The editor action is always reported as handled, even for actions other than
                // search or for empty input.
                return true;
            }
        });
    }

    private void onMsgClicked() {
        if (!CheckLoginTask.checkIsLogin(this, 0)) {

        }
    }
    private void requestPermission(){
        // The camera screen is opened only from the success callback of the camera and storage
        // permission request.
        PermissionUtils.getInstance().requestPermission(this, new PermissionUtils.PermissionListener(){

            @Override
            public void success() {
                Intent intent=new Intent(NewTitleActivity.this,FindGoodsCameraActivity.class);
                startActivity(intent);
            }

            @Override
            public void failed() {

            }
        },Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private void showMessageCount() {
        if(mMsgNumberTv != null){
            mMsgNumberTv.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Only for layouts that contain title_close_iv, since mCloseIv is used here without a null
     * check.
     */
    protected void hideCloseIcon() {
        mCloseIv.setVisibility(View.GONE);
    }

    /**
     * showMiddleTitle and showGoodsTab share one slot: each shows one of the plain title and the
     * tab strip and hides the other.
     */
    protected void showMiddleTitle() {
        titleMiddleTv.setVisibility(View.VISIBLE);
        mGoodsTabLayout.setVisibility(View.GONE);
    }

    protected void hideLeftLayout() {
        mLeftLayout.setVisibility(View.GONE);
    }

    protected void hideMenuLayout() {
        if(mMenuLayout != null){
            mMenuLayout.setVisibility(View.GONE);
        }
    }

    protected void hideMessageLayout() {
        mMessageLayout.setVisibility(View.GONE);
    }

    protected void hideRightLayout() {
        mRightLayout.setVisibility(View.GONE);
    }

    /**
     * Inverse of showSearchTitleBar: it swaps the search view out for the plain background bar.
     */
    protected void showTitleBackground() {
        searchTitleVIew.setVisibility(View.GONE);
        mTitleBgLayout.setVisibility(View.VISIBLE);
    }

    protected void hideShareIcon() {
        mShareIv.setVisibility(View.GONE);
        // The listener is cleared as well, and showShareIcon sets it again.
        mShareIv.setOnClickListener(null);
    }

    protected void hideTitleLayout() {
        titleLayout.setVisibility(View.GONE);
    }

    protected void initTitleViews() {
        titleLayout = findViewById(R.id.title_layout);
        // With no title_layout, every title field stays null; helpers without a null check would
        // then throw.
        if (titleLayout == null) {
            return;
        }
        mTitleBgLayout = (RelativeLayout) titleLayout.findViewById(R.id.title_rl_bg);

        mLeftBackIv = (ImageView) titleLayout.findViewById(R.id.title_left_back_iv);
        mShareIv = (ImageView) titleLayout.findViewById(R.id.title_share_iv);

        mLeftLayout = (RelativeLayout) titleLayout.findViewById(R.id.title_left_layout);
        mRightLayout = (RelativeLayout) titleLayout.findViewById(R.id.title_right_layout);
        mMiddleLayout = (RelativeLayout) titleLayout.findViewById(R.id.title_middle_layout);
        mMenuLayout = (RelativeLayout) titleLayout.findViewById(R.id.more_menu_layout);
        mMessageLayout = (FrameLayout) titleLayout.findViewById(R.id.title_message_layout);

        mMoreMenuIv = (ImageView) titleLayout.findViewById(R.id.more_menu_iv);
        mMsgNumberTv = (TextView) titleLayout.findViewById(R.id.msg_number_tv);
        titleMiddleTv = (TextView) titleLayout.findViewById(R.id.title_middle_tv);
        // The message layout, camera image, goods and detail tabs are used without null checks, so
        // title_layout must contain them; the close icon and recommend tab are optional.
        mMessageLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMsgClicked();
            }
        });
        ImageView mCameraImg=(ImageView)titleLayout.findViewById(R.id.camera_img);
        mCameraImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestPermission();
            }
        });
        mMiddleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entrySearchActivity();
            }
        });
        mCloseIv = (ImageView) titleLayout.findViewById(R.id.title_close_iv);
        if (mCloseIv != null) {
            mCloseIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    closeActivity();
                }
            });
        }

        mGoodsTabLayout = (RelativeLayout) titleLayout.findViewById(R.id.title_goods_tab_layout);
        mGoodsTv = (RadioButton) titleLayout.findViewById(R.id.goods);
        // Checking one tab unchecks the others, whose listeners then fire with false and reset
        // their own line and color. For example, tapping detail while goods is checked:
        // showDetailPage(true) shows the detail line, calls mGoodsTv.setChecked(false), the goods
        // listener runs showGoodsPage(false) and hides its line, and then switchDetailTab is
        // called.
        mGoodsTv.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallBack != null) {
                    showGoodsPage(isChecked);

                    if (isChecked) {
                        mCallBack.switchGoodsTab();
                    }
                }
            }
        });

        mDetailTv = (RadioButton) titleLayout.findViewById(R.id.detail);
        mDetailTv.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mCallBack != null) {
                    showDetailPage(isChecked);
                    if (isChecked) {
                        mCallBack.switchDetailTab();
                    }
                }
            }
        });

        mRecommendTv = (RadioButton) titleLayout.findViewById(R.id.recommend);
        if (mRecommendTv != null) {
            mRecommendTv.setOnCheckedChangeListener(new RadioButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    if (mCallBack != null) {
                        showRecommendPage(isChecked);
                        if (isChecked) {
                            mCallBack.switchRecommendTab();
                        }
                    }
                }
            });
        }
        mGoodsLine = (TextView) titleLayout.findViewById(R.id.goods_line);
        mDetailLine = (TextView) titleLayout.findViewById(R.id.detail_line);
        mRecommendLine = (TextView) titleLayout.findViewById(R.id.recommend_line);
        initBackButton();
        initSearchTitle(titleLayout);
    }


    private RelativeLayout mGoodsTabLayout;
    private RadioButton mGoodsTv;
    private RadioButton mDetailTv;
    private RadioButton mRecommendTv;
    private TextView mGoodsLine;
    private TextView mDetailLine;
    private TextView mRecommendLine;

    /**
     * Sets the underline and text color only. It neither changes the checked state nor calls the
     * callback, and any other value leaves the tabs as they are. The recommend views are used
     * unguarded here, so the layout must have them.
     */
    protected void selectTab(String tabValue) {
        switch (tabValue) {
            case "a_product_select":
                mGoodsLine.setVisibility(View.VISIBLE);
                mGoodsTv.setTextColor(getResources().getColor(R.color.NC37));

                mDetailLine.setVisibility(View.GONE);
                mDetailTv.setTextColor(getResources().getColor(R.color.NC7));

                mRecommendLine.setVisibility(View.GONE);
                mRecommendTv.setTextColor(getResources().getColor(R.color.NC7));
                break;
            case "a_details_select":
                mGoodsLine.setVisibility(View.GONE);
                mGoodsTv.setTextColor(getResources().getColor(R.color.NC7));

                mDetailLine.setVisibility(View.VISIBLE);
                mDetailTv.setTextColor(getResources().getColor(R.color.NC37));

                mRecommendLine.setVisibility(View.GONE);
                mRecommendTv.setTextColor(getResources().getColor(R.color.NC7));
                break;
            case "a_recomm_select":
                mGoodsLine.setVisibility(View.GONE);
                mGoodsTv.setTextColor(getResources().getColor(R.color.NC7));

                mDetailLine.setVisibility(View.GONE);
                mDetailTv.setTextColor(getResources().getColor(R.color.NC7));

                mRecommendLine.setVisibility(View.VISIBLE);
                mRecommendTv.setTextColor(getResources().getColor(R.color.NC37));
                break;
        }
    }

    /**
     * Alpha runs from 0, transparent, to 255, opaque; the title background must have a drawable.
     */
    protected void setTitleBgAlpha(int alpha) {
        mTitleBgLayout.getBackground().setAlpha(alpha);
    }

    public void entrySearchActivity() {
        Intent intent = new Intent(this, NewSearchNewActivity.class);
        // The exit animation id is 0, so the current screen leaves without an animation while the
        // search screen slides in.
        ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(this, R.anim.findgoods_search_in, 0);
        ContextCompat.startActivity(this, intent, options.toBundle());
    }

    /**
     * Passed straight to setBackgroundColor, so the value must be a resolved color, not a resource
     * id.
     */
    protected void setTitleBgColor(int resid) {
        mTitleBgLayout.setBackgroundColor(resid);
    }


    protected void initBackButton() {
        mLeftBackIv.setVisibility(View.VISIBLE);
        mLeftBackIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                titleBackAction();
            }
        });
    }

    protected void setLeftView(View view) {
        mLeftLayout.removeAllViews();
        mLeftLayout.addView(view);
    }

    protected void setMiddleTitle(String title) {
        if (mMiddleLayout == null) {
            return;
        }
        // Hides the middle container, which holds a search item or custom view, and sets the text
        // of titleMiddleTv without changing its visibility.
        mMiddleLayout.setVisibility(View.GONE);
        titleMiddleTv.setText(title);

    }

    @Override
    protected void initView() {
        initTitleViews();
        CountObserverService.getInstance().registerObserver(this);
    }

    protected void setMiddleTitleBold(boolean isBold) {
        if (mMiddleLayout == null) {
            return;
        }
        if (titleMiddleTv != null) {
            titleMiddleTv.getPaint().setFakeBoldText(isBold);
        }
    }


    protected void showSearchItem() {
        mMiddleLayout.setVisibility(View.VISIBLE);
        mMiddleLayout.removeAllViews();
        // Replaces any earlier middle content. The middle layout's click listener from
        // initTitleViews then opens the search screen.
        View view = LayoutInflater.from(this).inflate(R.layout.base_view_search_item, null);
        mMiddleLayout.addView(view);
    }

    protected void setMiddleView(View view) {
        mMiddleLayout.removeAllViews();
        mMiddleLayout.addView(view);
    }

    protected void setMiddleTitleOnly(String title) {
        if (mMiddleLayout == null) {
            return;
        }
        mMiddleLayout.setVisibility(View.GONE);
        hideLeftLayout();
        titleMiddleTv.setText(title);
    }

    protected void setRightView(View view) {
        // The menu, share and message parts are hidden first so that only the given view shows on
        // the right; hiding share also clears its listener.
        hideMenuLayout();
        hideShareIcon();
        hideMessageLayout();
        mRightLayout.setVisibility(View.VISIBLE);
        mRightLayout.removeAllViews();
        mRightLayout.addView(view);

    }

    protected void showCloseIcon() {
        if (mCloseIv != null) {
            mCloseIv.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // With two or more entries the top fragment is popped. With zero or one entry,
        // titleBackAction runs instead, so a single remaining fragment is not popped into an empty
        // container; by default the activity finishes.
        if (count != 1 && count != 0) {
            super.onBackPressed();
        } else {
            titleBackAction();
        }

    }

    @Override
    public void onChange(Object o, int what, int extra) {
        // Only events with what equal to 4000 are acted on; the rest are ignored.
        if (what == 4000) {
            LogUtil.i("resultJson", "main activity onchangge:" + extra);
            if (showMsgCount) {
                showMessageCount();
            }

        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Balances the registerObserver call made in initView.
        CountObserverService.getInstance().unRegisterObserver(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (showMsgCount) {
            showMessageCount();
        }
    }

    protected void showGoodsTab() {
        titleMiddleTv.setVisibility(View.GONE);
        mGoodsTabLayout.setVisibility(View.VISIBLE);
    }

    protected void showLeftLayout() {
        mLeftLayout.setVisibility(View.VISIBLE);
    }

    protected void initMenu() {
        mMenuLayout.setVisibility(View.VISIBLE);
        mMenuLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap and shown before its cancel settings are
                // applied; the callback, if any, then fills it.
                MoreDialog moreDialog = new MoreDialog(NewTitleActivity.this);
                moreDialog.show();
                moreDialog.setCanceledOnTouchOutside(true);
                moreDialog.setCancelable(true);
                if (mCallBack != null) {
                    mCallBack.showMoreMenu(moreDialog);
                }
            }
        });
        showMessageCount();
    }

    protected void showMessageLayout() {
        mMessageLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Until this is called, tab taps change nothing and searches are dropped.
     */
    public void setNewTitleCallBack(INewTitleCallBack callBack) {
        this.mCallBack = callBack;
    }

    /**
     * 详情
     */
    public void showDetailPage(boolean isChecked) {
        if (isChecked) {
            mDetailLine.setVisibility(View.VISIBLE);
            mDetailTv.setTextColor(getResources().getColor(R.color.NC37));

            mGoodsTv.setChecked(false);
            // The recommend tab is optional, so it is unchecked only when present.
            if (mRecommendTv != null) {
                mRecommendTv.setChecked(false);
            }
        } else {
            mDetailLine.setVisibility(View.GONE);
            mDetailTv.setTextColor(getResources().getColor(R.color.NC7));
        }

    }

    /**
     * 宝贝
     */
    public void showGoodsPage(boolean isChecked) {
        if (isChecked) {
            mGoodsLine.setVisibility(View.VISIBLE);
            mGoodsTv.setTextColor(getResources().getColor(R.color.NC37));

            mDetailTv.setChecked(false);
            if (mRecommendTv != null) {
                mRecommendTv.setChecked(false);
            }
        } else {
            mGoodsLine.setVisibility(View.GONE);
            mGoodsTv.setTextColor(getResources().getColor(R.color.NC7));
        }

    }

    /**
     * 相关推荐
     */
    public void showRecommendPage(boolean isChecked) {
        if (isChecked) {
            mRecommendLine.setVisibility(View.VISIBLE);
            // mRecommendTv is used unguarded, but its only caller is its own listener, which is
            // attached only when the button exists.
            mRecommendTv.setTextColor(getResources().getColor(R.color.NC37));

            mGoodsTv.setChecked(false);
            mDetailTv.setChecked(false);
        } else {
            mRecommendLine.setVisibility(View.GONE);
            mRecommendTv.setTextColor(getResources().getColor(R.color.NC7));
        }
    }

    protected void showSearchTitleBar() {
        searchTitleVIew.setVisibility(View.VISIBLE);
        mTitleBgLayout.setVisibility(View.GONE);

    }

    /**
     * The back arrow, the search view's back button and onBackPressed all come here, so an
     * override changes all three.
     */
    protected void titleBackAction() {
        finish();
    }

    protected void showShareIcon() {
        mShareIv.setVisibility(View.VISIBLE);
        mShareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareOnClickListener();
            }
        });
    }

    protected void showTitleLayout() {
        titleLayout.setVisibility(View.VISIBLE);
    }

    /**
     * A separate hook for the close icon, so it can differ from the back action.
     */
    protected void closeActivity() {
        finish();
    }

    public void shareOnClickListener() {
        // Does nothing by default; subclasses may override
    }

    /**
     * Lets the activity's content react to title bar events without this class knowing about it;
     * each method runs on the click or check that triggers it.
     */
    public interface INewTitleCallBack {
        void showMoreMenu(MoreDialog moreDialog);
        void switchGoodsTab();

        void switchDetailTab();

        void switchRecommendTab();

        void doSearch(String content);
    }
}
