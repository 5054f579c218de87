/*
 * Runs a product search from a GoodsListParamsHolder and turns the response into a
 * SearchGoodsListData page for the listener. request copies paging, brand, category, keyword, sort
 * and filter values from the holder into a JSON body, together with some fixed fields. It then
 * executes a GetProductListCmd, whose callback either forwards the failure or maps each row
 * through toGoodsList. The holder is read when the command is built, so later changes to it do not
 * affect a request already sent.
 */
package com.zalbelia.homedoapp.request.goods.list;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.GetProductListCmd;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListData;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListParamsHolder;
import com.zalbelia.homedoapp.goods_page.bean.SearchGoodsListData;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 商品搜索列表
 */
public class GoodsListRequest extends BaseHttpRequest<SearchGoodsListData> {

    private Context mContext;

    // 是否内采商品列表
    private boolean isNeicai;

    public GoodsListRequest(Context context, boolean isNeicai) {
        mContext = context;
        this.isNeicai = isNeicai;
    }

    private RequestParams getParams(GoodsListParamsHolder holder) {
        RequestParams params = new RequestParams();
        params.putJson("pageNum", holder.getPageNo());
        params.putJson("pageSize", holder.getPageSize());
        // selectType, needMatch and orderType are sent with the same constant values on every
        // search, whatever the holder contains.
        params.putJson("selectType", 2);
        // Empty or null brand ids become "" through TextUtils.isEmpty. The other holder values are
        // passed as they are, including null.
        params.putJson("brandId", TextUtils.isEmpty(holder.getBrandIds()) ? "" : holder.getBrandIds());
        params.putJson("categoryId", holder.getCategoryIds());
        params.putJson("keyword", holder.getKeyword());
        params.putJson("sortBy", holder.getSortBy());
        params.putJson("listMap", holder.getFilterJson());
        params.putJson("needMatch", "1");
        params.putJson("orderType", 1);
        return params;
    }

    private HttpCommand newHttpCommand(GoodsListParamsHolder holder) {
        HttpCommand command = new GetProductListCmd(mContext, getParams(holder));
        command.setCallback(new NewBaseCallback<GetProductListResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<GetProductListResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toGoodsList(response.body()));
                }
            }
        });
        return command;
    }

    // 接口返回的商品行转成列表页的商品数据
    private SearchGoodsListData toGoodsList(GetProductListResult result) {
        SearchGoodsListData data = new SearchGoodsListData();
        // A missing result or data gives an empty SearchGoodsListData with no page fields or goods
        // list set, rather than null.
        if (result == null || result.getData() == null) {
            return data;
        }
        // Page number and size are taken from the response, not from the holder, so they reflect
        // what the server returned.
        data.setPageIndex(result.getData().getPageNum());
        data.setPageSize(result.getData().getPageSize());
        List<GoodsListData> goodsList = new ArrayList<>();
        if (result.getData().getList() != null) {
            for (GetProductListResult.Row row : result.getData().getList()) {
                GoodsListData goods = new GoodsListData();
                goods.setGoodsId(row.getStringPid());
                goods.setGoodsName(row.getGoodsName());
                goods.setGoodsPrice(row.getStringGoodsPrice());
                goods.setGoodsPicUrl(row.getGoodsImgUrl());
                goods.setShopName(row.getShopName());
                goods.setSubName(row.getSubName());
                goods.setUnit(row.getUnit());
                goods.setOrderMinCount(row.getOrderMinCount());
                goodsList.add(goods);
            }
        }
        // Set even when the response list is null, in which case goodsListData is an empty list.
        data.setGoodsListData(goodsList);
        return data;
    }

    public void request(GoodsListParamsHolder holder) {
        newHttpCommand(holder).execute();
    }
}
