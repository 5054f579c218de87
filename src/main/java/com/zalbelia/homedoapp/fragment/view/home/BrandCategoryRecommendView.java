/*
 * Builds a home-page block with a rounded background image, a title, a subtitle, an optional more
 * button and a horizontal row of category cards, each carrying an image, a name and two brand
 * labels. Construction inflates the layout and wires an empty BrandRecommendViewAdapter, and
 * setData then fills the header and passes the item list to that adapter. Every click goes out
 * through the single CallBackListener, which is read at click time, so setListener may be called
 * before or after setData. Image loading casts the context to Activity, so the view has to be
 * created with an Activity context.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class BrandCategoryRecommendView extends LinearLayout {
    private Context context;
    private ImageView imageBg;
    private TextView title;
    private TextView subTitle;
    private TextView moreBtn;
    private BrandRecommendViewAdapter adapter;
    /**
     * Null until setListener runs; every click handler checks it and does nothing while it is
     * unset.
     */
    private CallBackListener listener;
    /**
     * Last header data given to setData; the more button sends this object, which is null until
     * setData runs.
     */
    private NewMainIndexResult.HomeCategoryRemResp data;

    public BrandCategoryRecommendView(Context context) {
        super(context);
        init(context);
    }

    public BrandCategoryRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BrandCategoryRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.brand_category_recommend_view, this, true);
        initView();
    }

    private void initView() {
        imageBg = findViewById(R.id.image_bg);
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.sub_title);
        moreBtn = findViewById(R.id.more_btn);
        moreBtn.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                if (listener != null) {
                    listener.onBrandRecommendMoreListener(data);
                }
            }
        });
        RecyclerView listView = findViewById(R.id.list_view);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(manager);
        // AddressListDecoration receives 10 dp as its only non-zero spacing argument.
        listView.addItemDecoration(new AddressListDecoration(context, 0, 0, DisplayUtil.dip2px(context, 10), 0));
        listView.setHasFixedSize(true);
        listView.setNestedScrollingEnabled(false);
        // Starts with no items; cards appear once setData passes the list in.
        adapter = new BrandRecommendViewAdapter(context, R.layout.brand_recommend_view_adapter);
        listView.setAdapter(adapter);
    }

    public void setData(NewMainIndexResult.HomeCategoryRemResp data) {
        this.data = data;
        // Glide refuses loads for a destroyed Activity, so the image is skipped then, while the
        // text and the list are still updated.
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            // The thumbnail uses the same drawable as the placeholder and the same corner
            // arguments as the main transform, so the preview and the final image share one shape.
            RequestBuilder thumbnailRequest = GlideLoadUtils.loadTransform(context, R.drawable.new_main_tail_bg, DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10), 0, 0);
            Glide.with(context).load(data.getImage()).placeholder(R.drawable.new_main_tail_bg)
                    .error(R.drawable.new_main_tail_bg)
                    .apply(new RequestOptions().fitCenter()
                            .transform(new CornerTransformImageUtil(DisplayUtil.dip2px(context, 10), DisplayUtil.dip2px(context, 10), 0, 0)))
                    .thumbnail(thumbnailRequest).into(imageBg);
        }
        // Null or empty titles become "" so a recycled view never keeps stale text.
        title.setText(TextUtils.isEmpty(data.getTitle()) ? "" : data.getTitle());
        subTitle.setText(!TextUtils.isEmpty(data.getViceTitle()) ? data.getViceTitle() : "");
        // The more button shows for native targets or when a link is present; otherwise it is
        // removed from layout.
        if (data.isNative() || !TextUtils.isEmpty(data.getLinkUrl())) {
            moreBtn.setVisibility(VISIBLE);
        } else {
            moreBtn.setVisibility(GONE);
        }
        adapter.setData(data.getData());
    }

    /**
     * Non-static inner class so it can reach the outer listener and context.
     */
    public class BrandRecommendViewAdapter extends CommonRecyclerAdapter<NewMainIndexResult.HomeCategoryItem> {

        public BrandRecommendViewAdapter(Context context, int layoutId) {
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, final int position, final NewMainIndexResult.HomeCategoryItem item) {
            // A null item leaves the holder as it was, including any views bound earlier.
            if (item == null) {
                return;
            }
            ImageView imageView = (ImageView) holder.getView(R.id.image);
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                // All four corner arguments are 50 dp, for both the thumbnail and the final image.
                RequestBuilder thumbnailRequest = GlideLoadUtils.loadTransform(context, R.drawable.default_image, DisplayUtil.dip2px(context, 50), DisplayUtil.dip2px(context, 50), DisplayUtil.dip2px(context, 50), DisplayUtil.dip2px(context, 50));
                Glide.with(context).load(item.getCategoryUrl()).placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .apply(new RequestOptions().fitCenter()
                                .transform(new CornerTransformImageUtil(DisplayUtil.dip2px(context, 50), DisplayUtil.dip2px(context, 50), DisplayUtil.dip2px(context, 50), DisplayUtil.dip2px(context, 50))))
                        .thumbnail(thumbnailRequest).into(imageView);
            }
            // Text is reset on every bind because holders are recycled; the name uses the
            // gone-style helper while the two brand labels use the invisible-style one.
            if (TextUtils.isEmpty(item.getCategoryName())) {
                holder.setText(R.id.name, "");
                holder.setViewVisibilityOrGoneStatus(R.id.name, false);
            } else {
                holder.setText(R.id.name, item.getCategoryName());
                holder.setViewVisibilityOrGoneStatus(R.id.name, true);
            }
            if (TextUtils.isEmpty(item.getFirstGoodName())) {
                holder.setText(R.id.brand_first, "");
                holder.setViewVisibilityOrInvisibleStatus(R.id.brand_first, false);
            } else {
                holder.setText(R.id.brand_first, item.getFirstGoodName());
                holder.setViewVisibilityOrInvisibleStatus(R.id.brand_first, true);
            }
            if (TextUtils.isEmpty(item.getSecondGoodName())) {
                holder.setText(R.id.brand_second, "");
                holder.setViewVisibilityOrInvisibleStatus(R.id.brand_second, false);
            } else {
                holder.setText(R.id.brand_second, item.getSecondGoodName());
                holder.setViewVisibilityOrInvisibleStatus(R.id.brand_second, true);
            }
            // Listeners are set again on every bind so a recycled holder reports the current item
            // and position, not the one it showed before.
            holder.getView(R.id.layout_title).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onCategoryRecommendListener(item.getCategoryId(), item.getCategoryName(), position);
                    }
                }
            });
            holder.getView(R.id.brand_first).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Type 0 marks the first brand slot; the second slot sends 1.
                        listener.onBrandRecommendListener(item.getFirstGoodId(), item.getFirstGoodName(), item.getCategoryName(), item.getCategoryId(), 0);
                    }
                }
            });
            holder.getView(R.id.brand_second).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onBrandRecommendListener(item.getSecondGoodId(), item.getSecondGoodName(), item.getCategoryName(), item.getCategoryId(), 1);
                    }
                }
            });
        }
    }

    /**
     * Receives the block's three kinds of clicks; for brand clicks, brandId is the item's first or
     * second good id, and type is 0 or 1 for the slot that was tapped.
     */
    public interface CallBackListener {
        void onBrandRecommendListener(long brandId, String name, String categoryName, long categoryId, int type);

        void onCategoryRecommendListener(long categoryId, String categoryName, int position);

        void onBrandRecommendMoreListener(NewMainIndexResult.HomeCategoryRemResp data);
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
}
