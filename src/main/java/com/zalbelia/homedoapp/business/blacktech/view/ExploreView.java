/*
 * Shows a vertical list of articles in a RecyclerView and opens a detail screen when a row is
 * tapped. The caller pushes the whole accumulated list through setData, which feeds both the
 * adapter and the click lookup, so row positions and list indices match. The detail URL carries
 * the article's nbid plus a font grade read from the stored text-size config.
 */
package com.zalbelia.homedoapp.business.blacktech.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.blacktech.adapter.BlackTechExploreAdapter;
import com.zalbelia.homedoapp.business.news.activity.ExploreDetailsImgTextActivity;
import com.zalbelia.homedoapp.business.news.bean.MediaHomeBean;
import com.zalbelia.homedoapp.business.news.bean.NewsInformationRecommendMainListBean;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;

import java.util.HashMap;
import java.util.List;

/**
 * 探索页列表：展示媒体号下的文章，点击进入探索详情
 */
public class ExploreView {

    private Activity mContext;
    private BlackTechExploreAdapter adapter;
    /**
     * Holds the same list reference that is given to the adapter; it stays null until setData
     * runs, so taps before then are ignored.
     */
    private List<NewsInformationRecommendMainListBean.DataBean.ListBean> dataList;

    public ExploreView(Activity context, View contentView, String mediaId) {
        this.mContext = context;
        RecyclerView recyclerView = contentView.findViewById(R.id.black_tech_explore_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new BlackTechExploreAdapter(context, R.layout.black_tech_explore_item);
        adapter.setClickItem(position -> {
            // Drops positions outside the current list, such as a tap that arrives while the list
            // is being replaced.
            if (dataList != null && position >= 0 && position < dataList.size()) {
                toDetail(dataList.get(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * 文章详情，字号取设置里的 h5Grade，没有设置时为 2
     */
    private void toDetail(NewsInformationRecommendMainListBean.DataBean.ListBean bean) {
        // The grade stays "2" in three cases: no config is stored, the JSON has no h5Grade key, or
        // h5Grade is null.
        String h5Grade = "2";
        String config = AppConfig.getInstance(mContext).getTextSizeConfig();
        if (config != null) {
            HashMap<String, String> defaultSize = new Gson().fromJson(config, new TypeToken<HashMap<String, String>>() {
            }.getType());
            if (defaultSize != null && defaultSize.get("h5Grade") != null) {
                h5Grade = defaultSize.get("h5Grade");
            }
        }
        Intent intent = new Intent(mContext, ExploreDetailsImgTextActivity.class);
        // The nbid is appended directly to the constant. For nbid 123 and grade "3" the URL is
        // NEWS_DETAIL_IMAGE_TEXT + "123&fontSize=3".
        intent.putExtra("url", ConstUrl.NEWS_DETAIL_IMAGE_TEXT + bean.getNbid() + "&fontSize=" + h5Grade);
        intent.putExtra("key_id", bean.getNbid());
        mContext.startActivity(intent);
    }

    /**
     * list 是页面累计的全部文章
     */
    public void setData(MediaHomeBean mediaHomeBean, List<NewsInformationRecommendMainListBean.DataBean.ListBean> list) {
        dataList = list;
        adapter.setData(list);
    }
}
