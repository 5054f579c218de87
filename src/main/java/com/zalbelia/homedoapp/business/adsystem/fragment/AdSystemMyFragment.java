/*
 * Shows the ad system's personal page. initView binds the views, sets the title and back button,
 * pads the title bar below the status bar, and wires each entry to open an order, ad-space, ad or
 * data screen. initData builds one order-list request; its listener turns the returned count into
 * the badge on the not-pay entry. initData also posts getMemberInfo to run one second later. Every
 * onResume sends that request again with the fixed query from getHolder, so the badge is refreshed
 * each time the page returns. getMemberInfo fills the avatar, name and member label from member
 * data cached as JSON in AppConfig.
 */
package com.zalbelia.homedoapp.business.adsystem.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleFragment;
import com.zalbelia.homedoapp.bean.member.MemberCenterResult;
import com.zalbelia.homedoapp.bean.member.UserCenterData;
import com.zalbelia.homedoapp.business.adsystem.activity.ADSystemOrderActivity;
import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemAdvertisingSpaceActivity;
import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemEfficacyDataActivity;
import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemMyAdvertisingActivity;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemOrderListResponse;
import com.zalbelia.homedoapp.business.adsystem.net.holder.AdSystemOrderListRequestHolder;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemOrderListRequest;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.Objects;

public class AdSystemMyFragment extends NewTitleFragment {

    private TextView title;
    private ImageView left_back_iv;
    private ImageView right_share_iv;
    private View ad_system_order_not_pay_ll, ad_system_order_payed_ll, ad_system_order_cancel_ll, ad_system_order_refund_ll,
            ad_system_order_all_ll;
    private TextView adSystemOrderNotPayTv;//未支付订单数量
    private View ad_system_my_ad_location_ll, ad_system_my_ad_ll, ad_system_my_ad_data_ll;//广告位、广告、效果数据
    private RelativeLayout titleLayout;

    /**
     * Created once in initData and reused by every onResume. initData must therefore run before
     * the first onResume, since onResume calls it with no null check.
     */
    private AdSystemOrderListRequest request;

    private ImageView headerImg;
    /**
     * 用户名称
     */
    private TextView username;
    /**
     * 用户大会员
     */
    private TextView userMember;
    /**
     * Set to true after getMemberInfo fills the header from the cache. Set to false when any step
     * of that fill throws.
     */
    private boolean isInitMember = false;


    /**
     * Builds a fresh query on each call: page 1, size 10, state "1". Of the response, this
     * fragment reads only the count.
     */
    private AdSystemOrderListRequestHolder getHolder() {
        AdSystemOrderListRequestHolder holder = new AdSystemOrderListRequestHolder();
        AdSystemOrderListRequestHolder.RequestHolder requestHolder = new AdSystemOrderListRequestHolder.RequestHolder();
        requestHolder.setPage(1);
        requestHolder.setSize(10);
        requestHolder.setState("1");
        holder.setRequest(requestHolder);
        return holder;
    }

    public static AdSystemMyFragment newInstance() {
        return new AdSystemMyFragment();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.ad_system_user_fragment;
    }


