/*
 * Shows a home-page card with a background image, a subtitle line, a more button and a horizontal
 * row of products. setActivityData stores the response, loads the background, sets the subtitle
 * and passes getList to the inner ActivityItemAdapter. The adapter binds each product's image,
 * name, return ratio and either its price or a status text. Taps on the more button and on a
 * product row go to the CallBackListener, which is read at tap time.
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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.TextUtil;

/**
 * @Description 首页 - 超级河币活动
 */
public class SuperHeBiMainView extends LinearLayout {
    /**
     * Cast to Activity in setActivityData and in bindItem, so the view must be built with an
     * Activity context.
     */
    private Context context;
    private ImageView mImageBg;
    private TextView mHeBiTitle;
    private TextView moreBtn;
    private ActivityItemAdapter activityItemAdapter;
    private CallBackListener listener;

    public SuperHeBiMainView(Context context) {
        super(context);
        init(context);
    }

    public SuperHeBiMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public SuperHeBiMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Every constructor goes through here, so the layout is inflated into this view before
     * initView finds its children.
     */
    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.activity_super_hebi_main_view, this, true);
        initView();
    }

    private void initView() {
        mImageBg = findViewById(R.id.image_bg);
        mHeBiTitle = findViewById(R.id.hebi_title);
        moreBtn = findViewById(R.id.hebi_more_btn);

        moreBtn.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                // dataBase is null until setActivityData runs, so an early tap passes null.
                if (listener != null) listener.onHeBiMoreListener(dataBase);
            }
        });
        RecyclerView list_view = findViewById(R.id.list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        list_view.setLayoutManager(linearLayoutManager);
        list_view.addItemDecoration(new AddressListDecoration(context, 0, 0, DisplayUtil.dip2px(context, 10), 0));
        list_view.setHasFixedSize(true);
        list_view.setNestedScrollingEnabled(false);
        // Created without data; the row fills only when setActivityData hands the adapter a list.
        activityItemAdapter = new ActivityItemAdapter(context, R.layout.activity_item_hebi_item);
        list_view.setAdapter(activityItemAdapter);
    }


    private NewMainIndexResult.UpdateAppHomesResp dataBase;

    /**
     * The background load is skipped when GlideLoadUtils.isDestroy reports true, but the subtitle
     * and the product list are still set. The more button's visibility is never changed here. The
     * subtitle is set as given, with no empty-string fallback.
     */
    public void setActivityData(NewMainIndexResult.UpdateAppHomesResp data) {
        this.dataBase = data;
        if (!GlideLoadUtils.isDestroy((Activity) context)) {
            int rounded = DisplayUtil.dip2px(context, 10.0f);
            // The thumbnail uses the same bundled image and corner values as the main transform,
            // so the shape stays the same while the remote image loads.
            RequestBuilder thumbnail = GlideLoadUtils.loadTransform(context, R.mipmap.bg_super_hebi, rounded, rounded, 0, 0);
            Glide.with(context).load(data.getPicUrl())
                    .placeholder(R.mipmap.bg_super_hebi)
                    .error(R.mipmap.bg_super_hebi)
                    .apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(rounded, rounded, 0, 0)))
                    .thumbnail(thumbnail)
                    .into(mImageBg);
        }

        mHeBiTitle.setText(dataBase.getSubtitle());
        activityItemAdapter.setData(data.getList());
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public class ActivityItemAdapter extends CommonRecyclerAdapter<NewMainIndexResult.AppHomeProductResp> {
        public ActivityItemAdapter(Context context, int mItemLayoutId) {
            super(context, null, mItemLayoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, final int position, final NewMainIndexResult.AppHomeProductResp item) {
            // A null item returns before any view is touched, so the recycled row keeps its old
            // content.
            if (item == null) {
                return;
            }
            AppCompatImageView mGoodsImage = (AppCompatImageView) holder.getView(R.id.goods_image);
            AppCompatTextView mGoodsPrice = (AppCompatTextView) holder.getView(R.id.goods_price);
            AppCompatTextView mGoodsName = (AppCompatTextView) holder.getView(R.id.goods_name);
            AppCompatTextView mGoodsPercent = (AppCompatTextView) holder.getView(R.id.goods_percent);

            mGoodsName.setText(item.getName());
            if (!GlideLoadUtils.isDestroy((Activity) context)) {
                int rounded = DisplayUtil.dip2px(context, 6.0f);
                Glide.with(context).load(item.getPicUrl())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .apply(new RequestOptions().fitCenter().transform(new CornerTransformImageUtil(rounded, rounded, rounded, rounded)))
                        .thumbnail(GlideLoadUtils.loadTransform(context, R.drawable.default_image, rounded, rounded, rounded, rounded))
                        .into(mGoodsImage);
            }

            // 返河币比例：为空或为"0"时不显示
            if (item.getHandlerHebiPresentScale() != null && !TextUtils.equals("0", item.getHandlerHebiPresentScale())) {
                // For example, a scale of "15" shows "返15%". The hidden case uses INVISIBLE rather
                // than GONE, so the ratio keeps its space and rows stay aligned.
                mGoodsPercent.setVisibility(View.VISIBLE);
                mGoodsPercent.setText("返" + item.getHandlerHebiPresentScale() + "%");
            } else {
                mGoodsPercent.setVisibility(View.INVISIBLE);
            }

            // A non-zero price is shown as "¥" plus String.valueOf of the price, passed through
            // StringUtils.subZero and then TextUtil.changMoneyTextSize with 10. Only a zero price
            // falls through to the status switch.
            if (item.getPrice() != 0) {
                mGoodsPrice.setText(TextUtil.changMoneyTextSize("¥" + StringUtils.subZero(String.valueOf(item.getPrice())), 10));
            } else {
                // An unknown status clears the text so nothing from a recycled row stays shown.
                switch (item.getStatus()) {
                    // Statuses 1 and 2 share the red color but show different text. Status 3 shows
                    // the same text as status 2, in grey.
                    case 1:
                        mGoodsPrice.setTextColor(Color.parseColor("#E52B2B"));
                        mGoodsPrice.setText("待揭秘");
                        break;
                    case 2:
                        mGoodsPrice.setTextColor(Color.parseColor("#E52B2B"));
                        mGoodsPrice.setText("面议");
                        break;
                    case 3:
                        mGoodsPrice.setTextColor(Color.parseColor("#7D7F88"));
                        mGoodsPrice.setText("面议");
                        break;
                    default:
                        mGoodsPrice.setText("");
                        break;
                }
            }
            // A new listener is set on each bind, so the callback gets this row's current item and
            // position.
            holder.getItemView().setOnClickListener(new BanRecycleDealInterface() {
                @Override
                public void banRecycleClick(View view) {
                    if (SuperHeBiMainView.this.listener != null) SuperHeBiMainView.this.listener.onHeBiItemListener(item, position);
                }
            });
        }
    }

    public interface CallBackListener {
        void onHeBiMoreListener(NewMainIndexResult.UpdateAppHomesResp dataBase);

        void onHeBiItemListener(NewMainIndexResult.AppHomeProductResp item, int position);
    }
}
