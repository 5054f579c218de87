/*
 * Builds a screen-wide dialog for sharing shareParams to WeChat or WeChat Moments. initDialog
 * fills a rebate line and a title from data and lists the two platforms in a horizontal
 * RecyclerView. Tapping one hands that platform to PlatformShare and then dismisses the dialog.
 * initShareTool registers a share listener whose onComplete calls the OnCallBackDialogListener, so
 * that callback can arrive after the dialog has closed. The dialog is created in the constructor
 * but appears only when showDialog is called.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.sharesdk.framework.Platform;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.user.ShareAdapter;
import com.zalbelia.homedoapp.bean.MemberHuoPinResult;
import com.zalbelia.homedoapp.model.AdapterData;
import com.zalbelia.homedoapp.share.PlatformShare;
import com.zalbelia.homedoapp.share.ShareParams;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持微信分享和微信朋友圈功能
 *
 */
public class ShareCantuanDialog {
    private Context context;
    private PlatformShare mShareTool;
    private Dialog dialog;
    private OnCallBackDialogListener mListener;
    /**
     * data must be non-null, because initDialog reads getIntegralPresentScale and
     * getDifferLevelCount from it.
     */
    private MemberHuoPinResult.DataBean data;
    private ShareParams shareParams;

    public ShareCantuanDialog(Context context, MemberHuoPinResult.DataBean data, ShareParams shareParams){
        this.context = context;
        this.data = data;
        this.shareParams = shareParams;
        initDialog();
    }

    private void initDialog() {
        View layout = LayoutInflater.from(context).inflate(R.layout.view_share_cantuan_dialog, null);
        dialog = new Dialog(context, R.style.Translucent_NoTitle_Dialog);
        dialog.setContentView(layout,new ViewGroup.LayoutParams(WindowSizeUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = (RecyclerView) layout.findViewById(R.id.common_dialog_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        TextView title  = (TextView) layout.findViewById(R.id.common_dialog_title);
        TextView des  = (TextView) layout.findViewById(R.id.common_dialog_des);
        TextView textView  = (TextView) layout.findViewById(R.id.share_get_rebate);
        // The share tool is set up before any item can be tapped, since the click handler uses
        // mShareTool.
        initShareTool(context);
        // The rebate line is hidden when the scale is exactly 0.0 and shown otherwise.
        if (data.getIntegralPresentScale() == 0.0){
            textView.setVisibility(View.GONE);
        }else {
            textView.setVisibility(View.VISIBLE);
        }
        String res = "分享成团即得"+data.getIntegralPresentScale()+"%返利";
        String res2 = context.getString(R.string.pintuan_share_count, data.getDifferLevelCount() + "");
        SpannableString spannableString=new SpannableString(res);
        // The fixed prefix is six characters, so the orange span starts at index 6 and covers the
        // number plus the following percent sign. For example, a scale of 5.0 gives "5.0" with
        // length 3, so the span runs from 6 to 10 and covers "5.0%". String.valueOf produces the
        // same text that the concatenation inserted.
        spannableString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.orange)),
                6,6 +String.valueOf(data.getIntegralPresentScale()).length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);

        SpannableString spannablePingString=new SpannableString(res2);
        // Colours the count's digits on the assumption that they begin at index 2 of the formatted
        // resource string. For example, a count of 12 colours indices 2 to 4.
        spannablePingString.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.NC53)),
                2,2 +String.valueOf(data.getDifferLevelCount()).length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        title.setText(spannablePingString);

        List<AdapterData> list = new ArrayList<AdapterData>();
        // Each entry pairs a SharePlatform with its icon and label; getItemData maps the tapped
        // position back to that platform.
        list.add(new AdapterData(SharePlatform.WeChat, R.drawable.share_wechat, context.getResources().getString(R.string.share_wechat_name)));
        list.add(new AdapterData(SharePlatform.WechatMoments, R.drawable.share_moment, context.getResources().getString(R.string.share_moment_name)));
        ShareAdapter shareAdapter = new ShareAdapter(context, list);
        shareAdapter.setOnItemClickListener(new ShareAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(int position) {
                // 分享 参数:上下文，平台，分享参数
                if(mShareTool != null){
                    mShareTool.share(context.getApplicationContext(),shareAdapter.getItemData(position).getPlatform(),shareParams);
                }
                // The dialog closes after every tap, whether or not a share was started.
                dismissDialog();
            }
        });
        recyclerView.setAdapter(shareAdapter);
    }

    /**初始化分享实例*/
    private void initShareTool(Context context) {
        // An existing tool is reused, but startSDK and the listener are applied again on every
        // call.
        if (mShareTool == null){
            mShareTool = PlatformShare.newInstance(context.getApplicationContext());
        }
        mShareTool.startSDK(context);
        mShareTool.setOnShareListener(new PlatformShare.IShareLitener() {
            @Override
            public void onCancel(Platform platform) {
                LogUtil.i("TAG",platform.getName()+"onCancel");
            }
            @Override
            public void onComplete(Platform platform) {
                LogUtil.i("TAG",platform.getName()+"onComplete");// 分享成功
                // Only completion reaches the caller; cancel and error are only logged.
                if (mListener != null) {
                        mListener.showSuccessDialog();
                }

            }
            @Override
            public void onError(Platform platform, Throwable throwable) {
                LogUtil.i("TAG",platform.getName()+"onError");
            }
        });
    }

    public void dismissDialog() {
        // Dismisses only when showing, so repeated calls do nothing.
        if (dialog.isShowing()){
            dialog.dismiss();
        }
    }

    public void setListener(OnCallBackDialogListener listener) {
        this.mListener = listener;
    }
    // 显示dialog
    public void showDialog() {
        // Returns early when the dialog is already showing, so it is never shown twice.
        if (dialog.isShowing()){
            return ;
        }
        dialog.show();
    }

    /**
     * 分享回调监听
     */
    public interface OnCallBackDialogListener {
        // 分享成功
        void showSuccessDialog();
    }

}
