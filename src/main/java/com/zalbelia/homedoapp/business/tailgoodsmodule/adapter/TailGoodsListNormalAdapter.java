/*
 * Binds product rows into a recycler list with two layouts: ordinary goods rows, and recommend
 * rows whose type is 1 and whose holder collects eight tag views. getItemViewType and
 * onCreateViewHolder choose the layout, and onBindViewHolder sends each row to either
 * bindRecommendData or bindItem. bindItem fills in price, labels, the stock-based cart button and
 * a long-press action menu. That menu shows only at showPosition, which setShowPosition changes
 * before redrawing the whole list. Menu actions and recommend tag taps go out through the listener
 * given to setMenuListener, and notifyPartItemData merges later price data into the rows by
 * product id.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.bean.ProductPriceAsyncBean;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;
import com.zalbelia.homedoapp.business.findgoods.interfaces.GoodsListMenuListener;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DensityUtil;
import com.zalbelia.homedoapp.utils.FindGoodsUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Desciption:闲置好物-商品列表适配器
 *
 */
public class TailGoodsListNormalAdapter extends CommonRecyclerAdapter<GetProductListResult.Row> {

	/**
	 * View type constants. RECOMMEND_TYPE equals the row type value 1 that getItemViewType maps to
	 * the recommend layout; every other type value maps to GOODS_TYPE.
	 */
	private final int GOODS_TYPE = 0;
	private final int RECOMMEND_TYPE = 1;
	/**
	 * Resources from the constructor context, used in bindItem to format the sold-count and
	 * minimum-order strings.
	 */
	private Resources res;

	/**
	 * Holder for the recommend layout. It keeps the eight tag views in layout order, so
	 * bindRecommendData can index match entries 0 to 7 straight into buttons.
	 */
	public class RecommendServiceViewHolder extends CommonViewHolder {

		public List<TextView> buttons = new ArrayList<>();
		public RecommendServiceViewHolder(View itemView) {
			super(itemView);
			TextView firstTextView = (TextView) itemView.findViewById(R.id.recommend_first);
			TextView secondTextView = (TextView) itemView.findViewById(R.id.recommend_second);
			TextView thirdTextView = (TextView) itemView.findViewById(R.id.recommend_third);
			TextView forthTextView = (TextView) itemView.findViewById(R.id.recommend_forth);
			TextView fifthTextView = (TextView) itemView.findViewById(R.id.recommend_fifth);
			TextView sixthTextView = (TextView) itemView.findViewById(R.id.recommend_sixth);
			TextView seventhTextView = (TextView) itemView.findViewById(R.id.recommend_seventh);
			TextView eightTextView = (TextView) itemView.findViewById(R.id.recommend_eight);

			buttons.add(firstTextView);
			buttons.add(secondTextView);
			buttons.add(thirdTextView);
			buttons.add(forthTextView);
			buttons.add(fifthTextView);
			buttons.add(sixthTextView);
			buttons.add(seventhTextView);
			buttons.add(eightTextView);

		}

	}

	/**
	 * The shorter constructors pass null data and item type 0 down the chain, so until data is set
	 * the list shows four placeholder rows.
	 */
	public TailGoodsListNormalAdapter(Context context) {
		this(context, null);
	}

	public TailGoodsListNormalAdapter(Context context, List<GetProductListResult.Row> mData) {
		this(context, mData, 0);
	}

	public TailGoodsListNormalAdapter(Context context, List<GetProductListResult.Row> mData, int itemType) {
		super(context, mData, itemType);
		res = context.getResources();
	}

	@Override
	public int getItemCount() {
		// With no data the list still reports four rows, which onBindViewHolder binds with a null
		// row, so bindItem returns early and the layout shows empty.
		if (getData() == null) {
			return 4;
		}
		return super.getItemCount();
	}

