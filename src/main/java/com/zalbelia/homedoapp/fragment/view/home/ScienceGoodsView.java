/*
 * Shows a home-page card with a background image, title, subtitle, an optional more button, a
 * horizontal strip of product entries and one enlarged entry in ScienceGoodsItemView.
 * setScienceGoodsData fills the card, marks the first entry selected and shows it in the enlarged
 * view. Tapping a strip entry calls onTopicItemClick, which moves the selection flag, updates the
 * enlarged view, records a click event and redraws the strip. Scrolling the strip slides main_line
 * across parent_layout in step with the scroll position. Taps on the more button and on the
 * enlarged view go to the CallBackListener set by the host.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.ScienceGoodsAdapter;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.bean.member.ResourceClickBean;
import com.zalbelia.homedoapp.utils.CommonBuryingPoint;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * @Description 首页 - 黑科技
 */
public class ScienceGoodsView extends LinearLayout implements ScienceGoodsAdapter.OnItemClickListener {
    /**
     * Kept from the constructor and cast to Activity in setScienceGoodsData, so the view must be
     * created with an Activity context or that cast throws.
     */
    private Context context;
    private ImageView imageBg;
    private TextView title;
    private TextView subTitle;
    private TextView moreBtn;
    private ScienceGoodsItemView scienceGoodsItemView;
    private CallBackListener listener;
    private ScienceGoodsAdapter scienceGoodsAdapter;

    public ScienceGoodsView(Context context) {
        super(context);
        init(context);
    }

