/*
 * Shows recommended goods through a self-contained RecyclerView adapter that keeps its own list:
 * setNewData replaces the rows, addData appends a page, and both refresh the whole list. Each row
 * shows a rounded image, the name, a wrapping row of labels built by the inner TagAdapter, a
 * recommendation reason, and the price, with a unit view shown for multi-code goods. Row taps call
 * onRecommendClick on the listener from setItemListener, which must be set before any tap because
 * the call is not guarded.
 */
package com.zalbelia.homedoapp.business.blacktech.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.decoration.FlowLayoutManager;
import com.zalbelia.homedoapp.adapter.decoration.SpaceItemDecoration;
import com.zalbelia.homedoapp.business.blacktech.bean.BlackHomeRecommendGoodsList;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.TextUtil;

import java.util.ArrayList;
import java.util.List;

public class BlackTechHomeRecommandAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter, and callers' items are copied in with addAll. Adding to or removing
     * from a caller's list later does not change what is shown until the next addData or
     * setNewData.
     */
    private List<BlackHomeRecommendGoodsList.DataBean.ListBean> mList = new ArrayList<>();
    private LayoutInflater inflater;
    private Context mContext;
    private RelativeLayout mFooterLayout;
    private IRecommendClickListener listener;
    /**
     * One decoration with 2 dp spacing is shared by every label list this adapter binds.
     */
    private SpaceItemDecoration decoration;
    public BlackTechHomeRecommandAdapter2(Context context) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        decoration = new SpaceItemDecoration(DisplayUtil.dip2px(mContext, 2));
    }

    /**
     * Null is ignored; otherwise the items are appended after the existing ones, e.g. 10 rows plus
     * a page of 10 give 20.
     */
    public void addData(List<BlackHomeRecommendGoodsList.DataBean.ListBean> mListData) {
        if(mListData == null) {
            return;
        }
        mList.addAll(mListData);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final BlackHomeRecommendGoodsList.DataBean.ListBean listBean = mList.get(position);
        MyRecommendViewHolder myRecommendViewHolder = (MyRecommendViewHolder) holder;
        Glide.with(mContext).load(listBean.getGoodsImgUrl())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(6)))
                .apply(new RequestOptions().placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image))
                .into(myRecommendViewHolder.itemIv);

        myRecommendViewHolder.goodsName.setText(listBean.getGoodsName());

        // Blank labels are filtered out first. If none remain, the label list is hidden with GONE,
        // the same as when there are no labels.
        if(listBean.getLabels() == null || listBean.getLabels().isEmpty()) {
            myRecommendViewHolder.labelList.setVisibility(View.GONE);
        } else {
            List<String> labelList = new ArrayList<>();
            for(String label : listBean.getLabels()) {
                if(!TextUtils.isEmpty(label))
                    labelList.add(label);
            }
            if(labelList.isEmpty()) {
                myRecommendViewHolder.labelList.setVisibility(View.GONE);
            } else {
                FlowLayoutManager layoutManager = new FlowLayoutManager(false);
                // Removing before adding keeps exactly one copy of the shared decoration on a
                // recycled label list; adding it again would stack the spacing.
                myRecommendViewHolder.labelList.removeItemDecoration(decoration);
                myRecommendViewHolder.labelList.addItemDecoration(decoration);
                myRecommendViewHolder.labelList.setLayoutManager(layoutManager);
                // A new TagAdapter is built on each bind, so the label list always matches the
                // current item.
                TagAdapter adapter = new TagAdapter(labelList);
                myRecommendViewHolder.labelList.setAdapter(adapter);
                myRecommendViewHolder.labelList.setVisibility(View.VISIBLE);
            }
        }

        // When empty, the reason is cleared and made INVISIBLE, so it keeps its space.
        if(TextUtils.isEmpty(listBean.getRecommendReason()) ) {
            myRecommendViewHolder.reason.setText("");
            myRecommendViewHolder.reason.setVisibility(View.INVISIBLE);
        } else {
            myRecommendViewHolder.reason.setText(listBean.getRecommendReason());
            myRecommendViewHolder.reason.setVisibility(View.VISIBLE);
        }

        // Same price rule as elsewhere: empty, non-positive or unparsable values show the
        // negotiable-price text. A positive value is shown with "¥" and StringUtils.subZero, sized
        // through TextUtil.changMoneyTextSize with 12.
        if (TextUtils.isEmpty(listBean.getGoodsPrice())) {
            myRecommendViewHolder.priceTv.setText("面议");
        } else {
            try {
                if (Double.valueOf(listBean.getGoodsPrice()) > 0) {
                    myRecommendViewHolder.priceTv.setText(TextUtil.changMoneyTextSize("¥" + StringUtils.subZero(listBean.getGoodsPrice()),12));
                } else {
                    myRecommendViewHolder.priceTv.setText("面议");
                }
            } catch (NumberFormatException e) {
                myRecommendViewHolder.priceTv.setText("面议");
            }
        }
        // The unit view appears only for multi-code goods; otherwise it is removed from the layout
        // with GONE.
        if(listBean.isMultiCode()) {
            myRecommendViewHolder.priceUnit.setVisibility(View.VISIBLE);
        } else {
            myRecommendViewHolder.priceUnit.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(v -> {
            listener.onRecommendClick(listBean, position);
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is not consulted and onBindViewHolder can
        // cast to MyRecommendViewHolder without checking.
        View layout = inflater.inflate(R.layout.black_tech_rv_item_recommand_layout, parent, false);
        RecyclerView.ViewHolder holder = null;
            holder = new MyRecommendViewHolder(layout);
        return holder;
    }

    public void setItemListener(
            IRecommendClickListener listener) {
        this.listener = listener;
    }

    public interface IRecommendClickListener {
        void onRecommendClick(BlackHomeRecommendGoodsList.DataBean.ListBean listBean, int position);

        void onChildShopClick(BlackHomeRecommendGoodsList.DataBean.ListBean listBean);
    }

    /**
     * Looks up the row's views once, at creation, so binding does not search the view tree each
     * time.
     */
    private class MyRecommendViewHolder extends RecyclerView.ViewHolder {

        private ImageView itemIv;
        private TextView goodsName;
        private TextView priceTv;
        private TextView reason;
        private TextView priceUnit;
        private RecyclerView labelList;

        MyRecommendViewHolder(@NonNull View itemView) {
            super(itemView);
            itemIv = itemView.findViewById(R.id.black_tech_home_recommend_item_iv);
            goodsName = itemView.findViewById(R.id.black_tech_home_recommend_item_title_tv);
            priceTv = itemView.findViewById(R.id.black_tech_home_recommend_item_price_tv);
            reason = itemView.findViewById(R.id.reason);
            priceUnit = itemView.findViewById(R.id.price_unit);
            labelList = itemView.findViewById(R.id.label_list);
        }
    }

    /**
     * Clears before copying. A null list leaves the adapter empty rather than keeping the old
     * rows.
     */
    public void setNewData(List<BlackHomeRecommendGoodsList.DataBean.ListBean> listNew) {
        mList.clear();
        if(listNew != null) {
            mList.addAll(listNew);
        }
        notifyDataSetChanged();
    }


    /**
     * Shows one label per cell of the flow layout. The list it receives has already been stripped
     * of empty strings.
     */
    class TagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private List<String> list;

        public TagAdapter(List<String> list) {
            this.list = list;
        }

        @Override
        public int getItemCount() {
            return list == null ? 0 : list.size();
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView textView = ((MyHolder) holder).text;
            String data = list.get(position);
            // The first label gets the first tag background, the second label the second, and
            // every later label the third. For example, three labels use all three backgrounds,
            // and with five labels the last three all use the third.
            if(position == 0) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.black_tech_home_tag_one));
            } else if(position == 1) {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.black_tech_home_tag_two));
            } else {
                textView.setBackground(mContext.getResources().getDrawable(R.drawable.black_tech_home_tag_three));
            }
            textView.setText(TextUtils.isEmpty(data) ? "" : data);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyHolder(View.inflate(mContext, R.layout.black_recommend_tag_item, null));
        }

        class MyHolder extends RecyclerView.ViewHolder {
            private TextView text;

            public MyHolder(View itemView) {
                super(itemView);
                text = itemView.findViewById(R.id.tag_one);
            }
        }
    }
}
