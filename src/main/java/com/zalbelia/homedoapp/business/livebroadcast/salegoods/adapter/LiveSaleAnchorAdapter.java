/*
 * Fills a list of a lecturer's lives, with the layout chosen by status: 1 upcoming, 2 live, 3
 * replay. Upcoming items show the start time and a reminder button, and the others show watch and
 * goods counts. Tapping the reminder shows a dialog if already booked, opens login if signed out,
 * or calls orderClass. Tapping the row stores the course id in the application-wide Param and
 * opens LiveSingeActivity.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.LiveSaleAnchorBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.OrderClassRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSingeActivity;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class LiveSaleAnchorAdapter extends BaseQuickAdapter<LiveSaleAnchorBean.DataBean.LiveDataBean, BaseViewHolder> {
    Context context;

    OrderClassRequest orderRequest;

    public LiveSaleAnchorAdapter(@Nullable List<LiveSaleAnchorBean.DataBean.LiveDataBean> data,Context context) {
        super(R.layout.item_livesale_anchor, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LiveSaleAnchorBean.DataBean.LiveDataBean item) {
        GlideLoadUtils.getInstance().glideLoad(context,item.getPlayImgoto(),(ImageView)helper.getView(R.id.img_live_bg),R.drawable.default_image);
        // Stays empty for status 1 with no goods or a status outside 1–3, so tv_num_desc is
        // cleared.
        String content = "";
        if(item.getStatus()==1) {
            helper.getView(R.id.ll_playtip).setVisibility(View.VISIBLE);
            // Start time is formatted by DateTools.dealDataMDHS, and 开播 is added after it.
            helper.setText(R.id.tv_playstart, DateTools.dealDataMDHS(Long.valueOf(item.getStartTime())) + " 开播");
            if(item.isReservation()){
                helper.setText(R.id.tv_playtip, "已预约");
            }else {
                helper.setText(R.id.tv_playtip, "开播提醒");
            }
            if(item.getQuotationInfoResps()!=null&&item.getQuotationInfoResps().size()>0){
                content = item.getQuotationInfoResps().size()+"商品";
            }
            GlideLoadUtils.getInstance().glideLoad(context,R.drawable.live_sale_state_notice,(ImageView)helper.getView(R.id.img_live_status),R.drawable.default_image);
        }else if(item.getStatus()==2){
            helper.getView(R.id.ll_playtip).setVisibility(View.GONE);
            if(item.getQuotationInfoResps()!=null&&item.getQuotationInfoResps().size()>0){
                // Example: 1200 watches and 3 goods give "1200观看 | 3商品". With no goods it is just
                // "1200观看".
                content = item.getTotalWatchTimes()+"观看 | "+item.getQuotationInfoResps().size()+"商品";
            }else {
                content = item.getTotalWatchTimes()+"观看";
            }

            GlideLoadUtils.getInstance().glideLoad(context,R.drawable.live_sale_state_live,(ImageView)helper.getView(R.id.img_live_status),R.drawable.default_image);
        }else if(item.getStatus()==3){
            helper.getView(R.id.ll_playtip).setVisibility(View.GONE);
            if(item.getQuotationInfoResps()!=null&&item.getQuotationInfoResps().size()>0){
                content = item.getTotalWatchTimes()+"观看 | "+item.getQuotationInfoResps().size()+"商品";
            }else {
                content = item.getTotalWatchTimes()+"观看";
            }
            GlideLoadUtils.getInstance().glideLoad(context,R.drawable.live_sale_state_back,(ImageView)helper.getView(R.id.img_live_status),R.drawable.default_image);
        }

        helper.setText(R.id.tv_num_desc, content);
        if(item.getTitle()!=null){
            helper.setText(R.id.tv_title, item.getTitle());
        }
        // ll_playtip is visible only for status 1, so only upcoming items can be tapped here. The
        // listener is set again on every bind for the current item.
        helper.getView(R.id.ll_playtip).setOnClickListener(v -> {
            if(item.isReservation()){
                new DialogTool().dialogSalePlayOrder(context,"您已预约！","活动开始后，直播小助手将会以短信的方式通知您。");
            }else {
                if(!AppConfig.getInstance(mContext).isLogin()){
                    if(context!=null) {
                        context.startActivity(new Intent(mContext, LoginActivity.class));
                    }
                }else {
                    // The course id is turned into a string by concatenation before being sent.
                    orderClass(""+item.getCourseId(),item,helper);
                }

            }

        });

        helper.itemView.setOnClickListener(v -> {
            // The id does not go in the Intent. It reaches the next screen only through the shared
            // Param object, which is read, changed and stored back.
            Param param = BaseApplication.getBaseApplication().getParam();
            param.classId = ""+item.getCourseId();
            BaseApplication.getBaseApplication().setParam(param);
            context.startActivity(new Intent(mContext, LiveSingeActivity.class));
        });
    }


    /**
     * Sends the booking request; on success the item is marked reserved so later binds show
     * "已预约".
     */
    public void orderClass(String courseId, LiveSaleAnchorBean.DataBean.LiveDataBean bean , BaseViewHolder helper){
        // Each call replaces orderRequest with a new request whose listener keeps the bean and the
        // holder being shown.
        orderRequest = new OrderClassRequest(context);
        orderRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object data) {
                DialogTool dialogTool = new DialogTool();
                dialogTool.dialogSalePlayOrder(context,"恭喜，预约成功！","活动开始后，直播小助手将会以短信的方式通知您。");
                bean.setReservation(true);
                // Updates the shown row right away instead of waiting for a rebind.
                helper.setText(R.id.tv_playtip, "已预约");
            }

            @Override
            public void onFailed(String msg, int status) {
                // On failure only the message is shown. The item stays unbooked, so the button
                // tries again on the next tap.
                ToastUtils.show(msg);
            }
        });
        orderRequest.requestNewsData(courseId);
    }


}
