/*
 * Opens a live course when an H5 item is clicked: action fetches the course details by course id,
 * copies them into a new H5Bean, and dealLJ routes to a screen. Xiaoe courses open in
 * BrowserWebViewActivity; other courses store their ids in the shared BaseApplication Param, take
 * the live state from the bean or from a state request, and then stateDeal and typeDeal pick the
 * activity from the state and the play type, while saveInvateData records the inviting user.
 * Clicks that come within TIME_INTERVAL of the last accepted one are ignored, and a loading dialog
 * covers the details request. The optional listener is told only when a state request succeeds.
 */
package com.zalbelia.homedoapp.business.livebroadcast.action;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveImgTextDetailsActivity;
import com.zalbelia.homedoapp.business.livebroadcast.activity.LiveVFActivity;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveStateResult;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveDetailsRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveInviteSaveRequest;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.LiveStateRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSingeActivity;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.WatchActivity;
import com.zalbelia.homedoapp.business.news.utils.BaseTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.UserInfoConfig;
import com.zalbelia.homedoapp.jsbridge.h5_parse.action.IH5ClickAction;
import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.NewBaseHttpResult;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.youth.banner.util.LogUtils;

/**
 * 直播列表或者详情点击事件监听实现
 */
public class LiveOpenAction implements IH5ClickAction {

    /**
     * Minimum gap in milliseconds between accepted clicks; e.g. with lastTime 10000, a click at
     * 11500 gives 1500 and is ignored, while a click at 12001 gives 2001 and passes.
     */
    private static final long TIME_INTERVAL = 2000;

    public static final String KEY_DETAIL = "key_detail";

    /**
     * Starting at 0 lets the first click through, because the current time is far above
     * TIME_INTERVAL.
     */
    private long lastTime = 0;
    private long currentTime;

    private LoadingDialog loadingDialog;

    private LiveOpenActionListerner mListerner;


    @Override
    public void action(final Context context, final H5Bean h5Bean) {
        currentTime = System.currentTimeMillis();
        if ((currentTime - lastTime) > TIME_INTERVAL) {
            lastTime = currentTime;
            //开启loading
            loadingDialog = DialogTool.createLoaddingDialog(context);
            // The context is cast to Activity, so this action needs an Activity context or it
            // throws ClassCastException.
            loadingDialog.show((Activity) context, loadingDialog);

            //根据课程id请求详情, 获取webinarId等信息存入H5Bean后再分支处理
            String courseId = h5Bean.getCourseId();
            // lastTime has already been updated, so a click with an empty course id still starts
            // the throttle window.
            if (TextUtils.isEmpty(courseId)) {
                loadingDialog.dismiss((Activity) context, loadingDialog);
                return;
            }

            LiveDetailsRequest liveDetailsRequest = new LiveDetailsRequest(context);
            liveDetailsRequest.setNewsListener(new LiveDetailsRequest.NewsListener() {
                @Override
                public void onFailed(String message, int errorCode) {
                    ToastUtils.show(message);
                    loadingDialog.dismiss((Activity) context, loadingDialog);
                }

                @Override
                public void onSuccess(LiveDetailsBean bean) {


                    //用户信息完整且已登录时视为已预约
                    String username = UserInfoConfig.getInstance(context).getUserName();
                    String mobile = UserInfoConfig.getInstance(context).getMobile();
                    String compayName = UserInfoConfig.getInstance(context).getCompayName();
                    String cid = bean.getCourseId();
                    String wid = bean.getWebinarId();
                    String type = bean.getPlayType();
                    String time = bean.getLiveStartTime();
                    H5Bean openBean = new H5Bean();
                    openBean.setXiaoe(bean.isXiaoe());
                    if (!TextUtils.isEmpty(username) && !TextUtils.isEmpty(mobile) && !TextUtils.isEmpty(compayName) && AppConfig.getInstance(context).isLogin()) {
                        openBean.setSubscribe(true);
                        bean.setSubscribe(true);
                    } else {
                        openBean.setSubscribe(bean.isSubscribe());
                    }
                    // The user id comes from the clicked item, not from the details;
                    // saveInvateData sends it as the inviting user.
                    openBean.setUserid(h5Bean.getUserid());
                    openBean.setCourseId(cid);
                    openBean.setWebinarId(wid);
                    openBean.setPlayType(type);
                    openBean.setCourseType(bean.getCourseType());
                    openBean.setLinkUrl(bean.getLinkUrl());
                    openBean.setLiveStartTime(time);

                    //核心工作实行跳转(或开始直播)
                    dealLJ(context, openBean, bean);
                    // 加载框关闭
                    loadingDialog.dismiss((Activity) context, loadingDialog);
                }
            });
            try {
                // A non-numeric course id makes parseInt throw before any request is sent, so no
                // callback will close the dialog and it is dismissed in the catch.
                liveDetailsRequest.requestNewsData(Integer.parseInt(courseId));
            } catch (Exception e) {
                LogUtils.e(e.toString());
                loadingDialog.dismiss((Activity) context, loadingDialog);
            }

        }
    }

