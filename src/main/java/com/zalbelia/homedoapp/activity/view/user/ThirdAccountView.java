/*
 * Shows which of three third-party logins are linked to the account and lets the user link or
 * unlink each one. The owner feeds the list of linked platform keys into setViewData, which resets
 * all three labels to the unlinked look and then marks the ones present, recording each state in a
 * boolean flag. A tap on a label reads that flag: if the platform is linked, one shared
 * confirmation dialog is filled with that platform's title and message and, on confirm, calls
 * thirdPartyUnBinding with the same key string; if not, fastBinding is called with the matching
 * SharePlatform. The constructor must find the views before attaching click handlers, and must set
 * the context before building the dialog.
 */
package com.zalbelia.homedoapp.activity.view.user;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.dialog.CommonAlertDialog;

import java.util.List;

/**
 *功能：第三方登陆绑定页面view类
 *
 */
public class ThirdAccountView implements View.OnClickListener{

    private Activity mContext;
    private TextView weixinBingdingStatus;
    private TextView qqBingdingStatus;
    private TextView weiboBingdingStatus;
    private IThirdAccountViewListener mListener;
    /**
     * A single dialog is reused for all three platforms; onClick overwrites its title, message and
     * listener before each showing.
     */
    private CommonAlertDialog dialog;

    /**
     * These flags hold the state from the last setViewData call and decide in onClick whether a
     * tap unlinks or links.
     */
    private boolean isWeiXinBinding;
    private boolean isQQBinding;
    private boolean isWeiBoBinding;

    public interface IThirdAccountViewListener{
        //快速绑定
        void fastBinding(SharePlatform platform);
        //第三方解绑
        void thirdPartyUnBinding(String name);
    }

    /**
     * initListener needs the label views found by initView, and initDialog needs mContext set
     * there, so this order is required.
     */
    public ThirdAccountView(Window window,Activity context){
        initView(window, context);
        initListener();
        initDialog();
    }


    private void initView(Window window, Activity context) {
        mContext = context;
        if(android.os.Build.VERSION.SDK_INT>=android.os.Build.VERSION_CODES.LOLLIPOP){
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(context);
            window.findViewById(R.id.layout_title).setPadding(0,statusBarHeight,0,0);
        }
        weixinBingdingStatus = (TextView)window.findViewById(R.id.weixin_bingding_status);
        qqBingdingStatus = (TextView)window.findViewById(R.id.qq_bingding_status);
        weiboBingdingStatus = (TextView)window.findViewById(R.id.weibo_bingding_status);
    }

    /**
     * Sets only the fixed button texts, colours, sizes and centred message; the platform-specific
     * title and message come from onClick.
     */
    public void initDialog(){
        dialog = new CommonAlertDialog(mContext);
        dialog.setNegativeStr("我再想想");
        dialog.setNegativeTextColor(Color.parseColor("#1E1F22"));
        dialog.setNegativeTextSize(17);
        dialog.setPositiveStr("确认解绑");
        dialog.setPositiveTextColor(Color.parseColor("#E52B2B"));
        dialog.setPositiveTextSize(17);
        dialog.setMessageGravity(Gravity.CENTER);
    }


    public void initListener(){
        weixinBingdingStatus.setOnClickListener(this);
        qqBingdingStatus.setOnClickListener(this);
        weiboBingdingStatus.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each case follows the same pattern: a linked platform asks for confirmation first, an
        // unlinked one starts linking at once with no dialog.
        switch (v.getId()){
            case R.id.weixin_bingding_status:
                if(isWeiXinBinding){
                    dialog.setTitle("解绑微信账号");
                    dialog.setMessage("解除微信账号后您将无法继续使用它登录该云桥账号。");
                    dialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            dialog.dismissDialog();
                        }

                        @Override
                        public void onPositiveClick() {
                            LogUtil.e("微信解绑");
                            if(mListener != null){
                                // This key must match the string setViewData accepts, so the owner
                                // gets back the same identifier it sent.
                                mListener.thirdPartyUnBinding("weixin");
                            }
                            dialog.dismissDialog();
                        }
                    });
                    dialog.showDialog();
                }else {
                    if (mListener != null) {
                        mListener.fastBinding(SharePlatform.WeChat);
                    }
                }
                break;
            case R.id.qq_bingding_status:
                // Same flow as the first case, using the "qq" key and SharePlatform.QQ.
                if(isQQBinding){
                    dialog.setTitle("解绑QQ账号");
                    dialog.setMessage("解除QQ账号后您将无法继续使用它登录该云桥账号。");
                    dialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            dialog.dismissDialog();
                        }

                        @Override
                        public void onPositiveClick() {
                            LogUtil.e("QQ解绑");
                            if(mListener != null){
                                mListener.thirdPartyUnBinding("qq");
                            }
                            dialog.dismissDialog();
                        }
                    });
                    dialog.showDialog();
                }else {
                    if (mListener != null) {
                        mListener.fastBinding(SharePlatform.QQ);
                    }
                }
                break;
            case R.id.weibo_bingding_status:
                // Same flow again, using the "weibo" key and SharePlatform.SinaWeibo.
                if(isWeiBoBinding){
                    dialog.setTitle("解绑新浪微博账号");
                    dialog.setMessage("解除新浪微博账号后您将无法继续使用它登录该云桥账号。");
                    dialog.setListener(new CommonAlertDialog.ICommonDialogListener() {
                        @Override
                        public void onNegativeClick() {
                            dialog.dismissDialog();
                        }

                        @Override
                        public void onPositiveClick() {
                            LogUtil.e("新浪微博解绑");
                            if(mListener != null){
                                mListener.thirdPartyUnBinding("weibo");
                            }
                            dialog.dismissDialog();
                        }
                    });
                    dialog.showDialog();
                }else {
                    if (mListener != null) {
                        mListener.fastBinding(SharePlatform.SinaWeibo);
                    }
                }
                break;
        }
    }

    /**
     * Gives one label the linked text and colour; setting its flag is left to the caller.
     */
    public void setBindingText(TextView text){
        text.setText(mContext.getResources().getString(R.string.binding_third));
        text.setTextColor(mContext.getResources().getColor(R.color.NC7));
    }

    public void setOnThirdAccountViewListener(IThirdAccountViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Puts all three labels and flags back to unlinked so that platforms missing from a new list
     * do not keep an old linked state.
     */
    public void setUnBindingText(){
        weixinBingdingStatus.setText(mContext.getResources().getString(R.string.unbinding));
        weixinBingdingStatus.setTextColor(mContext.getResources().getColor(R.color.NC4));
        qqBingdingStatus.setText(mContext.getResources().getString(R.string.unbinding));
        qqBingdingStatus.setTextColor(mContext.getResources().getColor(R.color.NC4));
        weiboBingdingStatus.setText(mContext.getResources().getString(R.string.unbinding));
        weiboBingdingStatus.setTextColor(mContext.getResources().getColor(R.color.NC4));
        isWeiXinBinding = false;
        isQQBinding = false;
        isWeiBoBinding = false;
    }

    /**
     * A null list leaves all three unlinked; each known key marks its platform as linked.
     */
    public void setViewData(List<String> third){
        setUnBindingText();
        if(third != null){
            for(String s:third){
                // Strings other than the three keys are ignored, and a repeated key just sets the
                // same label and flag again.
                switch (s){
                    case "weixin":setBindingText(weixinBingdingStatus);isWeiXinBinding = true;break;
                    case "qq":setBindingText(qqBingdingStatus);isQQBinding = true;break;
                    case "weibo":setBindingText(weiboBingdingStatus);isWeiBoBinding = true;break;
                }
            }
        }
    }

}
