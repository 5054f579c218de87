/*
 * Builds and drives the tool home screen. The constructor takes views from the fragment layout and
 * inflates a separate header holding an image carousel and two promo image slots. It then attaches
 * that header to a vertical RecyclerView adapter. Clicks from the carousel, the promo slots and
 * the adapter rows are forwarded to one IHomePageViewListener set through setListener, and they
 * are dropped while none is set. updateRecommendList is the public data entry: it fills the header
 * first and then hands the column list to the adapter. On Lollipop and newer the context is cast
 * to Activity, so it must be one there.
 */
package com.zalbelia.homedoapp.business.toolmodule.view;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.business.toolmodule.adapter.RecommendAppAdapter;
import com.zalbelia.homedoapp.business.toolmodule.bean.ToolRecommendData;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 工具首页 界面显示 及 交互处理
 */
public class ToolRecommendFragmentView {

    /**
     * Used for inflating, image loading and list setup, and cast to Activity for status-bar
     * handling.
     */
    private Context context;
    private View mView; // fragment 视图
    /**
     * Inflated without a parent, so it stays out of the hierarchy until the adapter shows it as
     * its header; it owns the banner and both promo slots.
     */
    private View mHeaderView;

    private BGABanner banner;
    private LinearLayout recommendLayout;
    private View adLine;
    /**
     * Index 0 is the left slot and index 1 the right slot; updateHeaderData fills slot i from
     * second-banner item i.
     */
    private List<AdHolder> adHolders = null;
    private RecommendAppAdapter recommendAppAdapter;

    /**
     * May stay null; every forwarding callback checks it before calling.
     */
    private IHomePageViewListener listener;

    /**
     * 界面交互监听
     */
    public interface IHomePageViewListener {

        /**
         * Banner图片监听
         */
        void onBannerItemListener(ToolRecommendData.Banner banner);

        /**
         * Banner广告图片监听
         */
        void onBannerAdvertisingItemListener(AdHolder adHolder);

        /**
         * 应用图标点击监听
         */
        void onAppItemListener(ToolRecommendData.ToolResp application);

        /**
         * 应用安装按钮点击监听
         */
        void onAppInstallationListener(ToolRecommendData.ToolResp application);

        /**
         * 应用 更多按钮点击监听
         */
        void onAppMoreListener(ToolRecommendData.ToolColsResp applicationCol);
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    public ToolRecommendFragmentView(Context context, View view) {
        this.context = context;
        this.mView = view;
        initView();
    }

    private void initView() {
        // The header must be built first, because initRecommendList passes mHeaderView to the
        // adapter and it would still be null otherwise.
        initHeaderView(); // 初始化Header视图
        initRecommendList(mView); //初始化推荐应用列表
    }

