/*
 * Builds a recommended-goods query from a loaded question detail and sends it through
 * GetRecommendGoodsCmd, passing the KnowRecommendGoodsRusult or the failure on to the inherited
 * mListener. For each answer the query carries its id and its first label name, and it adds the
 * question's first label name.
 */
package com.zalbelia.homedoapp.business.industryknowledge.net.request;

import android.content.Context;

import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeDetailResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowRecommendGoodsRusult;
import com.zalbelia.homedoapp.business.industryknowledge.net.http.GetRecommendGoodsCmd;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class GetRecommendGoodsRequest extends BaseHttpRequest<KnowRecommendGoodsRusult> {
    private Context context;

    public GetRecommendGoodsRequest(Context context) {
        this.context = context;
    }

    /**
     * Example: answers 11 with labels Pump, Valve and 12 with none, plus the question label
     * Boiler, give answerReq [{"id":11,"labelName":"Pump"},{"id":12,"labelName":""}] and
     * questionName Boiler. If the answer items are null or empty, neither key is set and the
     * params stay empty.
     */
    private RequestParams getParams(KnowHomeDetailResult result) {
        KnowHomeDetailResult.DateBean dateBean = result.getData();
        RequestParams params = new RequestParams();
        if (dateBean.getAnswerList().getItems() != null && !dateBean.getAnswerList().getItems().isEmpty()) {
            JSONArray arrays = new JSONArray();
            for (KnowHomeDetailResult.ItemList item : dateBean.getAnswerList().getItems()) {
                JSONObject object = new JSONObject();
                // If put fails, the trace is printed and the object is still added, possibly
                // without labelName.
                try {
                    object.put("id", item.getAnswerId());
                    if (item.getLabelList() != null && !item.getLabelList().isEmpty()) {
                        // Only the first label counts; the rest are ignored.
                        object.put("labelName", item.getLabelList().get(0).getLabelName());
                    } else {
                        object.put("labelName", "");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                arrays.put(object);
            }
            params.putJson("answerReq", arrays);
            // questionName is set only inside the non-empty answer branch, so it is never sent
            // without answerReq.
            if (result.getData().getQuestionLabel() != null && !result.getData().getQuestionLabel().isEmpty()) {
                params.putJson("questionName", result.getData().getQuestionLabel().get(0).getLabelName());
            } else {
                params.putJson("questionName", "");
            }
        }
        return params;
    }

    private HttpCommand newHttpCommand(KnowHomeDetailResult dateBean) {
        HttpCommand cmd = new GetRecommendGoodsCmd(context, getParams(dateBean));
        cmd.setCallback(new NewBaseCallback<KnowRecommendGoodsRusult>() {
            @Override
            public void onFailed(String errorMsg, int errorCode) {
                if (mListener != null) {
                    mListener.onFailed(errorMsg, errorCode);
                }
            }

            @Override
            public void onSuccess(Response<KnowRecommendGoodsRusult> response) {
                if (mListener != null) {
                    mListener.onSuccess(response.body());
                }
            }
        });
        return cmd;
    }

    /**
     * The whole detail result is passed in, but only its answer list and question labels are read.
     */
    public void request(KnowHomeDetailResult dateBean) {
        HttpCommand cmd = newHttpCommand(dateBean);
        cmd.execute();
    }
}