    public ScienceGoodsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScienceGoodsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor ends here, so the layout is inflated and attached to this view before
     * initView looks up its children.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.science_goods_view, this, true);
        initView();
    }

    private void initView() {
        imageBg = findViewById(R.id.image_bg);
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.sub_title);
        moreBtn = findViewById(R.id.more_btn);
        scienceGoodsItemView = findViewById(R.id.goods_layout);

        moreBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // data stays null until setScienceGoodsData runs, so a tap before then passes
                // null. The listener is read at tap time, so setListener may be called at any
                // point.
                if (listener != null) listener.onScienceMoreListener(data);
            }
        });
        scienceGoodsItemView.setListener(new ScienceGoodsItemView.CallBackListener() {
            @Override
            public void onItemListener(NewMainIndexResult.BlackTechnologyList item) {
                if (listener != null) listener.onScienceGoodsListener(item);
            }
        });

        // 主题
        RecyclerView mTopicRecyclerView = findViewById(R.id.topicRecyclerView);
        View parent_layout = findViewById(R.id.parent_layout);
        View main_line = findViewById(R.id.main_line);

        scienceGoodsAdapter = new ScienceGoodsAdapter(context);
        scienceGoodsAdapter.setOnItemClickListener(this);
        mTopicRecyclerView.setAdapter(scienceGoodsAdapter);

        // One span with horizontal orientation makes the grid lay its entries out as a single
        // scrolling row.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(context, 1);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mTopicRecyclerView.setLayoutManager(linearLayoutManager);
        mTopicRecyclerView.addItemDecoration(new AddressListDecoration(context, 0, 0, DisplayUtil.dip2px(context, 7), 0));

        mTopicRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int offset = recyclerView.computeHorizontalScrollOffset();//滚动的距离
                int extent = recyclerView.computeHorizontalScrollExtent();//当前在屏幕的区域
                int range = recyclerView.computeHorizontalScrollRange();//全部区域
                // The fraction is offset divided by the scrollable distance (range - extent), and
                // maxDistance is how far the line can travel inside its parent. Example: range
                // 1000, extent 400 and offset 300 give 0.5; with a 60px parent and a 20px line,
                // maxDistance is 40 and the line moves 20px.
                float totalHight = (offset / (float) (range - extent));
                int maxDistance = parent_layout.getWidth() - main_line.getWidth();
                main_line.setTranslationX(maxDistance * totalHight);
            }
        });
    }

    /**
     * Each entry is matched by its own type: type 1 compares pid and type 2 compares skuId with
     * the tapped item. Entries of any other type keep their flag. Every match is flagged and
     * pushed to the enlarged view, so if several match, the last one in list order is shown. The
     * final notifyDataSetChanged redraws the whole strip so both the old and the new highlight
     * update.
     */
    @Override
    public void onTopicItemClick(NewMainIndexResult.BlackTechnologyList item, int position) {
        List<NewMainIndexResult.BlackTechnologyList> data = scienceGoodsAdapter.getData();
        for (NewMainIndexResult.BlackTechnologyList list : data) {
            if (list.getType() == 1) {
                if (list.getPid() == item.getPid()) {
                    list.setSelected(true);
                    scienceGoodsItemView.setGoodsData(list);
                } else {
                    list.setSelected(false);
                }
            } else if (list.getType() == 2) {
                if (list.getSkuId() == item.getSkuId()) {
                    list.setSelected(true);
                    scienceGoodsItemView.setGoodsData(list);
                } else {
                    list.setSelected(false);
                }
            }
        }

        // The event is sent after the selection has changed, with the tapped position as rank and
        // the item's link and name.
        CommonBuryingPoint.getInstance(context).resourceClick(new ResourceClickBean.Builder()
                .set$title("首页")
                .setDesc("首页")
                .setType("轮播商品")
                .setModule_name("APP首页-示例严选轮播")
                .setLocation("中间")
                .setRank(position)
                .setLink_page_url(item.getLinkUrl())
                .setName(item.getName())
                .builder());
        scienceGoodsAdapter.notifyDataSetChanged();
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public interface CallBackListener {
        void onScienceMoreListener(NewMainIndexResult.BlackTechnology item);

        void onScienceGoodsListener(NewMainIndexResult.BlackTechnologyList item);
    }

    private NewMainIndexResult.BlackTechnology data;

    /**
     * The background load is skipped when GlideLoadUtils.isDestroy reports true, but the text and
     * the list are still set. A null or empty title or subtitle becomes an empty string. The more
     * button is shown only when a link URL is present.
     */
    public void setScienceGoodsData(NewMainIndexResult.BlackTechnology mData) {
        this.data = mData;
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            int rounded = DisplayUtil.dip2px(context, 10.0f);
            // The thumbnail uses the same bundled drawable and the same four radii as the main
            // transform, so the card keeps one rounded shape while the remote image loads.
            RequestBuilder thumbnail = GlideLoadUtils.loadTransform(context, R.drawable.science_goods_bg, rounded, rounded, rounded, rounded);
            Glide.with(context).load(mData.getBackImgUrl())
                    .placeholder(R.drawable.science_goods_bg)
                    .error(R.drawable.science_goods_bg)
                    .apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(rounded, rounded, rounded, rounded)))
                    .thumbnail(thumbnail)
                    .into(imageBg);
        }
        title.setText(TextUtils.isEmpty(mData.getTitle()) ? "" : mData.getTitle());
        subTitle.setText(TextUtils.isEmpty(mData.getSubTitle()) ? "" : mData.getSubTitle());
        if (TextUtils.isEmpty(mData.getLinkUrl())) {
            moreBtn.setVisibility(GONE);
        } else {
            moreBtn.setVisibility(VISIBLE);
        }
        // Only the first entry is flagged here before setData hands the list to the adapter. With
        // a null or empty list, the enlarged view keeps whatever it showed before.
        if (mData.getBlackTechnologyList() != null && !mData.getBlackTechnologyList().isEmpty()) {
            mData.getBlackTechnologyList().get(0).setSelected(true);
            scienceGoodsItemView.setGoodsData(mData.getBlackTechnologyList().get(0));
        }
        scienceGoodsAdapter.setData(mData.getBlackTechnologyList());
    }
}