    /**
     * Chooses between the Xiaoe branch, which only builds a browser URL, and the other branch,
     * which fills the shared Param and then resolves the live state.
     */
    private void dealLJ(Context context, H5Bean h5Bean, LiveDetailsBean bean) {
        if (h5Bean.isXiaoe()) {
            // A Xiaoe course with play type "2" opens nothing.
            if (h5Bean.getPlayType().equals("2")) {
                return;
            } else {
                if (!TextUtils.isEmpty(h5Bean.getCourseType())) {
                    // Course type "0" with play type "0" opens the course's own link with the
                    // title hidden; every other case builds the URL from a prefix picked by play
                    // type plus the course id.
                    if (h5Bean.getCourseType().equals("0") && h5Bean.getPlayType().equals("0")) {
                        Intent intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("hide.title", true);
                        intent.putExtra("url", h5Bean.getLinkUrl());
                        intent.putExtra("share", true);
                        context.startActivity(intent);
                        return;
                    }
                }
                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                // A play type other than "0", "1" or "3" starts the browser without a url extra.
                switch (h5Bean.getPlayType()) {
                    case "0":
                        intent.putExtra("url", ConstUrl.LIVE_XIAOE_VIDEO + h5Bean.getCourseId());
                        break;
                    case "1":
                        intent.putExtra("url", ConstUrl.LIVE_XIAOE_VOICE + h5Bean.getCourseId());
                        break;
                    case "3":
                        intent.putExtra("url", ConstUrl.LIVE_XIAOE_IMG_TXT + h5Bean.getCourseId());
                        break;
                }
                intent.putExtra("share", true);
                context.startActivity(intent);
            }
        } else {
            BaseTools.newInstance().regesterVh(context, AppConfig.getInstance(context).isLogin());
            String wId = h5Bean.getWebinarId();

            int state = h5Bean.getStatus();

            // The Param object lives on BaseApplication; this writes the course and webinar ids
            // into it, and typeDeal later adds the status before starting a screen.
            Param param = BaseApplication.getBaseApplication().getParam();
            param.classId = h5Bean.getCourseId();
            param.webinar_id = wId;
            param.watchId = wId;

            BaseApplication.getBaseApplication().setParam(param);
            // A positive status from the bean is used as is; otherwise the state is fetched from
            // the server by webinar id.
            if (state > 0) {
                //已有直播状态, 直接处理
                stateDeal(context, state, h5Bean.getPlayType(), h5Bean.isSubscribe(), bean);
                saveInvateData(context, h5Bean.getCourseId(), h5Bean.getUserid(), state);
            } else {
                LiveStateRequest liveStateRequest = new LiveStateRequest(context);
                //监听直播状态
                liveStateRequest.setNewsListener(new LiveStateRequest.NewsListener() {
                    @Override
                    public void onFailed(String message, int errorCode) {
                        ToastUtils.show(message);
                    }

                    @Override
                    public void onSuccess(LiveStateResult beanEntity) {
                        // Only this path reports to mListerner; the direct path above does not.
                        stateDeal(context, beanEntity.getData(), h5Bean.getPlayType(), h5Bean.isSubscribe(), bean);
                        saveInvateData(context, h5Bean.getCourseId(), h5Bean.getUserid(), beanEntity.getData());
                        if(mListerner != null){
                            mListerner.onSuccess();
                        }
                    }
                });
                try {
                    // An empty webinar id or "0" shows a toast and sends nothing; a value
                    // Long.valueOf cannot parse is caught below with a different toast.
                    if (TextUtils.isEmpty(wId) || wId.equals("0")) {
                        ToastUtils.show("活动id为空");
                        return;
                    } else {
                        liveStateRequest.requestNewsData(Long.valueOf(wId));
                    }
                } catch (Exception e) {
                    LogUtils.e(e.toString());
                    ToastUtils.show("非法类型活动id");
                }
            }

        }
    }

    /**
     * 保存被邀请人数据
     *
     * @param mContext 上下文
     * @param courseId 课程id
     * @param userid   邀请人id
     * @param state    直播状态
     */
    private void saveInvateData(Context mContext, String courseId, String userid, int state) {

        //已结束时不保存数据
        if (state == 3) {
            // Nothing is saved for an ended course (state 3).
            return;
        }

        LiveInviteSaveRequest saveRequest = new LiveInviteSaveRequest(mContext);
        saveRequest.setNewsListener(new LiveInviteSaveRequest.NewsListener() {
            @Override
            public void onFailed(String message, int errorCode) {
                LogUtils.e("被邀请保存接口----error");
            }

            @Override
            public void onSuccess(NewBaseHttpResult bean) {
                LogUtils.e("被邀请保存接口----success");
            }
        });
        // The request is only sent when both ids are present; its callbacks only log.
        if (!TextUtils.isEmpty(courseId) && !TextUtils.isEmpty(userid)) {
            try {
                saveRequest.requestNewsData(Integer.parseInt(courseId), userid);
            } catch (Exception e) {
                LogUtils.e("被邀请保存接口----" + e.toString());
            }
        }
    }

