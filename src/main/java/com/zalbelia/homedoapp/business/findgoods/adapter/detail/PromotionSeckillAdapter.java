/*
 * Binds flash-sale promotion entries into the same row layout as the product-detail promotion
 * list: the tag and text labels, a "more" arrow, and title taps sent to a listener. The
 * feature-line container is always hidden for this model.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.GoodsSeckillBean;

import java.util.List;

public class PromotionSeckillAdapter extends CommonRecyclerAdapter<GoodsSeckillBean.DataBean.PromotionListBean> {
    public PromotionSeckillAdapter(Context context, List<GoodsSeckillBean.DataBean.PromotionListBean> data) {
        super(context, data);
    }

    public PromotionSeckillAdapter(Context context, List<GoodsSeckillBean.DataBean.PromotionListBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, int position, final GoodsSeckillBean.DataBean.PromotionListBean promotion) {
        holder.setText(R.id.icon_promotion_type, promotion.getTag())
                .setText(R.id.promotion_title, promotion.getText())
                .setViewVisibilityStatus(R.id.more_arrow, (promotion.getUrl() != null && TextUtils.isEmpty(promotion.getUrl()) == false) || promotion.getType() == 13 || promotion.getType() == 7)
                .setListener(R.id.promotion_title_layout, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //点击促销title
                        if (listener != null) {
                            listener.entryPromotionDetail(promotion);
                        }
                    }
                });

        List<String> features = promotion.getFeatures();
        LinearLayout contentLayout = (LinearLayout) holder.getView(R.id.content_layout);
        // The container is hidden on every bind, whatever getFeatures returns, so these rows never
        // show feature lines.
        contentLayout.setVisibility(View.GONE);
    }

    /**
     * Read when a title is tapped. If it is null, the tap is ignored.
     */
    private OnPromotionClickListener listener;

    public interface OnPromotionClickListener {
        void entryPromotionDetail(GoodsSeckillBean.DataBean.PromotionListBean promotion);
    }

    public void setListener(OnPromotionClickListener listener) {
        this.listener = listener;
    }
}
