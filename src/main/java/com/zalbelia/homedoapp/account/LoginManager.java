/*
 * Answers whether the user is logged in or verified, and what a sub-account may see or do. The
 * login flag comes from AppConfig, the verification text from UserInfoConfig, and every permission
 * from one SubAccountConfig flag. Several methods have different names but read the same flag, so
 * they always return the same answer. It is a lazy singleton holding only the application context.
 */
package com.zalbelia.homedoapp.account;

import android.content.Context;

import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;

/**
 * 登录状态和子账号权限(能否看余额、红包、订单等)，权限读 SubAccountConfig
 */
public class LoginManager {

    /**
     * volatile so the double-checked lock in getInstance hands out a fully built instance.
     */
    private static volatile LoginManager instance;

    private final Context context;

    private LoginManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static LoginManager getInstance(Context context) {
        if (instance == null) {
            synchronized (LoginManager.class) {
                if (instance == null) {
                    instance = new LoginManager(context);
                }
            }
        }
        return instance;
    }

    private SubAccountConfig access() {
        return SubAccountConfig.getInstance(context);
    }

    /**
     * isLoggedIn and isLoginValid return this same value.
     */
    public boolean isLogin() {
        return AppConfig.getInstance(context).isLogin();
    }

    public boolean isLoggedIn() {
        return isLogin();
    }

    public boolean isLoginValid() {
        return isLogin();
    }

    /**
     * 已完成认证
     */
    public boolean isVerified() {
        // Returns false only for the exact text "未认证"; any other value, including null, counts as
        // verified.
        return !"未认证".equals(UserInfoConfig.getInstance(context).getUserType());
    }

    /**
     * canSaveAccount reads the same balance flag, so the two always match.
     */
    public boolean canViewBalance() {
        return access().isBalance();
    }

    public boolean canSaveAccount() {
        return access().isBalance();
    }

    public boolean canViewRedPackage() {
        return access().isRedPackage();
    }

    public boolean canViewRights() {
        return access().isRight();
    }

    public boolean canViewZalbeliaMoney() {
        return access().isZalbeliaMoney();
    }

    public boolean canViewHistory() {
        return access().isBrowseHidtory();
    }

    /**
     * hasAttentionGoodsAccess is the same check.
     */
    public boolean canViewAttention() {
        return access().isAttentionGoods();
    }

    public boolean hasAttentionGoodsAccess() {
        return access().isAttentionGoods();
    }

    /**
     * hasComplainAccess is the same check.
     */
    public boolean canComplain() {
        return access().isComplaint();
    }

    public boolean hasComplainAccess() {
        return access().isComplaint();
    }

    /**
     * hasConsultAccess and hasConsultReplyAccess read the same consult flag, so replying cannot be
     * allowed on its own.
     */
    public boolean canConsult() {
        return access().isConsult();
    }

    public boolean hasConsultAccess() {
        return access().isConsult();
    }

    public boolean hasConsultReplyAccess() {
        return access().isConsult();
    }

    /**
     * hasInvitationAccess is the same check.
     */
    public boolean canInvite() {
        return access().isInviteFrient();
    }

    public boolean hasInvitationAccess() {
        return access().isInviteFrient();
    }

    /**
     * 城市合伙人只对主账号开放
     */
    public boolean hasCityPartnerAccess() {
        return access().isMainAccountAccess();
    }

    /**
     * Exchange access is decided by the score-order flag.
     */
    public boolean hasExchangeAccess() {
        return access().isCheckScoreOrder();
    }

    /**
     * isGoodsEnabled reads the same goods-order flag.
     */
    public boolean hasOrderAccess() {
        return access().isCheckGoodsOrder();
    }

    public boolean hasPurchaseAccess() {
        return access().isPurchaseGoods();
    }

    public boolean hasReturnGoodsAccess() {
        return access().isCheckReturnExchange();
    }

    public boolean isGoodsEnabled() {
        return access().isCheckGoodsOrder();
    }

    /**
     * Uses the project-order flag, not the goods-order flag.
     */
    public boolean isEngineerEnabled() {
        return access().isCheckProjectOrder();
    }
}