    private void initHeaderView() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // The title layout is pushed down by the status bar height as top padding.
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            mView.findViewById(R.id.title_layout).setPadding(0, statusBarHeight, 0, 0);
            StatusBarUtils.setStatusFont((Activity) context, true);
        }
        // The banner and promo lookups below search this header view, not mView.
        mHeaderView = View.inflate(context, R.layout.tool_view_recommend_header, null);
        initBanner(mHeaderView);
        initAdvertising(mHeaderView);
    }

    private void initRecommendList(View view) {
        // The search bar here only hides its camera icon and shows a fixed hint.
        view.findViewById(R.id.camera_img).setVisibility(View.GONE);
        TextView searchTv = view.findViewById(R.id.search_tv);
        searchTv.setHint("热门工具");

        RecyclerView recyclerView = view.findViewById(R.id.recommend_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // 为recycler 添加分割线
        AddressListDecoration decoration =
                new AddressListDecoration(context, 0, 0, 0, DisplayUtil.dip2px(context, 10));
        // The decoration gets three zero arguments and a 10 dp value converted to pixels for the
        // current screen density.
        recyclerView.addItemDecoration(decoration);

        recommendAppAdapter = new RecommendAppAdapter(context, R.layout.recommend_app_item);
        recyclerView.setAdapter(recommendAppAdapter);

        // Each adapter callback is relayed unchanged to the screen listener, or ignored while no
        // listener is set.
        recommendAppAdapter.setListener(new RecommendAppAdapter.CallBackListener() {
            @Override
            public void onAppItemListener(ToolRecommendData.ToolResp application) {
                if (listener != null) {
                    listener.onAppItemListener(application);
                }
            }

            @Override
            public void onAppInstallationListener(ToolRecommendData.ToolResp application) {
                if (listener != null) {
                    listener.onAppInstallationListener(application);
                }
            }

            @Override
            public void onAppMoreListener(ToolRecommendData.ToolColsResp applicationCol) {
                if (listener != null) {
                    listener.onAppMoreListener(applicationCol);
                }
            }
        });

        // The header is attached after the adapter is created and set on the list.
        recommendAppAdapter.setHeaderView(mHeaderView);
    }

    private void initBanner(View view) {
        banner = view.findViewById(R.id.page_banner);

        banner.setAdapter(new BGABanner.Adapter<ImageView, ToolRecommendData.Banner>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, ToolRecommendData.Banner model, int position) {
                // Each page loads the model's picture URL and shows banner_null as the
                // placeholder.
                GlideLoadUtils.getInstance().glideLoad(context, model.getPicUrl(), itemView, R.drawable.banner_null);
            }
        });

        banner.setDelegate(new BGABanner.Delegate<ImageView, ToolRecommendData.Banner>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, ToolRecommendData.Banner model, int position) {
                if (listener != null) {
                    listener.onBannerItemListener(model);
                }
            }
        });

        // 设置控件 高宽比
        int widthPixels=  WindowSizeUtil.getScreenWidth(context);
        // Height keeps a 750:300 ratio to the screen width; for example, 1080 px wide gives 1080 /
        // 750 * 300 = 432 px, and the cast truncates any fraction.
        float height=(widthPixels/750.0f)*300;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(widthPixels,(int)height);
        banner.setLayoutParams(layoutParams);
    }

    private void initAdvertising(View view) {
        // The list is rebuilt here, so a holder's position matches the slot order left then right.
        adHolders = new ArrayList<AdHolder>();
        recommendLayout = view.findViewById(R.id.recommend_layout);
        adLine = view.findViewById(R.id.ad_line);

        AdHolder left = new AdHolder();
        left.imageView = view.findViewById(R.id.ad_left);
        // The view id is stored so a click can find its holder from v.getId().
        left.tabId = R.id.ad_left;
        adHolders.add(left);

        AdHolder right = new AdHolder();
        right.imageView = view.findViewById(R.id.ad_right);
        right.tabId = R.id.ad_right;
        adHolders.add(right);

        left.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The holder is found by the clicked view's id; its list field stays null
                    // until updateHeaderData assigns an ad to that slot.
                    AdHolder holder = getAdHolder(v.getId());
                    listener.onBannerAdvertisingItemListener(holder);
                }
            }
        });

        right.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    AdHolder holder = getAdHolder(v.getId());
                    listener.onBannerAdvertisingItemListener(holder);
                }
            }
        });
    }

    /**
     * 更新促销广告  第一次显示广告Banner
     */
    private void updateHeaderData(ToolRecommendData.ToolTidyResp dataBean) {

        // 显示Banner
        if (!dataBean.getFirstBanner().isEmpty()) {
            // Autoplay is on only with more than one image; a single image stays still.
            banner.setAutoPlayAble(dataBean.getFirstBanner().size() == 1 ? false : true);
            banner.setData(dataBean.getFirstBanner(), null);
            // The banner is only made visible here; an empty first-banner list leaves its
            // visibility as it was.
            banner.setVisibility(View.VISIBLE);
        }

        // 显示广告
        if (!dataBean.getSecondBanner().isEmpty()) {
            int size = dataBean.getSecondBanner().size();
            for (int i = 0; i < size; i++) {
                // There are only two holders, so items past index 1 are skipped; with three ads
                // the third is ignored, and with one ad the right slot is left untouched.
                if (i >= 2) {
                    break;
                }
                ToolRecommendData.Banner ad = dataBean.getSecondBanner().get(i);
                AdHolder holder = adHolders.get(i);
                holder.list = ad;
                holder.imageView.setVisibility(View.VISIBLE);

                GlideLoadUtils.getInstance().glideLoad(context, ad.getPicUrl(), holder.imageView,R.drawable.banner_null);
            }
        }

        // The divider needs at least two ads and the whole row needs at least one: 0 ads hides
        // both, 1 shows the row without the line, and 2 or more show both.
        adLine.setVisibility(dataBean.getSecondBanner().size() > 1 ? View.VISIBLE : View.GONE);
        recommendLayout.setVisibility(dataBean.getSecondBanner().isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * 刷新促销广告
     */
    public void updateRecommendList(ToolRecommendData data) {
        // A null payload skips the update entirely, and an empty column list keeps the adapter's
        // previous rows.
        if (data.getData() != null) {
            updateHeaderData(data.getData());
            if (!data.getData().getToolColsResp().isEmpty()) {
                recommendAppAdapter.setData(data.getData().getToolColsResp());
            }
        }
    }

    /**
     * Pairs a promo image view with the ad shown in it and the view id used to look it up on
     * click.
     */
    public class AdHolder {
        public ImageView imageView;
        public ToolRecommendData.Banner list; // 数据
        public int tabId;
    }

    /**
     * 根据 tabId 获取 AdHolder ；
     */
    private AdHolder getAdHolder(int tabId) {
        // Linear scan over the two holders; returns null when no holder has the given id.
        AdHolder adHolder = null;
        for (AdHolder ad : adHolders) {
            if (ad.tabId == tabId) {
                adHolder = ad;
                break;
            }
        }
        return adHolder;
    }
}
