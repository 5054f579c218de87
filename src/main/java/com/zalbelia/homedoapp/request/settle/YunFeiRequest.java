/*
 * Queries the freight for a settlement, given the receiving region and the chosen redId, and gives
 * SettleYunFeiResult to the listener. queryYunFei packs the four region ids, redId and the
 * settlement's dataKey into params. It then builds a new YunFeiCmd with a forwarding callback and
 * executes it.
 */
package com.zalbelia.homedoapp.request.settle;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.shoppingcart_page.bean.SettlementData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.zalbelia.retrofit_http_library.models.settle.SettleYunFeiResult;

import retrofit2.Response;

/**
 * 结算：按收货地区计算运费
 */
public class YunFeiRequest extends BaseHttpRequest<SettleYunFeiResult> {

    private Context mContext;

    public YunFeiRequest(Context context) {
        mContext = context;
    }

    /**
     * All five ids are plain Strings in a fixed order (district, province, city, area, redId), so
     * swapping two at a call site still compiles but sends each value under the wrong key; only
     * settlementData is dereferenced and must be non-null.
     */
    private RequestParams getParams(String districtId, String provinceId, String cityId, String areaId, String redId, SettlementData settlementData) {
        RequestParams params = new RequestParams();
        params.putJson("districtId", districtId);
        params.putJson("provinceId", provinceId);
        params.putJson("cityId", cityId);
        params.putJson("areaId", areaId);
        params.putJson("redId", redId);
        params.putJson("dataKey", settlementData.getDataKey());
        return params;
    }

    private HttpCommand newHttpCommand(String districtId, String provinceId, String cityId, String areaId, String redId, SettlementData settlementData) {
        HttpCommand command = new YunFeiCmd(mContext, getParams(districtId, provinceId, cityId, areaId, redId, settlementData));
        command.setCallback(new NewBaseCallback<SettleYunFeiResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<SettleYunFeiResult> response) {
                if (mListener != null) {
                    // The response body goes to the listener as it is, with no null check, and a
                    // missing listener drops it silently.
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    public void queryYunFei(String districtId, String provinceId, String cityId, String areaId, String redId, SettlementData settlementData) {
        newHttpCommand(districtId, provinceId, cityId, areaId, redId, settlementData).execute();
    }
}
