/*
 * Builds one CompanyInfo from two requests run in sequence. The account info request fills the
 * name and status, then the card info request adds certification images to the same object before
 * the callback receives it. The second request starts only after the first succeeds. A failure in
 * either reports onFailed, and no partial info is delivered. Missing account or card data still
 * ends in onSuccess, with null fields or no certifications.
 */
package com.zalbelia.homedoapp.user_page.presenter;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.bean.user.login.CardInfoBean;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.net.request.user.login.AccountInfoRequest;
import com.zalbelia.homedoapp.net.request.user.login.CardInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.user_page.bean.CompanyInfo;

/**
 * 公司信息：先取账户的公司名称和认证状态，再取认证资料（营业执照或名片正反面）
 */
public class CompanyInfoPresenter {

    private Context context;
    private Callback callback;

    public CompanyInfoPresenter(Context context) {
        this.context = context;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void request() {
        AccountInfoRequest accountInfoRequest = new AccountInfoRequest(context);
        accountInfoRequest.setListener(new BaseHttpRequest.IRequestListener<AccountInfoResult>() {
            @Override
            public void onSuccess(AccountInfoResult result) {
                // A fresh CompanyInfo is made per call and passed to loadCertifications, so
                // overlapping calls do not share state.
                CompanyInfo info = new CompanyInfo();
                // A null result or null data leaves name and status null but still goes on to load
                // certifications.
                if (result != null && result.getData() != null) {
                    info.setCompanyName(result.getData().getCompanyName());
                    info.setStatus(result.getData().getText());
                }
                loadCertifications(info);
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onFailed(msg, code);
                }
            }
        });
        // The numeric account id is turned into a String by concatenation before it is sent.
        accountInfoRequest.getAccountInfo(UserInfoConfig.getInstance(context).getAccountId() + "");
    }

    private void loadCertifications(final CompanyInfo info) {
        CardInfoRequest cardInfoRequest = new CardInfoRequest(context);
        cardInfoRequest.setListener(new BaseHttpRequest.IRequestListener<CardInfoBean>() {
            @Override
            public void onSuccess(CardInfoBean cardInfo) {
                // ctype 1 adds one image and ctype 2 adds front and back; any other value, or null
                // card data, adds none, but onSuccess still fires.
                if (cardInfo != null && cardInfo.getData() != null) {
                    CardInfoBean.DataBean data = cardInfo.getData();
                    // ctype 1 营业执照，2 名片
                    if (data.getCtype() == 1) {
                        addCertification(info, "营业执照", data.getFileUrl());
                    } else if (data.getCtype() == 2) {
                        addCertification(info, "名片正面", data.getFileUrl());
                        // Example: a card with ctype 2 and only a front url ends with a single
                        // certification, because addCertification skips the empty back url.
                        addCertification(info, "名片反面", data.getFileReverseUrl());
                    }
                }
                if (callback != null) {
                    callback.onSuccess(info);
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                if (callback != null) {
                    callback.onFailed(msg, code);
                }
            }
        });
        cardInfoRequest.request();
    }

    private void addCertification(CompanyInfo info, String name, String imgUrl) {
        // Null or empty urls are dropped, so every certification in the list has an image address.
        if (!TextUtils.isEmpty(imgUrl)) {
            info.addCertification(name, imgUrl);
        }
    }

    public interface Callback {
        void onSuccess(CompanyInfo content);

        void onFailed(String message, int code);
    }
}
