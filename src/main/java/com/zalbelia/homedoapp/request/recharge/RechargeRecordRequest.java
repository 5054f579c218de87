/*
 * Loads one page of recharge records, filtered by status. getParams builds the inner JSON (index,
 * pageSize, status) and wraps it in an outer envelope carrying the full host URL, that JSON as
 * jsonString, an empty path, and a filtered status param; RechargeResultCmd sends the envelope. On
 * success, RechargeRecordBinding turns the body into member-bean rows. Each row is copied into
 * zjb.recharge RechargeRecordData through a Gson round trip before the list reaches mListener.
 */
package com.zalbelia.homedoapp.request.recharge;

import android.content.Context;

import com.google.gson.Gson;
import com.zalbelia.homedoapp.bean.member.RechargeRecordResult;
import com.zalbelia.homedoapp.net.databinding.member.RechargeRecordBinding;
import com.zalbelia.homedoapp.net.http.member.RechargeResultCmd;
import com.zalbelia.homedoapp.retrofit.base.HttpCommand;
import com.zalbelia.homedoapp.retrofit.base.RequestParams;
import com.zalbelia.homedoapp.retrofit.base.ServerAddress;
import com.zalbelia.homedoapp.retrofit.base.callbacks.NewBaseCallback;
import com.zalbelia.homedoapp.zjb.recharge.bean.RechargeRecordData;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 充值记录（分页，按状态筛选）
 */
public class RechargeRecordRequest extends BaseHttpRequest<List<RechargeRecordData>> {

    // 每页条数
    private static final int PAGE_SIZE = 10;

    /**
     * Used both to build the command and by RechargeRecordBinding when it reads the response.
     */
    private Context mContext;

    public RechargeRecordRequest(Context context) {
        mContext = context;
    }

    private RequestParams getParams(int pageIndex, int status) {
        RequestParams params = new RequestParams();
        // Numbers go in as strings: page 3 is sent as "3" and the page size as "10".
        params.putJson("index", pageIndex + "");
        params.putJson("pageSize", PAGE_SIZE + "");
        // The inner JSON always carries the raw status; for example, 3 is sent as "3". Only the
        // outer status param below is filtered.
        params.putJson("status", status + "");
        // 只传 0、2、4、1 这几种状态，其余传空
        String st = "";
        // Example: status 4 gives st "4", while status 3 or -1 leaves st as the empty string.
        if (status == 0 || status == 1 || status == 2 || status == 4) {
            st = String.valueOf(status);
        }
        RequestParams boxap = new RequestParams();
        // The URL is built as ServerAddress.getOverHost() plus the path, so the target follows
        // whatever that returns when the request is built.
        boxap.putJson("host", ServerAddress.getOverHost() + "member/zjb/fillRechargelist");
        // The inner params are read here as their JSON form, which is why all inner fields are set
        // above before this line.
        boxap.putJson("jsonString", params.getJson());
        boxap.putJson("path", "");
        boxap.putParams("status", st);
        return boxap;
    }

    private HttpCommand newHttpCommand(int pageIndex, int status) {
        HttpCommand command = new RechargeResultCmd(mContext, getParams(pageIndex, status));
        command.setCallback(new NewBaseCallback<RechargeRecordResult>() {
            @Override
            public void onFailed(String msg, int code) {
                if (mListener != null) {
                    mListener.onFailed(msg, code);
                }
            }

            @Override
            public void onSuccess(Response<RechargeRecordResult> response) {
                if (mListener != null) {
                    // A new list is made for every response, so the listener receives an empty
                    // list rather than null when the binding yields no rows.
                    List<RechargeRecordData> records = new ArrayList<>();
                    List<com.zalbelia.homedoapp.bean.member.RechargeRecordData> rows =
                            new RechargeRecordBinding(response.body(), mContext).getUiData();
                    if (rows != null) {
                        // 充值记录按同名字段转成本页的记录
                        Gson gson = new Gson();
                        for (com.zalbelia.homedoapp.bean.member.RechargeRecordData row : rows) {
                            // Serialising each row and parsing it back fills every field whose
                            // JSON name matches in the target class; target fields with no match
                            // keep their default values.
                            records.add(gson.fromJson(gson.toJson(row), RechargeRecordData.class));
                        }
                    }
                    mListener.onSuccess(records);
                }
            }
        });
        return command;
    }

    public void load(int pageIndex, int status) {
        newHttpCommand(pageIndex, status).execute();
    }
}
