/*
 * Drives the member-center screen: it binds the views of an already inflated page, fills them from
 * a UserCenterData result, and sends taps to login, web pages, chat or the host's
 * UserPageButtonClickListener. The constructor runs first. It shows an advert popup, finds the
 * views, builds the red-packet dialog, loads the skin and, when logged in, replays the cached
 * user-center data through setData. The host then calls setListener, setMemberData, setHuoPinData
 * and isLogin as data and login state change. While the page scrolls, dynamicChangeAphla fades the
 * title bar between transparent and opaque and swaps its icons between two skin sets.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.PreLoginListener;
import cn.xiaoneng.coreapi.ChatParamsBody;

import com.obtaren.ObtarenAgent;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.MyRedPackageActivity;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.activity.newhome.bean.MemberPlusNewBean;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.WaiteHuopinAdapter;
import com.zalbelia.homedoapp.bean.ObtarenHolder;
import com.zalbelia.homedoapp.bean.HostNameResult;
import com.zalbelia.homedoapp.bean.MemberHuoPinResult;
import com.zalbelia.homedoapp.bean.member.InstanceUserCenterData;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.bean.member.UserCenterGraphicListBean;
import com.zalbelia.homedoapp.business.findgoods.getter.ObtarenDataGetter;
import com.zalbelia.homedoapp.business.integreateorder.activity.IntegrationOrderListActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.fragment.view.member.CategoryToolsView;
import com.zalbelia.homedoapp.interfaces.member.RedLocationListener;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.SPUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.TianRunChatUtil;
import com.zalbelia.homedoapp.view.CustomImageView;
import com.zalbelia.homedoapp.view.dialog.ShareCantuanDialog;
import com.zalbelia.homedoapp.view.dialog.ShareSuccessDialog;
import com.zalbelia.homedoapp.view.popupwindow.AdvertPopupWin;
import com.zalbelia.homedoapp.view.weight.DragFloatActionButton;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

/**
 * Also serves as the click listener for the six title-bar views wired in initView; onClick tells
 * them apart by view id.
 */
public class UserPageVCNew implements View.OnClickListener {

    /**
     * Timeout in milliseconds passed to JVerificationInterface.preLogin when the top login text is
     * tapped.
     */
    public static final int PRE_OUT_TIME = 5000;
    /**
     * Result code from preLogin that leads to one-key login through the listener; any other code
     * opens LoginActivity instead.
     */
    public static final int PRE_SUCCESS_CODE = 7000;
    /**
     * Minimum gap in milliseconds between two accepted taps on the top login text.
     */
    private static final long TIME_INTERVAL = 2000;
    /**
     * currentTime holds the time of the latest login tap. lastTime moves forward only when a tap
     * is accepted, so a burst of taps is measured from the first accepted one. Because lastTime
     * starts at 0, the first tap always passes.
     */
    private long currentTime;
    private long lastTime = 0;
    private UserPageScrollView scrollView;
    private LinearLayout mTitleLayout;
    private UserInfoTitleLayout mUserInfoLayout;
    private LinearLayout userEditMngLl;
    private LinearLayout userBgLl;

    private LinearLayout userUnLoginBgLl;
    private RelativeLayout userBgRl;
    private UserOrderLayout mOrderLayout;
    private UserIntegrateOrderLayout mIntegrateOrderLayout;
    private UserAccountInfoLayoutNewView mAccountLayout;
    private UserAccountBillLayoutNewView mBillLayout;

    private ScoreMallLayout mScoreMallLayout;
    private ImageView mSendRedPackageIv;
    private ImageView mUnreadMessageIv;
    private TextView mNameTv;
    private TextView mLoginOrRegisterTv;
    private UserPageButtonClickListener mListener;
    /**
     * Avatar address handed to entrySetting by a tap on the title layout. Only setMemberData sets
     * it, so it stays null when data has come only from the cached replay in initView.
     */
    private String avaterUrlStr;
    private CategoryToolsView toolsView;
    private UserAboutUsView userAboutUsView;
    private DragFloatActionButton ptMain;
    private UserCenterSRecommend userRecommend;

    private MyServiceNewAddView myServiceNewAddView;

    /**
     * Banner of pending group buys; isLogin hides it on logout, and setHuoPinBannerData hides it
     * when the list is empty.
     */
    private BGABanner memberHuopinPageBanner;
    private RedLocationListener loginLocaionListener;
    private RedLocationListener redLocaionListener;
    /**
     * Whether the unread-message dot should show. dealHeadData sets it from the message-number
     * string, then setData sets it again from getMsgCount.
     */
    private boolean msgShow = false;
    private TextView mUser_tv_top_name;
    private LinearLayout ll_top_unlogin;
    /**
     * Latest result passed to setData. dealHeadData reads it, and so does the settings tap for the
     * avatar file name, so it is null until the first setData.
     */
    private UserCenterData data;

    private ArrayList<String> iconUrl = new ArrayList<>();
    private RelativeLayout rlToSetting;
    private RelativeLayout mRl_to_setting;
    private View titleLine;
    /**
     * Window y of the member view as first laid out, captured in a posted runnable.
     * dynamicChangeAphla compares the live y with it to detect a return to the starting position.
     */
    int vipViewY = 0;

    private TextView tv_register;
    private TextView tv_login;
    private ImageView mImg_er_code;
    private RelativeLayout mUser_rl_message;
    private View settingUnread;

    private ImageView userCustomer;
    private String localServiceTime;
    private String serviceTime;

    private ImageView mUser_iv_message;
    private ImageView mMsg_unread;
    private ImageView mUser_iv_setting;
    private CustomImageView mUserAvaterIv;
    private Dialog mUserIconPop;
    private PhotoView photoView;
    private int currentY;
    /**
     * Image shown by showUserIconPop, taken from data.getFileName() in setData.
     */
    private String userIconUrl;
    /**
     * Skin settings read from preferences in initSkinData. When this or its center-head part is
     * null, every styling branch falls back to white backgrounds and built-in drawables.
     */
    private HostNameResult.DataBean.SkinConfigurationInfo skinConfigurationInfo;
    private UserPagerHeadVipView userVipView;
    private UserPagerHeadBottomView userBottomView;
    /**
     * 85 dp converted to pixels in the constructor; scrollYState compares against it.
     */
    private int shouldScrollToVisibleDistance;
    /**
     * Red-packet dialog built once by initPopupWindow. setData shows or dismisses it on every
     * call, so it must exist before the first setData.
     */
    private Dialog dialog;
    /**
     * Link shared by three paths. initAdvertPopView stores the advert link, setData stores the
     * package-promotion link, and the red-packet button opens the field. Whichever wrote last
     * decides what that button opens.
     */
    private String url;
    private AdvertPopupWin advertPopupWin;
    private Context context;
    private UserServerBlockView userServerBlockView;
    private UserGraphListView graphListView;
    private LinearLayout noNetWorkLayout;

