/*
 * Fetches the user's tag list and saves a chosen list of tags, with both results reported through
 * one RequestListener. The constructor creates two request objects and hooks an adapter onto each.
 * Tag-list success goes to success, save success goes to successSave, and a failure from either
 * call goes to the shared failed method. So failed alone does not tell a caller which call failed.
 * Responses are dropped while no listener is set.
 */
package com.zalbelia.homedoapp.getter;

import android.content.Context;

import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.bean.UserTagBean;
import com.zalbelia.homedoapp.business.findgoods.net.request.SaveCustomizedRequest;
import com.zalbelia.homedoapp.net.request.user.GetUserTagListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;

import java.util.List;

public class UserTagGetter {

    private Context mContext;
    private GetUserTagListRequest mGetUserTagListRequest;
    private SaveCustomizedRequest mSaveCustomizedRequest;
    /**
     * Shared by both adapters and replaceable at any time; each response goes to whichever
     * listener is set when it arrives.
     */
    private RequestListener listener;
    public UserTagGetter(Context context) {
        this.mContext = context;
        initData();
        initSaveData();
    }

    /**
     * 获取标签
     */
    private void initData() {
        mGetUserTagListRequest = new GetUserTagListRequest(mContext);
        mGetUserTagListRequest.setListener(new BaseHttpRequest.IRequestListener<UserTagBean>() {
            @Override
            public void onSuccess(UserTagBean o) {
                // The null check means a response that arrives before setListener, or after the
                // listener is set to null, is ignored instead of throwing.
                if (listener != null) {
                    listener.success(o);
                }
            }
            @Override
            public void onFailed(String desc, int code) {
                if (listener != null) {
                    listener.failed(desc, code);
                }
            }
        });
    }

    /**
     * 保存用户标签信息。
     */
    private void initSaveData() {
        mSaveCustomizedRequest = new SaveCustomizedRequest(mContext);
        mSaveCustomizedRequest.setListener(new BaseHttpRequest.IRequestListener<CommonStringResult>() {
            @Override
            public void onSuccess(CommonStringResult commonListResult) {
                if (listener != null) {
                    listener.successSave(commonListResult);
                }
            }
            @Override
            public void onFailed(String desc, int code) {
                if (listener != null) {
                    listener.failed(desc, code);
                }
            }
        });
    }


    public void requestTagList(){
        if (mGetUserTagListRequest != null) {
            mGetUserTagListRequest.requestTagList();
        }
    }

    /**
     * 提交数据。
     */
    public void saveTags(List<String> strings) {
        // The list is passed through unchanged. Success comes back via successSave, and failure
        // via the same failed method the tag list uses.
        if (mSaveCustomizedRequest != null) {
            mSaveCustomizedRequest.requestSaveCustomized(strings);
        }
    }

    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public interface RequestListener{
        void success(UserTagBean objects);
        void failed(String desc, int code);

        void successSave(CommonStringResult commonStringResult);
    }
}
