/*
 * Loads one page of goods for the given category ids as a list of ProductInCustom. getParams
 * builds an inner JSON with index, rows and categoryId. It wraps that in an outer object holding
 * the full target URL under "host", the inner JSON under "jsonString" and an empty "path".
 * GetCustomAllProductCmd sends the wrapper, and on success CustomAllProductBinding turns the
 * MyCustomAllProductResult body into the list.
 */
package com.zalbelia.homedoapp.net.request.member;

import android.content.Context;

import com.zalbelia.homedoapp.bean.member.MyCustomAllProductResult;
import com.zalbelia.homedoapp.bean.member.ProductInCustom;
import com.zalbelia.homedoapp.net.databinding.member.CustomAllProductBinding;
import com.zalbelia.homedoapp.net.http.member.GetCustomAllProductCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import java.util.List;

import retrofit2.Response;

public class GetCustomAllProductRequest extends BaseHttpRequest<List<ProductInCustom>> {

    /**
     * Rows requested per page. The field is public and not final, so any assignment to it changes
     * every later request from every instance.
     */
    public static int K_CUSTOM_PRODUCT_PAGESIZE = 10;
    private Context mContext;

    private RequestParams getParams(int currentPage, String ids) {
        RequestParams requestParams = new RequestParams();
        // Values go out as strings; for page 2 the inner JSON gets index "2" and rows "10".
        requestParams.putJson("index", "" + currentPage);
        requestParams.putJson("rows", "" + K_CUSTOM_PRODUCT_PAGESIZE);
        // ids is sent as one categoryId string, with no splitting or checking here.
        requestParams.putJson("categoryId", ids);

        RequestParams parness =new RequestParams();
        // The path is appended to getOverHost() with no separator, so that host string must
        // already end where the path can follow.
        String host =ServerAddress.getOverHost()+"product/PurchaseCustom/getCategoryIdGoodsList";
        parness.putJson("host",host);
        // The inner params' getJson() result is nested under "jsonString" rather than sent as
        // top-level fields.
        parness.putJson("jsonString",requestParams.getJson());
        parness.putJson("path", "");

        return parness;
    }

    public GetCustomAllProductRequest(Context context) {
        this.mContext = context;
    }

    private HttpCommand newCommand(final int currentPage, final String ids) {
        HttpCommand httpCommand = new GetCustomAllProductCmd(mContext, getParams(currentPage, ids));
        httpCommand.setCallback(new NewBaseCallback<MyCustomAllProductResult> () {
            @Override
            public void onFailed(String msg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(msg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<MyCustomAllProductResult>  response) {
                if (mListener != null) {
                    mListener.onSuccess(new CustomAllProductBinding(response.body(), mContext).getUiData());
                }
            }
        });

        return httpCommand;
    }

    /**
     * currentPage is sent as given, with no range check, and each call runs its own command.
     */
    public void requestAllProductList(final int currentPage, final String ids) {
        newCommand(currentPage, ids).execute();
    }
}