    @Override
    protected void initData() {
        // One request object with one listener serves every later call made from onResume.
        request = new AdSystemOrderListRequest(mContext);
        request.setListener(new BaseHttpRequest.IRequestListener<AdSystemOrderListResponse>() {
            @Override
            public void onFailed(String msg, int code) {
                // On failure only a toast is shown, and the badge keeps whatever it showed before.
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(AdSystemOrderListResponse data) {
                // A null body or null data leaves the badge unchanged. Otherwise a count of 3
                // shows "3". A count of 0 or below hides the badge with INVISIBLE, which keeps its
                // space in the layout, unlike GONE.
                if (data != null && data.getData() != null) {
                    int count = data.getData().getCount();
                    if (count > 0) {
                        adSystemOrderNotPayTv.setVisibility(View.VISIBLE);
                        adSystemOrderNotPayTv.setText(String.valueOf(count));
                    } else {
                        adSystemOrderNotPayTv.setVisibility(View.INVISIBLE);
                    }
                }
            }

        });

        // Posting through the username view runs getMemberInfo on the UI thread 1000 ms later.
        // username is bound only in initView, so initView must have run before this line.
        username.postDelayed(new Runnable() {
            @Override
            public void run() {
                getMemberInfo();
            }
        }, 1000);

    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        title = (TextView) view.findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) view.findViewById(R.id.title_left_back_iv);
        right_share_iv = (ImageView) view.findViewById(R.id.title_share_iv);
        ad_system_order_not_pay_ll = view.findViewById(R.id.ad_system_order_not_pay_ll);
        ad_system_order_payed_ll = view.findViewById(R.id.ad_system_order_payed_ll);
        ad_system_order_cancel_ll = view.findViewById(R.id.ad_system_order_cancel_ll);
        ad_system_order_refund_ll = view.findViewById(R.id.ad_system_order_refund_ll);
        ad_system_order_all_ll = view.findViewById(R.id.ad_system_order_all_ll);
        ad_system_my_ad_location_ll = view.findViewById(R.id.ad_system_my_ad_location_ll);
        ad_system_my_ad_ll = view.findViewById(R.id.ad_system_my_ad_ll);
        ad_system_my_ad_data_ll = view.findViewById(R.id.ad_system_my_ad_data_ll);
        adSystemOrderNotPayTv = (TextView) view.findViewById(R.id.ad_system_order_not_pay_num_tv);

        username = (TextView) view.findViewById(R.id.member_name_tv);
        userMember = (TextView) view.findViewById(R.id.member_level_tv);
        headerImg = (ImageView) view.findViewById(R.id.img_user_head);


        title.setVisibility(View.VISIBLE);
        title.setText("我的");
        left_back_iv.setVisibility(View.VISIBLE);
        // requireNonNull throws if the fragment is no longer attached to an activity when the back
        // icon is tapped. Otherwise the hosting activity is closed.
        left_back_iv.setOnClickListener(v -> {
            Objects.requireNonNull(getActivity()).finish();
        });
        right_share_iv.setVisibility(View.GONE);

        titleLayout = (RelativeLayout) view.findViewById(R.id.layout_title);
        // On API 21 and above, the title bar gets top padding equal to the status bar height, so
        // its content starts below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(getActivity()), 0, 0);
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
        // The five order entries open the same order screen and differ only in the "index" extra:
        // not-pay 1, payed 2, cancel 3, refund 4 and all 0.
        ad_system_order_not_pay_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ADSystemOrderActivity.class);
                intent.putExtra("index", 1);
                startActivity(intent);
            }
        });

        ad_system_order_payed_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ADSystemOrderActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
            }
        });

        ad_system_order_cancel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ADSystemOrderActivity.class);
                intent.putExtra("index", 3);
                startActivity(intent);
            }
        });

        ad_system_order_refund_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ADSystemOrderActivity.class);
                intent.putExtra("index", 4);
                startActivity(intent);
            }
        });

        ad_system_order_all_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ADSystemOrderActivity.class);
                intent.putExtra("index", 0);
                startActivity(intent);
            }
        });

        // The last three entries each open their own screen, with no extras.
        ad_system_my_ad_location_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AdSystemAdvertisingSpaceActivity.class));
            }
        });

        ad_system_my_ad_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AdSystemMyAdvertisingActivity.class));
            }
        });

        ad_system_my_ad_data_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mContext, AdSystemEfficacyDataActivity.class));
            }
        });

    }

    /**
     * Left empty: the views bound in initView each get their own listener, so none of them route
     * clicks here.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Re-sends the order query on every resume, so the badge reflects any change made on the
     * screens this page opened.
     */
    @Override
    public void onResume() {
        super.onResume();
        request.requestList(getHolder());
    }

    private void getMemberInfo() {

        try {
            Gson mGson = new Gson();
            // The cached value is a JSON string. When it is null or empty, nothing is changed and
            // isInitMember keeps its previous value.
            String result = AppConfig.getInstance(mContext).getmemberCenterDataSave();
            if (result != null && !TextUtils.isEmpty(result)) {
                // A malformed string, a null data object or a null base bean throws here or just
                // below. The catch block then skips every remaining view update.
                UserCenterData data = mGson.fromJson(result, UserCenterData.class);
                MemberCenterResult.DataBean.MemberBaseRespBean bean = data.getBaseRespBean();

                // mContext is cast to Activity, and if it is not one, the ClassCastException lands
                // in the catch block. When isDestroy reports the activity gone, only the avatar
                // load is skipped; the name and label are still set.
                if (!GlideLoadUtils.isDestroy(((Activity) mContext))) {
                    // One radius of 50 dp, converted to pixels, is used for all four corners of
                    // both the avatar and its thumbnail.
                    float radio = DisplayUtil.dip2px(mContext, 50.0F);
                    // The default head drawable, rounded the same way, serves as the thumbnail; it
                    // is also the placeholder and the image shown if the load fails.
                    RequestBuilder thumbnailrequest = GlideLoadUtils.loadTransform(mContext,
                            R.drawable.head_touxiang_btn_normal, radio, radio, radio, radio);
                    Glide.with(mContext)
                            .load(bean.getFileName())
                            .apply(new RequestOptions().transform(new CornerTransformImageUtil(radio, radio, radio, radio)))
                            .placeholder(R.drawable.head_touxiang_btn_normal)
                            .error(R.drawable.head_touxiang_btn_normal)
                            .thumbnail(thumbnailrequest)
                            .into(headerImg);

                }
                // String.format turns a null user name into the text "null" rather than throwing.
                username.setText(String.format("%s", bean.getUserName()));
                // The label is chosen in this order: with a VIP code, the VIP grade; without one,
                // the auth text if it is non-empty; otherwise the fixed ordinary-user text,
                // leading space included.
                if (TextUtils.isEmpty(bean.getVipCode())) {
                    if (bean.getAuth() != null && !TextUtils.isEmpty(bean.getAuth())) {
                        userMember.setText(bean.getAuth());
                    } else {
                        userMember.setText(" 普通用户");
                    }
                } else {
                    userMember.setText(bean.getVipGrade());
                }
                isInitMember = true;
                // 会员中心用户数据回显
            }
        } catch (Exception e) {
            // Any exception from parsing, the cast or a null bean ends up here and marks the
            // member data as not loaded.
            isInitMember = false;
        }
    }

}
