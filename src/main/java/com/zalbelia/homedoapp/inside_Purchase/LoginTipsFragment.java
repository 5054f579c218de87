/*
 * Shows a dialog about a goods item that offers to log in or to apply to join. createContentView
 * reads a login-visibility flag and the serialized GoodsDetailData from the arguments, then wires
 * three buttons. Login opens LoginActivity, join sends a goods card to customer chat, and close
 * does nothing else; each of the three dismisses the dialog. The arguments must hold both "isload"
 * and "data", and the goods data is used only when join is tapped.
 */
package com.zalbelia.homedoapp.inside_Purchase;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.xiaoneng.coreapi.ChatParamsBody;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.UserInfoManager;
import com.zalbelia.homedoapp.goods_page.bean.GoodsDetailData;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

public class LoginTipsFragment extends AbsDialogFragment {

    private Button loginButton; // 登陆
    private Button joinButton; // 加入
    private ImageView closeButton; // 关闭
    private TextView divider; // 分隔线
    private GoodsDetailData goodsDetail;

    private boolean showLoginOption; // 是否展示登陆选项

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View content = inflater.inflate(R.layout.dialog_neicai_login, null);

        // getArguments() must be set by the caller; a missing "isload" key reads as false, which
        // hides the login option.
        showLoginOption = getArguments().getBoolean("isload");
        goodsDetail = (GoodsDetailData) getArguments().getSerializable("data");

        loginButton = (Button) content.findViewById(R.id.vip_login);
        joinButton = (Button) content.findViewById(R.id.apply_to_join);
        closeButton = (ImageView) content.findViewById(R.id.close_tips);
        divider= (TextView) content.findViewById(R.id.fenge_xian);

        // With login hidden, the divider goes too, so no separator is left beside the single join
        // button.
        if (!showLoginOption) {
            divider.setVisibility(View.GONE);
            loginButton.setVisibility(View.GONE);
        }else{
            loginButton.setVisibility(View.VISIBLE);
        }
        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Each listener reports the click to the analytics agent before acting.
                VdsAgent.onClick(this, v);
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
                // Dismisses after launching the login screen so the dialog is not showing on
                // return.
                dismiss();
            }
        });
        joinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                sendGoodsToChat();
                dismiss();
            }
        });
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                dismiss();
            }
        });

        return content;
    }

    // 发送商品到聊天
    public void sendGoodsToChat() {
        // Fills chat parameters that describe the goods, so the chat opens with a product card
        // attached.
        ChatParamsBody body = new ChatParamsBody();
        body.startPageTitle = "";
        body.startPageUrl = "";
        body.itemparams.appgoodsinfo_type = 3;
        body.itemparams.goods_name = goodsDetail.getGoodsName();
        // The choice rests on the original price, while the shown price is the current goods
        // price. For example, an original price of "0.00" parses to 0 and gives the fixed
        // negotiable text; "12.5" gives "￥" followed by getGoodsPrice(). A non-numeric original
        // price makes Double.valueOf throw.
        if (Double.valueOf(goodsDetail.getGoodsOriginalPrice()) == 0) {
            body.itemparams.goods_price = "面议";
        } else {
            body.itemparams.goods_price = "￥"+goodsDetail.getGoodsPrice();
        }
        // Takes only the first banner image; with an empty list the image field is left unset.
        if (goodsDetail.getBannerImgList().size() > 0)
            body.itemparams.goods_image = goodsDetail.getBannerImgList().get(0).getUrl();
        body.itemparams.goods_url = goodsDetail.getGoodsDetailUrl();
        // Tags the source as "wap", appending the user id when logged in, e.g. "wap,1234".
        if (AccountManager.getInstance(getActivity()).isLogin()) {
            body.itemparams.itemparam = "wap" + "," + UserInfoManager.getInstance(getActivity()).getUserId();
        } else {
            body.itemparams.itemparam = "wap";
        }
        body.itemparams.clientgoodsinfo_type = 1;
        body.itemparams.goods_id = goodsDetail.getGoodsId();
        body.itemparams.clicktoshow_type = 1;
        // Opens the chat with the filled body and an empty final argument.
        ChatUtil.startChat(getActivity(), body, "");
    }

}
