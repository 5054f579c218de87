/*
 * Sends one page of the make-up-order goods search. requestGoodsList turns a GoodsListParamsHolder
 * into JSON parameters, keyed by MakeUpOrderGoodsListCmd's constants plus red-packet fields, and
 * runs the command. The response body or the error goes to the listener inherited from
 * BaseHttpRequest.
 */
package com.zalbelia.homedoapp.business.makeuporder.net;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListParamsHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GoodsListResult;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import retrofit2.Response;

public class MakeUpOrderGoodsListRequest extends BaseHttpRequest<GoodsListResult> {
    private Context mContext;

    public MakeUpOrderGoodsListRequest(Context context) {
        this.mContext = context;
    }

    private RequestParams getParams(GoodsListParamsHolder paramsHolder) {
        RequestParams params = new RequestParams();
        // Page number and page size are sent unchecked, as the holder gives them.
        params.putJson(MakeUpOrderGoodsListCmd.K_PAGE_NUM, paramsHolder.getPageNo());
        params.putJson(MakeUpOrderGoodsListCmd.K_PAGE_SIZE, paramsHolder.getPageSize());
        // selectType is always 2 for this list.
        params.putJson(MakeUpOrderGoodsListCmd.K_SELECT_TYPE, 2);
        // Defaults to an empty string, so a null or empty brand is still sent under the key rather
        // than left out.
        String brand = "";
        if (!TextUtils.isEmpty(paramsHolder.getBrand())) {
            brand = paramsHolder.getBrand();
        }
        params.putJson(MakeUpOrderGoodsListCmd.K_BRAND, brand);
        params.putJson(MakeUpOrderGoodsListCmd.K_CATEGORY_ID, paramsHolder.getCategoryId());//类目id
        params.putJson(MakeUpOrderGoodsListCmd.K_CATEGORY_LEVEL, paramsHolder.getCategoryLevel());//类目级别

        //地址
        params.putJson(MakeUpOrderGoodsListCmd.K_DELIVERY_ADDRESS, paramsHolder.getDeliveryAddress());

        params.putJson(MakeUpOrderGoodsListCmd.K_KEY_WORD, paramsHolder.getKeyWords());
        // searchType must be a decimal integer string: "1" is sent as the number 1. A null, empty
        // or non-numeric value makes Integer.parseInt throw NumberFormatException before any
        // command is created.
        int searchType = Integer.parseInt(paramsHolder.getSearchType());
        params.putJson(MakeUpOrderGoodsListCmd.K_SEARCH_TYPE, searchType);
        params.putJson(MakeUpOrderGoodsListCmd.K_SORT_BY, paramsHolder.getSortBy());


        params.putJson(MakeUpOrderGoodsListCmd.K_IS_CUSTOM, paramsHolder.getIsCustom());
        // Sent as a single string under the listMap key.
        params.putJson(MakeUpOrderGoodsListCmd.K_J, paramsHolder.getValueListString());
        params.putJson(MakeUpOrderGoodsListCmd.PRODUCT_SOURCE, paramsHolder.getProductSource());//商品来源

        // Red-packet fields use literal keys and are sent even when empty.
        params.putJson("redPacketId",paramsHolder.getRedPacketId());
        params.putJson("redPacketType",paramsHolder.getRedPacketType());
        params.putJson("redPacketUseScope",paramsHolder.getRedPacketUseScope());
        params.putJson("productUseScope",paramsHolder.getProductUseScope());
        return params;
    }

    private HttpCommand newCommand(GoodsListParamsHolder paramsHolder) {
        // Parameters are captured when the command is created.
        HttpCommand cmd = new MakeUpOrderGoodsListCmd(mContext, getParams(paramsHolder));
        cmd.setCallback(new NewBaseCallback<GoodsListResult>() {
            @Override
            public void onSuccess(Response<GoodsListResult> response) {
                if (null != mListener) mListener.onSuccess(response.body());
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (null != mListener) mListener.onFailed(errorMsg, errorCode);
            }
        });
        return cmd;
    }


    /**
     * Each call builds and runs a new command.
     */
    public void requestGoodsList(GoodsListParamsHolder paramsHolder) {
        HttpCommand cmd = newCommand(paramsHolder);
        cmd.execute();
    }


}
