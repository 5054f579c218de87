/*
 * Sends an assistant request, made of a text and a list of local picture paths, through
 * FindGoodDataGetter and reports the outcome to an AssistantCommitListener. The getter's listener
 * is installed once in the constructor and reads the listener field on each reply. setListener
 * therefore only has to be called before the reply arrives, whether that is before or after
 * commit.
 */
package com.zalbelia.homedoapp.service_page.model;

import android.content.Context;

import com.zalbelia.homedoapp.getter.member.FindGoodDataGetter;

import java.util.List;

/**
 * 助手页面的提交：先逐张上传图片，再把描述和图片一起作为服务需求提交
 */
public class AssistantCommitter {
    private FindGoodDataGetter dataGetter;
    private AssistantCommitListener listener;

    public interface AssistantCommitListener {
        void onSuccess();

        void onFailed(String result, int errorCode);
    }

    public AssistantCommitter(Context context) {
        dataGetter = new FindGoodDataGetter(context);
        dataGetter.setFindGoodsListener(new FindGoodDataGetter.FindGoodsListener() {
            @Override
            public void onRequestSuccess() {
                if (listener != null) {
                    listener.onSuccess();
                }
            }

            @Override
            public void onRequestFail(String errorMsg, int code) {
                if (listener != null) {
                    listener.onFailed(errorMsg, code);
                }
            }
        });
    }

    public void setListener(AssistantCommitListener listener) {
        this.listener = listener;
    }

    /**
     * 提交描述和图片(本地路径)；服务需求接口没有助手类型的字段，tag 只用来区分页面
     */
    public void commit(String content, List<String> pictures, String tag) {
        // The content and picture paths are handed to requestHttp as given; the outcome comes back
        // through the getter listener set in the constructor.
        dataGetter.requestHttp("", "", content, pictures);
    }
}
