/*
 * Fills an already shown bid-confirmation window with the need's number, service type and address,
 * and with the provider's name, join time, real-name state, area, skills, quote and avatar.
 * Pressing the confirm button opens a second yes/no dialog. Only that dialog's positive button
 * calls the listener's findTitleViews, so the listener can be set any time before the user
 * confirms.
 */
package com.zalbelia.homedoapp.cps.need.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalbelia.homedoapp.R;

/**
 * 确认中标：显示需求和中标服务方的信息，确认后通知监听方提交
 */
public class BidDialog {

    public interface Listener {
        /**
         * 确认中标
         */
        void findTitleViews();
    }

    private Activity activity;
    private Listener listener;

    public BidDialog(Activity activity, Window window, String pid, String pname, String paddress, String businessType,
                     String quotationPrice, String userName, String joinTime, String zone, String userAvatar,
                     String jobDescription, String isRealNameAuth, String businessTypeName) {
        // Several parameters pass through text, which turns null into an empty string so labels
        // never read "null"; pname and userName are set directly. The user line adds "已实名认证" only
        // when isRealNameAuth is exactly "20", and leaves out the join part when joinTime is
        // empty.
        this.activity = activity;
        ((TextView) window.findViewById(R.id.bid_project_name)).setText(pname);
        ((TextView) window.findViewById(R.id.bid_project_info)).setText("需求编号：" + text(pid) + "\n服务类型：" + text(businessTypeName)
                + "\n地址：" + text(paddress));
        ((TextView) window.findViewById(R.id.bid_user_name)).setText(userName);
        ((TextView) window.findViewById(R.id.bid_user_info)).setText((TextUtils.isEmpty(joinTime) ? "" : joinTime + "加入")
                + ("20".equals(isRealNameAuth) ? "  已实名认证" : "") + "\n服务区域：" + text(zone) + "\n技能：" + text(jobDescription));
        ((TextView) window.findViewById(R.id.bid_quotation)).setText("报价：" + text(quotationPrice));
        ImageView avatarImage = (ImageView) window.findViewById(R.id.bid_user_avatar);
        // With no avatar link, the placeholder drawable is shown instead of asking ImageLoader to
        // load an empty address.
        if (TextUtils.isEmpty(userAvatar)) {
            avatarImage.setImageResource(R.drawable.pic_icon);
        } else {
            ImageLoader.getInstance().displayImage(userAvatar, avatarImage);
        }
        window.findViewById(R.id.bid_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    private void confirm() {
        new AlertDialog.Builder(activity)
                .setMessage("确认选择该服务方中标？")
                .setNegativeButton("取消", null)
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Without a listener, the confirmation just closes and nothing is
                        // submitted.
                        if (listener != null) {
                            listener.findTitleViews();
                        }
                    }
                })
                .show();
    }

    private String text(String value) {
        return value == null ? "" : value;
    }
}
