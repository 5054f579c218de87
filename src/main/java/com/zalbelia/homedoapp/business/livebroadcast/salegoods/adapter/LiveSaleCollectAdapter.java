/*
 * Binds each LiveRelatedInfosBean to a card inflated from item_live_sale_goods_recommend. convert
 * uses the entry's status to pick the status badge and the panels to show, then fills the texts
 * and goods images and attaches two click handlers. The reminder area either reports an existing
 * booking or, for a logged-in user, calls orderClass. orderClass sends the booking and, on
 * success, marks the bean reserved and relabels the card. Tapping the card stores the course id in
 * the application-wide Param before opening LiveSingeActivity, and logged-out users go to
 * LoginActivity on both paths.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveAttentionBean;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.OrderClassRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSingeActivity;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LiveSaleCollectAdapter extends BaseQuickAdapter<LiveAttentionBean.DataBean.LiveRelatedInfosBean,
        LiveSaleCollectAdapter.ViewSaleHolder> {
    /**
     * Caller-supplied context used to load images, show dialogs and start activities; the base
     * adapter's own mContext is used for the login check and Intent targets.
     */
    Context context;
    /**
     * Holds the most recent booking request; each orderClass call replaces it with a new instance.
     */
    OrderClassRequest orderClassRequest;

    /**
     * Every row is inflated from the same layout; the passed list becomes the adapter's data.
     */
    public LiveSaleCollectAdapter(@Nullable List<LiveAttentionBean.DataBean.LiveRelatedInfosBean> data, Context context) {
        super(R.layout.item_live_sale_goods_recommend, data);
        this.context = context;
    }

    /**
     * Books a start reminder for the given course id, which convert passes as text (course id 1024
     * becomes "1024"). bean and holder are the tapped row, so the result can be written back to
     * both. On failure only the server message is toasted and the bean stays unreserved.
     */
    public void orderClass(String id, LiveAttentionBean.DataBean.LiveRelatedInfosBean bean, ViewSaleHolder holder) {
        orderClassRequest = new OrderClassRequest(context);
        // The listener is attached before requestNewsData sends the request, so the reply reaches
        // these callbacks.
        orderClassRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                ToastUtils.show(errMsg);
            }

            @Override
            public void onSuccess(Object result) {
                DialogTool dialogTool = new DialogTool();
                dialogTool.dialogSalePlayOrder(context, "恭喜，预约成功！", "活动开始后，直播小助手将会以短信的方式通知您。");
                // Marking the bean makes later binds show the booked label, and makes the reminder
                // click show the already-booked dialog instead of booking again.
                bean.setReservation(true);
                // The visible label is changed directly, so the card updates without waiting for a
                // rebind.
                holder.tv_time_tiptext.setText("已预约");
            }
        });

        orderClassRequest.requestNewsData(id);

    }

    @Override
    protected void convert(ViewSaleHolder holder, LiveAttentionBean.DataBean.LiveRelatedInfosBean bean) {
        // A null cover URL skips the load, so img_bg keeps its current drawable.
        if (bean.getPlayImgoto() != null) {
            GlideLoadUtils.getInstance().glideLoad(context, bean.getPlayImgoto(), holder.img_bg, R.drawable.default_image);
        }

        // Status 1 (preview) shows the start time and reminder and hides viewers, shop and goods.
        // Statuses 2 (live) and 3 (replay) show viewers, shop and goods and hide time and
        // reminder, differing only in the badge. Any other value changes no visibility.
        switch (bean.getStatus()) {
            case 1://直播预告
                GlideLoadUtils.getInstance().glideLoad(context, R.drawable.live_sale_state_notice, holder.live_status_image, R.drawable.default_image);
                holder.tv_visitor_count.setVisibility(View.GONE);
                holder.ll_shop.setVisibility(View.GONE);
                holder.rl_notice_time.setVisibility(View.VISIBLE);
                holder.rl_goods_info.setVisibility(View.GONE);
                holder.ll_time_tip.setVisibility(View.VISIBLE);
                break;
            case 2://直播中
                GlideLoadUtils.getInstance().glideLoad(context, R.drawable.live_sale_state_live, holder.live_status_image, R.drawable.default_image);
                holder.tv_visitor_count.setVisibility(View.VISIBLE);
                holder.ll_shop.setVisibility(View.VISIBLE);
                holder.rl_notice_time.setVisibility(View.GONE);
                holder.rl_goods_info.setVisibility(View.VISIBLE);
                holder.ll_time_tip.setVisibility(View.GONE);
                break;
            case 3://直播回看
                holder.ll_shop.setVisibility(View.VISIBLE);
                holder.rl_notice_time.setVisibility(View.GONE);
                holder.tv_visitor_count.setVisibility(View.VISIBLE);
                holder.rl_goods_info.setVisibility(View.VISIBLE);
                holder.ll_time_tip.setVisibility(View.GONE);
                GlideLoadUtils.getInstance().glideLoad(context, R.drawable.live_sale_state_back, holder.live_status_image, R.drawable.default_image);
                break;
        }

        // Runs after the switch, so a null or empty shop name hides ll_shop even where status 2 or
        // 3 just showed it.
        if (bean.getShopName() != null && !TextUtils.isEmpty(bean.getShopName())) {
            holder.tv_shop_name.setText(bean.getShopName());
        } else {
            holder.ll_shop.setVisibility(View.GONE);
        }

        // The start time is formatted for every status, though only status 1 makes rl_notice_time
        // visible.
        holder.tv_notice_time.setText(DateTools.dealDataMDHS(bean.getStartTime()));
        // A count of 25 gives "25人观看"; the text is set even when status 1 has hidden the view.
        holder.tv_visitor_count.setText(bean.getTotalWatchTimes() + "人观看");
        // A null title skips the update and leaves tv_live_title as it was.
        if (bean.getTitle() != null) {
            holder.tv_live_title.setText(bean.getTitle());
        }
        // Goods images are shown when present and hidden otherwise, so a recycled card does not
        // keep the previous item's picture.
        if (bean.getGoodImg1() != null) {
            holder.img_sale_goods1.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, bean.getGoodImg1(), holder.img_sale_goods1, R.drawable.default_image);
        } else {
            holder.img_sale_goods1.setVisibility(View.GONE);
        }

        if (bean.getGoodImg2() != null) {
            holder.img_sale_goods2.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, bean.getGoodImg2(), holder.img_sale_goods2, R.drawable.default_image);
        } else {
            holder.img_sale_goods2.setVisibility(View.GONE);
        }


        // Set when a price is present and cleared otherwise, so an empty price does not keep the
        // text of the previously bound item.
        if (bean.getFloorPrices() != null && !TextUtils.isEmpty(bean.getFloorPrices())) {
            holder.tv_money.setText(TextUtil.changMoneyTextSize(bean.getFloorPrices(), 10));
        } else {
            holder.tv_money.setText("");
        }

        // The label follows the bean's reservation flag, which orderClass sets after a successful
        // booking.
        if (bean.isReservation()) {
            holder.tv_time_tiptext.setText("已预约");
        } else {
            holder.tv_time_tiptext.setText("开播提醒");
        }
        // The click reads bean when it fires, so it sees a reservation made after binding. Each
        // bind replaces the listener, so it refers to the row currently bound.
        holder.ll_time_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //未预约
                if (!bean.isReservation()) {
                    // Logged-out users are sent to LoginActivity and no booking is sent; the
                    // context null check only guards that launch.
                    if (!AppConfig.getInstance(mContext).isLogin()) {
                        if (context != null) {
                            context.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    } else {
                        orderClass(bean.getCourseId() + "", bean, holder);
                    }
                } else {
                    // Already reserved: only the informational dialog appears and orderClass is
                    // not called from this branch.
                    DialogTool dialogTool = new DialogTool();
                    dialogTool.dialogSalePlayOrder(context, "您已预约！", "活动开始后，直播小助手将会以短信的方式通知您。");
                }
            }
        });

        // Opening the broadcast also requires login; otherwise LoginActivity is started instead.
        holder.itemView.setOnClickListener(v -> {
            if (!AppConfig.getInstance(mContext).isLogin()) {
                if (context != null) {
                    context.startActivity(new Intent(mContext, LoginActivity.class));
                }
            } else {

                // The course id travels through the shared Param held by BaseApplication, not as
                // an Intent extra, so it is stored before LiveSingeActivity is started.
                Param param1 = BaseApplication.getBaseApplication().getParam();
                param1.classId = bean.getCourseId() + "";
                BaseApplication.getBaseApplication().setParam(param1);

                context.startActivity(new Intent(mContext, LiveSingeActivity.class));
            }
        });

    }


    /**
     * Looks up each child view once per inflated card; convert then reuses these references on
     * every bind of a recycled card.
     */
    class ViewSaleHolder extends BaseViewHolder {
        private LinearLayout ll_root;
        private RoundedImageView img_bg;
        private ImageView live_status_image;
        private TextView tv_visitor_count;
        private ImageView img_shop;
        private TextView tv_shop_name;
        private TextView tv_tiem;
        private TextView tv_notice_time;
        private TextView tv_live_title;
        private TextView tv_company_name;
        private RoundedImageView img_sale_goods1;
        private RoundedImageView img_sale_goods2;
        private TextView tv_money;
        private TextView tv_time_tiptext;
        private LinearLayout ll_shop;
        private RelativeLayout rl_notice_time;
        private LinearLayout ll_time_tip;
        private RelativeLayout rl_goods_info;

        public ViewSaleHolder(View view) {
            super(view);
            ll_root = view.findViewById(R.id.ll_root);
            img_bg = view.findViewById(R.id.img_bg);
            live_status_image = view.findViewById(R.id.live_status_image);
            tv_visitor_count = view.findViewById(R.id.tv_visitor_count);
            img_shop = view.findViewById(R.id.img_shop);
            tv_shop_name = view.findViewById(R.id.tv_shop_name);
            tv_tiem = view.findViewById(R.id.tv_tiem);
            tv_notice_time = view.findViewById(R.id.tv_notice_time);
            tv_live_title = view.findViewById(R.id.tv_live_title);
            tv_company_name = view.findViewById(R.id.tv_company_name);
            img_sale_goods1 = view.findViewById(R.id.img_sale_goods1);
            img_sale_goods2 = view.findViewById(R.id.img_sale_goods2);
            tv_money = view.findViewById(R.id.tv_money);
            tv_time_tiptext = view.findViewById(R.id.tv_time_tiptext);
            ll_shop = view.findViewById(R.id.ll_shop);
            rl_notice_time = view.findViewById(R.id.rl_notice_time);
            ll_time_tip = view.findViewById(R.id.ll_time_tip);
            rl_goods_info = view.findViewById(R.id.rl_goods_info);
        }


    }


}
