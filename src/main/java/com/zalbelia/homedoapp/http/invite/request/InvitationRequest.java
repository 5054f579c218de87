/*
 * Loads one page of the user's invitation records through LiveInviteRankingCmd and hands the
 * listener an InvitationPage. send turns the page number and size from PageRequest into JSON
 * fields. On success, toPage rebuilds the server's items and count as a JSON object keyed list and
 * total, which Gson then maps onto InvitationPage by field name. Failures pass straight through
 * with the server's message and code.
 */
package com.zalbelia.homedoapp.http.invite.request;

import android.content.Context;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveInviteRankResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.http.LiveInviteRankingCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.retrofit.base.converter.GsonUtils;
import com.zalbelia.homedoapp.user_page.InvitationListActivity;
import com.zalbelia.homedoapp.user_page.bean.InvitationPage;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import retrofit2.Response;

/**
 * 我的邀请记录（分页）
 */
public class InvitationRequest extends BaseHttpRequest<InvitationPage> {

    private Context mContext;

    public InvitationRequest(Context context) {
        mContext = context;
    }

    /**
     * Values are added with putJson under the keys page and size, so page 2 with size 20 sends
     * page=2 and size=20.
     */
    private RequestParams getParams(InvitationListActivity.PageRequest pageRequest) {
        RequestParams params = new RequestParams();
        params.putJson("page", pageRequest.getPageNum());
        params.putJson("size", pageRequest.getPageSize());
        return params;
    }

    private HttpCommand newHttpCommand(InvitationListActivity.PageRequest pageRequest) {
        HttpCommand command = new LiveInviteRankingCmd(mContext, getParams(pageRequest));
        command.setCallback(new NewBaseCallback<LiveInviteRankResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<LiveInviteRankResult> response) {
                if (mListener != null) {
                    mListener.onSuccess(toPage(response.body()));
                }
            }
        });
        return command;
    }

    // 邀请的人（items）与人数按字段名转成邀请记录页
    private InvitationPage toPage(LiveInviteRankResult result) {
        // list is seeded with an empty array first, so the page gets an empty list rather than a
        // missing one when the body, its data or its items are null; the later add replaces it.
        JsonObject json = new JsonObject();
        json.add("list", new JsonArray());
        if (result != null && result.getData() != null) {
            if (result.getData().getItems() != null) {
                json.add("list", GsonUtils.getGson().toJsonTree(result.getData().getItems()));
            }
            // total is set only when data exists; otherwise it is absent from the JSON and
            // InvitationPage keeps its default for that field.
            json.addProperty("total", result.getData().getCount());
        }
        // Mapping relies on InvitationPage declaring fields named list and total; a rename on
        // either side silently leaves that field at its default.
        return GsonUtils.getGson().fromJson(json, InvitationPage.class);
    }

    public void send(InvitationListActivity.PageRequest pageRequest) {
        newHttpCommand(pageRequest).execute();
    }
}
