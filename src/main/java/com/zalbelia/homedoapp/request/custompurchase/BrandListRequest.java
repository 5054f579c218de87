/*
 * Loads one page of brands for custom purchase and hands them to the listener as ProductItem rows.
 * load builds page, page size and keyword params, wraps them in a BrandListCmd with a callback,
 * and executes it. The callback either forwards the failure message and code, or converts each
 * returned brand by a Gson round trip. Every call makes a fresh command, so loads for different
 * pages do not share state.
 */
package com.zalbelia.homedoapp.request.custompurchase;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.MyCustomAllBandResult;
import com.zalbelia.homedoapp.my_custom_purchase.bean.ProductItem;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 采购定制：定制的品牌（分页，可按关键字筛选）
 */
public class BrandListRequest extends BaseHttpRequest<List<ProductItem>> {

    // 每页条数
    public static final int PAGE_SIZE = 20;

    /**
     * Used to create each BrandListCmd and held for the life of this request object.
     */
    private Context mContext;

    public BrandListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(int page, String keyword) {
        RequestParams params = new RequestParams();
        params.putJson("page", page);
        params.putJson("pageSize", PAGE_SIZE);
        // A null keyword is sent as an empty string, so the body never carries a null keyword.
        params.putJson("keyword", keyword == null ? "" : keyword);
        return params;
    }

    private HttpCommand newHttpCommand(int page, String keyword) {
        HttpCommand command = new BrandListCmd(mContext, getParams(page, keyword));
        command.setCallback(new NewBaseCallback<MyCustomAllBandResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MyCustomAllBandResult> response) {
                if (mListener != null) {
                    // The listener gets an empty list, not null, when the body, its data or the
                    // brand list is missing.
                    List<ProductItem> brands = new ArrayList<>();
                    MyCustomAllBandResult body = response.body();
                    if (body != null && body.getData() != null && body.getData().getTagBrandList() != null) {
                        // 品牌（id、名称、图片）按同名字段转成列表项
                        Gson gson = new Gson();
                        for (MyCustomAllBandResult.DataBean.TagBrandListBean bean : body.getData().getTagBrandList()) {
                            // Serialising the bean and parsing it as ProductItem copies only the
                            // fields whose JSON names match. Other ProductItem fields keep their
                            // defaults.
                            brands.add(gson.fromJson(gson.toJson(bean), ProductItem.class));
                        }
                    }
                    mListener.onSuccess(brands);
                }
            }
        });
        return command;
    }

    public void load(int page, String keyword) {
        newHttpCommand(page, keyword).execute();
    }
}
