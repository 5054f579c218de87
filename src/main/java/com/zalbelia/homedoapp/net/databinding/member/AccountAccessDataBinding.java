/*
 * Turns the sub-account permission response into display rows. On each call it also writes every
 * permission flag into SubAccountConfig, so reading the UI data also stores the permissions
 * locally.
 */
package com.zalbelia.homedoapp.net.databinding.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.AccountAccessData;
import com.zalbelia.homedoapp.bean.member.AccountAccessResult;
import com.zalbelia.homedoapp.config.SubAccountConfig;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 子账号权限json数据 - 界面展示数据
 */
public class AccountAccessDataBinding implements IUiDataBinding<List<AccountAccessData>, AccountAccessResult> {
    private Context context;
    private AccountAccessResult result;

    public AccountAccessDataBinding(Context context, AccountAccessResult result) {
        this.context = context;
        this.result = result;
    }

    @Override
    public List<AccountAccessData> getUiData() {
        // 权限保存本地
        List<AccountAccessData> list = new ArrayList<>();
        // The result must be non-null, because getData is called on it without a check. Null or
        // empty data gives an empty list and stores nothing.
        List<AccountAccessResult.DataBean> dataBeanList = result.getData();
        if (dataBeanList != null && dataBeanList.size() > 0) {
            for (AccountAccessResult.DataBean bean : dataBeanList) {
                // The local write happens before the display row is built, so each permission is
                // stored even though the row only copies the same fields.
                SubAccountConfig.getInstance(context).putCommonAccess(bean.getPerControl(), bean.isAuthority());

                AccountAccessData data = new AccountAccessData();
                data.setAuthority(bean.isAuthority());
                data.setAccountStr(bean.getAccountStr());
                data.setPerControl(bean.getPerControl());
                data.setAddTime(bean.getAddTime());
                list.add(data);
            }
        }
        return list;
    }
}