	@Override
	public int getItemViewType(int position) {
		// With no data every position counts as a goods row, which agrees with the four
		// placeholder rows reported by getItemCount.
		if (data == null) {
			return GOODS_TYPE;
		}

		int type = data.get(position).getType();
		switch (type) {
		case RECOMMEND_TYPE:
			return RECOMMEND_TYPE;
		default:
			return GOODS_TYPE;
		}
	}

	// 长按 item 显示操作菜单
	private int showPosition = -1;

	// 是否显示操作菜单
	private boolean isShowMenu = true;

	/**
	 * Position whose action menu is open, or -1 when none is. A long press or the more icon sets
	 * it, and each menu action clears it.
	 */
	public int getShowPosition() {
		return showPosition;
	}

	@Override
	protected void bindItem(final CommonViewHolder holder, final int position, final GetProductListResult.Row row) {
		if (row == null) {
			return;
        }

        // Holders are recycled, so each visible state below is set on both branches rather than
        // only when a condition holds; here the name background goes back to transparent.
        holder.getView(R.id.goods_name).setBackgroundColor(resources.getColor(android.R.color.transparent));

        holder.setViewVisibilityOrGoneStatus(R.id.promotion_name_ph, false);
        holder.setViewVisibilityOrGoneStatus(R.id.goods_price_ph, false);
        // The container is cleared before the property TextViews are inflated, so a recycled
        // holder never keeps the previous row's properties. An empty list makes the container
        // invisible, not gone, so it still takes up its space.
        if (!row.getPropertyList().isEmpty()) {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, true);
            ((ViewGroup) holder.getView(R.id.goods_parameters)).removeAllViews();
            for (String propertyStr : row.getPropertyList()) {
                TextView propertyTv = (TextView) LayoutInflater.from(context).inflate(R.layout.scene_list_item_specification_text, (ViewGroup) holder.getView(R.id.goods_parameters), false);
                propertyTv.setText(propertyStr);
                ((ViewGroup) holder.getView(R.id.goods_parameters)).addView(propertyTv);
            }
        } else {
            holder.setViewVisibilityOrInvisibleStatus(R.id.goods_parameters, false);
        }

        //活动图片是否显示
        sixShowAndHide(row.getActivityImgUrl(), holder);