    private ObtarenDataGetter mObtarenDataGetter;//添加数据统计的工具类

    public UserPageVCNew(View base, Context mContext, RedLocationListener redlocaionListener,
                         RedLocationListener loginLocaionListener) {
        super();

        // Both listeners are stored before initView, which passes loginLocaionListener to the
        // user-info layout and redlocaionListener to the account layout.
        this.loginLocaionListener = loginLocaionListener;
        this.redLocaionListener = redlocaionListener;

        // context is assigned first because every init method below reads the field rather than
        // the parameter.
        this.context = mContext;
        shouldScrollToVisibleDistance = DisplayUtil.dip2px(mContext, 85);
        // The advert popup is set up before the views. Its callbacks check mListener at tap time,
        // so they do nothing until setListener has run.
        initAdvertPopView(base);

        initView(base, mContext);
        // setTitleView needs mRl_to_setting, which initView looks up.
        setTitleView();
        // initPinTuan runs after initView, so ptMain is still null during the cached setData call
        // inside initView. The drag banner is therefore set up only by a later setData.
        initPinTuan(base);
    }

    /**
     * Builds the red-packet dialog but does not show it. Back presses and outside taps do not
     * cancel it, so only its two buttons close it, and it is as wide as the default display.
     */
    private void initPopupWindow() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_page_has_new_red_package, null);
        ImageView goToUseBtn = (ImageView) view.findViewById(R.id.go_to_use_btn);
        ImageView close = (ImageView) view.findViewById(R.id.close_iv);
        dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
        dialog.setContentView(view);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        //屏幕宽度
        WindowManager m = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        Window dialogWindow = dialog.getWindow();
        // Clearing the decor view's padding lets the width set below reach the screen edges.
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Only the width is replaced with the full display width in pixels; the height keeps the
        // dialog's own value.
        p.width = d.getWidth();
        dialog.getWindow().setAttributes(p);
        goToUseBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the current shared url in BridgeWebviewActivity with a title parsed from
                // it, then closes the dialog.
                Intent intent = new Intent();
                intent.setClass(context, BridgeWebviewActivity.class);
                // The scheme is prefixed to the shared field itself, not to a local copy, so the
                // field keeps the prefixed value after the tap.
                url = "https:" + url;
                intent.putExtra("url", url);
                String title = "";
                if (url != null) {
                    // The title is the segment of the url, split on '=', that follows the last
                    // segment ending in 'p'. For example, "a?p=Title" gives ["a?p", "Title"], so
                    // the title is "Title". If no segment ends in 'p', index stays 0 and the first
                    // segment is used. If the last segment ends in 'p', index is past the end of
                    // the array and the title is left empty.
                    String[] strs = url.split("=");
                    int index = 0;
                    for (int i = 0; i < strs.length; i++) {
                        if (strs[i].endsWith("p")) {
                            index = i;
                            index = index + 1;
                        }
                    }
                    title = index < strs.length ? strs[index] : "";
                }
                intent.putExtra("title", title);
                // Since the url now begins with "https:", it contains "http" and the share extra
                // is true.
                intent.putExtra("share", url.contains("http") ? true : false);
                context.startActivity(intent);
                dialog.dismiss();
            }
        });
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses only while showing, so a second tap on close does nothing.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
    }

    public void setGraphListView(List<UserCenterGraphicListBean> resultList) {
        // Passes the list to the graph list view unchanged.
        graphListView.setData(resultList);
    }

    /**
     * Updates the top name and the unread dot from the data field, which setData assigns just
     * before calling this. When the base part is missing it returns with nothing changed. When the
     * count part or its message number is missing, the dot keeps its previous state.
     */
    private void dealHeadData() {
        MemberCenterResult.DataBean.MemberBaseRespBean baseRespBean = data.getBaseRespBean();
        if (baseRespBean == null) {
            return;
        }
        if (AppConfig.getInstance(context).isLogin()) {
            // The name is written only when logged in; otherwise the text keeps whatever it held
            // before.
            mUser_tv_top_name.setText(baseRespBean.getUserName());
        }
        if (data.getMemberNumRespBean() == null || TextUtils.isEmpty(data.getMemberNumRespBean().getMsgNum())) {
            return;
        }
        String msgNum = data.getMemberNumRespBean().getMsgNum();
        // msgNum must be a decimal integer string, because Integer.parseInt throws
        // NumberFormatException for anything else, such as "3.0". Example: "2" shows the dot and
        // "0" hides it.
        if (!TextUtils.isEmpty(msgNum) && Integer.parseInt(msgNum) > 0) {
            msgShow = true;
            mMsg_unread.setVisibility(View.VISIBLE);

        } else {
            msgShow = false;
            // INVISIBLE rather than GONE keeps the dot's space in the layout.
            mMsg_unread.setVisibility(View.INVISIBLE);
        }
        // The same flag also drives the dot on the bottom header view.
        userBottomView.setMsgDotVisible(msgShow);
    }

    /**
     * 拼团
     *
     * @param base
     */
    private void initPinTuan(View base) {
        // findViewById returns null when base has no such id, and setData checks ptMain for null
        // before using it.
        ptMain = (DragFloatActionButton) base.findViewById(R.id.rl_pt_main);
    }

    /**
     * Shows the advert popup the first time a link and network are both present; later calls
     * reload its page with the new link instead. The url field is overwritten with the link even
     * when the link is empty and the method returns early.
     */
    private void initAdvertPopView(View base) {
        url = AppConfig.getInstance(context).getLink();
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Without network nothing is created or refreshed, and a later refreshAD call can still
        // create the popup.
        if (AppConfig.getInstance(context).getNetStatus()) {
            if (advertPopupWin == null) {
                // The popup is kept in advertPopupWin, so every later call takes the refresh
                // branch.
                advertPopupWin = new AdvertPopupWin(context, R.layout.view_advert_popup, url);
                advertPopupWin.setView(base);
                advertPopupWin.setOnAdvertWindowClick(new AdvertPopupWin.OnAdvertWindowListener() {
                    @Override
                    public void jumpTo(String jumpto, String url) {
                        if (mListener != null) {
                            mListener.jumpTo(jumpto, url);
                        }
                    }

                    @Override
                    public void jumpToGoods(String value) {
                        if (mListener != null) {
                            mListener.jumpToGood(value);
                        }
                    }

                    @Override
                    public void getVerificationCode(String phone) {

                    }
                });
                // 设置好参数之后再show
                advertPopupWin.setAnimationStyle(R.style.window_entry_from_top);
                advertPopupWin.setOutsideTouchable(true);
                advertPopupWin.setFocusable(true);
                if (!advertPopupWin.isShowing()) {
                    // Anchored to the bottom of the page view, with no offset.
                    advertPopupWin.showAtLocation(base, Gravity.BOTTOM, 0, 0);
                }
            } else {
                // 刷新广告页
                advertPopupWin.refreshH5(url);
            }
        }

    }

    /**
     * Looks up every child view of base, wires scroll and click listeners, and replays cached
     * data. initPopupWindow runs first because setData calls show or dismiss on the dialog.
     * initSkinData runs before the replay so that skin values are loaded before data is bound.
     */
    private void initView(View base, final Context mContext) {
        msgShow = false;
        initPopupWindow();
        mObtarenDataGetter = new ObtarenDataGetter(context);
        userServerBlockView = (UserServerBlockView) base.findViewById(R.id.user_server_block_view);
        noNetWorkLayout = (LinearLayout) base.findViewById(R.id.layout_no_network);
        scrollView = (UserPageScrollView) base.findViewById(R.id.user_page_with_network);
        // Two setListener overloads register two separate callbacks: this one keeps the raw scroll
        // y in currentY, and the next one passes old and new y to dynamicChangeAphla.
        scrollView.setListener(new UserPageScrollView.CustomScrollListener() {
            @Override
            public void hasScrollY(int y) {
                currentY = y;
            }
        });
        scrollView.setListener(new UserPageScrollView.CustomScrollListenerNew() {
            @Override
            public void onScroll(int oldY, int newY) {
                dynamicChangeAphla(oldY, newY);
            }
        });
        mTitleLayout = (LinearLayout) base.findViewById(R.id.user_page_title_layout);

        // The title layout starts fully transparent, both its background drawable and the view as
        // a whole.
        mTitleLayout.getBackground().setAlpha(0);

        mTitleLayout.setAlpha(0);
        mUserInfoLayout = (UserInfoTitleLayout) base.findViewById(R.id.user_page_info_layout);
        userEditMngLl = (LinearLayout) base.findViewById(R.id.user_edit_mng_ll);
        userBgLl = (LinearLayout) base.findViewById(R.id.user_bg_ll);
        userUnLoginBgLl = (LinearLayout) base.findViewById(R.id.user_un_login_bg_ll);
        userBgRl = (RelativeLayout) base.findViewById(R.id.user_bg_rl);
        mUserInfoLayout.setRedLocaionListener(loginLocaionListener);
        mOrderLayout = (UserOrderLayout) base.findViewById(R.id.user_page_order_layout);
        mIntegrateOrderLayout = (UserIntegrateOrderLayout) base.findViewById(R.id.user_page_integrate_order_layout);
        mAccountLayout = (UserAccountInfoLayoutNewView) base.findViewById(R.id.user_page_account_layout);
        mBillLayout = (UserAccountBillLayoutNewView) base.findViewById(R.id.user_page_account_bill);
        mAccountLayout.setRedLocaionListener(redLocaionListener);
        mScoreMallLayout = (ScoreMallLayout) base.findViewById(R.id.user_page_score_mall_layout);
        mSendRedPackageIv = (ImageView) base.findViewById(R.id.user_page_send_red_package);
        mUnreadMessageIv = (ImageView) base.findViewById(R.id.msg_unread);

        mLoginOrRegisterTv = (TextView) base.findViewById(R.id.login_register_tv_scroll_up);
        mRl_to_setting = (RelativeLayout) base.findViewById(R.id.rl_to_setting);

        titleLine = base.findViewById(R.id.title_line);

        mUser_tv_top_name = (TextView) base.findViewById(R.id.user_tv_top_name);

        ll_top_unlogin = (LinearLayout) base.findViewById(R.id.ll_top_unlogin);
        tv_register = (TextView) base.findViewById(R.id.tv_top_register);
        tv_login = (TextView) base.findViewById(R.id.tv_top_login);

        mImg_er_code = (ImageView) base.findViewById(R.id.img_er_code);

        mUser_rl_message = (RelativeLayout) base.findViewById(R.id.user_rl_message);
        mUser_iv_message = (ImageView) base.findViewById(R.id.user_iv_message);
        mMsg_unread = (ImageView) base.findViewById(R.id.msg_unread);
        settingUnread = base.findViewById(R.id.setting_unread);
        mUser_iv_setting = (ImageView) base.findViewById(R.id.user_iv_setting);
        userCustomer = (ImageView) base.findViewById(R.id.user_customer);

        toolsView = (CategoryToolsView) base.findViewById(R.id.user_comment_tools_view);
        userAboutUsView = (UserAboutUsView) base.findViewById(R.id.user_about_us_view);
        userVipView = (UserPagerHeadVipView) base.findViewById(R.id.user_uphvv);
        userBottomView = (UserPagerHeadBottomView) base.findViewById(R.id.user_uphbv);

        userRecommend = (UserCenterSRecommend) base.findViewById(R.id.user_recommend);
        graphListView = (UserGraphListView) base.findViewById(R.id.user_page_graph);
        memberHuopinPageBanner = (BGABanner) base.findViewById(R.id.member_huopin_page_banner);

        initSkinData();


        // When logged in, the copy that setMemberData saved through InstanceUserCenterData is
        // bound at once, so the page shows the last saved data right away.
        if (AppConfig.getInstance(context).isLogin()) {
            UserCenterData resultList = InstanceUserCenterData.getInstance().getUserCenterData(context);
            setData(resultList);
        }

        // Hands the title layout, the info layout and the info layout's child views to the scroll
        // view.
        scrollView.setTitle(mTitleLayout, mUserAvaterIv, mNameTv, mUserInfoLayout, mUserInfoLayout.getViews());
        mTitleLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.entrySetting(avaterUrlStr);
                }
            }
        });

        mSendRedPackageIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opens MyRedPackageActivity through the listener. The icon is visible only for
                // counselor accounts, as set in setData.
                mListener.jumpToNext(MyRedPackageActivity.class);
            }
        });

        // These six views share this class's onClick, which switches on the view id.
        mImg_er_code.setOnClickListener(this);
        mUser_iv_message.setOnClickListener(this);
        mUser_iv_setting.setOnClickListener(this);
        userCustomer.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_register.setOnClickListener(this);

        //记录会员视图初始时在窗口中的y坐标
        userVipView.post(new Runnable() {
            @Override
            public void run() {
                // Posting defers the read until after layout, so getLocationInWindow returns the
                // view's real position rather than zeros.
                int[] location = new int[2];
                userVipView.getLocationInWindow(location);
                vipViewY = location[1];
            }
        });

        myServiceNewAddView = (MyServiceNewAddView) base.findViewById(R.id.user_page_myservice_new);
    }

    /**
     * Fades the title bar as the member view scrolls under it, then picks icons for the opaque or
     * the transparent state. Position comes from the member view's current window y. The old and
     * new scroll offsets are used only to tell the direction.
     */
    private void dynamicChangeAphla(int oldY, int newY) {
        //获取整个标题的高度
        int titleHeight = mRl_to_setting.getMeasuredHeight();
        //会员视图高度的一半
        int backHeight = userVipView.getMeasuredHeight() / 2;
        //获取该视图在窗口中的x,y坐标
        int y[] = new int[2];
        // Worked example used below: title height 100 and member view height 400 give backHeight
        // 200, so the fade band covers currentY from -100 up to 99.
        userVipView.getLocationInWindow(y);
        int currentY = y[1];

        // While the member view's top is at or below the top of the window, the bar and its
        // divider are fully transparent.
        if (currentY >= 0) {
            mRl_to_setting.getBackground().mutate().setAlpha(0);
            titleLine.getBackground().mutate().setAlpha(0);
        }
        Log.e("zpan", "=titleHeight=" + titleHeight + "=backHeight=" + backHeight + "=currentY=" + currentY);
        if (currentY < titleHeight && currentY >= -(backHeight - titleHeight)) {
            // Inside the band, alpha = |currentY| / (backHeight - titleHeight) * 255. With the
            // numbers above, currentY -50 gives 127 and -100 gives 255. A positive y in the band
            // uses its absolute value, so 50 also gives 127.
            int changeValue = (int) (Math.abs(currentY) * 1.0 / ((backHeight - titleHeight) * 1.0) * 255);
            Log.e("zpan", "changeValue=" + changeValue);
            //滑动的方向
            if (newY > oldY) {
                if (skinConfigurationInfo == null || skinConfigurationInfo.getCenterhead() == null) {
                    mRl_to_setting.setBackgroundColor(context.getResources().getColor(R.color.white));
                    titleLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
                } else {
                    if (TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getVsimplifyheadbackgroundimg())
                            || GlideLoadUtils.isDestroy((Activity) context)) {
                        mRl_to_setting.setBackgroundColor(context.getResources().getColor(R.color.white));
                        titleLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
                    } else {
                        // Glide delivers the image to this target asynchronously. A failed load
                        // falls back to a white bar with a grey divider. A loaded image becomes
                        // the bar background on JELLY_BEAN and later, with a transparent divider.
                        Glide.with(context).load(skinConfigurationInfo.getCenterhead().getVsimplifyheadbackgroundimg()).into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                                mRl_to_setting.setBackgroundColor(context.getResources().getColor(R.color.white));
                                titleLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
                            }

                            @Override
                            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                    mRl_to_setting.setBackground(resource);
                                    titleLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                                }
                            }
                        });
                    }
                }
                // mutate keeps this alpha change from spreading to other drawables created from
                // the same resource.
                mRl_to_setting.getBackground().mutate().setAlpha(changeValue);
                titleLine.getBackground().mutate().setAlpha(changeValue);
            } else if (newY < oldY) {
                mRl_to_setting.getBackground().mutate().setAlpha(changeValue);
                titleLine.getBackground().mutate().setAlpha(changeValue);
            }
        }
        //将标题栏背景设置成不透明
        if (currentY < -(backHeight - titleHeight)) {
            mRl_to_setting.getBackground().mutate().setAlpha(255);
            titleLine.getBackground().mutate().setAlpha(255);
        }
        // The alpha is read back from the background. Before KITKAT, Drawable.getAlpha is not
        // available, so alpha stays 0 and only the second branch can match, through vipViewY.
        float alpha = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            alpha = mRl_to_setting.getBackground().mutate().getAlpha();
        }
        Log.e("zpan", "alpha" + alpha);
        // Opaque state. Icons use the simplified skin images or the default user_center drawables,
        // and the divider shows. The top row shows the name when logged in, or the login and
        // register links when logged out.
        if (alpha == 255) {
            if (skinConfigurationInfo == null || skinConfigurationInfo.getCenterhead() == null) {
                titleLine.setBackgroundColor(context.getResources().getColor(R.color.white));
                mRl_to_setting.setBackgroundColor(context.getResources().getColor(R.color.white));
                mUser_iv_message.setImageResource(R.drawable.user_center_message);
                mUser_iv_setting.setImageResource(R.drawable.user_center_set);
                mImg_er_code.setImageResource(R.drawable.user_center_er_code);
                userCustomer.setImageResource(R.drawable.user_center_kf);
            } else {
                if (TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getVsimplifyheadbackgroundimg())
                        || GlideLoadUtils.isDestroy((Activity) context)) {
                    mRl_to_setting.setBackgroundColor(context.getResources().getColor(R.color.white));
                    titleLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
                } else {
                    Glide.with(context).load(skinConfigurationInfo.getCenterhead().getVsimplifyheadbackgroundimg()).into(new SimpleTarget<Drawable>() {
                        @Override
                        public void onLoadFailed(@Nullable Drawable errorDrawable) {
                            mRl_to_setting.setBackgroundColor(context.getResources().getColor(R.color.white));
                            titleLine.setBackgroundColor(Color.parseColor("#EEEEEE"));
                        }

                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN) {
                                mRl_to_setting.setBackground(resource);
                                titleLine.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                            }
                        }
                    });
                }

                if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getVsimplifyRightMsgImage()))
                    GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getVsimplifyRightMsgImage(), mUser_iv_message, R.drawable.user_center_message);

                if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getVsimplifyRightSettingImage()))
                    GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getVsimplifyRightSettingImage(), mUser_iv_setting, R.drawable.user_center_set);

                if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getVsimplifyRightKefuImage()))
                    GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getVsimplifyRightKefuImage(), userCustomer, R.drawable.user_center_kf);
                else {
                    // When the skin gives no simplified service image, the service and settings
                    // icons are set to built-in drawables here.
                    userCustomer.setImageResource(R.drawable.user_center_kf);
                    mUser_iv_setting.setImageResource(R.drawable.user_center_set);
                }

                if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getVsimplifyRightQRImage()))
                    GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getVsimplifyRightQRImage(), mImg_er_code, R.drawable.user_center_er_code);
            }

            titleLine.setVisibility(View.VISIBLE);

            if (AppConfig.getInstance(context).isLogin()) {
                mUser_tv_top_name.setVisibility(View.VISIBLE);
                ll_top_unlogin.setVisibility(View.INVISIBLE);
            } else {
                ll_top_unlogin.setVisibility(View.VISIBLE);
                mUser_tv_top_name.setVisibility(View.INVISIBLE);
            }

            StatusBarUtils.setStatusFont((Activity) context, true);
        } else if (alpha == 25 || vipViewY == currentY) {

            // Transparent state, reached when the alpha reads 25 or the member view is back at its
            // first window y. Icons switch to the regular skin images or the member_new drawables,
            // and the divider and both top-row texts are hidden.
            if (skinConfigurationInfo == null || skinConfigurationInfo.getCenterhead() == null) {
                mUser_iv_message.setImageResource(R.drawable.user_center_message);
                mUser_iv_setting.setImageResource(R.drawable.member_new_setting_icon);
                mImg_er_code.setImageResource(R.drawable.user_center_er_code);
                userCustomer.setImageResource(R.drawable.member_new_kefu_icon);
            } else {
                if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getRightMsgImage()))
                    GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getRightMsgImage(), mUser_iv_message, R.drawable.user_center_message);

                if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getRightSettingImage()))
                    GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getRightSettingImage(), mUser_iv_setting, R.drawable.member_new_setting_icon);

                if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getRightKefuImage()))
                    GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getRightKefuImage(), userCustomer, R.drawable.member_new_kefu_icon);
                else {
                    userCustomer.setImageResource(R.drawable.member_new_kefu_icon);
                    mUser_iv_setting.setImageResource(R.drawable.member_new_setting_icon);
                }

                if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getVsimplifyRightQRImage()))
                    GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getVsimplifyRightQRImage(), mImg_er_code, R.drawable.user_center_er_code);
            }

            titleLine.setVisibility(View.GONE);
            mUser_tv_top_name.setVisibility(View.INVISIBLE);
            ll_top_unlogin.setVisibility(View.INVISIBLE);

            // Both states pass true to setStatusFont, so the status-bar text style is the same in
            // either state.
            StatusBarUtils.setStatusFont((Activity) context, true);
        }
    }

    private void scrollYState(int y, Context mContext) {
        if (y < shouldScrollToVisibleDistance) {
            if (AppConfig.getInstance(mContext).isLogin()) {

            }
        }
    }

    /**
     * On LOLLIPOP and later the title bar extends under the status bar. Its height becomes 48 dp
     * plus the status-bar height, and the status-bar height is added to the top padding so the
     * icons sit below it. If dip2px gives 144 px for 48 dp and 33 px for 11 dp, a 75 px status bar
     * gives a 219 px bar with 108 px top padding.
     */
    private void setTitleView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int vertical = DisplayUtil.dip2px(context, 11);
            int horizontal = DisplayUtil.dip2px(context, 16);
            int statueHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            mRl_to_setting.setPadding(horizontal, vertical + statueHeight, horizontal, vertical);
            ViewGroup.LayoutParams layoutParams = mRl_to_setting.getLayoutParams();
            layoutParams.height = DensityUtil.dip2px(context, 48) + statueHeight;
            mRl_to_setting.setLayoutParams(layoutParams);
            StatusBarUtils.setStatusFont((Activity) context, true);
        }
    }

    /**
     * Puts a right arrow after the top name only when logged out. Bounds must be set first,
     * because setCompoundDrawables, unlike its WithIntrinsicBounds variant, uses the drawable's
     * bounds as they are.
     */
    private void updateHeadName() {
        Drawable drawable = context.getResources().getDrawable(R.drawable.user_all_right_go);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        if (!AppConfig.getInstance(context).isLogin()) {
            mUser_tv_top_name.setCompoundDrawables(null, null, drawable, null);
        } else {
            mUser_tv_top_name.setCompoundDrawables(null, null, null, null);
        }
    }

    public void hideRedPackage() {
        // Hides the red-packet icon until the next setData, which sets it again from isCounselor.
        mSendRedPackageIv.setVisibility(View.GONE);
    }

    /**
     * Loads the skin from preferences and applies the name color and the four regular title icons.
     * With no center-head section it returns and the layout's defaults stay.
     */
    public void initSkinData() {
        skinConfigurationInfo = SPUtil.skinConfigurationInfo(context);
        if (skinConfigurationInfo == null || skinConfigurationInfo.getCenterhead() == null)
            return;
        // An empty color string falls back to NC43. A non-empty one must be something
        // Color.parseColor can read, such as "#FF3300", or it throws IllegalArgumentException.
        mUser_tv_top_name.setTextColor(TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getVheadUserNameTextColor()) ?
                context.getResources().getColor(R.color.NC43)
                : Color.parseColor(skinConfigurationInfo.getCenterhead().getVheadUserNameTextColor()));


        // Each icon is loaded only when its skin address is non-empty; otherwise the icon from the
        // layout stays.
        if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getRightMsgImage()))
            GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getRightMsgImage(), mUser_iv_message, R.drawable.user_center_message);

        if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getRightSettingImage()))
            GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getRightSettingImage(), mUser_iv_setting, R.drawable.user_center_set);

        if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getRightKefuImage()))
            GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getRightKefuImage(), userCustomer, R.drawable.user_center_kf);

        if (!TextUtils.isEmpty(skinConfigurationInfo.getCenterhead().getRightQRImage()))
            GlideLoadUtils.getInstance().glideLoad(context, skinConfigurationInfo.getCenterhead().getRightQRImage(), mImg_er_code, R.drawable.user_center_er_code);
    }

    /**
     * Only the logged-out case does anything. Both unread dots are cleared, the header and section
     * views are reset, and the bill layout and group-buy banner are hidden. Passing true changes
     * nothing here; fresh data arrives through setData.
     */
    public void isLogin(boolean isLogin) {
        if (!isLogin) {
            userBottomView.setMsgDotVisible(false);
            mMsg_unread.setVisibility(View.INVISIBLE);
            userVipView.loginOutRest();
            userBottomView.loginOutRest();
            // isLogin is false inside this block, so each layout receives setLogoutStatus(false).
            mOrderLayout.setLogoutStatus(isLogin);
            mAccountLayout.setLogoutStatus(isLogin);
            mUserInfoLayout.setLogoutStatus(isLogin);
            mScoreMallLayout.setLogoutStatus(isLogin);
            mBillLayout.setVisibility(View.GONE);
            memberHuopinPageBanner.setVisibility(View.GONE);
        }
        // The red-packet icon is hidden on logout if it was showing.
        if (!isLogin && mSendRedPackageIv.getVisibility() == View.VISIBLE) {
            mSendRedPackageIv.setVisibility(View.GONE);
        }

    }

    /**
     * Binds one user-center result to every section of the page. data must not be null, since it
     * is dereferenced at once. The field is set before dealHeadData, which reads it.
     */
    public void setData(final UserCenterData data) {
        this.data = data;
        dealHeadData();
        if (ptMain != null) {
            // The drag banner shows only when there is a free CMS banner with a picture address.
            // Its tap logs a resource click and opens the banner's link in BrowserWebViewActivity.
            if (data.getCmsBannerFree() != null && !TextUtils.isEmpty(data.getCmsBannerFree().getPicUrl())) {
                ptMain.setVisibility(View.VISIBLE);
                ptMain.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                                .setModule_name(context.getString(R.string.res_value_drag_banner_uc))
                                .setType(context.getString(R.string.res_value_drag_banner_uc))
                                .setDesc(context.getString(R.string.res_value_other_uc))
                                .builder());

                        Intent intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("url", data.getCmsBannerFree().getLinkUrl());
                        context.startActivity(intent);
                    }
                });
                GlideLoadUtils.getInstance().glideLoad(context, data.getCmsBannerFree().getPicUrl(), ptMain, R.drawable.default_image);
            } else {
                ptMain.setVisibility(View.GONE);
            }
        }


        userVipView.setData(data.getBaseRespBean(), data.getPlusRespBean());
        userBottomView.setData(data.getMemberNumRespBean());
        toolsView.setData(data.getTools());
        userRecommend.setPosterData(data.getBannerListBeanList());
        userAboutUsView.setData(data.getPrivacyPolicyAgreement());
        // msgShow is set again from getMsgCount, replacing the value dealHeadData derived from the
        // message-number string.
        if (data.getMsgCount() > 0) {
            msgShow = true;
            mUserInfoLayout.setMsgShow(true);
        } else {
            msgShow = false;
            mUserInfoLayout.setMsgShow(false);
        }
        // Replaces the shared url, so the red-packet button now opens the promotion link.
        url = data.getPackagePromotionUrl();
        if (url != null) {
            // This uses the same title-parsing rule as the red-packet button. The result is only
            // logged, and it is empty when the last segment ends in 'p'.
            String[] strs = url.split("=");
            int index = 0;
            for (int i = 0; i < strs.length; i++) {
                if (strs[i].endsWith("p")) {
                    index = i;
                    index = index + 1;
                }
            }
            LogUtil.e("okhttp", "----title = " + (index < strs.length ? strs[index] : ""));
        }
        mUserInfoLayout.setData(data);
        mOrderLayout.setData(data);
        mIntegrateOrderLayout.setData(data);
        mAccountLayout.setData(data);
        mBillLayout.setData(data);
        // The bill section shows only when logged in with a usage flag other than "0". For
        // example, "1" shows it, while "0", null or a logged-out state hides it.
        if (AppConfig.getInstance(context).isLogin() && data.getBaseRespBean() != null
                && data.getBaseRespBean().getIsUsedCycle() != null
                && !TextUtils.equals(data.getBaseRespBean().getIsUsedCycle(), "0")) {
            mBillLayout.setVisibility(View.VISIBLE);
        } else {
            mBillLayout.setVisibility(View.GONE);
        }
        mScoreMallLayout.setData(data);
        mLoginOrRegisterTv.setText(data.getEnglishName());
        userIconUrl = data.getFileName();
        // The scroll view is marked logged in on every call, including the cached replay in
        // initView.
        scrollView.setIsLogin(true);
        scrollView.setFirst(false);
        //是否有新人红包
        if (data.isShowPackage()) {
            // Each call decides the dialog again, showing it when the package flag is set and
            // dismissing it otherwise.
            dialog.show();
        } else {
            dialog.dismiss();
        }

        if (data.isCounselor()) {
            mSendRedPackageIv.setVisibility(View.VISIBLE);
        } else {
            mSendRedPackageIv.setVisibility(View.GONE);
        }

        // A red dot of "1" shows the settings dot only when logged in; any other value hides it. A
        // missing email part leaves the dot as it was.
        if (data.getMemberEmailResp() != null) {
            if ("1".equals(data.getMemberEmailResp().getRedDot())) {
                if (AppConfig.getInstance(context).isLogin())
                    settingUnread.setVisibility(View.VISIBLE);
            } else {
                settingUnread.setVisibility(View.GONE);
            }
        }
    }

    public void setHuoPinData(MemberHuoPinResult data) {
        // Binds the group-buy banner only while logged in; when logged out the banner stays as
        // isLogin left it.
        if (AppConfig.getInstance(context).isLogin()) {
            setHuoPinBannerData(data);
        }
    }

    private void setHuoPinBannerData(MemberHuoPinResult memberHuoPinResult) {
        // getData must not be null, since isEmpty is called on it.
        final List<MemberHuoPinResult.DataBean> huoPinList = memberHuoPinResult.getData();
        if (!huoPinList.isEmpty()) {
            memberHuopinPageBanner.setVisibility(View.VISIBLE);
            // Autoplay is off for a single item, so one item stays still while two or more rotate.
            memberHuopinPageBanner.setAutoPlayAble(huoPinList.size() != 1);
            memberHuopinPageBanner.setData(R.layout.huopin_banner_item, huoPinList, null);
        } else {
            memberHuopinPageBanner.setVisibility(View.GONE);//没有待成团的火拼,隐藏UI
        }
        // The adapter is created and attached even when the list is empty and the banner is
        // hidden.
        WaiteHuopinAdapter adapter = new WaiteHuopinAdapter(context);
        adapter.setServerTime(memberHuoPinResult.getTime());
        adapter.setHuoPinClickListener(new WaiteHuopinAdapter.OnHuoPinClickListener() {
            @Override
            public void shareHuoPin(final int position) {
                // Share tap: a share dialog for the tapped item. After a successful share, the
                // success dialog can reopen this same share dialog or open the group-buy page in
                // BrowserWebViewActivity.
                final ShareCantuanDialog dialog = new ShareCantuanDialog(context, huoPinList.get(position),
                        getShareParams(huoPinList.get(position)));
                dialog.setListener(new ShareCantuanDialog.OnCallBackDialogListener() {
                    @Override
                    public void showSuccessDialog() {
                        ShareSuccessDialog.showDialog(context, new ShareSuccessDialog.OnCallBackDialogListener() {
                            @Override
                            public void continueShare() {
                                dialog.showDialog();
                            }

                            @Override
                            public void gotoHuoPin() {
                                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                                intent.putExtra("url", ConstUrl.URL_NEW_HUOPIN_GUAN);
                                intent.putExtra("share", true);
                                context.startActivity(intent);
                            }
                        });
                    }
                });
                dialog.showDialog();
                MemberHuoPinResult.DataBean bean = huoPinList.get(position);
                // The tracking below is skipped for a null item.
                if (bean == null) {
                    return;
                }
                // rank is the tapped banner position, and the product id is stored as a string.
                Map<String, Object> map = new HashMap<>();
                map.put("$title", "APP会员中心");
                map.put("desc", "主要页面");
                map.put("type", "轮播商品");
                map.put("module_name", "APP会员中心-伙拼模块");
                map.put("rank", position);
                map.put("location", "我的订单下方");
                map.put("item_name", bean.getProductName());
                map.put("item_id", String.valueOf(bean.getProductId()));
                ObtarenAgent.track(context, "resource_click", map);

                // The same click map is sent both to the Obtaren SDK and, serialized to JSON,
                // through the app's own uploader.
                Gson gson = new Gson();
                String jsonString = gson.toJson(map);
                ObtarenHolder holder = new ObtarenHolder();
                holder.setEventId("resource_click");
                holder.setJsonString(jsonString);
                holder.setProductId(bean.getProductId());
                holder.setType(ObtarenHolder.SELF_SUPPORTING);
                mObtarenDataGetter.uploadObtaren(holder);

            }


            @Override
            public void timerFinish() {
                // Forwarded only when a listener has been set.
                if (mListener != null) {
                    mListener.timerFinish();
                }
            }
        });
        memberHuopinPageBanner.setAdapter(adapter);
    }

    private ShareParams getShareParams(MemberHuoPinResult.DataBean item) {
        ShareParams shareParams = new ShareParams();
        shareParams.setTitle(item.getShareTitle());
        shareParams.setContent(item.getShareContent());
        // The promotion id is appended directly to the share link with no separator; a link
        // "…?pid=" and id 42 give "…?pid=42".
        shareParams.setUrl(item.getSharelinkUrl() + item.getPromotionId());
        shareParams.setImgUrl(item.getProductImageUrl());
        return shareParams;
    }

    public void setPlusData(MemberPlusNewBean.DataBean resultList) {
        // Forwards the plus-membership data to the member view unchanged.
        userVipView.setMemberPlusNewData(resultList);
    }

    /**
     * 设置点击监听回调
     *
     * @param userPageMemberBtnClickListener
     */
    public void setListener(UserPageButtonClickListener userPageMemberBtnClickListener) {
        // mListener keeps the listener for this class's own taps, and every child section gets the
        // same listener. Integrated orders are the exception: they get a local listener that opens
        // the order list when logged in and LoginActivity otherwise.
        mListener = userPageMemberBtnClickListener;
        mUserInfoLayout.setListener(userPageMemberBtnClickListener);
        mOrderLayout.setListener(userPageMemberBtnClickListener);
        mIntegrateOrderLayout.setmListener(new UserIntegrateOrderLayout.OnClickIntegrateOrderListener() {
            @Override
            public void jumpToIntegrate() {
                if (AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, IntegrationOrderListActivity.class));
                } else {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                }
            }
        });
        mAccountLayout.setListener(userPageMemberBtnClickListener);
        mBillLayout.setListener(userPageMemberBtnClickListener);
        mScoreMallLayout.setListener(userPageMemberBtnClickListener);
        toolsView.setListener(userPageMemberBtnClickListener);
        userAboutUsView.setListener(userPageMemberBtnClickListener);
        userBottomView.setPageButtomClickLister(userPageMemberBtnClickListener);
        userVipView.setPageButtomClickLister(userPageMemberBtnClickListener);
    }

    public void setAccessData() {
        // Asks the account layout to refresh its access state; no data is passed.
        mAccountLayout.setAccessStatus();
    }

    private class TouchListenerImpl implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                if (v.getScrollY() == 0) {
                    mUnreadMessageIv.setVisibility(View.GONE);
                    mUnreadMessageIv.setVisibility(View.GONE);
                    rlToSetting.setVisibility(View.GONE);

                } else {
                    mUnreadMessageIv.setVisibility(View.VISIBLE);
                    rlToSetting.setVisibility(View.VISIBLE);
                    if (msgShow) {
                        mUnreadMessageIv.setVisibility(View.VISIBLE);
                    } else {
                        mUnreadMessageIv.setVisibility(View.GONE);
                    }
                }
            }
            return false;
        }

    }

    /**
     * Entry point for fresh data. It saves the avatar address, caches the result for initView's
     * replay the next time the page is built, stores the company name on the application-context
     * AppConfig, and binds the result through setData. The service section shows only when the
     * service list is non-empty.
     */
    public void setMemberData(UserCenterData result) {
        avaterUrlStr = result.getFileName();
        InstanceUserCenterData.getInstance().setUserCenterData(context, result);
        AppConfig.getInstance(context.getApplicationContext()).setCompanyName(result.getCompanyName());
        setData(result);
        //消息是否有为读的
        if (result.getMsgCount() > 0) {
            checkUnread(true);
        } else {
            checkUnread(false);
        }

        List<MemberCenterResult.DataBean.ModuleServiceRespBean> myServiceRespList = result.getMyServiceRespList();
        // A null or empty service list hides the service view.
        if (myServiceRespList != null && myServiceRespList.size() > 0) {
            myServiceNewAddView.setVisibility(View.VISIBLE);
            myServiceNewAddView.setData(result);
        } else {
            myServiceNewAddView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a new dialog on every call, with the avatar shown as a square as wide as the screen.
     * A tap on the photo, an outside tap or back closes it. A default head image is shown when
     * setData has supplied no address.
     */
    public void showUserIconPop() {
        mUserIconPop = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
        View view = LayoutInflater.from(context).inflate(R.layout.popup_win_user_icon_layout, null);
        photoView = (PhotoView) view.findViewById(R.id.photo_view);
        // Lets the parent take over a drag once the zoomed image reaches its edge.
        photoView.setAllowParentInterceptOnEdge(true);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                mUserIconPop.dismiss();
            }
        });
