/*
 * Binds one project listing per recycler row: photo, name, budget with an optional deal price,
 * service labels that collapse to three, a line with location, account type and time, a view count
 * and a status badge. All of this happens in bindItem. Rows are reused, so each branch sets both
 * the shown and the hidden state of the views it touches. Taps on the expand area and on the whole
 * row go to the CallBackListener set through setListener, and do nothing while it is null. The
 * constructor hands the base class null as its initial data.
 */
package com.zalbelia.homedoapp.business.findproject.adapter;

import android.content.Context;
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

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findproject.bean.FindProjectBean;
import com.zalbelia.homedoapp.business.findsomeone.view.SpotWorkSystemLayout;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FindProjectHomeAdapter extends CommonRecyclerAdapter<FindProjectBean.ItemList> {

    /**
     * Read inside each click handler at tap time rather than at bind time, so a listener set after
     * rows are bound still receives their clicks.
     */
    private CallBackListener listener;

    public FindProjectHomeAdapter(Context context, int layoutId) {
        super(context, null, layoutId);
    }


    /**
     * Gives the text before the first "元" one color, and that character through the end another.
     * Callers always append "元", so indexOf finds at least that one. For "1500元" indices 0–3 take
     * the first color and index 4 the second.
     */
    private SpannableString getSpan(String string) {
        SpannableString spannableString = new SpannableString(string);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#E52B2B")), 0, string.indexOf("元"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#1E1F22")), string.indexOf("元"), string.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    @Override
    protected void bindItem(CommonViewHolder viewHolder, final int position, final FindProjectBean.ItemList itemList) {
        // A null item returns before anything is set, so the recycled views keep whatever the
        // previous binding left in them.
        if (itemList == null)
            return;


        ImageView image = (ImageView) viewHolder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, itemList.getProjectPhoto(), image, R.drawable.head_touxiang_btn_normal);
        viewHolder.setText(R.id.name, itemList.getProjectName());

        //处理原价和成交价金额
        TextView money = (TextView) viewHolder.getView(R.id.money);
        TextView real_money = (TextView) viewHolder.getView(R.id.real_money);
        money.setText(getSpan(itemList.getBudget() + "元"));

        LinearLayout real_money_ll = (LinearLayout) viewHolder.getView(R.id.real_money_ll);
        // Strike-through is added with OR and cleared with AND NOT, so other paint flags on the
        // reused TextView survive. Without the else branch, a row that once showed a deal price
        // would keep the line through its budget.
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


        // A null or empty name list hides both the label layout and the arrow, so a reused row
        // does not show another item's labels.
        if (itemList.getServiceSystemNames() != null && !itemList.getServiceSystemNames().isEmpty()) {
            final List<String> datas = itemList.getServiceSystemNames();
            SpotWorkSystemLayout job_list = (SpotWorkSystemLayout) viewHolder.getView(R.id.job_list);
            ImageView expand_image = (ImageView) viewHolder.getView(R.id.expand_image);
            if (itemList.isExpand()) {
                // The names are copied into a fresh list rather than handing setLables the item's
                // own list.
                List<String> systemNames = new ArrayList<>();
                systemNames.addAll(datas);
                job_list.setLables(systemNames, false);
                expand_image.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi));

            } else {
                List<String> systemNames = new ArrayList<>();
                // Only four or more names are cut, to the first three. With five names, indices
                // 0–2 are shown. With three or fewer the whole list is shown.
                if (datas.size() > 3) {
                    systemNames.add(datas.get(0));
                    systemNames.add(datas.get(1));
                    systemNames.add(datas.get(2));
                } else {
                    systemNames.addAll(datas);
                }

                job_list.setLables(systemNames, false);
                expand_image.setImageDrawable(context.getResources().getDrawable(R.drawable.nav_btn_jiagedi1));
            }

            viewHolder.getView(R.id.job_list).setVisibility(View.VISIBLE);
            // The arrow depends on the list size, not on isExpand: with 5 names it shows in both
            // states, with 3 it is gone.
            viewHolder.getView(R.id.expand_image).setVisibility(datas.size() > 3 ? View.VISIBLE : View.GONE);
        } else {
            viewHolder.getView(R.id.job_list).setVisibility(View.GONE);
            viewHolder.getView(R.id.expand_image).setVisibility(View.GONE);
        }

        StringBuilder builder = new StringBuilder();

        // TextUtils.equals also treats two nulls as equal. When it matches, the province is
        // printed once. Otherwise province "A" and city "B" give "A·B", and only city "B" gives
        // "B".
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

        // A non-empty account type name wins. Otherwise company type "1" adds 公司, "2" adds 个人, and
        // any other value adds nothing between the spacers.
        if (!TextUtils.isEmpty(itemList.getAccountTypeName())) {
            builder.append(itemList.getAccountTypeName());

        } else {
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
        // nextInt(299) yields 0–298, so adding one gives 1–299. Only an exact zero is replaced.
        if (clicksRatio == 0) {
            clicksRatio = new Random().nextInt(299) + 1;
        }

        // The chosen count is written back into the item, so later binds of the same item find it
        // non-zero and keep showing the same number instead of drawing a new one.
        itemList.setClicksRatio(clicksRatio);

        sb.append(clicksRatio);

        viewHolder.setText(R.id.look_number, sb.toString());
        viewHolder.setViewVisibilityOrGoneStatus(R.id.look_number,true);
        ImageView img_delete = (ImageView) viewHolder.getView(R.id.delete_tag);
        // businessType "self" is checked first and outranks every status. Then invalid, deleted,
        // expired and dealDone are checked in that order, and "self" and dealDone share one
        // drawable. Any other status hides the badge.
        if (TextUtils.equals(itemList.getBusinessType(), "self")) {
            // 业务类型为self时显示成交标识
            img_delete.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deal));
            viewHolder.setViewVisibilityOrGoneStatus(R.id.delete_tag,true);
        } else if (TextUtils.equals(itemList.getStatus(), "invalid")) {
            // 状态为invalid 工程无效 显示图片为失效
            img_delete.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_null));
            viewHolder.setViewVisibilityOrGoneStatus(R.id.delete_tag,true);
        } else if (TextUtils.equals(itemList.getStatus(), "deleted")) {
            // 状态为deleted时显示已删除标识
            img_delete.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deleted));
            viewHolder.setViewVisibilityOrGoneStatus(R.id.delete_tag,true);
        } else if (TextUtils.equals(itemList.getStatus(), "expired")) {
            // 状态为expired已经过期，显示图片为已经截止
            img_delete.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_guoqi));
            viewHolder.setViewVisibilityOrGoneStatus(R.id.delete_tag,true);

        } else if (TextUtils.equals(itemList.getStatus(), "dealDone")) {
            // 状态为dealDone时显示成交标识
            img_delete.setImageDrawable(context.getResources().getDrawable(R.drawable.project_tag_deal));
            viewHolder.setViewVisibilityOrGoneStatus(R.id.delete_tag,true);
        } else {
            viewHolder.setViewVisibilityOrGoneStatus(R.id.delete_tag, false);
        }

        // Handlers are attached on every bind so that the captured itemList is always the item
        // currently shown in this reused row.
        viewHolder.getView(R.id.expand_image_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSystemExpandListener(itemList);
                }
            }
        });

        viewHolder.setItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemListener(itemList);
                }
            }
        });

    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
    }

    /**
     * The adapter never changes isExpand itself, so whoever receives onSystemExpandListener has to
     * flip that flag and rebind the row for the label list to change.
     */
    public interface CallBackListener {
        void onSystemExpandListener(FindProjectBean.ItemList itemList);

        void onItemListener(FindProjectBean.ItemList itemList);
    }

}
