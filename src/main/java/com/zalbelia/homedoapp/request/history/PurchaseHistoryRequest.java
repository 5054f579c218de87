/*
 * Loads one page of previously bought products or brands and delivers both as ProductItem rows.
 * request picks the brand command for type "2" and the product command otherwise. Each command
 * builds pageNum and pageSize params with its own page size, executes, and converts rows through a
 * Gson JSON tree before calling the listener. Both commands report to the same mListener, so a
 * caller switching type must tell results apart by what it last requested.
 */
package com.zalbelia.homedoapp.request.history;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.member.HistoryBuyBrandResult;
import com.zalbelia.homedoapp.bean.member.HistoryBuyProductResult;
import com.zalbelia.homedoapp.my_custom_purchase.bean.ProductItem;
import com.zalbelia.homedoapp.net.http.member.GetHistoryBuyBrandListCmd;
import com.zalbelia.homedoapp.net.http.member.GetHistoryBuyProductListCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 历史购买：买过的商品或品牌（分页）
 */
public class PurchaseHistoryRequest extends BaseHttpRequest<List<ProductItem>> {

    // 品牌每页条数
    public static final int BRAND_PAGE_SIZE = 20;

    // 商品每页条数
    public static final int PRODUCT_PAGE_SIZE = 10;

    private Context mContext;

    public PurchaseHistoryRequest(Context context) {
        mContext = context;
    }

    /**
     * Sent through putParams under pageNum, with the page size chosen by the caller:
     * PRODUCT_PAGE_SIZE 10 or BRAND_PAGE_SIZE 20.
     */
    private RequestParams getParams(int pageIndex, int pageSize) {
        RequestParams params = new RequestParams();
        params.putParams("pageNum", pageIndex);
        params.putParams("pageSize", pageSize);
        return params;
    }

    /**
     * Each call builds a new command with its own callback, and no paging state is kept between
     * calls.
     */
    private HttpCommand newProductCommand(int pageIndex) {
        HttpCommand command = new GetHistoryBuyProductListCmd(mContext, getParams(pageIndex, PRODUCT_PAGE_SIZE));
        command.setCallback(new NewBaseCallback<HistoryBuyProductResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HistoryBuyProductResult> response) {
                if (mListener != null) {
                    // The listener gets an empty list, never null, when the body, its data or the
                    // row list is missing.
                    List<ProductItem> items = new ArrayList<>();
                    HistoryBuyProductResult body = response.body();
                    if (body != null && body.getData() != null && body.getData().getList() != null) {
                        // 商品行转成列表项：id 按列表项的字段名放入
                        Gson gson = new Gson();
                        for (HistoryBuyProductResult.DataBean.ListBean bean : body.getData().getList()) {
                            // Fields already named as in ProductItem carry over from the tree.
                            // productId is then added from getPid, replacing any key of the same
                            // name.
                            JsonObject json = gson.toJsonTree(bean).getAsJsonObject();
                            json.addProperty("productId", bean.getPid());
                            items.add(gson.fromJson(json, ProductItem.class));
                        }
                    }
                    mListener.onSuccess(items);
                }
            }
        });
        return command;
    }

    private HttpCommand newBrandCommand(int pageIndex) {
        HttpCommand command = new GetHistoryBuyBrandListCmd(mContext, getParams(pageIndex, BRAND_PAGE_SIZE));
        command.setCallback(new NewBaseCallback<HistoryBuyBrandResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<HistoryBuyBrandResult> response) {
                if (mListener != null) {
                    List<ProductItem> items = new ArrayList<>();
                    HistoryBuyBrandResult body = response.body();
                    if (body != null && body.getData() != null && body.getData().getList() != null) {
                        // 品牌行转成列表项：id 与名称另按列表项的字段名放入
                        Gson gson = new Gson();
                        for (HistoryBuyBrandResult.DataBean.ListBean bean : body.getData().getList()) {
                            // Same conversion as for products, except that productId comes from
                            // getBrandId and name from getBrandName. For example, brandId 3 with
                            // brandName "Tea" becomes productId 3 and name "Tea".
                            JsonObject json = gson.toJsonTree(bean).getAsJsonObject();
                            json.addProperty("productId", bean.getBrandId());
                            json.addProperty("name", bean.getBrandName());
                            items.add(gson.fromJson(json, ProductItem.class));
                        }
                    }
                    mListener.onSuccess(items);
                }
            }
        });
        return command;
    }

    /**
     * @param type "1" 商品，"2" 品牌
     */
    public void request(int pageIndex, String type) {
        // Any type other than "2", including "1" and null, loads products. Calling "2".equals
        // keeps a null type from throwing a NullPointerException.
        if ("2".equals(type)) {
            newBrandCommand(pageIndex).execute();
        } else {
            newProductCommand(pageIndex).execute();
        }
    }
}
