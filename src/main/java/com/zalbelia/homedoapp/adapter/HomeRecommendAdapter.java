/*
 * Binds recommended goods in a grid with two row kinds: goods cards with a pop-up menu, and match
 * rows of up to eight suggestion buttons. getItemViewType picks the kind, onCreateViewHolder
 * inflates the match layout for it, and onBindViewHolder routes match rows to bindRecommendData
 * while goods cards go through the base class to bindItem. The position field records which card
 * has its menu open, and every change to it redraws the whole list so at most one menu shows. Menu
 * actions, similar-goods taps and suggestion taps are all reported to the optional
 * HomeGoodsListMenuListener.
 */
package com.zalbelia.homedoapp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.bean.category.RecommendGoodsList;
import com.zalbelia.homedoapp.business.findgoods.interfaces.HomeGoodsListMenuListener;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.PriceTextUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeRecommendAdapter extends CommonRecyclerAdapter<RecommendGoodsList.DataBean.GoodsList> {

    /**
     * View type used only for match rows; getItemViewType produces it and both onCreateViewHolder
     * and onBindViewHolder test for it.
     */
    private final int RECOMMEND_TYPE = 1000;
    private HomeGoodsListMenuListener menuListener;
    /**
     * Adapter index of the card whose menu overlay is visible; -1 means no menu is open. Distinct
     * from the bindItem parameter of the same name.
     */
    private int position;

    public HomeRecommendAdapter(Context context) {
        super(context);
    }

    public HomeRecommendAdapter(Context context, List<RecommendGoodsList.DataBean.GoodsList> mData) {
        super(context, mData);
    }

    public HomeRecommendAdapter(Context context, List<RecommendGoodsList.DataBean.GoodsList> data, int layoutResId) {
        super(context, data, layoutResId);
    }

    @Override
    protected void bindItem(CommonViewHolder holder, final int position, final RecommendGoodsList.DataBean.GoodsList item) {
        if (item == null) {
            return;
        }
        holder.setGlideImageUrl(R.id.home_goods_img, item.getGoodsImgUrl(), context);
        holder.setText(R.id.home_goods_name, item.getGoodsName())
                .setText(R.id.home_goods_price, PriceTextUtil.getPriceNormalStyle(context, NumberUtil.getPrice(context, item.getGoodsPrice() + "")) + "")
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (itemClickListener != null) {
                            itemClickListener.onItemClick(item);
                        }
                    }
                });

        // A price of exactly 0.0 overwrites the formatted price set just above with the
        // dicuss_personally string; this must stay after the chained setText or the formatted
        // price would win.
        if (item.getGoodsPrice() == 0.0) {
            holder.setText(R.id.home_goods_price, context.getString(R.string.dicuss_personally));
        }

        holder.setListener(R.id.goods_grid_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (menuListener != null) {
                    menuListener.onFindSimilar(item);
                }
            }
        });

        // Compared with the bound position, so after setPostion only the chosen card shows its
        // menu and every other card hides it.
        if (this.position == position) {
            holder.setViewVisibilityOrGoneStatus(R.id.grid_goods_item_menu_layout, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.grid_goods_item_menu_layout, false);
        }

        holder.setListener(R.id.more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the menu on another card closes the previous one, because the single
                // stored position is replaced and every row rebinds.
                setPostion(position);
            }
        });

        holder.setListener(R.id.grid_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the overlay itself, or any action in it, resets the position to -1,
                // which closes the menu.
                setPostion(-1);
            }
        });

        holder.setListener(R.id.goods_grid_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The menu closes before the listener runs, whether or not a listener is set.
                setPostion(-1);
                if (menuListener != null) {
                    menuListener.onBargain(item);
                }
            }
        });

        holder.setListener(R.id.goods_grid_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setPostion(-1);
                if (menuListener != null) {
                    menuListener.onShare(item);
                }
            }
        });
    }

    /**
     * notifyDataSetChanged rebinds every row, which is what hides the menu on the previously
     * chosen card.
     */
    private void setPostion(int position) {
        this.position = position;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        int type = super.getItemViewType(position);
        // For a row the base class types as 11, the data entry one place earlier decides:
        // getType() == 1 makes it a match row. The minus one skips the single header row in front
        // of the data, so position 1 reads data.get(0).
        if (type == 11) {
            //在header下方
            return data.get(position - 1).getType() == 1 ? RECOMMEND_TYPE : 11;
        }
        return super.getItemViewType(position);
    }

    public void setMenuListener(HomeGoodsListMenuListener menuListener) {
        this.menuListener = menuListener;
    }

    /**
     * Holds the eight suggestion TextViews in layout order so bindRecommendData can reach them by
     * index 0 to 7.
     */
    public class RecommendServiceViewHolder extends CommonViewHolder {
        private List<TextView> buttons = new ArrayList<>();

        RecommendServiceViewHolder(View itemView) {
            super(itemView);
            TextView one = (TextView) itemView.findViewById(R.id.recommend_first);
            TextView two = (TextView) itemView.findViewById(R.id.recommend_second);
            TextView three = (TextView) itemView.findViewById(R.id.recommend_third);
            TextView foth = (TextView) itemView.findViewById(R.id.recommend_forth);
            TextView five = (TextView) itemView.findViewById(R.id.recommend_fifth);
            TextView six = (TextView) itemView.findViewById(R.id.recommend_sixth);
            TextView seven = (TextView) itemView.findViewById(R.id.recommend_seventh);
            TextView eight = (TextView) itemView.findViewById(R.id.recommend_eight);

            buttons.add(one);
            buttons.add(two);
            buttons.add(three);
            buttons.add(foth);
            buttons.add(five);
            buttons.add(six);
            buttons.add(seven);
            buttons.add(eight);
        }

    }

    private void bindRecommendData(final CommonViewHolder holder, RecommendGoodsList.DataBean.GoodsList item) {
        if (item == null) {
            return;
        }
        final List<RecommendGoodsList.DataBean.GoodsList.MatchInfo> matchInfos = item.getMatchInfo();
        // All eight buttons are hidden first, so a reused row shows only the current item's
        // suggestions.
        for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
            button.setVisibility(View.GONE);
        }
        if (matchInfos != null && !matchInfos.isEmpty()) {
            for (int i = 0; i < matchInfos.size(); i++) {
                // At most eight suggestions fit: with ten entries only indices 0 to 7 are shown,
                // with three only 0 to 2 appear and the rest stay hidden.
                if (i == 8) {
                    break;
                }
                TextView button = ((RecommendServiceViewHolder) holder).buttons.get(i);
                button.setVisibility(View.VISIBLE);
                button.setText(matchInfos.get(i).getText());
                // The index is copied into a final local so each listener reports its own button;
                // the text is read from matchInfos again at click time.
                final int index = i;
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (menuListener != null) {
                            menuListener.onRecommend(matchInfos.get(index).getText(), index);
                        }
                    }
                });
            }
        }

    }

    @Override
    public void onBindViewHolder(CommonViewHolder holder, int position) {
        // Match rows read their data through getRealPosition, which maps the holder to a data
        // index; all other rows are left to the base class.
        int po = getRealPosition(holder);
        if (getItemViewType(position) == RECOMMEND_TYPE) {
            // The cast inside bindRecommendData relies on onCreateViewHolder having built a
            // RecommendServiceViewHolder for this same view type.
            bindRecommendData(holder, getData().get(po));
        } else {
            super.onBindViewHolder(holder, position);
        }
    }

    @Override
    public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (viewType == RECOMMEND_TYPE) {
            // Inflated against the parent without attaching, so the RecyclerView adds the view
            // itself.
            view = inflater.inflate(R.layout.home_recommend_match_grid, parent, false);
            return new RecommendServiceViewHolder(view);
        } else {
            return super.onCreateViewHolder(parent, viewType);
        }
    }
}
