/*
 * Runs the offline bank-transfer payment screen for an order. The host passes the order's request
 * data and two boolean flags as fragment arguments, and onCreate reads them back before
 * onCreateView builds an OfflineBankPanel from the order amount. When the panel calls
 * submitOffLinePay, the fragment merges the order ids and amount with the chosen bank and the
 * remittance fields into an OffLineBean, serializes it to JSON and posts it through
 * OfflinePayRequest. On success it closes its own activity and two earlier payment pages held in
 * static fields.
 */
package com.zalbelia.homedoapp.cps.pay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.cps.need.HirePurchaseActivity;
import com.zalbelia.homedoapp.cps.need.PayOnLineActivity;
import com.zalbelia.homedoapp.cps.net.pay.offline.OfflinePayRequest;
import com.zalbelia.homedoapp.shoppingcart_page.View.OfflineBankPanel;
import com.zalbelia.homedoapp.shoppingcart_page.bean.EBankAccount;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.http.cps.pay.PayRequestData;
import com.zalbelia.retrofit_http_library.models.cps.PaymentResponseResult;

public class OffLinePayCpsFragment extends BaseFragment implements OfflineBankPanel.OfflineBankListener {

    /**
     * Together with shenqingFlag this picks the pay type: lvyuejin gives 2, otherwise shenqing
     * gives 4, otherwise 3. If both are true, lvyuejin wins.
     */
    private boolean lvyuejinFlag;
    private boolean shenqingFlag;
    private OfflineBankPanel bankPanel;
    private PayRequestData payRequest;

    /**
     * Values go into the argument Bundle rather than fields so they survive the fragment being
     * recreated. The "pay.type" key holds the whole request object, not a type code.
     */
    public static OffLinePayCpsFragment newInstance(boolean lvyuejinFlag, boolean shenqingFlag, PayRequestData payRequest) {
        OffLinePayCpsFragment fragment = new OffLinePayCpsFragment();
        Bundle arguments = new Bundle();
        arguments.putSerializable("pay.type",payRequest);
        arguments.putBoolean("lvyuejin",lvyuejinFlag);
        arguments.putBoolean("shenqing",shenqingFlag);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle arguments = getArguments();
        lvyuejinFlag = arguments.getBoolean("lvyuejin");
        shenqingFlag = arguments.getBoolean("shenqing");
        // payRequest must be non-null here, because both the panel setup and submitOffLinePay read
        // from it.
        payRequest = (PayRequestData) arguments.getSerializable("pay.type");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_cashier_desk_offline, null);
        setupNoNetworkLayout(rootView);

        return rootView;
    }

    private void setupNoNetworkLayout(View rootView) {
        // The panel gets the order amount so it can show it. The fragment registers as listener so
        // the panel's submit reaches submitOffLinePay.
        bankPanel = new OfflineBankPanel(rootView, getActivity(), payRequest.getAmount());
        bankPanel.setListener(this);
    }

    @Override
    public void submitOffLinePay(EBankAccount account, String bankInfo, String remittanceCompany,
                                 String remittanceBank, String description, String accountName) {
        OffLineBean offLineBean = new OffLineBean();
        offLineBean.setPid(payRequest.getPid());
        offLineBean.setPbindId(payRequest.getPbindId());
        offLineBean.setAmount(payRequest.getAmount());


        // payMode is set only when the localized account name contains one of the two markers. For
        // any other account the bean keeps its default value.
        if (getResources().getString(account.getNameResId()).contains("交通")) {
            offLineBean.setPayMode(1);
        }else if (getResources().getString(account.getNameResId()).contains("招商")) {
            offLineBean.setPayMode(2);
        }
        if (lvyuejinFlag) {
            offLineBean.setPayType(2);
        } else if (shenqingFlag) {
            offLineBean.setPayType(4);
        } else {
            offLineBean.setPayType(3);
        }

        offLineBean.setRemittanceCompany(remittanceCompany);
        offLineBean.setRemittanceBank(remittanceBank);
        offLineBean.setBankInfo(bankInfo);
        offLineBean.setDescription(description);
        // The whole bean is sent as a JSON string body, so its field names decide the request's
        // keys.
        String body = new Gson().toJson(offLineBean);
        OfflinePayRequest offlinePayRequest = new OfflinePayRequest(getActivity());
        offlinePayRequest.setListener(new BaseHttpRequest.IRequestListener<PaymentResponseResult>() {
            @Override
            public void onSuccess(PaymentResponseResult data) {
                ToastUtil.show("提交成功");
                // Closing order on success: this activity first, then the earlier pay-now and
                // hire-purchase pages through their static references.
                OffLinePayCpsFragment.this.getActivity().finish();
                PayOnLineActivity.currentActivity11.finish();// 销毁上一个立即支付页面
                HirePurchaseActivity.currentActivity7.finish();
            }

            @Override
            public void onFailed(String error, int code) {
                // A failure only shows the server's message and leaves the form open, so the user
                // can submit again.
                ToastUtil.show(error);
            }
        });
        offlinePayRequest.request(body);

    }

}
