/*
 * Fills one page of a recommended-goods banner, where each page model is a list and only its first
 * two entries are shown, in two fixed slots. Each slot shows an image, a name and a yuan-prefixed
 * price, and its click passes that goods item's pid to an optional callback.
 */
package com.zalbelia.homedoapp.business.industryknowledge.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowRecommendGoodsRusult;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * @desc 推荐商品Adapter
 */
public class DetailRecommendAdapter implements BGABanner.Adapter<LinearLayout, List<KnowRecommendGoodsRusult.GoodsRespList>> {

    /**
     * Used only to load images into the slots.
     */
    private Context context;

    /**
     * Read when a click happens, not when a slot is filled, so it can be set before or after the
     * banner is populated.
     */
    private DetailRecommendAdapter.OnCallBackListener listener;

    public DetailRecommendAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void fillBannerItem(BGABanner banner, LinearLayout itemView, List<KnowRecommendGoodsRusult.GoodsRespList> model, int position) {
        ImageView imageViewOne = itemView.findViewById(R.id.image_one);
        TextView textViewOne = itemView.findViewById(R.id.name_one);
        TextView priceOne = itemView.findViewById(R.id.price_one);
        LinearLayout linearLayoutOne = itemView.findViewById(R.id.layout_one);
        ImageView imageViewTwo = itemView.findViewById(R.id.image_two);
        TextView textViewTwo = itemView.findViewById(R.id.name_two);
        TextView priceTwo = itemView.findViewById(R.id.price_two);
        LinearLayout linearLayoutTwo = itemView.findViewById(R.id.layout_two);

        // Slot visibility follows the list size: empty or null hides both, one entry shows only
        // the first slot, and two or more show both.
        if (model == null || model.isEmpty()) {
            linearLayoutOne.setVisibility(View.GONE);
            linearLayoutTwo.setVisibility(View.GONE);
        } else {

            if (model.size() < 2) {
                linearLayoutOne.setVisibility(View.VISIBLE);
                linearLayoutTwo.setVisibility(View.GONE);
            } else {
                linearLayoutOne.setVisibility(View.VISIBLE);
                linearLayoutTwo.setVisibility(View.VISIBLE);
            }

            // Index 0 fills the first slot and index 1 the second; any entries after that are
            // ignored.
            for (int i = 0; i < model.size(); i++) {
                if (i == 0) {
                    GlideLoadUtils.getInstance().glideLoad(context, model.get(i).getGoodsImgUrl(), imageViewOne, R.drawable.default_image);
                    textViewOne.setText(model.get(i).getGoodsName());
                    // A goods price of 12.50 is shown as "¥12.50"; the value is placed as it is,
                    // with no number formatting.
                    priceOne.setText(String.format("¥%s", model.get(i).getGoodsPrice()));
                    // The pid is copied into a local so that each click handler keeps the id of
                    // its own slot.
                    String pid = model.get(i).getPid();
                    linearLayoutOne.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (null != listener) {
                                listener.onCallBackListener(pid);
                            }
                        }
                    });
                } else if (i == 1) {
                    GlideLoadUtils.getInstance().glideLoad(context, model.get(i).getGoodsImgUrl(), imageViewTwo, R.drawable.default_image);
                    textViewTwo.setText(model.get(i).getGoodsName());
                    priceTwo.setText(String.format("¥%s", model.get(i).getGoodsPrice()));
                    String pid = model.get(i).getPid();
                    linearLayoutTwo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (null!=listener){
                                listener.onCallBackListener(pid);
                            }
                        }
                    });
                }

            }

        }


    }


    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }

    public interface OnCallBackListener {
        /**
         * Receives the pid of the tapped goods item.
         */
        void onCallBackListener(String skuId);
    }
}
