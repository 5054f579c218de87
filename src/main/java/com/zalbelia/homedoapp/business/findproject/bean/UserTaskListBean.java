/*
 * Builds the rows of a reward task list from one mission result. The static initTaskList walks
 * three fixed task kinds and fills a UserTaskListBean for each with an icon, fixed Chinese texts,
 * a reward caption and a status label. It keeps only the rows whose hide flag is true. The
 * remaining members are plain getters and setters that the list's consumer reads. itemType records
 * which of the three kinds a row is, so it stays meaningful after other rows are dropped.
 */
package com.zalbelia.homedoapp.business.findproject.bean;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户任务列表
 */
public class UserTaskListBean {


    /**
     * An R.drawable resource id, not a bitmap or a URL; initTaskList picks one per task kind.
     */
    private int image;
    private String title;//抬头
    private String taskTitle;//得河豆
    private String subTitle;//描述
    private String statusText;
    private String recommendUrl;//推荐Url
    /**
     * initTaskList copies this from the mission result's per-task flag and discards the row when
     * it is false, so every bean in its returned list has it true.
     */
    private boolean hide;//为true时展示该任务
    /**
     * Set to the loop index in initTaskList: 0 for login, 1 for authentication, 2 for recommend.
     */
    private int itemType;
    /**
     * The raw status code from the mission result; only 1, 2 and 3 get a statusText, but any value
     * is stored here.
     */
    private int status;

    /**
     * The bean must be non-null because every branch reads from it. Rows come out in the fixed
     * order login, authentication, recommend, and between zero and three of them are returned. For
     * example, if only the authentication flag is false, the list holds two rows with itemType 0
     * and 2, so a row's position in the list does not equal its itemType.
     */
    public static List<UserTaskListBean> initTaskList(GetMissionResult.DataBean bean) {
        List<UserTaskListBean> userTaskLists=new ArrayList<>();
        // Exactly three iterations; the index alone decides which task kind the new bean
        // describes.
        for(int i=0;i<3;i++){
            UserTaskListBean taskListBean=new UserTaskListBean();
            taskListBean.setItemType(i);
            if(i==0){
                taskListBean.setImage(R.drawable.login_hedou);
                taskListBean.setTitle("登录有礼");
                taskListBean.setSubTitle("每日登录并浏览找活干首页");
                // The reward caption joins the prefix, the result of StringUtils.toInt and the
                // unit; the reward value is passed twice, once raw and once cast to int.
                taskListBean.setTaskTitle("奖励"+StringUtils.toInt(bean.getEverydayLoginZalbeliaBean(), (int) bean.getEverydayLoginZalbeliaBean())+"河豆");
                // Codes 1, 2 and 3 map to the "go complete", "claim" and "claimed" labels. Any
                // other code leaves statusText null while status still holds the code.
                if(bean.getLoginMissionStatus()==1){
                    taskListBean.setStatusText("去完成  >");
                }else if(bean.getLoginMissionStatus()==2){
                    taskListBean.setStatusText("去领取");
                }else if(bean.getLoginMissionStatus()==3){
                    taskListBean.setStatusText("已领取");
                }
                taskListBean.setStatus(bean.getLoginMissionStatus());
                taskListBean.setHide(bean.isCanShowLoginMission());
            }else if(i==1){
                taskListBean.setImage(R.drawable.renzheng_hedou);
                taskListBean.setTitle("认证有奖");
                taskListBean.setSubTitle("进行并完成找活干会员认证");
                taskListBean.setTaskTitle("奖励"+StringUtils.toInt(bean.getFinishAuthenticationZalbeliaBean(), (int) bean.getFinishAuthenticationZalbeliaBean())+"河豆");
                if(bean.getFinishAuthenticationStatus()==1){
                    taskListBean.setStatusText("去完成  >");
                }else if(bean.getFinishAuthenticationStatus()==2){
                    taskListBean.setStatusText("去领取");
                }else if(bean.getFinishAuthenticationStatus()==3){
                    taskListBean.setStatusText("已领取");
                }
                taskListBean.setStatus(bean.getFinishAuthenticationStatus());
                taskListBean.setHide(bean.isCanFinishAuthentication());
            }else{
                taskListBean.setImage(R.drawable.tuijian_hedou);
                taskListBean.setTitle("推荐有礼");
                taskListBean.setSubTitle("推荐好友进行找活干会员认证");
                taskListBean.setTaskTitle("奖励"+StringUtils.toInt(bean.getRecommendZalbeliaBean(), (int) bean.getRecommendZalbeliaBean())+"河豆");
                // The recommend kind uses its own label for code 1 but shares the labels for codes
                // 2 and 3 with the other kinds.
                if(bean.getRecommendStatus()==1){
                    taskListBean.setStatusText("去推荐  >");
                }else if(bean.getRecommendStatus()==2){
                    taskListBean.setStatusText("去领取");
                }else if(bean.getRecommendStatus()==3){
                    taskListBean.setStatusText("已领取");
                }
                // Only the recommend row gets a recommendUrl; the other two rows keep it null.
                taskListBean.setRecommendUrl(bean.getRecommendUrl());
                taskListBean.setStatus(bean.getRecommendStatus());
                taskListBean.setHide(bean.isCanRecommend());
            }

            // Despite its name, a true hide value keeps the row, as the field's own comment
            // states.
            if(taskListBean.isHide()){
                userTaskLists.add(taskListBean);
            }
        }
        // Never null; it is an empty list when all three flags are false.
        return userTaskLists;
    }

    public int getImage() {
        return image;
    }

    public int getItemType() {
        return itemType;
    }

    public String getRecommendUrl() {
        return recommendUrl;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusText() {
        return statusText;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getTaskTitle() {
        return taskTitle;
    }

    public String getTitle() {
        return title;
    }

    public boolean isHide() {
        return hide;
    }

    public void setHide(boolean hide) {
        this.hide = hide;
    }

    public void setImage(int image) {
        this.image = image;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setRecommendUrl(String recommendUrl) {
        this.recommendUrl = recommendUrl;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusText(String statusText) {
        this.statusText = statusText;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTaskTitle(String taskTitle) {
        this.taskTitle = taskTitle;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
