/*
 * Drives a profile header screen whose child views come from a view passed in by the caller. The
 * constructor looks up the child views and attaches click handlers. The caller then pushes state
 * through setLoginView or setNoLoginView, setUserInfo, setUserTaskListData and setVipView. Clicks
 * on the entry rows, the settings text and task items go to an optional IHomePageViewListener,
 * carrying the last dataBean given to setUserInfo. The VIP charge and detail views skip the
 * listener and start activities straight from the context.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.findproject.activity.VipCardLogActivity;
import com.zalbelia.homedoapp.business.findproject.activity.VipChargeActivity;
import com.zalbelia.homedoapp.business.findproject.adapter.UserTaskListAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.GetMissionResult;
import com.zalbelia.homedoapp.business.findproject.bean.MemberCountBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserInfoBean;
import com.zalbelia.homedoapp.business.findproject.bean.UserTaskListBean;
import com.zalbelia.homedoapp.business.findproject.utils.Consent;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;

public class ProjectView {

    private View view;
    private Context context;
    private ImageView imageView;
    private TextView name;
    private TextView remark;
    private TextView phone;
    private TextView settingImage;
    private TextView money;
    private LinearLayout moneyLayout;
    /**
     * Last bean passed to setUserInfo, forwarded with every listener callback; it stays null until
     * setUserInfo runs, so earlier clicks send null.
     */
    private UserInfoBean.DataBean dataBean;
    private LinearLayout taskLayout;
    private UserTaskListAdapter userTaskListAdapter;
    /**
     * Optional; every callback checks it for null, so clicks before setListener are silently
     * dropped.
     */
    private IHomePageViewListener listener;
    private TextView vipChargeTv1, vipChargeTv2;
    private LinearLayout notVipLl, vipLl;
    private TextView vipSeeNum, vipDetail;

    public ProjectView(Context context, View view) {
        this.context = context;
        this.view = view;

        // initView must run first, because initEvent dereferences vipChargeTv1, vipChargeTv2 and
        // vipDetail, which initView assigns.
        initView();
        initEvent();
    }

    /**
     * An instance field initializer runs before the constructor body, so this listener already
     * exists when initView attaches it to the rows.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            // Maps each row id to a fixed position code for onItemClick: user_project 0,
            // user_order 1, give_user_order 2, user_service_order 3, user_check_project 4,
            // user_detailed_list 5. money_layout calls onBusinessQuotaListener instead.
            switch (view.getId()) {

                case R.id.give_user_order:
                    if (listener != null) {
                        listener.onItemClick(2, dataBean);
                    }
                    break;
                case R.id.money_layout:
                    if (listener != null) {
                        listener.onBusinessQuotaListener();
                    }
                    break;
                case R.id.user_check_project:
                    if (listener != null) {
                        listener.onItemClick(4, dataBean);
                    }
                    break;
                case R.id.user_detailed_list:
                    if (listener != null) {
                        listener.onItemClick(5, dataBean);
                    }
                    break;
                case R.id.user_order:
                    if (listener != null) {
                        listener.onItemClick(1, dataBean);
                    }
                    break;
                case R.id.user_project:
                    if (listener != null) {
                        listener.onItemClick(0, dataBean);
                    }
                    break;
                case R.id.user_service_order:
                    if (listener != null) {
                        listener.onItemClick(3, dataBean);
                    }
                    break;
            }
        }
    };

    /**
     * Splits str into three size runs: the first character at 16sp, the characters from index 1 up
     * to the first "/" at 31sp, and the "/" with everything after it at 16sp. For "¥1200/5000"
     * that gives "¥" small, "1200" large and "/5000" small. str needs a "/" at index 1 or later,
     * since indexOf returns -1 without one and setSpan rejects the resulting range.
     */
    private SpannableString changTvSize(String str) {

        int i = str.indexOf("/");

        SpannableString s = new SpannableString(str);
        AbsoluteSizeSpan sizeSpan1;
        sizeSpan1 = new AbsoluteSizeSpan((int) SpannableStringUtils.spToPixels(context, 16));

        AbsoluteSizeSpan sizeSpan2;
        // This is a separate object with the same size as sizeSpan1, because calling setSpan again
        // with one span object only moves its range instead of adding a second run.
        sizeSpan2 = new AbsoluteSizeSpan((int) SpannableStringUtils.spToPixels(context, 16));

        AbsoluteSizeSpan sizeSpan3;
        sizeSpan3 = new AbsoluteSizeSpan((int) SpannableStringUtils.spToPixels(context, 31));


        s.setSpan(sizeSpan1, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(sizeSpan3, 1, i, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        s.setSpan(sizeSpan2, i, str.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        return s;
    }


    public interface IHomePageViewListener {

        void onSettingListener(UserInfoBean.DataBean dataBean);

        /**
         * postion is one of the codes 0 to 5 chosen in onClickListener.
         */
        void onItemClick(int postion, UserInfoBean.DataBean userInfoBean);

        void onBusinessQuotaListener();

        /**
         * position is the index reported by the adapter's indexed item click.
         */
        void onTaskListener(UserTaskListBean bean, int position, UserInfoBean.DataBean dataBean);
    }

    public void setListener(IHomePageViewListener listener) {

        this.listener = listener;
    }

    private void initEvent() {

        vipChargeTv1.setOnClickListener(view -> {

            context.startActivity(new Intent(context, VipChargeActivity.class));
        });

        vipChargeTv2.setOnClickListener(view -> {

            context.startActivity(new Intent(context, VipChargeActivity.class));
        });

        vipDetail.setOnClickListener(view -> {
            context.startActivity(new Intent(context, VipCardLogActivity.class));
        });
    }

    private void initView() {

        imageView = view.findViewById(R.id.image);
        name = view.findViewById(R.id.name);
        remark = view.findViewById(R.id.remark);
        phone = view.findViewById(R.id.phone);
        vipChargeTv1 = view.findViewById(R.id.charge_vip_card_tv);
        vipChargeTv2 = view.findViewById(R.id.charge_vip_card_tv2);
        notVipLl = view.findViewById(R.id.not_charge_vip_member_ll);
        vipLl = view.findViewById(R.id.charged_vip_member_ll);
        vipSeeNum = view.findViewById(R.id.vip_can_see_project_num);
        vipDetail = view.findViewById(R.id.vip_detail_tv);

        settingImage = view.findViewById(R.id.setting_image);

        // Sends dataBean, which is null if setUserInfo has not been called yet.
        settingImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSettingListener(dataBean);
                }
            }
        });


        // Setting even an empty listener makes the view clickable, so taps on it are consumed here
        // rather than passed to a parent.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        LinearLayout headerLayout = view.findViewById(R.id.header_layout);

        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        moneyLayout = view.findViewById(R.id.money_layout);
        money = view.findViewById(R.id.money);

        LinearLayout userProject = view.findViewById(R.id.user_project);
        userProject.setOnClickListener(onClickListener);

        LinearLayout userOrder = view.findViewById(R.id.user_order);
        userOrder.setOnClickListener(onClickListener);

        LinearLayout userDetailedList = view.findViewById(R.id.user_detailed_list);
        userDetailedList.setOnClickListener(onClickListener);

        LinearLayout giveUserOrder = view.findViewById(R.id.give_user_order);
        giveUserOrder.setOnClickListener(onClickListener);

        LinearLayout userServiceOrder = view.findViewById(R.id.user_service_order);
        userServiceOrder.setOnClickListener(onClickListener);

        LinearLayout userCheckProject = view.findViewById(R.id.user_check_project);
        userCheckProject.setOnClickListener(onClickListener);

        // The quota row shares the id-switch dispatcher and routes to onBusinessQuotaListener.
        moneyLayout.setOnClickListener(onClickListener);

        taskLayout = view.findViewById(R.id.task_layout);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = view.findViewById(R.id.task_list);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Declares that adapter content changes do not resize the RecyclerView itself; nested
        // scrolling is turned off so the list does not take part in a scrolling ancestor's nested
        // scroll.
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        userTaskListAdapter = new UserTaskListAdapter(context, R.layout.task_adapter_list);
        recyclerView.setAdapter(userTaskListAdapter);

        // Only the indexed click variant reaches the outer listener; the single-argument variant
        // does nothing.
        userTaskListAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<UserTaskListBean>() {
            @Override
            public void onItemClick(UserTaskListBean UserTaskListBean) {

            }

            @Override
            public void onItemClick(UserTaskListBean UserTaskListBean, int index) {
                if (listener != null) {
                    listener.onTaskListener(UserTaskListBean, index, dataBean);
                }
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
    }

    /**
     * Resets the header to blank texts with the default avatar and hides the quota row. It leaves
     * dataBean, settingImage and the remark colour as they were.
     */
    public void setLoginView() {

        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.head_touxiang_btn_normal, imageView, R.drawable.head_touxiang_btn_normal);

        name.setText("");
        remark.setText("");
        remark.setCompoundDrawables(null, null, null, null);
        phone.setText("");
        money.setText("");
        moneyLayout.setVisibility(View.GONE);
    }

    /**
     * Logged-out state: a default image, a login prompt in name and a grey hint in remark, with
     * the badge cleared and the quota row hidden.
     */
    public void setNoLoginView() {

        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.icon_find_default, imageView, R.drawable.default_image);

        name.setText("立即登录");
        remark.setText("前往更多「我的」管理 >");
        remark.setTextColor(Color.parseColor("#666666"));

        remark.setCompoundDrawables(null, null, null, null);
        phone.setText("");
        money.setText("");
        moneyLayout.setVisibility(View.GONE);

    }


    /**
     * dataBean must be non-null, since it is dereferenced at once. There are three cases. A
     * provider view shows the quota when getProviderCenter is present, plus the verified badge and
     * edit text. A non-provider that can authenticate gets the same badge and edit text, with the
     * quota hidden. Anyone else gets the unverified badge and a prompt to verify.
     */
    public void setUserInfo(UserInfoBean.DataBean dataBean) {

        this.dataBean = dataBean;
        GlideLoadUtils.getInstance().glideLoad(context, dataBean.getUserIcon(), imageView, R.drawable.head_touxiang_btn_normal);
        name.setText(TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());
        phone.setText(TextUtils.isEmpty(dataBean.getMobile()) ? "" : PhoneUtil.formatSpacePhone(dataBean.getMobile()));
        remark.setText(TextUtils.isEmpty(dataBean.getCompanyName()) ? "" : dataBean.getCompanyName());

        if (dataBean.isProviderView()) {

            if (dataBean.getProviderCenter() != null) {


                // The used volume is turned into a string by concatenation and formatted by
                // Consent.num2thousand00; the max is inserted as is. The result has the form
                // "¥<used>/<max>", which guarantees the "/" that changTvSize needs.
                String str = String.format("¥%s/%s", Consent.num2thousand00(dataBean.getProviderCenter().getTrafficVolume() + ""), dataBean.getProviderCenter().getMaxTrafficVolume());
                money.setText(changTvSize(str));

                moneyLayout.setVisibility(View.VISIBLE);
            } else {
                moneyLayout.setVisibility(View.GONE);
            }

            remark.setTextColor(Color.parseColor("#666666"));

            // setCompoundDrawables draws using the drawable's own bounds, so setBounds is needed
            // or the icon gets zero size. The badge is placed in the left slot.
            Drawable drawableRight = context.getResources().getDrawable(R.drawable.authentication);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            remark.setCompoundDrawables(drawableRight, null, null, null);

            Drawable imageRight = context.getResources().getDrawable(R.drawable.find_project_edit_icon);
            // The edit icon is sized from the badge's minimum width and height, not its own.
            imageRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            settingImage.setCompoundDrawables(null, null, imageRight, null);
            settingImage.setText("编辑");

        } else {

            money.setText("");
            moneyLayout.setVisibility(View.GONE);

            if (dataBean.isCanAuthentication()) {

                remark.setTextColor(Color.parseColor("#666666"));

                Drawable drawableRight = context.getResources().getDrawable(R.drawable.authentication);
                drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                remark.setCompoundDrawables(drawableRight, null, null, null);

                Drawable imageRight = context.getResources().getDrawable(R.drawable.find_project_edit_icon);
                imageRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
                settingImage.setCompoundDrawables(null, null, imageRight, null);
                settingImage.setText("编辑");
            } else {

                // This branch never sets remark's text colour, so it keeps whatever colour an
                // earlier call left.
                Drawable drawable = context.getResources().getDrawable(R.drawable.no_authentication);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                remark.setCompoundDrawables(drawable, null, null, null);

                Drawable drawable1 = context.getResources().getDrawable(R.drawable.blue_list_icon_arrow);
                // The arrow is sized from the unverified badge's dimensions.
                drawable1.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                settingImage.setCompoundDrawables(null, null, drawable1, null);
                settingImage.setText("去认证");
            }
        }
    }

    /**
     * A null result or null data hides the whole task section. Otherwise the section is shown and
     * the adapter's data is replaced with the list built by UserTaskListBean.initTaskList.
     */
    public void setUserTaskListData(GetMissionResult getMissionResult) {

        if (getMissionResult == null || getMissionResult.getData() == null) {
            taskLayout.setVisibility(View.GONE);
        } else {
            taskLayout.setVisibility(View.VISIBLE);
            userTaskListAdapter.setData(UserTaskListBean.initTaskList(getMissionResult.getData()));
        }
    }

    /**
     * dataBean must be non-null. A count of 0 shows the not-member layout. Any other count shows
     * the member layout with the remaining number count minus countUse: count 10 and countUse 3
     * displays 7.
     */
    public void setVipView(MemberCountBean.DataBean dataBean) {
        int count = dataBean.getCount();
        int countUse = dataBean.getCountUse();

        if (count == 0) {
            notVipLl.setVisibility(View.VISIBLE);
            vipLl.setVisibility(View.GONE);
        } else {
            notVipLl.setVisibility(View.GONE);
            vipLl.setVisibility(View.VISIBLE);

            vipSeeNum.setText("可查看项目" + (count - countUse) + "个");
        }
    }
}
