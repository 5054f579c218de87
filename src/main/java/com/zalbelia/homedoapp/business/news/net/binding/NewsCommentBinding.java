/*
 * Turns a news comment reply into the list of CommentBean rows that the article detail screen
 * shows. Each server comment is copied field by field, and the current user's account id decides
 * which comments are marked as their own.
 */
package com.zalbelia.homedoapp.business.news.net.binding;

import android.content.Context;
import android.text.TextUtils;

import com.zalbelia.homedoapp.business.news.bean.NewsDetailsBottomBean;
import com.zalbelia.homedoapp.business.news.bean.NewsDetailsCommentResult;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.interfaces.IUiDataBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 【服务于文章评论模块】
 */

public class NewsCommentBinding implements IUiDataBinding<List<NewsDetailsBottomBean.CommentBean>,NewsDetailsCommentResult>{

    private Context mContext;

    private NewsDetailsCommentResult mResult;

    public NewsCommentBinding(NewsDetailsCommentResult result, Context context){
        mResult = result;
        mContext = context;
    }

    @Override
    public List<NewsDetailsBottomBean.CommentBean> getUiData() {
        List<NewsDetailsBottomBean.CommentBean> listData = new ArrayList<>();

        if (mResult != null) {
            if (mResult.getData() !=null) {
                // A null result or null data gives an empty list. Otherwise every comment in the
                // list makes one row, in server order.
                List<NewsDetailsCommentResult.DataBean.ListBean> commentList =  mResult.getData().getList();
                for (NewsDetailsCommentResult.DataBean.ListBean listBean :commentList){
                    NewsDetailsBottomBean.CommentBean commentBean = new NewsDetailsBottomBean.CommentBean();
                    commentBean.setCommentId(listBean.getCoid());
                    commentBean.setCommentLikeNum(listBean.getLiked());
                    commentBean.setCommentNickName(listBean.getNickName());
                    commentBean.setCommentIcon(listBean.getUserIcon());
                    commentBean.setUserName(listBean.getName());
                    commentBean.setCreatedBy(listBean.getCreatedBy());

                    // Read again for each comment. The id is turned into a string so it can be
                    // compared with the createdBy string.
                    String accountId = String.valueOf(UserInfoConfig.getInstance(mContext).getAccountId());
                    // showState is true only when createdBy is non-empty and equals the current
                    // account id exactly. For example, an account id of 42 and a createdBy of "42"
                    // gives true, while an empty createdBy always gives false.
                    if(!TextUtils.isEmpty(listBean.getCreatedBy())){
                        if(accountId.equals(listBean.getCreatedBy())){
                            commentBean.setShowState(true);
                        } else {
                            commentBean.setShowState(false);
                        }
                    } else {
                        commentBean.setShowState(false);
                    }

                    boolean likeState = false;
                    // Empty or "0" means not liked, and any other value counts as liked. For
                    // example, "1" gives true and "" gives false.
                    if(!TextUtils.isEmpty(listBean.getLikedState())){
                        likeState = !listBean.getLikedState().equals("0");
                    }
                    commentBean.setCommentLikeState(likeState);
                    commentBean.setCommentContent(listBean.getComments());
                    commentBean.setCommentDate(listBean.getCreatedTime());
                    listData.add(commentBean);
                }
            }
        }
        return listData;
    }
}
