/*
 * Lays out the "more" page of the user center as a list of rows that all share one click logic.
 * That logic dispatches on the tapped view's id to open a screen, a web page, a chat, or a tab of
 * MainActivity. Access is checked in two layers. Some rows first ask LoginManager for a permission
 * and show a no-permission toast when it is refused. The open helpers then send a user who is not
 * logged in to LoginActivity instead of the target. onCreate inflates the layout through the base
 * class before wiring the rows, because findViewById needs the inflated views.
 */
package com.zalbelia.homedoapp.user_page;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.account.LoginManager;
import com.zalbelia.homedoapp.account.UserSettingManager;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.activity.member.AboutUsActivity;
import com.zalbelia.homedoapp.activity.user.AccountSaveResultActivity;
import com.zalbelia.homedoapp.activity.member.AttentionGoodsActivity;
import com.zalbelia.homedoapp.activity.member.BrowseHistoryActivity;
import com.zalbelia.homedoapp.activity.member.CityPartnerActivity;
import com.zalbelia.homedoapp.activity.member.NowMonthWebActivity;
import com.zalbelia.homedoapp.activity.member.HistoryBuyActivity;
import com.zalbelia.homedoapp.h5_parse.activity.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.activity.member.UserSurveyActivity;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.member.MyCustomPurchaseActivity;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.util.UrlConfig;

