/*
 * A LinearLayout that inflates a strip of four clickable blocks showing a member's counts, and
 * sends taps on those blocks to a UserPageButtonClickListener. All three constructors run
 * initView, so the child views are bound before setData or loginOutRest can touch them. setData
 * shows the counts only while AppConfig reports a login, and otherwise falls back to "--"
 * placeholders. onClick checks sub-account access for three of the blocks before calling the
 * listener, and it only acts when a listener has been set.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.member.AttentionGoodsActivity;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.interfaces.member.UserPageButtonClickListener;

public class UserPagerHeadBottomView extends LinearLayout implements View.OnClickListener {

    private TextView mUser_tv__follow;
    private TextView mUser_tv_bf;
    private TextView mUser_tv_secretary;
    private ImageView mUser_iv_have_message;
    private TextView mUser_pr;
    private LinearLayout followBlock;//会员关注
    private LinearLayout browserBlock;
    private LinearLayout mmBlock;

    private LinearLayout buyBlock;
    private UserPageButtonClickListener mListener;
    public UserPagerHeadBottomView(Context context) {
        super(context);
        initView();
    }

    public UserPagerHeadBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public UserPagerHeadBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // attachToRoot is true, so the layout's children become children of this view and
        // bindViews searches within them.
        final View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_userpage_head_bottom, this, true);
        bindViews(view);
    }

    private void bindViews(View view) {

        followBlock = (LinearLayout) view.findViewById(R.id.user_ll_follow_block);
        browserBlock = (LinearLayout) view.findViewById(R.id.user_ll_browser_block);
        mmBlock = (LinearLayout) view.findViewById(R.id.user_ll_mm_block);
        buyBlock = (LinearLayout) view.findViewById(R.id.user_ll_buy_block);
        mUser_tv__follow = (TextView) view.findViewById(R.id.user_tv__follow);
        mUser_tv_bf = (TextView) view.findViewById(R.id.user_tv_bf);
        mUser_tv_secretary = (TextView) view.findViewById(R.id.user_tv_secretary);
        mUser_iv_have_message = (ImageView) view.findViewById(R.id.user_iv_have_message);
        mUser_pr = (TextView) view.findViewById(R.id.user_pr);

        // Only the four block containers receive clicks; the count text views inside them have no
        // listener, and all taps are routed to onClick.
        followBlock.setOnClickListener(this);
        browserBlock.setOnClickListener(this);
        mmBlock.setOnClickListener(this);
        buyBlock.setOnClickListener(this);

    }

    public void setMsgDotVisible(boolean visible) {
    }

    /**
     * Resets all four counts to the "--" placeholder shown while logged out.
     */
    public void loginOutRest(){
        mUser_tv__follow.setText("--");
        mUser_tv_bf.setText("--");
        mUser_tv_secretary.setText("--");
        mUser_pr.setText("--");
    }


    /**
     * Null data leaves the current text untouched. When logged in, a null or empty count shows "0"
     * because TextUtils.isEmpty treats both the same; when logged out, the counts are reset to
     * "--".
     */
    public void setData(MemberCenterResult.DataBean.MemberNumRespBean dataBean) {
        if (dataBean==null){
            return;
        }
        if(AppConfig.getInstance(getContext()).isLogin()){
            mUser_tv__follow.setText(TextUtils.isEmpty(dataBean.getConcernsNum())?"0":dataBean.getConcernsNum());
            mUser_tv_bf.setText(TextUtils.isEmpty(dataBean.getBrowseHisNum())?"0":dataBean.getBrowseHisNum());
            mUser_tv_secretary.setText(TextUtils.isEmpty(dataBean.getShopStoreNum())?"0":dataBean.getShopStoreNum());
            mUser_pr.setText(TextUtils.isEmpty(dataBean.getPurchaseNum())?"0":dataBean.getPurchaseNum());
        }else{
            loginOutRest();
        }
    }

    /**
     * Stores a single listener. While it is null, taps pass the access check and then do nothing.
     */
    public void setPageButtomClickLister(UserPageButtonClickListener lister){
        mListener = lister;
    }

    @Override
    public void onClick(View view) {
        // Three of the four blocks first ask NewSubAccountConfig.isAccess with a fixed key string
        // and return on denial. Only then is the listener called, and only if it is set.
        switch (view.getId()) {
            case R.id.user_ll_follow_block://关注
                if(!NewSubAccountConfig.isAccess("\u5173\u6ce8\u5546\u54c1")){
                    return;
                }
                if(mListener!=null){
                    mListener.jumpToNext(AttentionGoodsActivity.class);
                }
                break;
            case R.id.user_ll_browser_block://浏览历史
                if(!NewSubAccountConfig.isAccess("\u6d4f\u89c8\u5386\u53f2")){
                    return;
                }
                if(mListener!=null){
                    mListener.toBrowseRecord();
                }
                break;
            // This block has no access check and goes straight to the listener.
            case R.id.user_ll_mm_block://关注店铺
                if(mListener!=null){
                    mListener.jumpFollowShop();
                }
                break;
            case R.id.user_ll_buy_block://采购商品
                if(!NewSubAccountConfig.isAccess("\u91c7\u8d2d\u5546\u54c1")){
                    return;
                }
                if(mListener!=null){
                    mListener.toHistoryBuy();
                }
                break;
        }
    }
}
