/*
 * Lets the user pick which news channels to show. initData loads all channels into a
 * multiple-choice list and checks those marked as made. The Done button collects the cids of the
 * checked rows and sends them in one batch request. The channels list and the adapter rows share
 * indices, which is how a checked row maps back to its channel. On success the screen finishes
 * with result code 10; on failure it shows the error and stays open.
 */
package com.zalbelia.homedoapp.business.news.activity;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.news.bean.NewsMakeChannelBean;
import com.zalbelia.homedoapp.business.news.net.request.NewsChannelBatchMarkRequest;
import com.zalbelia.homedoapp.business.news.net.request.NewsMakeChannelRequest;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资讯频道管理：勾选要显示的频道，点完成后批量保存，返回 CHANNELRESULT 让资讯首页重建频道
 */
public class ChannelActivity extends NewTitleActivity {

    /** 与资讯首页约定的结果码 */
    private static final int CHANNELRESULT = 10;

    private ListView channelList;
    private Button doneButton;
    private ArrayAdapter<String> adapter;
    /**
     * Kept in the same order as the adapter rows, and filled only by initData's success callback.
     */
    private final List<NewsMakeChannelBean.DataBean> channels = new ArrayList<>();

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_news_channel;
    }

    @Override
    protected void initView() {
        super.initView();
        setMiddleTitle(getString(R.string.news_channel_title));
        channelList = findViewById(R.id.news_channel_list);
        doneButton = findViewById(R.id.news_channel_done);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_multiple_choice);
        channelList.setAdapter(adapter);
    }

    @Override
    protected void initListeners() {
        doneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveChannels();
            }
        });
    }

    @Override
    protected void initData() {
        NewsMakeChannelRequest request = new NewsMakeChannelRequest(this);
        request.setNewsListener(new NewsMakeChannelRequest.NewsListener() {
            @Override
            public void onSuccess(NewsMakeChannelBean data) {
                // Both lists are cleared first so that a repeated load keeps them aligned; with no
                // data, both stay empty.
                channels.clear();
                adapter.clear();
                if (data == null || data.getData() == null) {
                    return;
                }
                channels.addAll(data.getData());
                for (int i = 0; i < channels.size(); i++) {
                    adapter.add(channels.get(i).getName());
                }
                for (int i = 0; i < channels.size(); i++) {
                    // A channel starts checked only when its made value is exactly the string "1".
                    channelList.setItemChecked(i, "1".equals(channels.get(i).getMade()));
                }
            }

            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.show(msg);
            }
        });
        request.requestNewsData(new HashMap<String, Object>());
    }

    /**
     * 把勾选的频道 id 以 json 数组提交
     */
    private void saveChannels() {
        // If nothing is checked, the list is empty and the request still goes out as [].
        List<String> cIds = new ArrayList<>();
        for (int i = 0; i < channels.size(); i++) {
            if (channelList.isItemChecked(i)) {
                cIds.add(channels.get(i).getCid());
            }
        }
        NewsChannelBatchMarkRequest request = new NewsChannelBatchMarkRequest(this);
        request.setNewsListener(new NewsChannelBatchMarkRequest.NewsListener() {
            @Override
            public void onSuccess(NewBaseHttpResult result) {
                setResult(CHANNELRESULT);
                finish();
            }

            @Override
            public void onFailed(String error, int code) {
                ToastUtils.show(error);
            }
        });
        // Gson turns the cids into a JSON array of strings, for example ["3","7"].
        request.requestNewsData(new Gson().toJson(cIds));
    }
}
