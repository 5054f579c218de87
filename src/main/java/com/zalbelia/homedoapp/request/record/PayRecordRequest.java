/*
 * Sends search-tracking and product-follow calls that all report through one listener.
 * recordSearch and recordRelationWordClick build JSON params and share execute, which attaches a
 * StringResult callback and runs the command. send chooses between DeleteAttentionGoodsCmd and
 * AddAttentionGoodsCmd. Results from every call arrive at the same inherited mListener callbacks;
 * the record calls and the follow call all deliver a StringResult body, while the cancel call
 * delivers a DeleteAttentionGoodsResult.
 */
package com.zalbelia.homedoapp.request.record;

import android.content.Context;

import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.bean.member.DeleteAttentionGoodsResult;
import com.zalbelia.homedoapp.business.findgoods.net.http.AddAttentionGoodsCmd;
import com.zalbelia.homedoapp.net.http.member.DeleteAttentionGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 搜索记录、联想词点击记录；商品关注
 */
public class PayRecordRequest extends BaseHttpRequest<Object> {

    private Context mContext;

    public PayRecordRequest(Context context) {
        mContext = context;
    }

    /**
     * 记录搜索词
     */
    public void recordSearch(String keyword, boolean isNeicai) {
        RequestParams params = new RequestParams();
        params.putJson("keyword", keyword);
        // isNeicai goes in as a boolean, and position below as an int, alongside the string
        // fields.
        params.putJson("isNeicai", isNeicai);
        execute(new SearchRecordCmd(mContext, params));
    }

    /**
     * 记录联想词的点击
     */
    public void recordRelationWordClick(String wordId, String word, int position, String searchWords) {
        RequestParams params = new RequestParams();
        params.putJson("wordId", wordId);
        params.putJson("word", word);
        params.putJson("position", position);
        params.putJson("searchWords", searchWords);
        execute(new RelationWordClickCmd(mContext, params));
    }

    // 发出记录请求，结果交给监听
    private void execute(HttpCommand command) {
        // Both record commands share this StringResult callback; it is set before
        // command.execute() so that the response is routed to the listener.
        command.setCallback(new NewBaseCallback<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<StringResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        command.execute();
    }

    /**
     * 关注商品；cancel 为 true 时取消关注
     */
    public void send(String goodsId, boolean cancel) {
        RequestParams params = new RequestParams();
        HttpCommand command;
        // The two branches send the same id under different keys: "id" when cancelling and
        // "productId" when following, both through putParams rather than putJson. For example,
        // send("123", true) sends id=123 via DeleteAttentionGoodsCmd.
        if (cancel) {
            params.putParams("id", goodsId);
            command = new DeleteAttentionGoodsCmd(mContext, params);
            // Each branch attaches its own callback because the two commands return different
            // result types.
            command.setCallback(new NewBaseCallback<DeleteAttentionGoodsResult>() {
                @Override
                public void onFailed(String msg, int code) {
                    if (mListener != null) {
                        mListener.onFailed(msg, code);
                    }
                }

                @Override
                public void onSuccess(Response<DeleteAttentionGoodsResult> response) {
                    if (mListener != null) {
                        mListener.onSuccess(response.body());
                    }
                }
            });
        } else {
            params.putParams("productId", goodsId);
            command = new AddAttentionGoodsCmd(mContext, params);
            command.setCallback(new NewBaseCallback<StringResult>() {
                @Override
                public void onFailed(String msg, int code) {
                    if (mListener != null) {
                        mListener.onFailed(msg, code);
                    }
                }

                @Override
                public void onSuccess(Response<StringResult> response) {
                    if (mListener != null) {
                        mListener.onSuccess(response.body());
                    }
                }
            });
        }
        // Runs whichever command the branch picked, with its callback already attached.
        command.execute();
    }
}