        // Only the row at showPosition shows its menu, fading in over 500 ms. Because
        // setShowPosition redraws every row, the fade plays again whenever that row is bound while
        // the menu stays open.
        if (showPosition == position) {
            Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
            alphaAnimation.setDuration(500);
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.list_goods_item_menu_layout).startAnimation(alphaAnimation);
        } else {
            holder.getView(R.id.list_goods_item_menu_layout).setVisibility(View.GONE);
        }

        // When the price string equals the R.string.dicuss_personally text, the currency symbol
        // and extra price text are hidden; any other price string shows both.
        if (context.getString(R.string.dicuss_personally).equals(row.getStringGoodsPrice())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, false);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_symbol, true);
            holder.setViewVisibilityOrGoneStatus(R.id.goods_price_more, true);
        }
        // 设置价格
        holder.setText(R.id.goods_price, row.getStringGoodsPrice());
        holder.setText(R.id.goods_price_more, row.getGoodsPriceText());

        // 没有店铺名称时不显示店铺名称
        if (TextUtils.isEmpty(row.getShopName())) {
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.consortium_store_name, true);
            holder.setText(R.id.consortium_store_name, row.getShopName());
        }

        //“晚到赔”标签显示
        if (!TextUtils.isEmpty(row.getCompensateTextTag()) && row.getCompensateTextTag().equals("晚到赔")) {
            holder.setViewVisibilityOrGoneStatus(R.id.late_give_money, true);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.late_give_money, false);
        }

        ImageView imageView = (ImageView) holder.getView(R.id.goods_image);
        GlideLoadUtils.getInstance().glideLoad(context, row.getGoodsImgUrl(), imageView, R.drawable.default_image);

        // Sold count and minimum order are passed as format arguments with the unit appended. For
        // example, turnover "12" with unit "kg" passes "12kg"; the minimum count goes through
        // FindGoodsUtils.getOrderMinCount first. The more icon shows only while isShowMenu is
        // true.
        holder.setText(R.id.goods_name, row.getGoodsName())
                .setText(R.id.promotion_name, row.getActivityTypeTag())
                .setText(R.id.promotion_tag_name, row.getActivityTextTag())
                .setViewVisibilityOrGoneStatus(R.id.promotion_name, !TextUtils.isEmpty(row.getActivityTypeTag()))
                .setViewVisibilityOrGoneStatus(R.id.promotion_tag_name, !TextUtils.isEmpty(row.getActivityTextTag()))
                .setText(R.id.goods_sold_count, String.format(res.getString(R.string.browse_history_sells_num), row.getStringTurnover() + row.getUnit()))
                .setText(R.id.goods_sold_min_count, String.format(res.getString(R.string.buy_min_num), FindGoodsUtils.getOrderMinCount(row.getOrderMinCount()) + row.getUnit()))
                .setViewVisibilityOrGoneStatus(R.id.has_buy, row.isWhetherPurchase())
                .setViewVisibilityOrGoneStatus(R.id.list_more_iv, isShowMenu)
                .setItemClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Rows with dataType 2 open their link in the web view activity. A missing
                        // link shows a toast and returns before itemClickListener is told. All
                        // other rows open goods detail with a shared-element transition on the
                        // image.
                        if (row.getDataType() == 2) {
                            if (TextUtils.isEmpty(row.getLinkUrl())) {
                                ToastUtils.showSmallCenter("跳转链接未配置");
                                return;
                            } else {
                                Intent intent = new Intent(context, BrowserWebViewActivity.class);
                                intent.putExtra("hide.title", true);
                                intent.putExtra("url", row.getLinkUrl());
								context.startActivity(intent);
							}
                        } else {
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", row.getStringPid());
							intent.putExtra("promotionId",row.getStringPromotionId());
                            intent.putExtra("image_url", row.getGoodsImgUrl());

							// The cast requires the adapter to be built with an Activity context.
							// "transitionImg" must match the transition name set on the image view
							// further down in bindItem.
							Bundle options = ActivityOptionsCompat.makeSceneTransitionAnimation((Activity) context, holder.getView(R.id.goods_image), "transitionImg").toBundle();
                            ContextCompat.startActivity(context, intent, options);
                        }
                        if(itemClickListener != null) itemClickListener.onItemClick(row);

                    }

                });

        // A long press opens this row's menu only while menus are enabled. It returns true in
        // every case, so the press is consumed and not also taken as a click.
        holder.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isShowMenu) {
                    setShowPosition(position);
                }
                return true;
            }
        });

        // 加入购物车
        holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, row.isPresell());
        // The cart button is hidden for the negotiable price, when stock is 0 or less, or when the
        // minimum order exceeds stock, e.g. minimum 10 against stock 6. Otherwise it shows, e.g.
        // minimum 5 against stock 6. dataType 2 then hides it whatever these checks gave.
        if (context.getString(R.string.dicuss_personally).equals(row.getStringGoodsPrice())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
        } else {
            if (row.getStock() > 0) {
                if (row.getOrderMinCount() > row.getStock()) { //起购量 大于 库存
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
                } else {
                    holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, true);
                }
            } else {//没有库存
                holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
            }
        }
        //dataType 为 2 时不显示加入购物车
        if (row.getDataType() == 2) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_buy, false);
        }

        //平台标签
        if (!TextUtils.isEmpty(row.getPlatformLableText())) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_type, true);
            holder.setText(R.id.goods_type, row.getPlatformLableText());
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_type, false);
        }

        //whetherShowStyle活动标签显示样式
        if (row.getWhetherShowStyle() == 1) {
            holder.getView(R.id.promotion_tag_name).setBackgroundResource(R.drawable.vip_solid_bg);
            ((TextView) holder.getView(R.id.promotion_tag_name)).setTextColor(context.getResources().getColor(R.color.NC18));
        } else {
            holder.getView(R.id.promotion_tag_name).setBackground(context.getResources().getDrawable(R.drawable.goods_list_item_activity_shape));
            ((TextView) holder.getView(R.id.promotion_tag_name)).setTextColor(Color.parseColor("#F4333C"));
        }

        // The transition name is needed for the shared-element launch in the click handler; the
        // call exists only from Lollipop on.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP) {
            holder.getView(R.id.goods_image).setTransitionName("transitionImg");
        }

        // The more icon opens this row's menu with no isShowMenu check, unlike the long press;
        // when menus are off, the icon itself is gone.
        holder.setListener(R.id.list_more_iv, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setShowPosition(position);
            }
        });

        holder.setListener(R.id.goods_list_item_guanzhu, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Following requires a login. If CheckLoginTask reports no login, the menu stays
                // open and no callback fires.
                if (!CheckLoginTask.checkIsLogin(context, 0)) {
                    return;
                }
                if (menuListener != null) {
                    menuListener.onAttention(row);
                }
                setShowPosition(-1);
            }
        });


        // dataType 为 2 时不显示砍价
        if (row.getDataType() == 2) {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain, false);
        } else {
            holder.setViewVisibilityOrGoneStatus(R.id.goods_list_item_bargain, true);
        }

        // Each menu action calls the listener when one is set, then closes the menu by resetting
        // showPosition to -1, which redraws the list. Tapping the menu background only closes it.
        holder.setListener(R.id.goods_list_item_bargain, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onBargain(row);
                }
                setShowPosition(-1);
            }
        }).setListener(R.id.goods_list_item_find_similar, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (menuListener != null) {
                    menuListener.onFindSimilar(row);
                }
                setShowPosition(-1);
            }
        }).setListener(R.id.goods_list_item_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
				if (menuListener != null) {
                    menuListener.onShare(row);
				}
            	setShowPosition(-1);
            }
        }).setListener(R.id.list_goods_item_menu_layout, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
      			setShowPosition(-1);
            }
        });

	}

    /**
     * When a URL is given, shows the activity image over the goods image and pads the image
     * container by 2 dp converted to pixels. An empty or null URL removes the padding and hides
     * the image, so a recycled holder loses the last row's overlay.
     */
    private void sixShowAndHide(String url, CommonViewHolder commonViewHolder) {
        RelativeLayout goodsImageRl = (RelativeLayout) commonViewHolder.getView(R.id.goods_ll_image);
        ImageView goodsSix = (ImageView) commonViewHolder.getView(R.id.six_iv_icon);
        if (!TextUtils.isEmpty(url)) {
            int padding = DensityUtil.dip2px(context, 2);
            goodsImageRl.setPadding(padding,padding,padding,padding);
            GlideLoadUtils.getInstance().glideLoad(context, url, goodsSix,R.drawable.default_image);
            goodsSix.setVisibility(View.VISIBLE);
        } else {
            goodsImageRl.setPadding(0,0,0,0);
            goodsSix.setVisibility(View.GONE);
        }
	}


	/**
	 * Receives attention, bargain, find-similar, share and recommend-tag actions. Every call site
	 * checks it for null, so when it is unset those taps only close the menu or do nothing.
	 */
	private GoodsListMenuListener menuListener;

    public void setMenuListener(GoodsListMenuListener mMenuListener) {
		this.menuListener = mMenuListener;
	}

	/**
	 * Any change redraws the whole list, so both the row opening its menu and the row closing one
	 * are rebound.
	 */
	public void setShowPosition(int showPosition) {
		this.showPosition = showPosition;
		notifyDataSetChanged();
	}

	/**
	 * Read only during binding, so a change takes effect at the next rebind. It gates both the
	 * more icon and the long press.
	 */
	public void setMenuList(boolean isShowMenu) {
		this.isShowMenu = isShowMenu;
	}

    //更新局部数据
    public void notifyPartItemData(List<ProductPriceAsyncBean.DateBean> dateBeanList) {
        // Matches rows to price entries by comparing pid with a nested scan, which costs rows
        // times entries. Each matching entry overwrites the row's price, activity, tag, purchase,
        // style, unit and property fields, so a later duplicate entry wins; unmatched rows keep
        // their values.
        for (GetProductListResult.Row row: data) {
            for (ProductPriceAsyncBean.DateBean dateBean: dateBeanList) {
                if (dateBean.getPid() == row.getPid()) {
                    row.setGoodsPrice(dateBean.getGoodsPrice());
                    row.setGoodsPriceText(dateBean.getGoodsPriceText());
                    row.setActivityImgUrl(dateBean.getActivityImgUrl());
                    row.setActivityTextTag(dateBean.getActivityTextTag());
                    row.setCategoryId3(dateBean.getCategoryId3());
                    row.setCompensateTextTag(dateBean.getCompensateTextTag());
                    row.setWhetherPurchase(dateBean.isWhetherPurchase());
                    row.setWhetherShowStyle(dateBean.getWhetherShowStyle());
                    row.setMultipleCode(dateBean.isMultipleCode());
                    row.setUnit(dateBean.getUnit());
                    row.setPropertyList(dateBean.getPropertyList());
                }
            }
        }
        // One full redraw after all merges, not one per row.
        notifyDataSetChanged();
    }

    /**
     * The recommend layout has eight tag views, so at most the first eight match entries are
     * shown. Tags beyond the list size are hidden.
     */
    private void bindRecommendData(CommonViewHolder holder, final GetProductListResult.Row row) {

		//tags
		for (TextView button : ((RecommendServiceViewHolder) holder).buttons) {
			// All eight tags are hidden first, so a recycled holder shows no tags left from a
			// previous row.
			button.setVisibility(View.GONE);
		}
		if (row.getMatchInfo() == null) {
			return;
		}

		for (int i = 0; i < row.getMatchInfo().size(); i++) {
			if (i == 8) {
				break;
			}

			// Copied into a final local so each click listener reports the text of its own tag.
			final int index = i;
			TextView view = ((RecommendServiceViewHolder) holder).buttons.get(i);
			view.setText(row.getMatchInfo().get(i).getText());
			view.setVisibility(View.VISIBLE);
			view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (menuListener != null) {
						menuListener.onRecommend(row.getMatchInfo().get(index).getText());
					}
				}
			});
		}


		// Up to four entries keep the second line layout gone, and five or more show it; e.g.
		// three entries hide it and six show it.
		if (row.getMatchInfo().size() <= 4) {
			holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout,false);
		} else {
			holder.setViewVisibilityOrGoneStatus(R.id.second_line_layout,true);
		}

	}



	@Override
	public void onBindViewHolder(CommonViewHolder holder, int position) {

		// Recommend rows skip bindItem entirely. This path only happens when data is non-null,
		// because null data always yields the goods type.
		if (getItemViewType(position) == RECOMMEND_TYPE) {
			// bindRecommendData casts the holder. The cast holds because onCreateViewHolder builds
			// a RecommendServiceViewHolder for this same view type.
			bindRecommendData(holder,getData().get(position));
			return;
		}

		if(getData() == null) {
			bindItem(holder, position, null);
		} else {
			bindItem(holder, position, getData().get(position));
		}
	}

	@Override
	public CommonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Recommend rows get their own layout and holder; every other view type falls back to the
		// base adapter's holder.
		if (viewType == RECOMMEND_TYPE) {
			View view = inflater.inflate(R.layout.view_item_goods_list_recommend_list, parent, false);
			return new RecommendServiceViewHolder(view);
		}
		return super.onCreateViewHolder(parent, viewType);
	}

	@Override
	public void setLoadData(List<GetProductListResult.Row> mData) {
		// Appends a page to the current data without notifying, so the caller refreshes the view
		// after calling this.
		getData().addAll(mData);
	}
}