//屏幕宽度
        WindowManager m = (WindowManager) context.getSystemService(context.WINDOW_SERVICE);
        Display d = m.getDefaultDisplay();
        Window dialogWindow = mUserIconPop.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        android.view.WindowManager.LayoutParams p = dialogWindow.getAttributes();
        p.width = d.getWidth();
        mUserIconPop.getWindow().setAttributes(p);
        //屏幕宽度
        ViewGroup.LayoutParams layoutParams = photoView.getLayoutParams();
        // Width and height are both set to the display width, which makes the photo square.
        layoutParams.width = d.getWidth();
        layoutParams.height = d.getWidth();
        photoView.setLayoutParams(layoutParams);

        mUserIconPop.setContentView(view);
        mUserIconPop.setCancelable(true);
        mUserIconPop.setCanceledOnTouchOutside(true);
        if (TextUtils.isEmpty(userIconUrl)) {
            photoView.setImageResource(R.drawable.head_touxiang_btn_normal);
        } else {
            ImageLoaderWrapper.getImageLoader().displayImage(userIconUrl, photoView);
        }
        mUserIconPop.show();
    }

    public void checkUnread(boolean newpkgs) {

    }

    /**
     * Handles the six title-bar views by id. Most cases first log a button click, then check
     * sub-account access and login before opening a page.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.user_customer:

                CommonBuryingPoint.getInstance(context).btnClick(context.getString(R.string.btn_name_service_uc));

                // Logged-out users are sent to LoginActivity, and the return skips the chat.
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                ChatParamsBody body = new ChatParamsBody();
                if (AppConfig.getInstance(context).isLogin()) {
                    body.itemparams.itemparam = "wap," + UserInfoConfig.getInstance(context).getOperateId();
                } else {
                    body.itemparams.itemparam = "wap";
                }
                // Opens the chat screen with fixed arguments once the user is logged in.
                TianRunChatUtil.entryChat(context, 4, "");
                break;
            case R.id.user_iv_message:

                CommonBuryingPoint.getInstance(context).btnClick(context.getString(R.string.btn_name_msg_uc));

                // When NewSubAccountConfig.isAccess returns false, the tap ends here with nothing
                // opened.
                if (!NewSubAccountConfig.isAccess("我的消息")) {
                    return;
                }
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                }
                Intent intent2 = new Intent(context, BrowserWebViewActivity.class);
                // The message page address is built from the current access token.
                intent2.putExtra("url", ConstUrl.getMessageUrl(AppConfig.getInstance(context).getAccesstoken()));
                context.startActivity(intent2);
                break;
            case R.id.user_iv_setting:
                String s = "";
                // The settings tap passes the base part's avatar file name, or an empty string
                // when there is none. It makes no login check and relies on mListener being set.
                if (null != data && data.getBaseRespBean() != null && !TextUtils.isEmpty(data.getBaseRespBean().getFileName()))
                    s = data.getBaseRespBean().getFileName();

                mListener.entrySetting(s);
                break;
            case R.id.img_er_code:

                CommonBuryingPoint.getInstance(context).btnClick(context.getString(R.string.btn_name_invite_uc));

                if (!NewSubAccountConfig.isAccess("邀请好友")) {
                    return;
                }
                if (!AppConfig.getInstance(context).isLogin()) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                    return;
                } else {
                    // Opens the invitation page with the access token as the key parameter,
                    // started from the application context.
                    Intent intentCity = new Intent(context.getApplicationContext(), NowMonthWebActivity.class);
                    intentCity.putExtra("url", ConstUrl.getServerAddress() + "/Partner/Home/Invitation?port=app&key="
                            + AppConfig.getInstance(context).getAccesstoken());
                    intentCity.putExtra("title",
                            context.getResources().getString(R.string.user_page_city_partner_invitation));
                    intentCity.putExtra("show", "isShow");
                    context.startActivity(intentCity);
                }
                break;
            case R.id.tv_top_register:
                // Opens LoginActivity in register mode.
                Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra("is_registerorlogin", 1); // 1，注册，0 登录
                context.startActivity(intent);
                break;
            case R.id.tv_top_login:
                currentTime = System.currentTimeMillis();
                // Debounce example: taps at 10000 ms and 11500 ms give a gap of 1500, which is not
                // over 2000, so the second is ignored. A tap at 12001 ms is 2001 after the last
                // accepted one and passes. A gap of exactly 2000 is rejected.
                if ((currentTime - lastTime) > TIME_INTERVAL) {
                    lastTime = currentTime;
                    if (!AppConfig.getInstance(context).isLogin()) {
                        // Nothing happens when already logged in. Otherwise preLogin decides
                        // between one-key login and LoginActivity in login mode with the home-page
                        // redirection extra.
                        JVerificationInterface.preLogin(context, PRE_OUT_TIME, new PreLoginListener() {
                            @Override
                            public void onResult(final int code, final String content, JSONObject jsonObject) {
                                LogUtil.e("[" + code + "]message=" + content);
                                if (code == PRE_SUCCESS_CODE) {

                                    LogUtil.e("kkk" + content);

                                    // Both outcomes log the same button click before continuing.
                                    CommonBuryingPoint.getInstance(context).btnClick("会员中心登录");

                                    mListener.oneKeyLogin();
                                } else {

                                    LogUtil.e("kkk 1111" + content);

                                    CommonBuryingPoint.getInstance(context).btnClick("会员中心登录");

                                    Intent intent = new Intent(context, LoginActivity.class);
                                    intent.putExtra("is_registerorlogin", 0); // 1，注册，0 登录
                                    intent.putExtra("is_homePageRedirection", 1);
                                    context.startActivity(intent);

                                }
                            }
                        });
                    }

                }
                break;
        }
    }

    public void refreshAD(View base) {
        // Reruns the advert setup for a non-null page view. It creates the popup if earlier calls
        // found no link or network, otherwise it reloads the popup's page. Either way the shared
        // url is reset to the advert link.
        if (base != null) {
            initAdvertPopView(base);
        }
    }
}
