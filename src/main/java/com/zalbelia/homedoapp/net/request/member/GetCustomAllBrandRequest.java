/*
 * Loads one page of brands for a set of custom tags as a list of ProductInCustom. getParams builds
 * an inner JSON with page, pageSize and tags. It wraps that in an outer object holding the full
 * target URL under "host", the inner JSON under "jsonString" and an empty "path".
 * GetCustomAllBandCmd sends the wrapper, and on success CustomAllBrandBinding turns the
 * MyCustomAllBandResult body into the list.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyCustomAllBandResult;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.net.databinding.member.CustomAllBrandBinding;
import com.zalbelia.homedoapp.net.http.member.GetCustomAllBandCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class GetCustomAllBrandRequest extends BaseHttpRequest<List<ProductInCustom>> {

    /**
     * Page size sent with every request. The field is public and not final, so any assignment to
     * it changes every later request from every instance.
     */
    public static int K_CUSTOM_BRAND_PAGESIZE = 20;
    private Context mContext;

    private RequestParams getParams(int currentPage, String tagIds) {
        RequestParams requestParams = new RequestParams();
        // Numbers go out as strings; for page 3 the inner JSON gets page "3" and pageSize "20".
        requestParams.putJson("page", "" + currentPage);
        requestParams.putJson("pageSize", "" + K_CUSTOM_BRAND_PAGESIZE);
        // tagIds is sent as a single string, with no splitting or checking here.
        requestParams.putJson("tags", tagIds);

        RequestParams parness = new RequestParams();
        // The path is joined to getOverHost() with no separator, so that host string must already
        // end where the path can follow.
        String host = ServerAddress.getOverHost() + "product/PurchaseCustom/GetTagBrand";
        parness.putJson("host", host);
        // The inner params' getJson() result is nested under "jsonString" rather than sent as
        // top-level fields.
        parness.putJson("jsonString", requestParams.getJson());
        parness.putJson("path", "");

        return parness;
    }

    public GetCustomAllBrandRequest(Context context) {
        this.mContext = context;
    }

    private HttpCommand newCommand(final int currentPage, final String tagIds) {
        HttpCommand httpCommand = new GetCustomAllBandCmd(mContext, getParams(currentPage, tagIds));
        httpCommand.setCallback(new NewBaseCallback<MyCustomAllBandResult>() {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<MyCustomAllBandResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(new CustomAllBrandBinding(response.body(), mContext).getUiData());
                }
            }
        });

        return httpCommand;
    }

    /**
     * currentPage is sent as given, with no range check.
     */
    public void requestAllBrandList(final int currentPage, final String tagIds) {
        newCommand(currentPage, tagIds).execute();
    }
}