public class UserCenterMoreColumnActivity extends TitleActivity {
    private RelativeLayout lookHistoryItem;
    private RelativeLayout saveAccountResultItem;
    private RelativeLayout considerGoodsItem;
    private RelativeLayout myConsultItem;
    private RelativeLayout returnFixedGoodsItem;
    private RelativeLayout cityPartnerItem;
    private RelativeLayout myInvitationItem;
    private RelativeLayout myComplainItem;
    private RelativeLayout customBuyItem;
    private RelativeLayout historyBuyItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_user_center_more_column);
        initViews();
    }


    private void initViews() {
        considerGoodsItem = (RelativeLayout) findViewById(R.id.user_page_consider_goods);//我的关注
        lookHistoryItem = (RelativeLayout) findViewById(R.id.user_page_look_history);//最近浏览
        saveAccountResultItem = (RelativeLayout) findViewById(R.id.user_page_save_accout_result);//节省金额
        myConsultItem = (RelativeLayout) findViewById(R.id.user_page_my_consult);//我的咨询
        cityPartnerItem = (RelativeLayout) findViewById(R.id.user_page_city_partner);//城市合伙人
        returnFixedGoodsItem = (RelativeLayout) findViewById(R.id.user_page_return_fixed_goods);//退货维修

        // These four rows are kept only as locals. The rows held in fields are likewise read
        // nowhere but in this method.
        RelativeLayout aboutUsItem = (RelativeLayout) findViewById(R.id.user_page_about_us);//关于我们
        RelativeLayout myExpressItem = (RelativeLayout) findViewById(R.id.user_page_my_express);//物流查询
        RelativeLayout serviceItem = (RelativeLayout) findViewById(R.id.user_page_service);//售后服务中心
        RelativeLayout helpItem = (RelativeLayout) findViewById(R.id.user_page_help);//帮助中心
        myInvitationItem = (RelativeLayout) findViewById(R.id.user_page_my_invitation_layout);//我的推荐
        myComplainItem = (RelativeLayout) findViewById(R.id.user_page_my_complain);//我的投诉
        customBuyItem = (RelativeLayout) findViewById(R.id.user_page_custom_buy);//为我智购
        historyBuyItem = (RelativeLayout) findViewById(R.id.user_page_history_buy);//历史购买
        // Each row gets its own listener instance running the same switch. A row whose id has no
        // case falls to default and does nothing.
        setItemClickListener(considerGoodsItem);
        setItemClickListener(lookHistoryItem);
        setItemClickListener(saveAccountResultItem);
        setItemClickListener(myConsultItem);
        setItemClickListener(cityPartnerItem);
        setItemClickListener(returnFixedGoodsItem);
        setItemClickListener(aboutUsItem);
        setItemClickListener(myExpressItem);
        setItemClickListener(serviceItem);
        setItemClickListener(helpItem);
        setItemClickListener(myInvitationItem);
        setItemClickListener(myComplainItem);
        setItemClickListener(customBuyItem);
        setItemClickListener(historyBuyItem);
    }

    @Override
    protected void initContent() {
        setTitleText("更多栏目");
    }

    private void setItemClickListener(View view) {

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                // Reports the click to GrowingIO's VdsAgent before the id is dispatched.
                VdsAgent.onClick(this, v);
                switch (v.getId()) {
                    case R.id.user_page_custom_buy:
                        openCustomPurchase();
                        break;
                    case R.id.user_page_history_buy:
                        openActivity(HistoryBuyActivity.class);
                        break;
                    case R.id.user_page_look_history:
                        // For permission-gated rows, a refusal shows the toast and opens nothing.
                        // An allowed request still goes through openActivity, which redirects to
                        // LoginActivity when the user is not logged in.
                        if (LoginManager.getInstance(UserCenterMoreColumnActivity.this).canViewHistory()) {
                            openActivity(BrowseHistoryActivity.class);
                        } else {
                            ToastUtil.showNoPermission();
                        }
                        break;
                    case R.id.user_page_return_fixed_goods:
                        openFixedGoodsReturn();
                        break;
                    case R.id.user_page_save_accout_result:
                        if (LoginManager.getInstance(UserCenterMoreColumnActivity.this).canSaveAccount()) {
                            openActivity(AccountSaveResultActivity.class);
                        } else {
                            ToastUtil.showNoPermission();
                        }
                        break;
                    case R.id.user_page_consider_goods:
                        if (LoginManager.getInstance(UserCenterMoreColumnActivity.this).canViewAttention()) {
                            openActivity(AttentionGoodsActivity.class);
                        } else {
                            ToastUtil.showNoPermission();
                        }
                        break;
                    case R.id.user_page_my_consult:
                        if (LoginManager.getInstance(UserCenterMoreColumnActivity.this).canConsult()) {
                            openMyConsult();
                        } else {
                            ToastUtil.showNoPermission();
                        }
                        break;
                    case R.id.user_page_my_complain:
                        if (LoginManager.getInstance(UserCenterMoreColumnActivity.this).canComplain()) {
                            openActivity(CompliantActivity.class);
                        } else {
                            ToastUtil.showNoPermission();
                        }
                        break;
                    case R.id.user_page_about_us:
                        openActivity(AboutUsActivity.class);
                        break;
                    case R.id.user_page_my_express:
                        openLogisticsQuery();
                        break;
                    case R.id.user_page_help:
                        openHelpCenter();
                        break;
                    case R.id.user_page_my_invitation_layout:
                        // The invitation URL is the partner base URL plus a fixed path ending in
                        // "key=", followed by the user id. For user id 123 the tail is
                        // "/Partner/Home/Invitation?port=app&key=123". A logged-out user is sent
                        // to LoginActivity instead.
                        if (LoginManager.getInstance(UserCenterMoreColumnActivity.this).canInvite()) {
                            if (AccountManager.getInstance(UserCenterMoreColumnActivity.this).isLogin()) {
                                Intent intent = new Intent(UserCenterMoreColumnActivity.this, NowMonthWebActivity.class);
                                String cityPartnerUrl = UrlConfig.getPartnerBaseUrl() + "/Partner/Home/Invitation?port=app&key=";
                                intent.putExtra("url", cityPartnerUrl + AccountManager.getInstance(UserCenterMoreColumnActivity.this).getUserId());
                                intent.putExtra("title", "我的推荐");
                                intent.putExtra("show", "isShow");
                                startActivity(intent);
                            } else {
                                startActivity(new Intent(UserCenterMoreColumnActivity.this, LoginActivity.class));
                            }
                        } else {
                            ToastUtil.showNoPermission();
                        }
                        break;
                    case R.id.user_page_city_partner:
                        // Goes through openActivity, so this row also requires login.
                        openActivity(CityPartnerActivity.class);
                        break;
                    case R.id.user_page_service:
                        openServiceTab();
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * 打开帮助中心
     */
    public void openHelpCenter() {
        // The help center opens for every user, logged in or not.
        Intent intent = new Intent(this, BridgeWebviewActivity.class);
        intent.putExtra("url", UrlConfig.HELP_CENTER_URL);
        intent.putExtra("title", "帮助中心");
        startActivity(intent);
    }

    /**
     * 退货维修
     */
    private void openFixedGoodsReturn() {
        if (!AccountManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            // For a logged-in user, returns and repairs open a chat through ChatUtil rather than a
            // separate activity.
            ChatUtil.startChat(this, null, "");
        }

    }

    /**
     * 打开物流查询
     */
    private void openLogisticsQuery() {
        // Logistics query needs login; guests are sent to LoginActivity.
        if (!AccountManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Intent intent = new Intent(this, BridgeWebviewActivity.class);
            intent.putExtra("url", UrlConfig.LOGISTICS_URL);
            intent.putExtra("title", "物流查询");
            startActivity(intent);
        }

    }

    private void openServiceTab() {
        Intent intent = new Intent(this, MainActivity.class);
        // The value 2 picks which tab MainActivity opens on. This path has no login check.
        intent.putExtra("tabNo", "2");
        startActivity(intent);
    }

    public void openMyConsult() {
        if (!AccountManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            Intent intent = new Intent(this, BridgeWebviewActivity.class);
            // UrlConfig builds the consult URL from the current user id, which is why the login
            // check comes first.
            intent.putExtra("url", UrlConfig.getConsultUrl(AccountManager.getInstance(this).getUserId()));
            intent.putExtra("title", "我的咨询");
            startActivity(intent);

        }

    }


    private void openActivity(Class cls) {
        // Every target except AboutUsActivity needs login. The comparison uses the fully qualified
        // class name, so AboutUsActivity stays open to guests. HistoryBuyActivity,
        // CityPartnerActivity and the permission-gated screens redirect a guest to LoginActivity.
        if (!AccountManager.getInstance(this).isLogin() && !cls.getName().equals(AboutUsActivity.class.getName())) {
            startActivity(new Intent(this, LoginActivity.class));
        } else {
            startActivity(new Intent(this, cls));
        }
    }

    private void openCustomPurchase() {
        // Order matters: login is checked first, then whether the user survey is finished. A
        // logged-in user is sent to UserSurveyActivity until isSurveyFinished returns true, and
        // only then reaches MyCustomPurchaseActivity.
        if (!AccountManager.getInstance(this).isLogin()) {
            startActivity(new Intent(this, LoginActivity.class));
        } else if (!UserSettingManager.getInstance(this).isSurveyFinished()) {
            startActivity(new Intent(this, UserSurveyActivity.class));
        } else {
            startActivity(new Intent(this, MyCustomPurchaseActivity.class));
        }
    }

}
