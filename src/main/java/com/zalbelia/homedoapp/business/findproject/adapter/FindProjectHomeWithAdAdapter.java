/*
 * Binds a mixed list in which type 0 rows hold a BGABanner of ad images and type 1 rows hold one
 * project listing. Each type is bound in its own case of the switch in convert. The listing case
 * shows photo, name, budget and deal price, collapsible service labels, a location/account/time
 * line, a view count and a status badge. Banner taps and taps on a listing's expand area go to the
 * CallBackListener from setListener. No whole-row click is wired.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectBean;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectHomeListMultyBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.HomeBannerAdBean;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FindProjectHomeWithAdAdapter extends BaseMultiItemQuickAdapter<FindProjectHomeListMultyBean, BaseViewHolder> {
    /**
     * Checked when a click happens, not when a row is bound; while it is null, banner and expand
     * taps are ignored.
     */
    private CallBackListener listener;

    /**
     * Registers the two layouts for view types 0 and 1. convert switches on data.getType() with
     * the same two values, so a row whose type is neither gets a view type with no registered
     * layout and no binding.
     */
    public FindProjectHomeWithAdAdapter(List<FindProjectHomeListMultyBean> data) {
        super(data);
        addItemType(0, R.layout.find_project_home_ad_item_layout);
        addItemType(1, R.layout.find_project_home_item);
    }


    /**
     * Colors the text before the first "元" one way and the rest another. Callers always append
     * "元", so indexOf never returns -1 here. For "800元", indices 0–2 take the first color and
     * index 3 the second.
     */
    private SpannableString getSpan(String string) {
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E52B2B")), 0, string.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1E1F22")), string.indexOf("元"), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, FindProjectHomeListMultyBean data) {
        // A null entry returns before either branch runs, leaving the recycled views as they were.
        if (data == null) {
            return;
        }

        switch (data.getType()) {
            //首页广告
            case 0:
                final HomeBannerAdBean.DataBean.BannerListBean adList = data.getAdList();
                BGABanner homePageBanner = viewHolder.getView(R.id.home_page_banner);

                // The banner adapter and delegate are set again on every bind. fillBannerItem
                // loads each item's picUrl into the page's ImageView, with a fallback drawable.
                homePageBanner.setAdapter(new BGABanner.Adapter<ImageView, HomeBannerAdBean.DataBean.BannerListBean.ItemsBean>() {
                    @Override
                    public void fillBannerItem(BGABanner banner, final ImageView itemView, HomeBannerAdBean.DataBean.BannerListBean.ItemsBean model, int position) {
                        GlideLoadUtils.getInstance().glideLoad(mContext, model.getPicUrl(), itemView, R.drawable.banner_null);
                    }
                });
                // Hands the tapped ad item, not the row, to onBannerClick.
                homePageBanner.setDelegate(new BGABanner.Delegate<ImageView, HomeBannerAdBean.DataBean.BannerListBean.ItemsBean>() {
                    @Override
                    public void onBannerItemClick(BGABanner banner, ImageView itemView, HomeBannerAdBean.DataBean.BannerListBean.ItemsBean model, int position) {
                        if (listener != null) {
                            listener.onBannerClick(model);
                        }
                    }
                });


                // Autoplay is off only when there is exactly one item, so a single ad does not
                // cycle. Zero items or two and more turn it on.
                homePageBanner.setAutoPlayAble(adList.getItems().size() == 1 ? false : true);
                homePageBanner.setData(adList.getItems(), null);
                break;
            //首页正常列表
            case 1:
                // Unlike the null row check above, the listing itself is not null-checked before
                // its getters are called.
                final FindProjectBean.ItemList itemList = data.getNormalList();

                ImageView image = (ImageView) viewHolder.getView(R.id.image);
                GlideLoadUtils.getInstance().glideLoad(mContext, itemList.getProjectPhoto(), image, R.drawable.head_touxiang_btn_normal);
                viewHolder.setText(R.id.name, itemList.getProjectName());

                //处理原价和成交价金额
                TextView money = (TextView) viewHolder.getView(R.id.money);
                TextView real_money = (TextView) viewHolder.getView(R.id.real_money);
                money.setText(getSpan(itemList.getBudget() + "元"));

                LinearLayout real_money_ll = (LinearLayout) viewHolder.getView(R.id.real_money_ll);
                // Strike-through is set with OR and removed with AND NOT, so the other paint flags
                // on the reused TextView are kept. The else branch clears a line left by an
                // earlier item that had a deal price.
                if (!TextUtils.isEmpty(itemList.getActualDealMoney())) {
                    //显示成交价，显示中划线
                    real_money_ll.setVisibility(View.VISIBLE);
                    money.setPaintFlags(money.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    real_money.setText(getSpan(itemList.getActualDealMoney() + "元"));
                } else {
                    //不显示成交价，隐藏中划线
                    real_money_ll.setVisibility(View.GONE);
                    money.setPaintFlags(money.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
                }


                // Labels and arrow are hidden together when the name list is null or empty.
                if (itemList.getServiceSystemNames() != null && !itemList.getServiceSystemNames().isEmpty()) {
                    final List<String> datas = itemList.getServiceSystemNames();
                    SpotWorkSystemLayout job_list = (SpotWorkSystemLayout) viewHolder.getView(R.id.job_list);
                    ImageView expand_image = (ImageView) viewHolder.getView(R.id.expand_image);
                    if (itemList.isExpand()) {
                        List<String> systemNames = new ArrayList<>();
                        systemNames.addAll(datas);
                        job_list.setLables(systemNames, false);
                        expand_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.nav_btn_jiagedi));

                    } else {
                        List<String> systemNames = new ArrayList<>();
                        // A collapsed item with four or more names shows only indices 0–2. With
                        // three or fewer, every name is shown.
                        if (datas.size() > 3) {
                            systemNames.add(datas.get(0));
                            systemNames.add(datas.get(1));
                            systemNames.add(datas.get(2));
                        } else {
                            systemNames.addAll(datas);
                        }

                        job_list.setLables(systemNames, false);
                        expand_image.setImageDrawable(mContext.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));
                    }

                    viewHolder.getView(R.id.job_list).setVisibility(View.VISIBLE);
                    // The arrow appears only for more than three names, whether the item is
                    // expanded or not. With 4 names it shows; with 2 it is gone.
                    viewHolder.getView(R.id.expand_image).setVisibility(datas.size() > 3 ? View.VISIBLE : View.GONE);
                } else {
                    viewHolder.getView(R.id.job_list).setVisibility(View.GONE);
                    viewHolder.getView(R.id.expand_image).setVisibility(View.GONE);
                }

                StringBuilder builder = new StringBuilder();

                // Matching names, including two nulls, print the province once. Otherwise a
                // separator is added only when both are non-empty: "A" and "B" give "A·B", and
                // only "B" gives "B".
                if (TextUtils.equals(itemList.getProvinceName(), itemList.getCityName())) {
                    /**
                     * true表示两个地址相同 省市只显示省
                     */
                    builder.append(itemList.getProvinceName());
                } else {
                    if (!TextUtils.isEmpty(itemList.getProvinceName())) {
                        builder.append(itemList.getProvinceName());
                    }
                    if (!TextUtils.isEmpty(itemList.getProvinceName())
                            && !TextUtils.isEmpty(itemList.getCityName())) {
                        builder.append("·");

                    }
                    if (!TextUtils.isEmpty(itemList.getCityName())) {
                        builder.append(itemList.getCityName());
                    }

                }

                builder.append("   ");

                if (!TextUtils.isEmpty(itemList.getAccountTypeName())) {
                    builder.append(itemList.getAccountTypeName());

                } else {
                    // With no account type name, company type "1" maps to 公司 and "2" to 个人. Other
                    // values add nothing, leaving only the spacers around the gap.
                    if (!TextUtils.isEmpty(itemList.getCompanyType()) && TextUtils.equals("1", itemList.getCompanyType())) {
                        builder.append("公司");
                    } else if (!TextUtils.isEmpty(itemList.getCompanyType()) && TextUtils.equals("2", itemList.getCompanyType())) {
                        builder.append("个人");
                    }
                }

                builder.append("    ").append(itemList.getModifiedTime());
                viewHolder.setText(R.id.address, builder.toString());

                //查看量为0时随机生成1~299
                int clicksRatio = itemList.getClicksRatio();
                StringBuilder sb = new StringBuilder();
                sb.append("查看量：");
                if (clicksRatio == 0) {
                    // nextInt(299) gives 0–298, so adding one keeps the count in 1–299. It is
                    // stored back into the item, so a rebind shows the same number rather than a
                    // new random one.
                    clicksRatio = new Random().nextInt(299) + 1;
                }

                itemList.setClicksRatio(clicksRatio);

                sb.append(clicksRatio);

                viewHolder.setText(R.id.look_number, sb.toString());
                // In BaseViewHolder, setGone with true makes the view VISIBLE and with false makes
                // it GONE.
                viewHolder.setGone(R.id.look_number, true);
                ImageView img_delete = viewHolder.getView(R.id.delete_tag);
                // businessType "self" takes precedence over any status. Statuses are then tried in
                // order, and an unmatched status hides the badge.
                if (TextUtils.equals(itemList.getBusinessType(), "self")) {
                    // 业务类型为self时设置成交标识
                    img_delete.setImageDrawable(mContext.getResources().getDrawable(R.drawable.project_tag_deal));
                    viewHolder.setGone(R.id.delete_tag, true);
                } else if (TextUtils.equals(itemList.getStatus(), "invalid")) {
                    // 状态为invalid 工程无效 图片为失效
                    img_delete.setImageDrawable(mContext.getResources().getDrawable(R.drawable.project_tag_null));
                    viewHolder.setGone(R.id.delete_tag, true);
                } else if (TextUtils.equals(itemList.getStatus(), "deleted")) {
                    // 状态为deleted时设置已删除标识
                    img_delete.setImageDrawable(mContext.getResources().getDrawable(R.drawable.project_tag_deleted));
                    viewHolder.setGone(R.id.delete_tag, true);
                } else if (TextUtils.equals(itemList.getStatus(), "expired")) {
                    // 状态为expired已经过期，图片为已经截止
                    img_delete.setImageDrawable(mContext.getResources().getDrawable(R.drawable.project_tag_guoqi));
                    viewHolder.setGone(R.id.delete_tag, true);

                } else if (TextUtils.equals(itemList.getStatus(), "dealDone")) {
                    // 状态为dealDone时设置成交标识
                    img_delete.setImageDrawable(mContext.getResources().getDrawable(R.drawable.project_tag_deal));
                    viewHolder.setGone(R.id.delete_tag, true);
                } else {
                    viewHolder.setGone(R.id.delete_tag, false);
                }

                // Only the expand area gets a handler, and it is replaced on each bind so that it
                // captures this row's current item.
                viewHolder.getView(R.id.expand_image_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (listener != null) {
                            listener.onSystemExpandListener(itemList);
                        }
                    }
                });
                break;
        }
    }

    /**
     * onSystemExpandListener gets the listing and onBannerClick gets the tapped ad item. Nothing
     * in this adapter flips isExpand, so the receiver has to update the flag and refresh the list.
     */
    public interface CallBackListener {
        void onSystemExpandListener(FindProjectBean.ItemList itemList);

        void onBannerClick(HomeBannerAdBean.DataBean.BannerListBean.ItemsBean itemsBean);

    }


}
