/*
 * Loads one page of products in the user's customised categories and delivers them as ProductItem
 * rows. load builds pageIndex, pageSize and keyword params and runs a ProductListCmd. The callback
 * either forwards failures or converts each row through a Gson JSON tree. Each call makes a new
 * command, so pages are requested independently.
 */
package com.zalbelia.homedoapp.request.custompurchase;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.bean.member.MyCustomAllProductResult;
import com.zalbelia.homedoapp.my_custom_purchase.bean.ProductItem;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 采购定制：定制分类下的商品（分页，可按关键字筛选）
 */
public class ProductListRequest extends BaseHttpRequest<List<ProductItem>> {

    // 每页条数
    public static final int PAGE_SIZE = 10;

    /**
     * Handed to each new ProductListCmd.
     */
    private Context mContext;

    public ProductListRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(int page, String keyword) {
        RequestParams params = new RequestParams();
        // The paging field is named pageIndex here but page in BrandListRequest, so the two param
        // builders are not interchangeable.
        params.putJson("pageIndex", page);
        params.putJson("pageSize", PAGE_SIZE);
        // A null keyword becomes an empty string before it is put into the body.
        params.putJson("keyword", keyword == null ? "" : keyword);
        return params;
    }

    private HttpCommand newHttpCommand(int page, String keyword) {
        HttpCommand command = new ProductListCmd(mContext, getParams(page, keyword));
        command.setCallback(new NewBaseCallback<MyCustomAllProductResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<MyCustomAllProductResult> response) {
                if (mListener != null) {
                    // The listener gets an empty list, not null, when the body, its data or the
                    // row list is missing.
                    List<ProductItem> products = new ArrayList<>();
                    MyCustomAllProductResult body = response.body();
                    if (body != null && body.getData() != null && body.getData().getList() != null) {
                        // 商品行转成列表项：id 与名称另按列表项的字段名放入
                        Gson gson = new Gson();
                        for (MyCustomAllProductResult.DataBean.ListBean bean : body.getData().getList()) {
                            // Starting from the bean's JSON tree keeps every field whose name
                            // already matches a ProductItem field.
                            JsonObject json = gson.toJsonTree(bean).getAsJsonObject();
                            // addProperty replaces any existing key of the same name, so productId
                            // and name always come from getID and getGoodsName. For example, a row
                            // with ID 15 and goodsName "Cup" becomes productId 15 and name "Cup".
                            json.addProperty("productId", bean.getID());
                            json.addProperty("name", bean.getGoodsName());
                            products.add(gson.fromJson(json, ProductItem.class));
                        }
                    }
                    mListener.onSuccess(products);
                }
            }
        });
        return command;
    }

    public void load(int page, String keyword) {
        newHttpCommand(page, keyword).execute();
    }
}
