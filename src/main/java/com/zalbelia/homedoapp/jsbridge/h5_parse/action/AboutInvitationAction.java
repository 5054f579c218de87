/*
 * Dispatches an H5Bean click by its name to an in-app web screen. Each known name opens
 * NowMonthWebActivity or BlueTitleH5WebActivity with a fixed title and a url built by prefixing
 * the bean's value with ConstUrl.getServerAddress(). For example, the value "/invite/list" becomes
 * the server address followed by "/invite/list".
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.content.Intent;

import com.zalbelia.homedoapp.activity.member.BlueTitleH5WebActivity;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;

public class AboutInvitationAction implements IH5ClickAction {

    @Override
    public void action(Context mContext, H5Bean mH5Bean) {
        // getName must not be null, or equals throws. Unknown names fall through every branch and
        // nothing happens.
        if (mH5Bean.getName().equals("WaitDeal")) {//待处理邀请单
            Intent aboutApplicationIntent = new Intent(mContext, NowMonthWebActivity.class);
            aboutApplicationIntent.putExtra("url", ConstUrl.getServerAddress() + mH5Bean.getValue());
            aboutApplicationIntent.putExtra("title", "待处理申请");
            mContext.startActivity(aboutApplicationIntent);

        } else if (mH5Bean.getName().equals("HasDeal")) {//已邀请单
            Intent HasDealIntent = new Intent(mContext, NowMonthWebActivity.class);
            HasDealIntent.putExtra("url", ConstUrl.getServerAddress() + mH5Bean.getValue());
            HasDealIntent.putExtra("title", "已邀请");
            mContext.startActivity(HasDealIntent);

        } else if (mH5Bean.getName().equals("MemberInfo")) {//会员详情
            Intent MemberInfoIntent = new Intent(mContext, BlueTitleH5WebActivity.class);
            MemberInfoIntent.putExtra("url", ConstUrl.getServerAddress() + mH5Bean.getValue());
            MemberInfoIntent.putExtra("title", "会员详情");
            mContext.startActivity(MemberInfoIntent);

        } else if (mH5Bean.getName().equals("InviteMore")) {//邀请更多：不做处理

        } else if (mH5Bean.getName().equals("InviteClient")) {//邀请客户
            // InviteClient is the only branch that adds the extra show=inviteclient.
            Intent inviteClientIntent = new Intent(mContext, NowMonthWebActivity.class);
            inviteClientIntent.putExtra("url", ConstUrl.getServerAddress() + mH5Bean.getValue());
            inviteClientIntent.putExtra("show", "inviteclient");
            inviteClientIntent.putExtra("title", "邀请验证");
            mContext.startActivity(inviteClientIntent);

        } else if (mH5Bean.getName().equals("ReturnDetail")) {//退货单详情
            Intent ReturnDetailIntent = new Intent(mContext, NowMonthWebActivity.class);
            ReturnDetailIntent.putExtra("url", ConstUrl.getServerAddress() + mH5Bean.getValue());
            ReturnDetailIntent.putExtra("title", "退货单详情");
            mContext.startActivity(ReturnDetailIntent);

        }
    }
}
