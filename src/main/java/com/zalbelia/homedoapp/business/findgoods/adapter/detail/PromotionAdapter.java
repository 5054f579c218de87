/*
 * Binds each product-detail promotion into a row: the tag and text labels, a "more" arrow, a
 * title-area click handler and a vertical list of feature lines. Title taps go to the
 * OnPromotionClickListener given to setListener. While no listener is set, taps do nothing.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GetProductDeatilResult;

import java.util.List;

public class PromotionAdapter extends CommonRecyclerAdapter<GetProductDeatilResult.DataBean.ProductInfo.PromotionList> {
    public PromotionAdapter(Context context, List<GetProductDeatilResult.DataBean.ProductInfo.PromotionList> data) {
        super(context, data);
    }

    public PromotionAdapter(Context context, List<GetProductDeatilResult.DataBean.ProductInfo.PromotionList> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final GetProductDeatilResult.DataBean.ProductInfo.PromotionList promotion) {
        // The arrow shows when the URL is non-empty, or when the type is 6 or 7. For example, type
        // 6 with a null URL shows it, and type 3 with an empty URL hides it. The click handler
        // reads the listener field when the tap happens, so a listener set after binding still
        // gets the tap.
        holder.setText(R.id.icon_promotion_type, promotion.getTag())
                .setText(R.id.promotion_title, promotion.getText())
                .setViewVisibilityStatus(R.id.more_arrow, (promotion.getUrl() != null && TextUtils.isEmpty(promotion.getUrl()) == false) || promotion.getType() == 6 || promotion.getType() == 7)
                .setListener(R.id.promotion_title_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击促销title
                        if (listener != null) {
                            listener.entryPromotionDetail(promotion);
                        }
                    }
                });

        //填充满赠等描述分类
        List<String> features = promotion.getFeatures();
        LinearLayout contentLayout = (LinearLayout) holder.getView(R.id.content_layout);
        // Rows are recycled, so the previous promotion's feature lines are removed first. Without
        // this, lines would pile up across binds. Null or empty features leave the container
        // empty.
        contentLayout.removeAllViews();
        if (features != null && features.size() > 0) {
            for (String content : features) {
                // Inflates one view per feature string and puts that string in its content label,
                // in list order.
                View item = LayoutInflater.from(context).inflate(R.layout.view_promotion_item_content, null);
                TextView tv = (TextView) item.findViewById(R.id.content);
                tv.setText(content);
                contentLayout.addView(item);
            }
        }
    }

    /**
     * This is the single receiver for title taps on every row. It is replaced, not added to, by
     * setListener.
     */
    private OnPromotionClickListener listener;

    public interface OnPromotionClickListener {
        void entryPromotionDetail(GetProductDeatilResult.DataBean.ProductInfo.PromotionList promotion);
    }

    public void setListener(OnPromotionClickListener listener) {
        this.listener = listener;
    }
}
