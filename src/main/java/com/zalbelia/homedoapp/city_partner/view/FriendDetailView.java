/*
 * Shows one friend's details. The constructor looks up the six target views in the window once,
 * and setData fills them from a single FriendDeatilData, so setData must only be called after
 * construction.
 */
package com.zalbelia.homedoapp.city_partner.view;

import android.app.Activity;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.city_partner.bean.FriendDeatilData;
import com.zalbelia.homedoapp.util.ImageLoader;

/**
 * 好友详情：头像、昵称、经纪公司、申请/同意时间和好友身份
 */
public class FriendDetailView {

    private ImageView photoImage;
    private TextView nameText;
    private TextView companyText;
    private TextView insertTimeText;
    private TextView approvedTimeText;
    private TextView identityText;

    public FriendDetailView(Activity activity, Window window) {
        photoImage = (ImageView) window.findViewById(R.id.friend_detail_photo);
        nameText = (TextView) window.findViewById(R.id.friend_detail_name);
        companyText = (TextView) window.findViewById(R.id.friend_detail_company);
        insertTimeText = (TextView) window.findViewById(R.id.friend_detail_insert_time);
        approvedTimeText = (TextView) window.findViewById(R.id.friend_detail_approved_time);
        identityText = (TextView) window.findViewById(R.id.friend_detail_identity);
    }

    /**
     * The approval time is shown only when isApprove() is true; otherwise a fixed "not approved"
     * label is shown. Each role flag adds its label plus a trailing space, and trim() removes the
     * last space. For example, a friend who is both a city partner and a cycle client gets "城市合伙人
     * 循环客户". A friend with no flags gets an empty string.
     */
    public void setData(FriendDeatilData data) {
        ImageLoader.getInstance().displayImage(data.getPhotoName(), photoImage);
        nameText.setText(data.getName());
        companyText.setText(data.getCompanyName());
        insertTimeText.setText(data.getInsertTime());
        // 未同意合作时没有同意时间
        approvedTimeText.setText(data.isApprove() ? data.getApprovedTime() : "未同意");
        StringBuilder identity = new StringBuilder();
        if (data.isCityPartner()) identity.append("城市合伙人 ");
        if (data.isWorkPartner()) identity.append("工作伙伴 ");
        if (data.isCycleClient()) identity.append("循环客户 ");
        if (data.isJiCaiClient()) identity.append("集采客户 ");
        identityText.setText(identity.toString().trim());
    }
}