    /**
     * status: 1未开始2回放3已结束4进行中5进行中
     */
    private void stateDeal(Context context, int state, String playType, boolean isSubscribe, LiveDetailsBean bean) {

        // State and subscription are stored on BaseApplication before any screen is started.
        BaseApplication.liveState = state;
        BaseApplication.isSubscribe = isSubscribe;
        // States 1, 4 and 5 go to typeDeal with status 1, 2 and 2; state 2 goes to typeDeal only
        // for play type "2", otherwise to the image-text details with state -1; state 3 only shows
        // a toast and other values do nothing.
        switch (state) {
            case 1://未开始
                typeDeal(context, playType, 1, isSubscribe, bean);
                break;
            case 2://回放
                if (playType.equals("2")) {
                    typeDeal(context, playType, 2, isSubscribe, bean);
                } else {
                    Intent intent1 = new Intent(context, LiveImgTextDetailsActivity.class);
                    intent1.putExtra("state", -1);
                    intent1.putExtra(KEY_DETAIL, bean);
                    context.startActivity(intent1);
                }
                break;
            case 3://已结束
                ToastUtils.show("该直播已结束");
                break;
            case 4://进行中
            case 5://进行中
                typeDeal(context, playType, 2, isSubscribe, bean);
                break;

        }
    }

    /**
     * Picks the screen by play type: video ("0") opens WatchActivity unless the status is 1 and a
     * logged-in user is not subscribed, which opens the details with state 0; "1", "2" and "3"
     * open the voice, single-video and image-text screens.
     */
    private void typeDeal(Context context, String playType, int status, boolean isSubscribe, LiveDetailsBean bean) {
        Param param = BaseApplication.getBaseApplication().getParam();
        switch (playType) {
            case "0"://视频
                if (status == 2) {
                    param.status = status;
                    Intent intent = new Intent(context, WatchActivity.class);
                    // The Param goes both into the Intent and back onto BaseApplication.
                    intent.putExtra("param", param);
                    intent.putExtra("type", status);
                    intent.putExtra(KEY_DETAIL, bean);
                    BaseApplication.getBaseApplication().setParam(param);
                    context.startActivity(intent);
                } else {
                    if (AppConfig.getInstance(context).isLogin()) {
                        if (isSubscribe) {
                            param.status = status;
                            Intent intent = new Intent(context, WatchActivity.class);
                            intent.putExtra("param", param);
                            intent.putExtra("type", status);
                            intent.putExtra(KEY_DETAIL, bean);
                            BaseApplication.getBaseApplication().setParam(param);
                            context.startActivity(intent);
                        } else {
                            Intent intent = new Intent(context, LiveImgTextDetailsActivity.class);
                            intent.putExtra("state", 0);
                            intent.putExtra(KEY_DETAIL, bean);
                            BaseApplication.getBaseApplication().setParam(param);
                            context.startActivity(intent);
                        }
                    } else {
                        // A user who is not logged in reaches WatchActivity without the
                        // subscription check.
                        param.status = status;
                        Intent intent = new Intent(context, WatchActivity.class);
                        intent.putExtra("param", param);
                        intent.putExtra("type", status);
                        intent.putExtra(KEY_DETAIL, bean);
                        BaseApplication.getBaseApplication().setParam(param);
                        context.startActivity(intent);
                    }
                }
                break;
            case "1"://语音
                param.status = status;
                BaseApplication.getBaseApplication().setParam(param);
                Intent intent = new Intent(context, LiveVFActivity.class);
                intent.putExtra(KEY_DETAIL, bean);
                context.startActivity(intent);
                break;
            case "2"://单视频
                param.status = status;
                BaseApplication.getBaseApplication().setParam(param);
                Intent intent2 = new Intent(context, LiveSingeActivity.class);
                intent2.putExtra(KEY_DETAIL, bean);
                context.startActivity(intent2);
                break;
            // Image-text courses leave param.status unchanged, unlike the voice and single-video
            // cases.
            case "3"://图文
                Intent intent1 = new Intent(context, LiveImgTextDetailsActivity.class);
                intent1.putExtra("state", -1);
                intent1.putExtra(KEY_DETAIL, bean);
                BaseApplication.getBaseApplication().setParam(param);
                context.startActivity(intent1);
                break;

        }

    }


    /**
     * Replaces any earlier listener; null turns the notification off.
     */
    public void setOnLiveOpenActionListerner(LiveOpenActionListerner listerner){
        this.mListerner = listerner;
    }
    public interface LiveOpenActionListerner {
        void onSuccess();
    }
}
