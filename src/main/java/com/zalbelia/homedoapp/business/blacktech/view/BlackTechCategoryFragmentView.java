/*
 * Wires a two-pane category screen inside a given root view: a left list of categories and a right
 * list whose scrolling header holds an image banner. The constructor finds both RecyclerViews,
 * builds their adapters and the banner, and hooks all click sources to forward into one
 * CallBackListener. Data arrives later and separately: setLeftAdapterData fills the left list, and
 * setRightAdapterData fills the banner and the right list for the chosen category. Clicks that
 * happen before setListener has been called are dropped.
 */
package com.zalbelia.homedoapp.business.blacktech.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.business.blacktech.adapter.BlackTechCategoryLeftAdapter;
import com.zalbelia.homedoapp.business.blacktech.adapter.BlackTechCategoryRightAdapter;
import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagFirstResult;
import com.zalbelia.homedoapp.business.blacktech.bean.CategoryByTagResult;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.List;

/**
 * Describe:黑科技分类view
 */
public class BlackTechCategoryFragmentView {

    /**
     * Receives the four kinds of click forwarded from the left list, the banner and the right
     * adapter. Each call carries the clicked item and its position.
     */
    public interface CallBackListener {

        void onLeftItemListener(CategoryByTagResult.Items data, int position);

        void onRightBannerListener(CategoryByTagFirstResult.BannerList data, int position);

        void onRightAllListener(CategoryByTagFirstResult.Items data, int position);

        void onRightGoodsItemListener(CategoryByTagFirstResult.ChildList data, int position);

    }

    /**
     * Null until setListener is called. Every forwarding callback checks it, so clicks before then
     * do nothing.
     */
    private CallBackListener listener;
    private BlackTechCategoryLeftAdapter leftAdapter;
    private BlackTechCategoryRightAdapter rightAdapter;
    private View view;
    private Context context;
    private BGABanner bgaBanner;

    public BlackTechCategoryFragmentView(Context context, View view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {

        RecyclerView mLeftCategoryRecy = (RecyclerView) view.findViewById(R.id.left_category_recy);
        mLeftCategoryRecy.setLayoutManager(new LinearLayoutManager(context));
        leftAdapter = new BlackTechCategoryLeftAdapter(context, R.layout.black_tech_category_left_adapter);
        mLeftCategoryRecy.setAdapter(leftAdapter);
        leftAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<CategoryByTagResult.Items>() {
            @Override
            public void onItemClick(CategoryByTagResult.Items data, int position) {
                // Sets the selected flag on items whose category id matches the clicked one and
                // clears it on all others, so the highlight moves to the tapped row.
                for (CategoryByTagResult.Items itembean : leftAdapter.getData()) {
                    itembean.setSelected(data.getCategoryId() == itembean.getCategoryId());
                }
                // A full refresh is used because both the newly selected row and the previously
                // selected row must redraw.
                leftAdapter.notifyDataSetChanged();

                if (listener != null) {
                    listener.onLeftItemListener(data, position);
                }
            }

            @Override
            public void onItemClick(CategoryByTagResult.Items data) {
            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }

        });

        // The banner lives in a header inflated with no parent and attached to the right adapter
        // at the end of initView, so it scrolls together with the right list.
        View headView = View.inflate(context, R.layout.black_tech_category_right_header, null);
        bgaBanner = (BGABanner) headView.findViewById(R.id.banner);
        bgaBanner.setAdapter(new BGABanner.Adapter<ImageView, CategoryByTagFirstResult.BannerList>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, CategoryByTagFirstResult.BannerList model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, model.getImgUrl(), itemView, R.drawable.banner_null);
            }
        });
        bgaBanner.setDelegate(new BGABanner.Delegate<ImageView, CategoryByTagFirstResult.BannerList>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, CategoryByTagFirstResult.BannerList model, int position) {
                if (listener != null) {
                    listener.onRightBannerListener(model, position);
                }
            }
        });
        // The banner width is the screen width minus 124dp, and its height keeps a 232:85 ratio.
        // For example, on a 1080px screen where dip2px turns 124dp into 372px, the width is 708
        // and the height is (708 / 232) * 85 ≈ 259.4, truncated to 259.
        int screenWidth = WindowSizeUtil.getScreenWidth(context) - DensityUtil.dip2px(context, 124);
        int bannerWidth = screenWidth;
        int bannerHeight = (int) ((bannerWidth / 232.0f) * 85.0f);
        // Only the height is computed here; the width still matches the parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, bannerHeight);
        layoutParams.topMargin = DensityUtil.dip2px(context, 10);
        bgaBanner.setLayoutParams(layoutParams);
        RecyclerView mRightCategoryRecy = (RecyclerView) view.findViewById(R.id.right_category_recy);
        mRightCategoryRecy.setLayoutManager(new LinearLayoutManager(context));
        rightAdapter = new BlackTechCategoryRightAdapter(context, R.layout.black_tech_category_right_adapter);
        mRightCategoryRecy.setAdapter(rightAdapter);
        rightAdapter.setListener(new BlackTechCategoryRightAdapter.CallBackListener() {
            @Override
            public void onAllItemListener(CategoryByTagFirstResult.Items data, int position) {
                if (listener != null) {
                    listener.onRightAllListener(data, position);
                }
            }

            @Override
            public void onGoodsItemListener(CategoryByTagFirstResult.ChildList data, int position) {
                if (listener != null) {
                    listener.onRightGoodsItemListener(data, position);
                }
            }
        });
        // Until this call the banner header is not part of any list, so the banner cannot be seen.
        rightAdapter.setHeaderView(headView);
    }

    public void setLeftAdapterData(List<CategoryByTagResult.Items> data) {
        // Null or empty input is ignored, so the left list keeps its previous categories rather
        // than being cleared.
        if (data == null || data.isEmpty()) {
            return;
        }
        leftAdapter.setData(data);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public void setRightAdapterData(CategoryByTagFirstResult.DataBean data) {
        // A null result leaves both the banner and the right list as they were.
        if (data == null) {
            return;
        }
        // A single image disables autoplay, while two or more images cycle. A missing or empty
        // list sets the banner to GONE, so it takes no space in the header.
        if (data.getBannerList() != null && !data.getBannerList().isEmpty()) {
            bgaBanner.setAutoPlayAble(data.getBannerList().size() != 1);
            bgaBanner.setData(data.getBannerList(), null);
            bgaBanner.setVisibility(View.VISIBLE);
        } else {
            bgaBanner.setVisibility(View.GONE);
        }

        // Unlike the left list, a missing or empty right list clears the adapter, so goods from
        // the previous category do not remain on screen.
        if (data.getList() != null && !data.getList().isEmpty()) {
            rightAdapter.setData(data.getList());
        } else {
            rightAdapter.clearData();
        }

    }

}
