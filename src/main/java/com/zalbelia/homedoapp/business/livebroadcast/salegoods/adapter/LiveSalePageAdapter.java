/*
 * Binds each ItemsBean to the card layout also used for collected entries, adding taps on the
 * goods images. convert uses status to pick the badge and panels, then fills the texts and images
 * and attaches four click handlers. Each goods image opens its matching getQuotationInfoResps
 * entry according to that entry's type. The cover stores the course id in the application-wide
 * Param and opens LiveSingeActivity. The reminder area books through orderClass or reports an
 * existing booking, and orderClass marks the bean reserved and relabels the card on success.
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
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.LiveSaleGoodsBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsAllDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.livebroadcast.net.request.OrderClassRequest;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.Param;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch.LiveSingeActivity;
import com.zalbelia.homedoapp.business.news.utils.DateTools;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class LiveSalePageAdapter extends BaseQuickAdapter<LiveSaleGoodsBean.DataBean.ItemsBean, LiveSalePageAdapter.ViewSaleHolder> {
    /**
     * Caller-supplied context for image loading, dialogs and most activity launches; the inherited
     * mContext is used for login checks and some Intent targets.
     */
    Context context;
    /**
     * Replaced by a fresh request on every orderClass call; only the latest is kept.
     */
    OrderClassRequest orderClassRequest;

    /**
     * Inflates item_live_sale_goods_recommend for every row of the given list.
     */
    public LiveSalePageAdapter(@Nullable List<LiveSaleGoodsBean.DataBean.ItemsBean> data, Context context) {
        super(R.layout.item_live_sale_goods_recommend, data);
        this.context = context;
    }


    /**
     * Sends a reminder booking for the course id text (course id 1024 becomes "1024"). On success
     * it shows the confirmation dialog, sets the bean's reservation flag and relabels the given
     * holder. On failure only the server message is toasted.
     */
    public void orderClass(String id, LiveSaleGoodsBean.DataBean.ItemsBean bean, ViewSaleHolder holder) {
        orderClassRequest = new OrderClassRequest(context);
        // Callbacks are registered before requestNewsData, so the server reply is routed here.
        orderClassRequest.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onFailed(String errMsg, int errCode) {
                ToastUtils.show(errMsg);
            }

            @Override
            public void onSuccess(Object result) {
                DialogTool dialogTool = new DialogTool();
                dialogTool.dialogSalePlayOrder(context, "恭喜，预约成功！", "活动开始后，直播小助手将会以短信的方式通知您。");
                // Later binds read this flag, so the card keeps the booked label, and a further
                // reminder tap only shows the already-booked dialog.
                bean.setReservation(true);
                // Updates the card immediately instead of waiting for the list to rebind.
                holder.tv_time_tiptext.setText("已预约");
            }
        });

        orderClassRequest.requestNewsData(id);

    }

    @Override
    protected void convert(ViewSaleHolder holder, LiveSaleGoodsBean.DataBean.ItemsBean bean) {
        // A null cover URL means no load is made and img_bg keeps its current drawable.
        if (bean.getPlayImgoto() != null) {
            GlideLoadUtils.getInstance().glideLoad(context, bean.getPlayImgoto(), holder.img_bg, R.drawable.default_image);
        }

        // Status 1 shows the start time and reminder and hides viewer count, shop and goods;
        // statuses 2 and 3 do the reverse and differ only in the badge drawable. Other values
        // leave visibilities unchanged.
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


        // Evaluated after the switch, so an empty or null shop name hides ll_shop regardless of
        // status.
        if (bean.getShopName() != null && !TextUtils.isEmpty(bean.getShopName())) {
            holder.tv_shop_name.setText(bean.getShopName());
        } else {
            holder.ll_shop.setVisibility(View.GONE);
        }


        // Filled for every status, even though rl_notice_time is visible only for status 1.
        holder.tv_notice_time.setText(DateTools.dealDataMDHS(bean.getStartTime()));
        // For example, 130 watches produce "130人观看".
        holder.tv_visitor_count.setText(bean.getTotalWatchTimes() + "人观看");

        // With a null title the text view is not updated.
        if (bean.getTitle() != null) {
            holder.tv_live_title.setText(bean.getTitle());
        }

        // Unlike the collect adapter, an empty string counts as no image here too. Images without
        // a picture are hidden, so recycled cards do not keep an earlier picture.
        if (bean.getGoodImg1() != null && !TextUtils.isEmpty(bean.getGoodImg1())) {
            holder.img_sale_goods1.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, bean.getGoodImg1(), holder.img_sale_goods1, R.drawable.default_image);
        } else {
            holder.img_sale_goods1.setVisibility(View.GONE);
        }

        if (bean.getGoodImg2() != null && !TextUtils.isEmpty(bean.getGoodImg2())) {
            holder.img_sale_goods2.setVisibility(View.VISIBLE);
            GlideLoadUtils.getInstance().glideLoad(context, bean.getGoodImg2(), holder.img_sale_goods2, R.drawable.default_image);
        } else {
            holder.img_sale_goods2.setVisibility(View.GONE);
        }

        // Cleared on empty price, so the previous item's price text does not remain.
        if (bean.getFloorPrices() != null && !TextUtils.isEmpty(bean.getFloorPrices())) {
            holder.tv_money.setText(TextUtil.changMoneyTextSize(bean.getFloorPrices(), 10));
        } else {
            holder.tv_money.setText("");
        }

        // Reflects the reservation flag, which orderClass sets once a booking succeeds.
        if (bean.isReservation()) {
            holder.tv_time_tiptext.setText("已预约");
        } else {
            holder.tv_time_tiptext.setText("开播提醒");
        }


        // Image 1 uses quotation entry 0, read when tapped, so the list needs at least one entry
        // by then. Type 1 opens GoodsDetailActivity, type 2 opens a native or web detail page, and
        // any other type does nothing.
        holder.img_sale_goods1.setOnClickListener(v -> {
            switch (bean.getQuotationInfoResps().get(0).getType()) {
                case 1:
                    Intent mIntent = new Intent();
                    // The product id goes out as a string extra, e.g. 88 becomes "88".
                    mIntent.putExtra("goodsId", String.valueOf(bean.getQuotationInfoResps().get(0).getProductId()));
                    mIntent.setClass(context, GoodsDetailActivity.class);
                    context.startActivity(mIntent);
                    break;
                case 2:
                    // HttpConfig's App_IsNativePage setting chooses between the native
                    // GoodsAllDetailActivity route and a web view.
                    if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                        GoodsAllDetailActivity.ToGoodsLianYinActivity(mContext, bean.getQuotationInfoResps().get(0).getProductId() + "", "");
                    } else {
                        // The web view loads ConstUrl.URL_SHOP_GOODS_DETAIL with the product id
                        // appended (id 88 appends "88") and is told to hide its title.
                        Intent intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("hide.title", true);
                        intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + bean.getQuotationInfoResps().get(0).getProductId());
                        context.startActivity(intent);
                    }
                    break;
            }
        });
        // Same routing as image 1 but with quotation entry 1, so the list needs at least two
        // entries when this image is tapped.
        holder.img_sale_goods2.setOnClickListener(v -> {
            switch (bean.getQuotationInfoResps().get(1).getType()) {
                case 1:
                    Intent mIntent = new Intent();
                    mIntent.putExtra("goodsId", String.valueOf(bean.getQuotationInfoResps().get(1).getProductId()));
                    mIntent.setClass(context, GoodsDetailActivity.class);
                    context.startActivity(mIntent);
                    break;
                case 2:
                    if (HttpConfig.newInstance(context).getApp_IsNativePage()) {
                        GoodsAllDetailActivity.ToGoodsLianYinActivity(mContext, bean.getQuotationInfoResps().get(1).getProductId() + "", "");
                    } else {
                        Intent intent = new Intent(context, BrowserWebViewActivity.class);
                        intent.putExtra("hide.title", true);
                        intent.putExtra("url", ConstUrl.URL_SHOP_GOODS_DETAIL + bean.getQuotationInfoResps().get(1).getProductId());
                        context.startActivity(intent);
                    }
                    break;
            }
        });


        // Cover tap opens the live page with no login check, unlike the reminder area. The course
        // id is stored in the shared Param in BaseApplication before the activity starts, since
        // the Intent carries no extras.
        holder.img_bg.setOnClickListener(v -> {
            Param param1 = BaseApplication.getBaseApplication().getParam();
            param1.classId = bean.getCourseId() + "";
            BaseApplication.getBaseApplication().setParam(param1);
            context.startActivity(new Intent(mContext, LiveSingeActivity.class));
        });

        // Reads bean at click time, so a reservation made after binding is respected; re-set on
        // every bind to track the current row.
        holder.ll_time_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //未预约
                if (!bean.isReservation()) {
                    // Without login the user is sent to LoginActivity and no request is made; the
                    // null check only guards that launch.
                    if (!AppConfig.getInstance(mContext).isLogin()) {
                        if (context != null) {
                            context.startActivity(new Intent(mContext, LoginActivity.class));
                        }
                    } else {
                        orderClass(bean.getCourseId() + "", bean, holder);
                    }
                } else {
                    // Already booked: the dialog is informational and no new request is sent.
                    DialogTool dialogTool = new DialogTool();
                    dialogTool.dialogSalePlayOrder(context, "您已预约！", "活动开始后，直播小助手将会以短信的方式通知您。");
                }
            }
        });

    }


    /**
     * Resolves each child view once when the card is inflated; convert reuses these references on
     * every bind.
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
