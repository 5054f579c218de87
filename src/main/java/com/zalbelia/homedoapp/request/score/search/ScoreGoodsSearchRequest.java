/*
 * Searches score-mall goods by category, keyword, sort and filter, one page at a time. request
 * builds a single JSON params object, runs ScoreGoodsSearchCmd, and passes the
 * List<ScoreGoodsListData> body, or the failure, to the inherited mListener. Paging is left to the
 * caller, who passes page and pageSize on every call; nothing is kept between calls.
 */
package com.zalbelia.homedoapp.request.score.search;

import android.content.Context;

import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.score_mall.score_search.bean.ScoreGoodsListData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

import retrofit2.Response;

/**
 * 积分商城：积分商品搜索（按分类、关键字、排序和筛选条件分页）
 */
public class ScoreGoodsSearchRequest extends BaseHttpRequest<List<ScoreGoodsListData>> {

    private Context mContext;

    public ScoreGoodsSearchRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(String category, String keyword, String sortKey, String sortOrder, String filter, int page, int pageSize) {
        RequestParams params = new RequestParams();
        // The string fields are not checked here, so empty or null values are handed on as given.
        params.putJson("category", category);
        params.putJson("keyword", keyword);
        // 排序字段："2" 默认排序，"1" 按价格，空为不排序
        params.putJson("sortKey", sortKey);
        // 排序方向：asc / desc
        params.putJson("sortOrder", sortOrder);
        // 筛选条件
        params.putJson("filter", filter);
        // page and pageSize go in as ints, whereas RechargeRecordRequest turns its paging values
        // into strings.
        params.putJson("page", page);
        params.putJson("pageSize", pageSize);
        return params;
    }

    private HttpCommand newHttpCommand(String category, String keyword, String sortKey, String sortOrder, String filter, int page, int pageSize) {
        HttpCommand command = new ScoreGoodsSearchCmd(mContext, getParams(category, keyword, sortKey, sortOrder, filter, page, pageSize));
        command.setCallback(new NewBaseCallback<List<ScoreGoodsListData>>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<List<ScoreGoodsListData>> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return command;
    }

    /**
     * Argument order matches getParams exactly; with five string parameters in a row, a swap still
     * compiles but fills the wrong fields. Example: request("c1", "phone", "1", "asc", "", 1, 20)
     * asks for page 1, twenty items, of "phone" goods in category c1, sorted by price in ascending
     * order.
     */
    public void request(String category, String keyword, String sortKey, String sortOrder, String filter, int page, int pageSize) {
        newHttpCommand(category, keyword, sortKey, sortOrder, filter, page, pageSize).execute();
    }
}
