/*
 * Drives a category detail screen built on a RecyclerView. Its adapter gets an inflated header
 * carrying a banner, a title, read and question counts, a tag strip with a change button, and an
 * empty-state block. initHeader must run before initView, because initView attaches headerView to
 * the adapter. Taps on search, share, banner, tags, change and list items are forwarded to one
 * IHomePageViewListener, each behind a null check, so events before setListener are dropped; back
 * finishes the Activity directly. Callers push data in through updateHeaderData, setLabelList,
 * updateGoodsList and addGoodsList.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.industryknowledge.adapter.KnowHomeAdapter;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowCategoryListResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.LabelListResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class CategoryDetailView {
    private Context context;
    private TextView searchValue;
    private Window view;
    private View headerView;
    private KnowHomeAdapter knowHomeAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    private IHomePageViewListener listener;
    /**
     * Label items whose names are shown in knowTagLayout, in the same order. The tag callback
     * receives this list alongside the selected names so the listener can map names back to items.
     */
    private List<LabelListResult.Items> labelRespLists = new ArrayList<>();

    //以下为headerView的 view
    private BGABanner mBanner;
    private TextView title;
    private TextView subTitle;
    private KnowTagLayout knowTagLayout;
    private TextView changeBtn;
    private RelativeLayout emptyLayout;

    public CategoryDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        // Order matters: initView calls knowHomeAdapter.setHeaderView(headerView), which would
        // receive null if initHeader ran second.
        initHeader();
        initView();
    }

    private void initHeader() {
        // Inflated with a null parent; it is shown as the adapter's header rather than being
        // attached to the window.
        headerView = View.inflate(context, R.layout.category_detail_header, null);
        emptyLayout = headerView.findViewById(R.id.emptyLayout);
        ((ImageView) headerView.findViewById(R.id.imgEmpty)).setImageDrawable(context.getResources()
                .getDrawable(R.drawable.news_null_collect));
        ((TextView) headerView.findViewById(R.id.tvEmtyHit)).setText("暂无列表数据");

        title = headerView.findViewById(R.id.title);
        subTitle = headerView.findViewById(R.id.sub_title);
        changeBtn = headerView.findViewById(R.id.search_hot_change);
        changeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onHotChangeListener();
                }
            }
        });
        mBanner = headerView.findViewById(R.id.home_page_banner);
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, String strUrl, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_XY);
                GlideLoadUtils.getInstance().glideLoad(context, strUrl, itemView, R.drawable.banner_null);
            }
        });

        mBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                if (listener != null) {
                    listener.onBannerClickListener();
                }
            }
        });
        int screenWidth = WindowSizeUtil.getScreenWidth(context);
        // The height keeps a 720:220 ratio to the screen width, e.g. a width of 1080 px gives
        // (int)(1080 / 720f * 220) = 330 px.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth, (int) (screenWidth / 720f * 220));
        mBanner.setLayoutParams(layoutParams);
        knowTagLayout = headerView.findViewById(R.id.tag_list);
        knowTagLayout.setTagClickListener(new KnowTagLayout.TagClickListener() {
            @Override
            public void tagClick(List<String> selectTagList) {
                if (listener != null) {
                    listener.onTagClickListener(selectTagList, labelRespLists);
                }
            }
        });
    }

    private void initView() {
        searchValue = view.findViewById(R.id.search_value);
        LinearLayout back = view.findViewById(R.id.title_left_layout);
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSearchListener();
                }
            }
        });
        // Back finishes the Activity without going through the listener, so the context must be an
        // Activity.
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((Activity) context).finish();
            }
        });
        LinearLayout share = view.findViewById(R.id.title_right);
        share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onShareListener();
                }
            }
        });
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        RecyclerView recyclerView = view.findViewById(R.id.category_home_rv);
        recyclerView.setLayoutManager(layoutManager);
        knowHomeAdapter = new KnowHomeAdapter(context, R.layout.know_home_adapter_item, "1");
        knowHomeAdapter.setHeaderView(headerView);
        recyclerView.setAdapter(knowHomeAdapter);
        // Adapter callbacks are passed on to the screen listener, which may be null until
        // setListener is called.
        knowHomeAdapter.setListener(new KnowHomeAdapter.OnCallBackListener() {
            @Override
            public void onFollowListener(KnowHomeResult.ItemList item) {
                if (listener != null) {
                    listener.onFollowListener(item);
                }
            }

            @Override
            public void onItemListener(KnowHomeResult.ItemList item) {
                if (listener != null) {
                    listener.onItemListener(item);
                }
            }
        });
    }


    private void updateTagList(List<String> list) {
        // Null or empty input leaves the tag layout showing its previous labels.
        if (list == null || list.isEmpty()) return;
        knowTagLayout.setLables(list, false);
    }


    /**
     * Appends to the adapter, unlike updateGoodsList, which replaces the data and toggles the
     * empty block.
     */
    public void addGoodsList(List<KnowHomeResult.ItemList> list) {
        knowHomeAdapter.addData(list);
    }

    public KnowHomeAdapter getKnowHomeAdapter() {
        return knowHomeAdapter;
    }

    /**
     * Resets the stored items and the selected tags before refilling. getData() is dereferenced
     * without a check, so it must be non-null.
     */
    public void setLabelList(LabelListResult labelListResult) {
        labelRespLists.clear();
        knowTagLayout.getSelectedLables().clear();
        // When items are null, labelRespLists stays empty while the tag layout keeps its old
        // labels, since updateTagList is never reached.
        if (labelListResult.getData().getItems() != null) {
            List<String> userLabel = new ArrayList<>();
            for (LabelListResult.Items items : labelListResult.getData().getItems()) {
                userLabel.add(items.getLabelName());
            }
            updateTagList(userLabel);
            labelRespLists.addAll(labelListResult.getData().getItems());
        }
        //如果总个数 > 8  显示换一换
        if (labelListResult.getData().getCount() > 8) {
            // A count of 9 or more shows the button; nothing in this method hides it again if a
            // later count is 8 or less.
            changeBtn.setVisibility(View.VISIBLE);
        }
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback is invoked from a handler registered in initHeader or initView.
     */
    public static interface IHomePageViewListener {
        void onHotChangeListener();

        void onSearchListener();

        void onShareListener();

        void onBannerClickListener();

        void onTagClickListener(List<String> selectTagList, List<LabelListResult.Items> labelRespLists);

        void onItemListener(KnowHomeResult.ItemList item);

        void onFollowListener(KnowHomeResult.ItemList item);

    }

    public void updateGoodsList(List<KnowHomeResult.ItemList> list) {
        // Null or empty input clears the adapter and shows the header's empty block; the header
        // itself stays in the list.
        if (list == null || list.isEmpty()) {
            knowHomeAdapter.clearData();
            emptyLayout.setVisibility(View.VISIBLE);
            return;
        }
        knowHomeAdapter.setData(list);
        emptyLayout.setVisibility(View.GONE);
    }


    public void updateHeaderData(KnowCategoryListResult result) {
        // The refresh layout is made visible on every call, even when result is null.
        bgaRefreshLayout.setVisibility(View.VISIBLE);
        if (result != null && result.getData() != null) {
            //默认是立即轮播 如果只有一张时不轮播
            KnowCategoryListResult.DateBean homeResult = result.getData();
            // Only bigImgurl feeds the banner, so bannerList always holds one entry and autoplay
            // is always off here; an empty URL leaves the banner's previous data in place.
            if (!TextUtils.isEmpty(homeResult.getBigImgurl())) {
                List<String> bannerList = new ArrayList<>();
                bannerList.add(homeResult.getBigImgurl());
                mBanner.setAutoPlayAble(bannerList.size() == 1 ? false : true);
                mBanner.setData(bannerList, null);
            }
            title.setText(homeResult.getCategoryName());
            StringBuilder stringBuilder = new StringBuilder();
            // E.g. readNum 120 and questionNum 5 give "120 阅读  |  5 问题".
            stringBuilder.append(homeResult.getReadNum()).append(" 阅读").append("  |  ").append(homeResult.getQuestionNum()).append(" 问题");
            subTitle.setText(stringBuilder);

        } else {
            // A missing result or missing data blanks both texts but leaves the banner unchanged.
            title.setText("");
            subTitle.setText("");
        }

    }
}
