/*
 * Shows a home-page card with a background image, title, subtitle, an optional more button and a
 * horizontal list of groups. setData stores the Solution, loads the background, fills the text and
 * passes getBizListResp to the inner SolutionMainViewAdapter. The adapter binds each group's
 * image, count, name and at most three detail lines. Taps on the more button and on a row go to
 * the CallBackListener. The listener is read at tap time, so setListener may come before or after
 * setData.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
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

/**
 * @Description 首页 - 方案
 */
public class SolutionMainView extends LinearLayout {
    /**
     * Cast to Activity in setData and in the adapter's bindItem, so the view must be created with
     * an Activity context.
     */
    private Context context;
    private ImageView imageBg;
    private TextView title;
    private TextView subTitle;
    private TextView moreBtn;
    private SolutionMainViewAdapter solutionMainViewAdapter;
    private CallBackListener listener;

    public SolutionMainView(Context context) {
        super(context);
        init(context);
    }

    public SolutionMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SolutionMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor goes through here, so the layout is inflated into this view before
     * initView finds its children.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.solution_main_view, this, true);
        initView();
    }

    private void initView() {
        imageBg = findViewById(R.id.image_bg);
        title = findViewById(R.id.title);
        subTitle = findViewById(R.id.sub_title);
        moreBtn = findViewById(R.id.more_btn);
        moreBtn.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                // solution is null until setData runs, so a tap before then passes null to the
                // listener.
                if (listener != null) listener.onSolutionMoreListener(solution);
            }
        });
        RecyclerView list_view = findViewById(R.id.list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list_view.setLayoutManager(linearLayoutManager);
        list_view.addItemDecoration(new AddressListDecoration(context, 0, 0, DisplayUtil.dip2px(context, 10), 0));
        // Marks the list's own size as not depending on adapter changes. Nested scrolling is
        // turned off, so the horizontal list takes no part in nested scrolling with a scrolling
        // parent.
        list_view.setHasFixedSize(true);
        list_view.setNestedScrollingEnabled(false);
        // The adapter starts with no data, and rows appear only after setData passes in the list.
        solutionMainViewAdapter = new SolutionMainViewAdapter(context, R.layout.solution_main_view_adapter);
        list_view.setAdapter(solutionMainViewAdapter);
    }


    private NewMainIndexResult.Solution solution;

    /**
     * The background load is skipped when GlideLoadUtils.isDestroy reports true, while the text
     * and the list still update. The request and its thumbnail pass the same corner values, with
     * the last two set to 0, so the placeholder and the final image share one shape.
     */
    public void setData(NewMainIndexResult.Solution solution) {
        this.solution = solution;
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            int rounded = DisplayUtil.dip2px(context, 10.0f);
            RequestBuilder thumbnail = GlideLoadUtils.loadTransform(context, R.drawable.ic_main_solution_bg, rounded, rounded, 0, 0);
            Glide.with(context).load(solution.getBackImgUrl())
                    .placeholder(R.drawable.ic_main_solution_bg)
                    .error(R.drawable.ic_main_solution_bg)
                    .apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(rounded, rounded, 0, 0)))
                    .thumbnail(thumbnail)
                    .into(imageBg);
        }
        title.setText(TextUtils.isEmpty(solution.getTitle()) ? "" : solution.getTitle());
        subTitle.setText(TextUtils.isEmpty(solution.getSubTitle()) ? "" : solution.getSubTitle());
        // The button is shown only when the solution has a link URL. GONE removes it from the
        // layout, so it takes no space while hidden.
        if (TextUtils.isEmpty(solution.getLinkUrl())) {
            moreBtn.setVisibility(GONE);
        } else {
            moreBtn.setVisibility(VISIBLE);
        }
        solutionMainViewAdapter.setData(solution.getBizListResp());
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * A non-static inner class, so bindItem can reach the outer context and read the outer
     * listener field at tap time.
     */
    public class SolutionMainViewAdapter extends CommonRecyclerAdapter<NewMainIndexResult.BizListResp> {
        public SolutionMainViewAdapter(Context context, int mItemLayoutId) {
            super(context, null, mItemLayoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, final int position, final NewMainIndexResult.BizListResp item) {
            // A null item binds nothing and leaves the recycled row showing its previous content.
            if (item == null) {
                return;
            }
            ImageView image_bg = (ImageView) holder.getView(R.id.image_bg);
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                int rounded = DisplayUtil.dip2px(context, 6.0f);
                RequestBuilder thumbnail = GlideLoadUtils.loadTransform(context, R.drawable.default_hot_big, rounded, rounded, rounded, rounded);
                Glide.with(context).load(item.getPic())
                        .placeholder(R.drawable.default_hot_big)
                        .error(R.drawable.default_hot_big)
                        .apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(rounded, rounded, rounded, rounded)))
                        .thumbnail(thumbnail)
                        .into(image_bg);
            }
            // The count is joined to a fixed suffix, so a count of 4 becomes "4个方案".
            holder.setText(R.id.number, item.getCount() + "个方案");
            holder.setText(R.id.title, TextUtils.isEmpty(item.getName()) ? "" : item.getName());
            LinearLayout sub_layout = (LinearLayout) holder.getView(R.id.sub_layout);
            // Rows are recycled, so the detail lines from a previous item have to be removed
            // before new ones are added.
            sub_layout.removeAllViews();
            if (item.getBizListDetails() != null) {
                for (int i = 0; i < item.getBizListDetails().size(); i++) {
                    if (i < 3) {
                        TextView textView = new TextView(context);
                        textView.setTextSize(12);
                        textView.setText(String.format("· %s", item.getBizListDetails().get(i).getSolutionName()));
                        textView.setTextColor(Color.parseColor("#222222"));
                        textView.setMaxLines(1);
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                        layoutParams.topMargin = DisplayUtil.dip2px(context, 5);
                        textView.setLayoutParams(layoutParams);
                        sub_layout.addView(textView);
                    }
                }
            }
            // A new listener replaces the old one on each bind, so a recycled row reports its
            // current item and position.
            holder.getItemView().setOnClickListener(new BanRecycleDealInterface() {
                @Override
                public void banRecycleClick(View view) {
                    if (SolutionMainView.this.listener != null) SolutionMainView.this.listener.onSolutionItemListener(item, position);
                }
            });
        }
    }

    public interface CallBackListener {
        void onSolutionMoreListener(NewMainIndexResult.Solution solution);

        void onSolutionItemListener(NewMainIndexResult.BizListResp item, int position);
    }
}
