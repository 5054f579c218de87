/*
 * Turns a recommended-article reply into at most five RecommentBean rows for the article detail
 * screen. For each row it copies only the id, image url, title and post time.
 */
package com.zalbelia.homedoapp.business.news.net.binding;

import android.content.Context;

import com.zalbelia.homedoapp.business.news.bean.NewsDetailRecommentResult;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 【服务于推荐模块】
 */

public class NewsRecommentBinding implements IUiDataBinding<List<NewsDetailsBottomBean.RecommentBean>,NewsDetailRecommentResult>{

    private Context mContext;

    private NewsDetailRecommentResult mResult;

    public NewsRecommentBinding(NewsDetailRecommentResult result, Context context){
        mResult = result;
        mContext = context;
    }

    @Override
    public List<NewsDetailsBottomBean.RecommentBean> getUiData() {
        List<NewsDetailsBottomBean.RecommentBean> listData = new ArrayList<>();

        // A null result or a null data list gives an empty list.
        if (mResult != null) {
            if (mResult.getData() !=null) {
                List<NewsDetailRecommentResult.DataBean>  recommentList = mResult.getData();
                for (int i = 0; i < recommentList.size(); i++) {
                    // Stops after index 4, so at most the first five items are kept. For example,
                    // 8 items give 5 rows and 3 items give 3 rows.
                    if (i > 4){
                        break;
                    }
                    NewsDetailRecommentResult.DataBean listBean = recommentList.get(i);
                    NewsDetailsBottomBean.RecommentBean recommentBean = new NewsDetailsBottomBean.RecommentBean();

                    recommentBean.setRecommentId(listBean.getNbid());
                    recommentBean.setReCommentImage(listBean.getImageUrl());
                    recommentBean.setReCommentTitle(listBean.getTitle());
                    recommentBean.setReCommentDate(listBean.getPostTime());
                    listData.add(recommentBean);
                }
            }
        }
        return listData;
    }
}
