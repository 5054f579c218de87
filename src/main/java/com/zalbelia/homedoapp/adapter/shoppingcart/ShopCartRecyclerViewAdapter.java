/*
 * Shows a shopping cart in a RecyclerView from one flat list in which each shop header row is
 * followed by its goods rows, with an optional footer view after the last row. transformGroupList
 * flattens the server's nested groups and sets divider and activity-title flags; setData loads the
 * result, and notifyFreightInfo and notifyCertification later patch header rows and redraw all
 * rows. getItemViewType picks a layout from the header flag or the row's type code, and
 * onBindViewHolder fills the matching holder. Taps and long presses go through inner listener
 * classes to one CartRecyclerClickListener, keyed by an integer action code.
 */
package com.zalbelia.homedoapp.adapter.shoppingcart;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.shoppingcart.CalculateShopCarYunFeiResult;
import com.zalbelia.homedoapp.bean.shoppingcart.ShoppingCartListResult;
import com.zalbelia.homedoapp.bean.user.login.AccountInfoResult;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.view.CustomImageView;
import com.zalbelia.homedoapp.view.weight.CartBundleView;
import com.zalbelia.homedoapp.view.weight.CartBuyGiftView;
import com.zalbelia.homedoapp.view.weight.CertificationView;
import com.zalbelia.homedoapp.view.weight.ExspandTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter positions 0 to resultList.size() - 1 are data rows, and position resultList.size() is
 * the footer while one is set. onBindViewHolder picks its branch by holder class rather than by
 * view type, and holders are recycled between rows, so each branch has to set every view it
 * touches on both its valid and invalid paths or a row can show state left by an earlier row.
 */
public class ShopCartRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //FooterView的type
    private static final int TYPE_FOOTER = 1001;
    /**
     * Footer supplied by addFooterView. While it is null, getItemCount adds no extra slot and
     * getItemViewType never returns TYPE_FOOTER. Once set, this same View instance becomes the
     * footer holder's itemView instead of an inflated copy.
     */
    private View mFooterView = null;

    /**
     * Used for resources, Glide loads, the helper views built during binding and the login check
     * in notifyCertification, so it has to stay usable for as long as the adapter binds rows.
     */
    private Context context;
    /**
     * Set through setClickListener and allowed to stay null. Each listener object reads this field
     * at the moment of the tap, so a receiver set after rows are bound still gets events, and taps
     * made while it is null are dropped.
     */
    private CartRecyclerClickListener clickListener;

    /**
     * The adapter's own list, created here and not reassigned anywhere in this class. setData
     * clears and refills it, and getData hands out this same instance, so changes made through
     * that reference appear on the next notify call.
     */
    private List<ShoppingCartListResult.GroupList> resultList = new ArrayList<>();


    public ShopCartRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    /**
     * Maps a goods row's numeric type code to an ITEM_TYPE ordinal that serves as its view type.
     * Several codes share one layout, and any code not listed falls through to ORDER_EVENT. For
     * example 21 gives ORDER_BUNDLE and the bundle layout, 11 gives ORDER_FULL_NOW_LESS, which
     * onCreateViewHolder binds with the same full-less holder as 12 or 13, and an unknown code
     * such as 99 gives ORDER_EVENT.
     */
    private int getItemType(int type) {
        if (type == 0 || type == 23) {
            return ITEM_TYPE.ORDER_COMMON.ordinal();
        } else if (type == 4 || type == 20) {
            return ITEM_TYPE.ORDER_BUY_GIFT.ordinal();
        } else if (type == 3 || type == 21) {
            return ITEM_TYPE.ORDER_BUNDLE.ordinal();
        } else if (type == 11) {
            return ITEM_TYPE.ORDER_FULL_NOW_LESS.ordinal();
        } else if (type == 12 || type == 13 || type == 22 || type == 18 || type == 19) {
            return ITEM_TYPE.ORDER_FULL_LESS.ordinal();
        } else if (type == 8 || type == 16) {
            return ITEM_TYPE.ORDER_EVENT.ordinal();
        }
        return ITEM_TYPE.ORDER_EVENT.ordinal();
    }

    /**
     * True for the footer slot, the first position past the data rows. onBindViewHolder checks it
     * first so resultList.get is never called with the footer's position.
     */
    private boolean isFooterViewPos(int position) {
        //footer
        return position >= resultList.size();
    }

    /**
     * Inflates the layout for the view type from getItemViewType, passing the parent so layout
     * params are resolved but false for attachToRoot because RecyclerView attaches the view
     * itself. The two full-less types share one layout and holder, and the footer type wraps the
     * stored footer view instead of inflating anything.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        if (ITEM_TYPE.ORDER_TITLE.ordinal() == viewType) {
            view = inflater.inflate(R.layout.shop_recycler_title, viewGroup, false);
            viewHolder = new TitleView(view);
        } else if (ITEM_TYPE.ORDER_COMMON.ordinal() == viewType) {
            view = inflater.inflate(R.layout.shop_recycler_common, viewGroup, false);
            viewHolder = new CommonView(view);

        } else if (ITEM_TYPE.ORDER_FULL_LESS.ordinal() == viewType || ITEM_TYPE.ORDER_FULL_NOW_LESS.ordinal() == viewType) {
            view = inflater.inflate(R.layout.shop_recycler_full_less, viewGroup, false);
            viewHolder = new FullLessView(view);

        } else if (ITEM_TYPE.ORDER_BUY_GIFT.ordinal() == viewType) {
            view = inflater.inflate(R.layout.shop_recycler_buy_gifts, viewGroup, false);
            viewHolder = new BuyGifView(view);

        } else if (ITEM_TYPE.ORDER_BUNDLE.ordinal() == viewType) {
            view = inflater.inflate(R.layout.shop_recycler_bundle, viewGroup, false);
            viewHolder = new BundleView(view);

        } else if (ITEM_TYPE.ORDER_JICAI.ordinal() == viewType || ITEM_TYPE.ORDER_JIETIJIA.ordinal() == viewType) {
            view = inflater.inflate(R.layout.shop_recycler_event, viewGroup, false);
            viewHolder = new EventShopView(view);

        } else if (ITEM_TYPE.ORDER_EVENT.ordinal() == viewType) {
            view = inflater.inflate(R.layout.shop_recycler_event, viewGroup, false);
            viewHolder = new EventShopView(view);

            //footer
        } else if (TYPE_FOOTER == viewType) {
            // The footer is not inflated: the View passed to addFooterView is wrapped as it is, so
            // it must not already have a parent when RecyclerView adds it, or Android throws
            // IllegalStateException.
            view = mFooterView;
            viewHolder = new FooterView(view);
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The footer holder has no data to show, and returning here also keeps resultList.get from
        // receiving the footer's position, which equals resultList.size().
        if (isFooterViewPos(position)) {
            return;
        }

        // This row object is captured by every listener created below, so a tap reports this
        // object until the holder is bound again.
        final ShoppingCartListResult.GroupList groupList = resultList.get(position);
        // Set only in the header branch; while it stays false, the row receives the item click and
        // long-press listeners at the end of this method.
        boolean isFoot = false;
        //标题
        if (viewHolder instanceof TitleView) {
            TitleView itemView = (TitleView) viewHolder;
            itemView.groupName.setText(groupList.getGroupName());
            // The divider above a header is hidden only at position 0, so no divider appears above
            // the first shop.
            itemView.shopLine.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

            ///添加实名认证view
            itemView.certificationLl.removeAllViews();
            // Only the first header ever gets this flag, from notifyCertification. The prompt's
            // click uses action code 10, which reaches onToCertificationListener with this header.
            if (groupList.isVisibilityCertification()) {
                CertificationView certificationView = new CertificationView(context);
                certificationView.setCerificationClickListener(new OnClickListener(10, 0, groupList));
                itemView.certificationLl.addView(certificationView);
            }
            // Visibility follows the same flag, so the empty container collapses on every header
            // that received no prompt.
            itemView.certificationLl.setVisibility(groupList.isVisibilityCertification() ? View.VISIBLE : View.GONE);

            //特殊处理失效商品
            if (groupList.getGroupId() == -2) {
                itemView.checkBoxSelect.setVisibility(View.INVISIBLE);
                itemView.titleLeft.setVisibility(View.VISIBLE);
                itemView.titleImg.setVisibility(View.GONE);
                itemView.voucher.setVisibility(View.GONE);
                itemView.voucherLine.setVisibility(View.GONE);
                itemView.titleLeft.setText("清空失效商品");
                itemView.titleLeft.setTextColor(Color.parseColor("#ffe52b2b"));
                itemView.titleLeft.setTextSize(14f);
                itemView.titleLeft.setOnClickListener(new OnClickListener(0, 0, groupList));
                itemView.groupName.setOnClickListener(null);
            } else {
                itemView.checkBoxSelect.setVisibility(View.VISIBLE);
                // An isChecked value of 1 shows the selected icon; any other value, including 0,
                // shows the unselected one.
                itemView.checkBoxSelect.setImageDrawable(groupList.getIsChecked() == 1 ? context.getResources().getDrawable(R.drawable.icon_more_choose_select) : context.getResources().getDrawable(R.drawable.icon_more_choose));

                ///有运费信息
                if (groupList.getYunFeiResult() != null) {
                    itemView.titleImg.setVisibility(View.VISIBLE);
                    itemView.titleLeft.setVisibility(View.VISIBLE);
                    CalculateShopCarYunFeiResult.DataBean yunfem = groupList.getYunFeiResult();
                    // The server's title list is turned into a coloured spanned string by
                    // TextUtil.spanColorStr before it is shown.
                    itemView.titleLeft.setText(TextUtil.spanColorStr(yunfem.getTitleList()));
                    // The voucher link shows only when balanceBase is non-empty and parses to a
                    // number other than zero: "0" or "0.00" hide it and "5" shows it. A non-empty
                    // value that is not a number makes Double.valueOf throw NumberFormatException
                    // during binding.
                    if (TextUtils.isEmpty(yunfem.getBalanceBase())) {
                        itemView.voucher.setVisibility(View.GONE);
                        itemView.voucherLine.setVisibility(View.GONE);
                    } else {
                        if (Double.valueOf(yunfem.getBalanceBase()) != 0.0) {
                            itemView.voucher.setVisibility(View.VISIBLE);
                            itemView.voucherLine.setVisibility(View.VISIBLE);
                            // Action code 9 routes the voucher tap to
                            // onToLookFreightVoucherListener with this header.
                            itemView.voucher.setOnClickListener(new OnClickListener(9, 0, groupList));
                        } else {
                            itemView.voucher.setVisibility(View.GONE);
                            itemView.voucherLine.setVisibility(View.GONE);
                        }
                    }

                    // Both the image and the text open freight details through action code 8,
                    // which reaches onToLookFreightListener.
                    itemView.titleImg.setOnClickListener(new OnClickListener(8, 0, groupList));
                    itemView.titleLeft.setOnClickListener(new OnClickListener(8, 0, groupList));

                    //无运费信息
                } else {
                    // The text is cleared as well as hidden so a recycled header cannot carry
                    // another shop's freight line.
                    itemView.titleLeft.setText("");
                    itemView.titleImg.setVisibility(View.GONE);
                    itemView.titleLeft.setVisibility(View.GONE);
                    itemView.voucher.setVisibility(View.GONE);
                    itemView.voucherLine.setVisibility(View.GONE);
                }
                // Tapping either the checkbox or the group name sends action code 1 to
                // onGroupChooseClickListener; the icon only changes once the host updates
                // isChecked and the row is bound again.
                itemView.checkBoxSelect.setOnClickListener(new OnClickListener(1, 0, groupList));
                itemView.groupName.setOnClickListener(new OnClickListener(1, 0, groupList));
            }
            isFoot = true;
        } else if (viewHolder instanceof CommonView) {
            CommonView itemView = (CommonView) viewHolder;
            // The product image loads through GlideLoadUtils, with R.drawable.default_image passed
            // as the default drawable for this view.
            GlideLoadUtils.getInstance().glideLoad(context, groupList.getGoodsImgUrl(), itemView.commonImage, R.drawable.default_image);
            itemView.commonName.setText(groupList.getGoodsName());

            //最小起订量
            if (groupList.getGoodsCount() < groupList.getOrderMinCount() && groupList.getGroupId() != -2) {
                itemView.commonCount.setTextColor(context.getResources().getColor(R.color.NC48));
                itemView.ll_root.setBackground(context.getResources().getDrawable(R.drawable.cart_shape_strock));
                itemView.tv_tip.setVisibility(View.VISIBLE);
                itemView.tv_tip.setText(String.format("最小起批量%d%s", groupList.getOrderMinCount(), groupList.getUnit()));
            } else {
                itemView.commonCount.setTextColor(context.getResources().getColor(R.color.color_text_f22));
                itemView.ll_root.setBackground(context.getResources().getDrawable(R.drawable.cart_shape_white));
                itemView.tv_tip.setVisibility(View.GONE);
            }


            //补充商品属性
            if (groupList.getSpecInfo() != null && !TextUtils.isEmpty(groupList.getSpecInfo())) {
                itemView.layout_goods.setVisibility(View.VISIBLE);
                itemView.layout_goods.setContent(groupList.getSpecInfo());
            } else {
                itemView.layout_goods.setVisibility(View.GONE);
            }

            //分割线
            if (groupList.isVisibilityLine()) {
                itemView.buttomLine.setVisibility(View.VISIBLE);
            } else {
                itemView.buttomLine.setVisibility(View.GONE);
            }

            //失效
            if (!groupList.isWhetherSales()) {
                if (TextUtils.isEmpty(groupList.getInvalidReasonText())) {
                    itemView.failureTag.setVisibility(View.GONE);
                } else {
                    itemView.failureTag.setText(groupList.getInvalidReasonText());
                    itemView.failureTag.setVisibility(View.VISIBLE);
                }
                // A price of exactly 0.0 is shown as "面议" instead of an amount; any other price is
                // shown as "¥" followed by the NumberUtil.formatAfterTwo text, passed through
                // TextUtil.changMoneyTextSize with a size argument of 12.
                if (groupList.getGoodsPrice() == 0.0) {
                    itemView.commonPrice.setText("面议");
                } else {
                    itemView.commonPrice.setText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(groupList.getGoodsPrice()), 12));
                }
                itemView.commonSelect.setVisibility(View.GONE);
                itemView.plusLessLl.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the space the promotion label would take in the
                // layout.
                itemView.promotionText.setVisibility(View.INVISIBLE);
                itemView.usedText.setVisibility(View.GONE);
                itemView.sendText.setVisibility(View.GONE);
                itemView.commonAlert.setVisibility(View.GONE);

                // "#501e1f22" is the normal name colour "#1e1f22" with alpha 0x50 in the #AARRGGBB
                // form that Color.parseColor reads, and an image alpha of 100 out of 255 dims the
                // picture to match; the valid branch restores both.
                itemView.commonName.setTextColor(Color.parseColor("#501e1f22"));
                itemView.commonPrice.setTextColor(Color.parseColor("#501e1f22"));
                itemView.commonImage.setImageAlpha(100);
                itemView.plusLessLl.setOnClickListener(null);
                itemView.selectLl.setOnClickListener(null);


                //不失效
            } else {
                // The valid branch resets every view the invalid branch changed, including the
                // checkbox, failure tag, controls, colours and image alpha, because a recycled
                // holder may arrive from a greyed row.
                itemView.commonSelect.setVisibility(View.VISIBLE);
                itemView.failureTag.setVisibility(View.GONE);
                itemView.plusLessLl.setVisibility(View.VISIBLE);
                // On valid rows the promotion label follows isPromotion and is removed from layout
                // with GONE when the row is not a promotion.
                itemView.promotionText.setVisibility(groupList.isPromotion() ? View.VISIBLE : View.GONE);

                itemView.commonName.setTextColor(Color.parseColor("#1e1f22"));
                itemView.commonPrice.setTextColor(Color.parseColor("#F23030"));
                itemView.commonImage.setImageAlpha(255);
                itemView.commonSelect.setImageDrawable(groupList.getIsChecked() == 1 ? context.getResources().getDrawable(R.drawable.icon_more_choose_select) : context.getResources().getDrawable(R.drawable.icon_more_choose));

                itemView.commonCount.setText(String.valueOf(groupList.getGoodsCount()));

                // Service tags are drawn by a nested RecyclerView that setGoodsTags fills; a null
                // or empty tag list hides that view instead.
                if (groupList.getServiceSupportList() != null && groupList.getServiceSupportList().size() > 0) {
                    setGoodsTags(itemView.rvTags, groupList.getServiceSupportList());
                    itemView.rvTags.setVisibility(View.VISIBLE);
                } else {
                    itemView.rvTags.setVisibility(View.GONE);
                }

                // The cycle text shows only when the server sent a non-empty value, and the alert
                // below follows the same rule with unUseTextDesc.
                if (!TextUtils.isEmpty(groupList.getUsedCycleText())) {
                    itemView.usedText.setVisibility(View.VISIBLE);
                    itemView.usedText.setText(groupList.getUsedCycleText());
                } else {
                    itemView.usedText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(groupList.getUnUseTextDesc())) {
                    itemView.commonAlert.setText(groupList.getUnUseTextDesc());
                    itemView.commonAlert.setVisibility(View.VISIBLE);
                } else {
                    itemView.commonAlert.setVisibility(View.GONE);
                }

                // With a delivery tip the line shows it; without one the line is GONE on promotion
                // rows but INVISIBLE on other rows, so non-promotion rows keep its space.
                if (!TextUtils.isEmpty(groupList.getIsTimeDeliveryTip())) {
                    itemView.sendText.setVisibility(View.VISIBLE);
                    itemView.sendText.setText(groupList.getIsTimeDeliveryTip());
                } else {
                    itemView.sendText.setVisibility(groupList.isPromotion() ? View.GONE : View.INVISIBLE);
                }

                // The minus button is greyed when the count is at or below the minimum, for
                // example minimum 5 and count 5. Only its background changes; this adapter sets no
                // listener on the button itself, as quantity taps go to the code 2 listener on
                // plusLessLl and the host decides what to apply.
                if (groupList.getGoodsCount() <= groupList.getOrderMinCount()) {
                    itemView.pless.setBackground(context.getResources().getDrawable(R.drawable.icon_less_no));
                } else {
                    itemView.pless.setBackground(context.getResources().getDrawable(R.drawable.icon_less));
                }

                // The plus button is greyed once the count reaches a ceiling: the smaller of
                // orderMaxCount and stock when orderMaxCount is non-zero, otherwise the smaller of
                // stock and 9999. For example max 50 and stock 20 grey it at count 20; max 30 and
                // stock 30 take the inner else and grey it at 30; max 0 and stock 20000 grey it at
                // 9999.
                if (groupList.getOrderMaxCount() != 0) {
                    if (groupList.getOrderMaxCount() > groupList.getStock()) {
                        if (groupList.getGoodsCount() >= groupList.getStock()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    } else {
                        if (groupList.getGoodsCount() >= groupList.getOrderMaxCount()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    }
                } else {
                    if (groupList.getStock() > 9999) {
                        if (groupList.getGoodsCount() >= 9999) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    } else {
                        if (groupList.getGoodsCount() >= groupList.getStock()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    }
                }
                // The price is written after the limits, using the same zero-price rule as the
                // invalid branch.
                if (groupList.getGoodsPrice() == 0.0) {
                    itemView.commonPrice.setText("面议");
                } else {
                    itemView.commonPrice.setText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(groupList.getGoodsPrice()), 12));
                }
                // Action code 2 sends quantity taps to onPlusLessClickListener and code 3 sends
                // selection taps to onItemChooseClickListener; the adapter itself changes no
                // counts or flags.
                itemView.plusLessLl.setOnClickListener(new OnClickListener(2, 0, groupList));
                itemView.selectLl.setOnClickListener(new OnClickListener(3, 0, groupList));
            }

        } else if (viewHolder instanceof FullLessView) {
            // Full-less rows bind like common rows, plus an activity tag, description and link
            // that show only on rows transformGroupList marked with isVisibilityTitle.
            FullLessView itemView = (FullLessView) viewHolder;
            GlideLoadUtils.getInstance().glideLoad(context, groupList.getGoodsImgUrl(), itemView.commonImage, R.drawable.default_image);
            //最小起订量
            if (groupList.getGoodsCount() < groupList.getOrderMinCount() && groupList.getGroupId() != -2) {
                itemView.commonCount.setTextColor(context.getResources().getColor(R.color.NC48));
                itemView.ll_root.setBackground(context.getResources().getDrawable(R.drawable.cart_shape_strock));
                itemView.tv_tip.setVisibility(View.VISIBLE);
                itemView.tv_tip.setText(String.format("最小起批量%d%s", groupList.getOrderMinCount(), groupList.getUnit()));
            } else {
                itemView.commonCount.setTextColor(context.getResources().getColor(R.color.color_text_f22));
                itemView.ll_root.setBackground(context.getResources().getDrawable(R.drawable.cart_shape_white));
                itemView.tv_tip.setVisibility(View.GONE);
            }
            //补充商品属性
            if (groupList.getSpecInfo() != null && !TextUtils.isEmpty(groupList.getSpecInfo())) {
                itemView.layout_goods.setVisibility(View.VISIBLE);
                itemView.layout_goods.setContent(groupList.getSpecInfo());
            } else {
                itemView.layout_goods.setVisibility(View.GONE);
            }
            itemView.commonName.setText(groupList.getGoodsName());

            //分割线
            if (groupList.isVisibilityLine()) {
                itemView.buttomLine.setVisibility(View.VISIBLE);
            } else {
                itemView.buttomLine.setVisibility(View.GONE);
            }

            //失效
            if (!groupList.isWhetherSales()) {
                //失效
                if (TextUtils.isEmpty(groupList.getInvalidReasonText())) {
                    itemView.failureTag.setVisibility(View.GONE);
                } else {
                    itemView.failureTag.setText(groupList.getInvalidReasonText());
                    itemView.failureTag.setVisibility(View.VISIBLE);
                }

                // Besides the common invalid handling, this branch also hides the gift row and the
                // activity alert and clears the link listener, so an invalid row offers no
                // activity actions.
                if (groupList.getGoodsPrice() == 0.0) {
                    itemView.commonPrice.setText("面议");
                } else {
                    itemView.commonPrice.setText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(groupList.getGoodsPrice()), 12));
                }
                itemView.commonName.setTextColor(Color.parseColor("#501e1f22"));
                itemView.commonPrice.setTextColor(Color.parseColor("#501e1f22"));
                itemView.commonImage.setImageAlpha(100);

                itemView.commonSelect.setVisibility(View.GONE);
                itemView.plusLessLl.setVisibility(View.GONE);
                itemView.giftLl.setVisibility(View.GONE);
                itemView.alert.setVisibility(View.GONE);
                itemView.promotionText.setVisibility(View.INVISIBLE);
                itemView.commonAlert.setVisibility(View.GONE);
                itemView.usedText.setVisibility(View.GONE);
                itemView.sendText.setVisibility(View.GONE);
                itemView.plusLessLl.setOnClickListener(null);
                itemView.selectLl.setOnClickListener(null);
                itemView.commonOther.setOnClickListener(null);

            } else {
                // The tag gets the cart tag background and white text here; its visibility and
                // text are set further down from isVisibilityTitle.
                itemView.commonTag.setBackground(context.getResources().getDrawable(R.drawable.cart_tag_shape_bg));
                itemView.commonTag.setTextColor(Color.parseColor("#ffffff"));
                // The link arrow needs both the activity title flag and a non-empty link text, so
                // a titled row whose link text is empty shows the link view with no arrow.
                if (groupList.isVisibilityTitle() && !TextUtils.isEmpty(groupList.getLinkText())) {
                    itemView.commonOtherImg.setVisibility(View.VISIBLE);
                } else {
                    itemView.commonOtherImg.setVisibility(View.GONE);
                }

                if (groupList.getServiceSupportList() != null && groupList.getServiceSupportList().size() > 0) {
                    setGoodsTags(itemView.rvTags, groupList.getServiceSupportList());
                    itemView.rvTags.setVisibility(View.VISIBLE);
                } else {
                    itemView.rvTags.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(groupList.getUnUseTextDesc())) {
                    itemView.commonAlert.setText(groupList.getUnUseTextDesc());
                    itemView.commonAlert.setVisibility(View.VISIBLE);
                } else {
                    itemView.commonAlert.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(groupList.getUsedCycleText())) {
                    itemView.usedText.setVisibility(View.VISIBLE);
                    itemView.usedText.setText(groupList.getUsedCycleText());
                } else {
                    itemView.usedText.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(groupList.getIsTimeDeliveryTip())) {
                    itemView.sendText.setVisibility(View.VISIBLE);
                    itemView.sendText.setText(groupList.getIsTimeDeliveryTip());
                } else {
                    itemView.sendText.setVisibility(groupList.isPromotion() ? View.GONE : View.INVISIBLE);
                }

                //不失效
                if (groupList.getGoodsPrice() == 0.0) {
                    itemView.commonPrice.setText("面议");
                } else {
                    itemView.commonPrice.setText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(groupList.getGoodsPrice()), 12));
                }
                itemView.commonName.setTextColor(Color.parseColor("#1e1f22"));
                itemView.commonPrice.setTextColor(Color.parseColor("#F23030"));
                itemView.commonImage.setImageAlpha(255);

                itemView.giftLl.setVisibility(View.VISIBLE);
                itemView.failureTag.setVisibility(View.GONE);
                itemView.commonSelect.setVisibility(View.VISIBLE);
                // giftLl is always shown on valid full-less rows, while the tag, alert and link
                // inside it follow isVisibilityTitle; when that flag is false their texts are set
                // to empty so no stale activity text stays on a recycled holder.
                itemView.commonTag.setVisibility(groupList.isVisibilityTitle() ? View.VISIBLE : View.GONE);
                itemView.alert.setVisibility(groupList.isVisibilityTitle() ? View.VISIBLE : View.GONE);
                itemView.commonOther.setVisibility(groupList.isVisibilityTitle() ? View.VISIBLE : View.GONE);
                itemView.commonTag.setText(groupList.isVisibilityTitle() ? groupList.getActivityTypeName() : "");
                itemView.alert.setText(groupList.isVisibilityTitle() ? groupList.getActivityTypeDesc() : "");
                itemView.commonOther.setText(groupList.isVisibilityTitle() ? groupList.getLinkText() : "");
                itemView.promotionText.setVisibility(groupList.isPromotion() ? View.VISIBLE : View.GONE);

                // The count text is refreshed on each valid bind so it matches the goodsCount the
                // host last set.
                itemView.commonCount.setText(String.valueOf(groupList.getGoodsCount()));
                itemView.commonSelect.setImageDrawable(groupList.getIsChecked() == 1 ? context.getResources().getDrawable(R.drawable.icon_more_choose_select) : context.getResources().getDrawable(R.drawable.icon_more_choose));
                itemView.plusLessLl.setVisibility(View.VISIBLE);

                if (groupList.getGoodsCount() <= groupList.getOrderMinCount()) {
                    itemView.pless.setBackground(context.getResources().getDrawable(R.drawable.icon_less_no));
                } else {
                    itemView.pless.setBackground(context.getResources().getDrawable(R.drawable.icon_less));
                }

                if (groupList.getOrderMaxCount() != 0) {
                    if (groupList.getOrderMaxCount() > groupList.getStock()) {
                        if (groupList.getGoodsCount() >= groupList.getStock()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    } else {
                        if (groupList.getGoodsCount() >= groupList.getOrderMaxCount()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    }
                } else {
                    if (groupList.getStock() > 9999) {
                        if (groupList.getGoodsCount() >= 9999) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    } else {
                        if (groupList.getGoodsCount() >= groupList.getStock()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    }
                }

                itemView.plusLessLl.setOnClickListener(new OnClickListener(2, 0, groupList));
                itemView.selectLl.setOnClickListener(new OnClickListener(3, 0, groupList));
                // Action code 4 makes the activity link call onToShopClickListener with this row;
                // the invalid branch sets this listener to null instead.
                itemView.commonOther.setOnClickListener(new OnClickListener(4, 0, groupList));
            }

        } else if (viewHolder instanceof BuyGifView) {

            // Buy-gift rows bind like common rows and add gift lines as CartBuyGiftView children
            // of buyGiftLl.
            BuyGifView itemView = (BuyGifView) viewHolder;
            GlideLoadUtils.getInstance().glideLoad(context, groupList.getGoodsImgUrl(), itemView.commonImage, R.drawable.default_image);

            //最小起订量
            if (groupList.getGoodsCount() < groupList.getOrderMinCount() && groupList.getGroupId() != -2) {
                itemView.commonCount.setTextColor(context.getResources().getColor(R.color.NC48));
                itemView.ll_root.setBackground(context.getResources().getDrawable(R.drawable.cart_shape_strock));
                itemView.tv_tip.setVisibility(View.VISIBLE);
                itemView.tv_tip.setText(String.format("最小起批量%d%s", groupList.getOrderMinCount(), groupList.getUnit()));
            } else {
                itemView.commonCount.setTextColor(context.getResources().getColor(R.color.color_text_f22));
                itemView.ll_root.setBackground(context.getResources().getDrawable(R.drawable.cart_shape_white));
                itemView.tv_tip.setVisibility(View.GONE);
            }

            //补充商品属性
            if (groupList.getSpecInfo() != null && !TextUtils.isEmpty(groupList.getSpecInfo())) {
                itemView.layout_goods.setVisibility(View.VISIBLE);
                itemView.layout_goods.setContent(groupList.getSpecInfo());
            } else {
                itemView.layout_goods.setVisibility(View.GONE);
            }
            itemView.commonName.setText(groupList.getGoodsName());

            //分割线
            if (groupList.isVisibilityLine()) {
                itemView.buttomLine.setVisibility(View.VISIBLE);
            } else {
                itemView.buttomLine.setVisibility(View.GONE);
            }
            // buyGiftLl is emptied before the on-sale check, so invalid rows show no gift lines
            // and valid rows rebuild theirs from scratch instead of adding to lines left on a
            // recycled holder.
            itemView.buyGiftLl.removeAllViews();

            //失效
            if (!groupList.isWhetherSales()) {
                if (TextUtils.isEmpty(groupList.getInvalidReasonText())) {
                    itemView.failureTag.setVisibility(View.GONE);
                } else {
                    itemView.failureTag.setText(groupList.getInvalidReasonText());
                    itemView.failureTag.setVisibility(View.VISIBLE);
                }
                if (groupList.getGoodsPrice() == 0.0) {
                    itemView.commonPrice.setText("面议");
                } else {
                    itemView.commonPrice.setText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(groupList.getGoodsPrice()), 12));
                }

                itemView.commonName.setTextColor(Color.parseColor("#501e1f22"));
                itemView.commonPrice.setTextColor(Color.parseColor("#501e1f22"));
                itemView.commonImage.setImageAlpha(100);
                itemView.commonSelect.setVisibility(View.GONE);
                itemView.plusLessLl.setVisibility(View.GONE);
                itemView.commonAlert.setVisibility(View.GONE);
                itemView.promotionText.setVisibility(View.INVISIBLE);
                itemView.usedText.setVisibility(View.GONE);
                itemView.sendText.setVisibility(View.GONE);
                // Hiding giftLl on invalid rows also hides the activity tag, alert and link it
                // holds.
                itemView.giftLl.setVisibility(View.GONE);
                itemView.plusLessLl.setOnClickListener(null);
                itemView.selectLl.setOnClickListener(null);

                //有效
            } else {

                if (groupList.getServiceSupportList() != null && groupList.getServiceSupportList().size() > 0) {
                    setGoodsTags(itemView.rvTags, groupList.getServiceSupportList());
                    itemView.rvTags.setVisibility(View.VISIBLE);
                } else {
                    itemView.rvTags.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(groupList.getUnUseTextDesc())) {
                    itemView.commonAlert.setText(groupList.getUnUseTextDesc());
                    itemView.commonAlert.setVisibility(View.VISIBLE);
                } else {
                    itemView.commonAlert.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(groupList.getUsedCycleText())) {
                    itemView.usedText.setVisibility(View.VISIBLE);
                    itemView.usedText.setText(groupList.getUsedCycleText());
                } else {
                    itemView.usedText.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(groupList.getIsTimeDeliveryTip())) {
                    itemView.sendText.setVisibility(View.VISIBLE);
                    itemView.sendText.setText(groupList.getIsTimeDeliveryTip());
                } else {
                    itemView.sendText.setVisibility(groupList.isPromotion() ? View.GONE : View.INVISIBLE);
                }

                //置灰状态区分
                if (groupList.getGoodsCount() <= groupList.getOrderMinCount()) {
                    itemView.pless.setBackground(context.getResources().getDrawable(R.drawable.icon_less_no));
                } else {
                    itemView.pless.setBackground(context.getResources().getDrawable(R.drawable.icon_less));
                }

                if (groupList.getOrderMaxCount() != 0) {
                    if (groupList.getOrderMaxCount() > groupList.getStock()) {
                        if (groupList.getGoodsCount() >= groupList.getStock()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    } else {
                        if (groupList.getGoodsCount() >= groupList.getOrderMaxCount()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    }
                } else {
                    if (groupList.getStock() > 9999) {
                        if (groupList.getGoodsCount() >= 9999) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    } else {
                        if (groupList.getGoodsCount() >= groupList.getStock()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    }
                }

                if (groupList.getGoodsPrice() == 0.0) {
                    itemView.commonPrice.setText("面议");
                } else {
                    itemView.commonPrice.setText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(groupList.getGoodsPrice()), 12));
                }

                itemView.commonName.setTextColor(Color.parseColor("#1e1f22"));
                itemView.commonPrice.setTextColor(Color.parseColor("#F23030"));
                itemView.commonImage.setImageAlpha(255);

                //买赠
                if (groupList.getGroupId() > 0) {

                    itemView.commonTag.setBackground(context.getResources().getDrawable(R.drawable.buy_give_shape));
                    itemView.commonTag.setTextColor(Color.parseColor("#ffffff"));

                    if (groupList.isVisibilityTitle() && !TextUtils.isEmpty(groupList.getLinkText())) {
                        itemView.commonOtherImg.setVisibility(View.VISIBLE);
                    } else {
                        itemView.commonOtherImg.setVisibility(View.GONE);
                    }
                    itemView.commonTag.setVisibility(groupList.isVisibilityTitle() ? View.VISIBLE : View.GONE);
                    itemView.commonTag.setText(groupList.isVisibilityTitle() ? groupList.getActivityTypeName() : "");
                    itemView.alert.setVisibility(groupList.isVisibilityTitle() ? View.VISIBLE : View.GONE);
                    itemView.alert.setText(groupList.isVisibilityTitle() ? groupList.getActivityTypeDesc() : "");
                    itemView.commonOther.setVisibility(groupList.isVisibilityTitle() ? View.VISIBLE : View.GONE);
                    itemView.commonOther.setText(groupList.isVisibilityTitle() ? groupList.getLinkText() : "");
                    itemView.giftLl.setVisibility(groupList.isVisibilityTitle() ? View.VISIBLE : View.GONE);

                    // Each gift line gets the fixed tag text "赠品" with the entry's title and gift
                    // number; a null gift list adds nothing and leaves buyGiftLl empty.
                    if (groupList.getGiftItemList() != null) {
                        for (ShoppingCartListResult.GiftItemList giftItemList : groupList.getGiftItemList()) {
                            CartBuyGiftView cartBuyGiftView = new CartBuyGiftView(context);
                            cartBuyGiftView.setTagText("赠品");
                            cartBuyGiftView.setAlertText(giftItemList.getTitle());
                            cartBuyGiftView.setGiftText(giftItemList.getGiftNum());
                            itemView.buyGiftLl.addView(cartBuyGiftView);
                        }
                    }
                } else {
                    itemView.giftLl.setVisibility(View.GONE);

                    // This single line is added only when the activity name is non-empty, so rows
                    // in such groups without an activity show no gift line.
                    if (!TextUtils.isEmpty(groupList.getActivityTypeName())) {
                        CartBuyGiftView cartBuyGiftView = new CartBuyGiftView(context);
                        cartBuyGiftView.setTagText(groupList.getActivityTypeName());
                        cartBuyGiftView.setAlertText(groupList.getActivityTypeDesc());
                        cartBuyGiftView.setGiftText(groupList.getGiftCount());
                        itemView.buyGiftLl.addView(cartBuyGiftView);
                    }
                }

                // Promotion label, count, checkbox, failure tag and controls are set after the
                // gift block on every valid buy-gift row, whichever gift branch ran.
                itemView.promotionText.setVisibility(groupList.isPromotion() ? View.VISIBLE : View.GONE);
                itemView.commonCount.setText(String.valueOf(groupList.getGoodsCount()));
                itemView.commonSelect.setVisibility(View.VISIBLE);
                itemView.commonSelect.setImageDrawable(groupList.getIsChecked() == 1 ? context.getResources().getDrawable(R.drawable.icon_more_choose_select) : context.getResources().getDrawable(R.drawable.icon_more_choose));
                itemView.failureTag.setVisibility(View.GONE);
                itemView.plusLessLl.setVisibility(View.VISIBLE);
                itemView.plusLessLl.setOnClickListener(new OnClickListener(2, 0, groupList));
                itemView.selectLl.setOnClickListener(new OnClickListener(3, 0, groupList));
            }

        } else if (viewHolder instanceof BundleView) {
            // Bundle rows show a bundle icon and an expandable list of bundle contents; the
            // expanded state lives on the row as isBundleExpand, and the code 6 tap set below only
            // reports to the host, which has to flip the flag and bind the row again.
            BundleView itemView = (BundleView) viewHolder;
            itemView.commonName.setText(groupList.getGoodsName());
            itemView.bundleImage.setVisibility(View.VISIBLE);
            //分割线
            if (groupList.isVisibilityLine()) {
                itemView.buttomLine.setVisibility(View.VISIBLE);
            } else {
                itemView.buttomLine.setVisibility(View.GONE);
            }
            //最小起订量
            if (groupList.getGoodsCount() < groupList.getOrderMinCount() && groupList.getGroupId() != -2) {
                itemView.commonCount.setTextColor(context.getResources().getColor(R.color.NC48));
                itemView.ll_root.setBackground(context.getResources().getDrawable(R.drawable.cart_shape_strock));
                itemView.tv_tip.setVisibility(View.VISIBLE);
                itemView.tv_tip.setText(String.format("最小起批量%d%s", groupList.getOrderMinCount(), groupList.getUnit()));
            } else {
                itemView.commonCount.setTextColor(context.getResources().getColor(R.color.color_text_f22));
                itemView.ll_root.setBackground(context.getResources().getDrawable(R.drawable.cart_shape_white));
                itemView.tv_tip.setVisibility(View.GONE);
            }

            // Expanded rows show "收起" with the up icon and the contents container; collapsed rows
            // show "展开" with the down icon and hide the container.
            itemView.bundleLl.setVisibility(groupList.isBundleExpand() ? View.VISIBLE : View.GONE);
            itemView.bundleItemCheck.setText(groupList.isBundleExpand() ? "收起" : "展开");
            itemView.bundleItemImg.setImageDrawable(groupList.isBundleExpand() ? context.getResources().getDrawable(R.drawable.icon_top) : context.getResources().getDrawable(R.drawable.icon_buttom));
            // Content views are rebuilt on every bind: the container is cleared, then one
            // CartBundleView per TaoCanInfoList entry is added only while expanded.
            // getTaoCanInfoList must be non-null on expanded rows, or size() throws
            // NullPointerException.
            itemView.bundleLl.removeAllViews();
            //动态添加商品view
            if (groupList.isBundleExpand()) {
                for (int i = 0; i < groupList.getTaoCanInfoList().size(); i++) {
                    ShoppingCartListResult.TaoCanInfoList taoCanInfoList = groupList.getTaoCanInfoList().get(i);
                    CartBundleView cartBundleView = new CartBundleView(context);
                    cartBundleView.setWhetherSales(groupList.isWhetherSales());
                    cartBundleView.updateData(taoCanInfoList);
                    // Each child gets action code 5 with its own index, so
                    // onBundleItemClickListener learns which entry was tapped, for example index 2
                    // for the third entry.
                    cartBundleView.setOnClickListener(new OnClickListener(5, i, groupList));
                    itemView.bundleLl.addView(cartBundleView);
                }
            }

            //失效
            if (!groupList.isWhetherSales()) {
                // Invalid bundles grey the name and price and clear the quantity and both select
                // listeners, but keep the expand listener set after this branch, so their contents
                // can still be opened.
                if (groupList.getGoodsPrice() == 0.0) {
                    itemView.commonPrice.setText("面议");
                } else {
                    itemView.commonPrice.setText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(groupList.getGoodsPrice()), 12));
                }
                itemView.commonName.setTextColor(Color.parseColor("#501e1f22"));
                itemView.commonPrice.setTextColor(Color.parseColor("#501e1f22"));
                itemView.commonSelect.setVisibility(View.GONE);
                itemView.plusLessLl.setVisibility(View.GONE);
                itemView.commonAlert.setVisibility(View.GONE);
                itemView.usedText.setVisibility(View.GONE);
                itemView.sendText.setVisibility(View.GONE);
                itemView.plusLessLl.setOnClickListener(null);
                itemView.selectLl.setOnClickListener(null);
                // selectView is a second selection target in the bundle layout, so it is cleared
                // here and gets action code 3 in the valid branch alongside selectLl.
                itemView.selectView.setOnClickListener(null);

                //不失效
            } else {
                if (groupList.getServiceSupportList() != null && groupList.getServiceSupportList().size() > 0) {
                    setGoodsTags(itemView.rvTags, groupList.getServiceSupportList());
                    itemView.rvTags.setVisibility(View.VISIBLE);
                } else {
                    itemView.rvTags.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(groupList.getUnUseTextDesc())) {
                    itemView.commonAlert.setText(groupList.getUnUseTextDesc());
                    itemView.commonAlert.setVisibility(View.VISIBLE);
                } else {
                    itemView.commonAlert.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(groupList.getUsedCycleText())) {
                    itemView.usedText.setVisibility(View.VISIBLE);
                    itemView.usedText.setText(groupList.getUsedCycleText());
                } else {
                    itemView.usedText.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(groupList.getIsTimeDeliveryTip())) {
                    itemView.sendText.setVisibility(View.VISIBLE);
                    itemView.sendText.setText(groupList.getIsTimeDeliveryTip());
                } else {
                    // Unlike the other goods branches, a bundle without a delivery tip always
                    // removes the line with GONE, whatever isPromotion says.
                    itemView.sendText.setVisibility(View.GONE);
                }

                //置灰状态区分
                if (groupList.getGoodsCount() <= groupList.getOrderMinCount()) {
                    itemView.pless.setBackground(context.getResources().getDrawable(R.drawable.icon_less_no));
                } else {
                    itemView.pless.setBackground(context.getResources().getDrawable(R.drawable.icon_less));
                }

                if (groupList.getOrderMaxCount() != 0) {
                    if (groupList.getOrderMaxCount() > groupList.getStock()) {
                        if (groupList.getGoodsCount() >= groupList.getStock()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    } else {
                        if (groupList.getGoodsCount() >= groupList.getOrderMaxCount()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    }
                } else {
                    if (groupList.getStock() > 9999) {
                        if (groupList.getGoodsCount() >= 9999) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    } else {
                        if (groupList.getGoodsCount() >= groupList.getStock()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    }
                }

                if (groupList.getGoodsPrice() == 0.0) {
                    itemView.commonPrice.setText("面议");
                } else {
                    itemView.commonPrice.setText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(groupList.getGoodsPrice()), 12));
                }

                itemView.commonName.setTextColor(Color.parseColor("#1e1f22"));
                itemView.commonPrice.setTextColor(Color.parseColor("#F23030"));
                itemView.commonSelect.setImageDrawable(groupList.getIsChecked() == 1 ? context.getResources().getDrawable(R.drawable.icon_more_choose_select) : context.getResources().getDrawable(R.drawable.icon_more_choose));
                // Count and checkbox are refreshed here because the host changes goodsCount and
                // isChecked on the row object and then rebinds.
                itemView.commonCount.setText(String.valueOf(groupList.getGoodsCount()));
                itemView.commonSelect.setVisibility(View.VISIBLE);
                itemView.plusLessLl.setVisibility(View.VISIBLE);
                itemView.plusLessLl.setOnClickListener(new OnClickListener(2, 0, groupList));
                itemView.selectLl.setOnClickListener(new OnClickListener(3, 0, groupList));
                itemView.selectView.setOnClickListener(new OnClickListener(3, 0, groupList));
            }
            // Set outside the on-sale check, so expanding and collapsing work on valid and invalid
            // bundles alike.
            itemView.bundleItemLl.setOnClickListener(new OnClickListener(6, 0, groupList));
        } else if (viewHolder instanceof EventShopView) {
            // Event rows, which also serve the ORDER_JICAI and ORDER_JIETIJIA view types, bind
            // like common rows and have no activity title block.
            EventShopView itemView = (EventShopView) viewHolder;
            GlideLoadUtils.getInstance().glideLoad(context, groupList.getGoodsImgUrl(), itemView.commonImage, R.drawable.default_image);

            //最小起订量
            if (groupList.getGoodsCount() < groupList.getOrderMinCount() && groupList.getGroupId() != -2) {
                itemView.commonCount.setTextColor(context.getResources().getColor(R.color.NC48));
                itemView.ll_root.setBackground(context.getResources().getDrawable(R.drawable.cart_shape_strock));
                itemView.tv_tip.setVisibility(View.VISIBLE);
                itemView.tv_tip.setText(String.format("最小起批量%d%s", groupList.getOrderMinCount(), groupList.getUnit()));
            } else {
                itemView.commonCount.setTextColor(context.getResources().getColor(R.color.color_text_f22));
                itemView.ll_root.setBackground(context.getResources().getDrawable(R.drawable.cart_shape_white));
                itemView.tv_tip.setVisibility(View.GONE);
            }

            //补充商品属性
            if (groupList.getSpecInfo() != null && !TextUtils.isEmpty(groupList.getSpecInfo())) {
                itemView.layout_goods.setVisibility(View.VISIBLE);
                itemView.layout_goods.setContent(groupList.getSpecInfo());
            } else {
                itemView.layout_goods.setVisibility(View.GONE);
            }

            itemView.commonName.setText(groupList.getGoodsName());

            //分割线
            if (groupList.isVisibilityLine()) {
                itemView.buttomLine.setVisibility(View.VISIBLE);
            } else {
                itemView.buttomLine.setVisibility(View.GONE);
            }

            //失效
            if (!groupList.isWhetherSales()) {
                if (TextUtils.isEmpty(groupList.getInvalidReasonText())) {
                    itemView.failureTag.setVisibility(View.GONE);
                } else {
                    itemView.failureTag.setText(groupList.getInvalidReasonText());
                    itemView.failureTag.setVisibility(View.VISIBLE);
                }
                if (groupList.getGoodsPrice() == 0.0) {
                    itemView.commonPrice.setText("面议");
                } else {
                    itemView.commonPrice.setText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(groupList.getGoodsPrice()), 12));
                }
                itemView.commonName.setTextColor(Color.parseColor("#501e1f22"));
                itemView.commonPrice.setTextColor(Color.parseColor("#501e1f22"));
                itemView.commonImage.setImageAlpha(100);
                itemView.commonSelect.setVisibility(View.GONE);
                itemView.plusLessLl.setVisibility(View.GONE);
                itemView.commonAlert.setVisibility(View.GONE);
                itemView.usedText.setVisibility(View.GONE);
                itemView.sendText.setVisibility(View.GONE);
                itemView.promotionText.setVisibility(View.INVISIBLE);

                itemView.plusLessLl.setOnClickListener(null);
                itemView.selectLl.setOnClickListener(null);

                //不失效
            } else {
                if (groupList.getServiceSupportList() != null && groupList.getServiceSupportList().size() > 0) {
                    setGoodsTags(itemView.rvTags, groupList.getServiceSupportList());
                    itemView.rvTags.setVisibility(View.VISIBLE);
                } else {
                    itemView.rvTags.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(groupList.getUnUseTextDesc())) {
                    itemView.commonAlert.setText(groupList.getUnUseTextDesc());
                    itemView.commonAlert.setVisibility(View.VISIBLE);
                } else {
                    itemView.commonAlert.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(groupList.getUsedCycleText())) {
                    itemView.usedText.setVisibility(View.VISIBLE);
                    itemView.usedText.setText(groupList.getUsedCycleText());
                } else {
                    itemView.usedText.setVisibility(View.GONE);
                }

                if (!TextUtils.isEmpty(groupList.getIsTimeDeliveryTip())) {
                    itemView.sendText.setVisibility(View.VISIBLE);
                    itemView.sendText.setText(groupList.getIsTimeDeliveryTip());
                } else {
                    itemView.sendText.setVisibility(groupList.isPromotion() ? View.GONE : View.INVISIBLE);
                }

                if (groupList.getGoodsCount() <= groupList.getOrderMinCount()) {
                    itemView.pless.setBackground(context.getResources().getDrawable(R.drawable.icon_less_no));
                } else {
                    itemView.pless.setBackground(context.getResources().getDrawable(R.drawable.icon_less));
                }

                if (groupList.getOrderMaxCount() != 0) {
                    if (groupList.getOrderMaxCount() > groupList.getStock()) {
                        if (groupList.getGoodsCount() >= groupList.getStock()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    } else {
                        if (groupList.getGoodsCount() >= groupList.getOrderMaxCount()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    }
                } else {
                    if (groupList.getStock() > 9999) {
                        if (groupList.getGoodsCount() >= 9999) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    } else {
                        if (groupList.getGoodsCount() >= groupList.getStock()) {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add_no));
                        } else {
                            itemView.add.setBackground(context.getResources().getDrawable(R.drawable.icon_add));
                        }
                    }
                }
                if (groupList.getGoodsPrice() == 0.0) {
                    itemView.commonPrice.setText("面议");
                } else {
                    itemView.commonPrice.setText(TextUtil.changMoneyTextSize("¥" + NumberUtil.formatAfterTwo(groupList.getGoodsPrice()), 12));
                }

                itemView.commonName.setTextColor(Color.parseColor("#1e1f22"));
                itemView.commonPrice.setTextColor(Color.parseColor("#F23030"));
                itemView.commonImage.setImageAlpha(255);
                itemView.commonCount.setText(String.valueOf(groupList.getGoodsCount()));
                itemView.commonSelect.setVisibility(View.VISIBLE);
                itemView.commonSelect.setImageDrawable(groupList.getIsChecked() == 1 ? context.getResources().getDrawable(R.drawable.icon_more_choose_select) : context.getResources().getDrawable(R.drawable.icon_more_choose));
                itemView.failureTag.setVisibility(View.GONE);
                // The promotion label is shown only on promotion rows here, matching the
                // delivery-tip rule above that keeps space on non-promotion rows.
                itemView.promotionText.setVisibility(groupList.isPromotion() ? View.VISIBLE : View.GONE);
                itemView.plusLessLl.setVisibility(View.VISIBLE);
                itemView.plusLessLl.setOnClickListener(new OnClickListener(2, 0, groupList));
                itemView.selectLl.setOnClickListener(new OnClickListener(3, 0, groupList));
            }
        }
        // Each goods row, valid or not, gets a code 7 tap to onItemClickListener and a long press
        // to onItemLongClickListener; header rows skip both because isFoot is true there.
        if (!isFoot) {
            viewHolder.itemView.setOnClickListener(new OnClickListener(7, 0, groupList));
            viewHolder.itemView.setOnLongClickListener(new OnLongClickListener(groupList));
        }

    }

    /**
     * Returns TYPE_FOOTER for the last position while a footer is set; otherwise header rows get
     * ORDER_TITLE's ordinal and goods rows go through getItemType. The enum's nine ordinals run
     * from 0 to 8, so they never match 1001.
     */
    @Override
    public int getItemViewType(int position) {
        if (mFooterView != null && (position + 1) == getItemCount()) {
            return TYPE_FOOTER;
        }

        ShoppingCartListResult.GroupList groupList = resultList.get(position);
        if (groupList.isGroup()) {
            return ITEM_TYPE.ORDER_TITLE.ordinal();
        } else {
            return getItemType(groupList.getType());
        }
    }

    /**
     * Counts the data rows plus one while a footer is set, for example 12 rows and a footer give
     * 13 with the footer at position 12.
     */
    @Override
    public int getItemCount() {
        if (mFooterView == null) {
            return resultList == null ? 0 : resultList.size();
        } else {
            return resultList == null ? 1 : resultList.size() + 1;
        }

    }

    /**
     * 设置商品标签view
     *
     * @param serviceSupportInfoList
     */
    private void setGoodsTags(RecyclerView regGoods, List<ShoppingCartListResult.ServiceSupportInfo> serviceSupportInfoList) {
        // Builds a fresh FlexboxLayoutManager that lays tags out in rows, wrapping to a new line
        // when a row is full and packing each line to the start, and a fresh ShopCartTagsAdapter
        // holding the given list, then attaches both. It runs on every bind of a row with tags, so
        // the nested list always shows the current row's tags.
        FlexboxLayoutManager layoutManager = new FlexboxLayoutManager(context);
        layoutManager.setFlexDirection(FlexDirection.ROW);
        layoutManager.setFlexWrap(FlexWrap.WRAP);
        layoutManager.setJustifyContent(JustifyContent.FLEX_START);
        regGoods.setLayoutManager(layoutManager);
        ShopCartTagsAdapter shopCartTagsAdapter = new ShopCartTagsAdapter(context);
        shopCartTagsAdapter.setData(serviceSupportInfoList);
        regGoods.setAdapter(shopCartTagsAdapter);

    }


    /**
     * add FooterView
     */
    public void addFooterView(View footerView) {
        // Stores the footer and redraws every row because getItemCount changes by one; passing
        // null removes the footer the same way.
        this.mFooterView = footerView;
        notifyDataSetChanged();
    }


    /**
     * Returns the adapter's live list rather than a copy, so edits through it only appear after a
     * notify call.
     */
    public List<ShoppingCartListResult.GroupList> getData() {
        return resultList;
    }

    /**
     * Replaces all rows by clearing the held list and copying in the given one, then redraws
     * everything. Passing the list returned by getData empties it, since it is cleared before
     * addAll reads it, and a null argument makes addAll throw NullPointerException.
     */
    public void setData(List<ShoppingCartListResult.GroupList> groupListList) {
        resultList.clear();
        resultList.addAll(groupListList);
        notifyDataSetChanged();
    }


    /**
     * The certification prompt is wanted only when the account data has a statusFlag of "0" or "1"
     * and AppConfig reports a logged-in user; a null result, null data or empty flag gives false.
     * The result goes to the first header only, and every other header keeps whatever flag it
     * already had.
     */
    public void notifyCertification(AccountInfoResult accountInfoResult) {

        //已登录且状态为0或1时显示实名认证view
        boolean certification = accountInfoResult != null &&
                accountInfoResult.getData() != null &&
                !TextUtils.isEmpty(accountInfoResult.getData().getStatusFlag()) &&
                AppConfig.getInstance(context).isLogin() &&
                (TextUtils.equals(accountInfoResult.getData().getStatusFlag(), "0") ||
                        TextUtils.equals(accountInfoResult.getData().getStatusFlag(), "1"));


        // The loop stops at the first header, so with no headers nothing is set, yet
        // notifyDataSetChanged still runs.
        for (ShoppingCartListResult.GroupList groupList : resultList) {
            // 只设置第一个标题
            if (groupList.isGroup()) {
                groupList.setVisibilityCertification(certification);
                break;
            }
        }
        notifyDataSetChanged();

    }


    /**
     * 刷新运费缓存体
     *
     * @param calculateShopCarYunFeiResult
     */
    public void notifyFreightInfo(CalculateShopCarYunFeiResult calculateShopCarYunFeiResult) {

        // For each header, searches the freight entries for one with the same shop id and stores
        // it, or stores null when none matches, so a shop missing from a newer response loses its
        // old freight line. With two entries for one shop the later one wins. Goods rows are
        // skipped, and when any header exists a null data list throws NullPointerException in the
        // inner loop.
        List<CalculateShopCarYunFeiResult.DataBean> needYunFeiShopList = calculateShopCarYunFeiResult.getData();
        for (ShoppingCartListResult.GroupList groupList : resultList) {
            if (!groupList.isGroup()) {
                continue;
            }
            boolean isIn = false;
            for (CalculateShopCarYunFeiResult.DataBean dataBean : needYunFeiShopList) {
                //店铺id相等时，保存运费信息
                if (groupList.getShopId() == dataBean.getShopId()) {
                    isIn = true;
                    groupList.setYunFeiResult(dataBean);
                }
            }
            if (!isIn) {
                groupList.setYunFeiResult(null);
            }
        }
        // A full redraw because any header's freight line or voucher link may have changed.
        notifyDataSetChanged();
    }


    /**
     * 转换为list
     */
    public List<ShoppingCartListResult.GroupList> transformGroupList(List<ShoppingCartListResult.DataBean> dataBeans) {


        // Null or empty input gives a new empty list. The returned list is always new, but the
        // goods objects inside it are the caller's own objects, changed in place.
        if (dataBeans == null || dataBeans.isEmpty()) {
            return new ArrayList<>();
        }

        // Output order: for each group that has goods, one new header row, then that group's goods
        // rows in server order. Groups with a null or empty goods list are skipped entirely, so a
        // header never appears without goods below it.
        List<ShoppingCartListResult.GroupList> result = new ArrayList<>();
        for (ShoppingCartListResult.DataBean dataBean : dataBeans) {
            if (dataBean.getGroupList() == null || dataBean.getGroupList().isEmpty()) {
                continue;
            }
            //分组标题
            ShoppingCartListResult.GroupList head = new ShoppingCartListResult.GroupList();
            head.setAmountResp(dataBean.getAmountResp());
            head.setGroupNameDesc(dataBean.getGroupNameDesc());
            head.setGroupType(dataBean.getGroupType());
            head.setShopId(dataBean.getGroupId());
            head.setGroupId(dataBean.getGroupId());
            head.setGroupName(dataBean.getGroupName());
            head.setIsChecked(dataBean.getIsChecked());
            head.setGroup(true);
            result.add(head);

            for (ShoppingCartListResult.GroupList items : dataBean.getGroupList()) {

                // Each item takes its group's type, and the two bundle codes get a pid:
                // promotionId for type 3 and cartId for type 21.
                items.setGroupType(dataBean.getGroupType());
                if (items.getType() == 3) {
                    items.setPid(items.getPromotionId());
                }
                if (items.getType() == 21) {
                    items.setPid(items.getCartId());
                }
                // Type 11 items always get a divider and the activity title, whatever precedes
                // them.
                if (items.getType() == 11) {
                    items.setVisibilityLine(true);
                    items.setVisibilityTitle(true);
                }
                // The previous row is either this group's header or the item appended just before,
                // because a group's items are added in order right after its header.
                ShoppingCartListResult.GroupList pistion = result.get(result.size() - 1);
                // A divider goes under the previous item when the promotion id changes, or when it
                // stays the same but the type changes; either way the new item shows its activity
                // title if isFullLess accepts its type. Trace for A(promo 5, type 12), B(promo 5,
                // type 12), C(promo 7, type 4): A follows the header and gets a title; B matches
                // A, so nothing changes; C differs, so B gets a divider and C a title.
                if (!pistion.isGroup()) {
                    //插入一下分割线
                    if (pistion.getPromotionId() != items.getPromotionId()) {
                        pistion.setVisibilityLine(true);
                        if (isFullLess(items.getType())) {
                            items.setVisibilityTitle(true);
                        }
                        //同一活动但类型不一样时，也加分割线
                    } else {
                        if (pistion.getType() != items.getType()) {
                            pistion.setVisibilityLine(true);
                            if (isFullLess(items.getType())) {
                                items.setVisibilityTitle(true);
                            }
                        }
                    }
                    //在header下面的商品
                } else {
                    // The first item under a header gets the title whenever isFullLess accepts its
                    // type, with no divider set above it.
                    if (isFullLess(items.getType())) {
                        items.setVisibilityTitle(true);
                    }
                }

                //加入列表
                result.add(items);
            }
            //最后一个分割线去掉
            if (result.get(result.size() - 1) != null) {
                result.get(result.size() - 1).setVisibilityLine(false);
            }

        }

        // This method leaves resultList untouched; the returned rows only appear after they are
        // given to setData.
        return result;


    }

    /**
     * Type codes that get an activity title in transformGroupList. Per getItemType they span two
     * layouts: 4 and 20 bind as buy-gift rows, while 12, 13, 18, 19 and 22 bind as full-less rows;
     * code 11 is handled on its own in transformGroupList.
     */
    private boolean isFullLess(int code) {
        return code == 4 || code == 12
                || code == 13 || code == 18 || code == 19 || code == 20 || code == 22;
    }

    /**
     * Receives every user action in the cart list; each call passes the row object itself, which
     * the host can change and then show again with setData or a notify call.
     */
    public interface CartRecyclerClickListener {


        //查看运费券
        void onToLookFreightVoucherListener(ShoppingCartListResult.GroupList groupList);


        //查看运费
        void onToLookFreightListener(ShoppingCartListResult.GroupList groupList);


        //跳转实名控制
        void onToCertificationListener(ShoppingCartListResult.GroupList groupList);


        void onGroupChooseClickListener(ShoppingCartListResult.GroupList groupList);

        void onPlusLessClickListener(ShoppingCartListResult.GroupList groupList);

        void onItemChooseClickListener(ShoppingCartListResult.GroupList groupList);

        void onToShopClickListener(ShoppingCartListResult.GroupList groupList);

        void onBundleItemClickListener(int position, ShoppingCartListResult.GroupList groupList);

        void onExpandBundleClickListener(ShoppingCartListResult.GroupList groupList);

        void onItemClickListener(ShoppingCartListResult.GroupList groupList);

        void onClearFailureClickListener(ShoppingCartListResult.GroupList groupList);

        //长按事件
        void onItemLongClickListener(ShoppingCartListResult.GroupList groupList);

    }


    /**
     * Ordinals are used directly as view types by getItemType, getItemViewType and
     * onCreateViewHolder, always through ordinal(), so all three stay in step if constants are
     * reordered; the count has to stay below TYPE_FOOTER's 1001 to keep the footer type apart.
     */
    public enum ITEM_TYPE {

        ORDER_TITLE,

        /**
         * 普通
         */
        ORDER_COMMON,

        /**
         * 满减
         */
        ORDER_FULL_LESS,

        ORDER_FULL_NOW_LESS,


        /**
         * 买赠
         */
        ORDER_BUY_GIFT,

        /**
         * 套餐
         */
        ORDER_BUNDLE,

        /**
         * 集采
         */
        ORDER_JICAI,

        ORDER_JIETIJIA,

        ORDER_EVENT,
    }


    /**
     * 通用title
     */


    private class TitleView extends RecyclerView.ViewHolder {
        private View shopLine;
        private TextView groupName;
        private LinearLayout certificationLl;
        private ImageView checkBoxSelect, titleImg;
        private TextView titleLeft;
        private TextView voucher;
        private View voucherLine;

        /**
         * Looks up each child view once when the holder is created, so binds only set content; an
         * id missing from shop_recycler_title leaves its field null and the next bind that uses it
         * throws NullPointerException.
         */
        private TitleView(View itemView) {
            super(itemView);
            shopLine = itemView.findViewById(R.id.shop_line);
            checkBoxSelect = (ImageView) itemView.findViewById(R.id.shop_title_select);
            titleImg = (ImageView) itemView.findViewById(R.id.shop_title_img);
            titleLeft = (TextView) itemView.findViewById(R.id.shop_title_left);
            groupName = (TextView) itemView.findViewById(R.id.group_name);
            voucher = (TextView) itemView.findViewById(R.id.voucher);
            voucherLine = itemView.findViewById(R.id.voucher_line);
            certificationLl = (LinearLayout) itemView.findViewById(R.id.certification_ll);

        }


    }

    /**
     * 一般商品
     */
    private class CommonView extends RecyclerView.ViewHolder {
        private ImageView commonSelect;
        private CustomImageView commonImage;
        private TextView commonName;
        private TextView commonPrice;
        private TextView commonCount;
        private TextView promotionText;
        private LinearLayout selectLl;
        private View buttomLine;
        private TextView failureTag;
        private LinearLayout plusLessLl;
        private TextView usedText;
        private TextView commonAlert;
        private TextView pless;
        private TextView add;
        private TextView sendText;
        private ExspandTextView layout_goods;
        private LinearLayout ll_root;
        private TextView tv_tip;
        private RecyclerView rvTags;

        /**
         * The same one-time lookup for the common layout; ll_root, tv_tip and rvTags use the
         * generic findViewById, which infers their types without a cast.
         */
        private CommonView(View itemView) {
            super(itemView);
            commonSelect = (ImageView) itemView.findViewById(R.id.shop_common_select);
            commonImage = (CustomImageView) itemView.findViewById(R.id.shop_common_image);
            commonName = (TextView) itemView.findViewById(R.id.shop_common_name);
            commonPrice = (TextView) itemView.findViewById(R.id.shop_common_price);
            commonCount = (TextView) itemView.findViewById(R.id.shop_common_count);
            promotionText = (TextView) itemView.findViewById(R.id.promotion_text);
            selectLl = (LinearLayout) itemView.findViewById(R.id.select_ll);
            buttomLine = itemView.findViewById(R.id.cart_bottom_line);
            failureTag = (TextView) itemView.findViewById(R.id.failure_tag);
            plusLessLl = (LinearLayout) itemView.findViewById(R.id.count_plus_less_ll);
            usedText = (TextView) itemView.findViewById(R.id.used_text);
            commonAlert = (TextView) itemView.findViewById(R.id.shop_common_alert);
            pless = (TextView) itemView.findViewById(R.id.shop_common_less);
            add = (TextView) itemView.findViewById(R.id.shop_common_plus);
            sendText = (TextView) itemView.findViewById(R.id.send_text);
            layout_goods = (ExspandTextView) itemView.findViewById(R.id.layout_goods_attribute);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_tip = itemView.findViewById(R.id.tv_count_tip);
            rvTags = itemView.findViewById(R.id.rv_tags);
        }


    }


    /**
     * 满减
     */
    private class FullLessView extends RecyclerView.ViewHolder {
        private ImageView commonSelect;
        private CustomImageView commonImage;
        private TextView commonName;
        private TextView commonPrice;
        private TextView commonCount;
        private TextView commonAlert;
        private TextView promotionText;
        private TextView commonTag;
        private TextView alert;
        private TextView commonOther;
        private ImageView commonOtherImg;
        private LinearLayout selectLl;
        private View buttomLine;
        private LinearLayout giftLl;
        private TextView failureTag;
        private LinearLayout plusLessLl;
        private TextView pless;
        private TextView add;
        private TextView usedText;
        private TextView sendText;
        private ExspandTextView layout_goods;
        private LinearLayout ll_root;
        private TextView tv_tip;
        private RecyclerView rvTags;

        /**
         * The full-less layout adds the activity tag, alert, link text and arrow, and giftLl, to
         * the views the common layout has.
         */
        private FullLessView(View itemView) {
            super(itemView);
            commonSelect = (ImageView) itemView.findViewById(R.id.shop_common_select);
            commonImage = (CustomImageView) itemView.findViewById(R.id.shop_common_image);
            commonName = (TextView) itemView.findViewById(R.id.shop_common_name);
            commonAlert = (TextView) itemView.findViewById(R.id.shop_common_alert);
            commonPrice = (TextView) itemView.findViewById(R.id.shop_common_price);
            commonCount = (TextView) itemView.findViewById(R.id.shop_common_count);
            promotionText = (TextView) itemView.findViewById(R.id.promotion_text);
            commonTag = (TextView) itemView.findViewById(R.id.tag);
            alert = (TextView) itemView.findViewById(R.id.alert);
            commonOther = (TextView) itemView.findViewById(R.id.other);
            commonOtherImg = (ImageView) itemView.findViewById(R.id.other_img);
            selectLl = (LinearLayout) itemView.findViewById(R.id.select_ll);
            buttomLine = itemView.findViewById(R.id.cart_bottom_line);
            failureTag = (TextView) itemView.findViewById(R.id.failure_tag);
            plusLessLl = (LinearLayout) itemView.findViewById(R.id.count_plus_less_ll);
            giftLl = (LinearLayout) itemView.findViewById(R.id.gift_ll);
            pless = (TextView) itemView.findViewById(R.id.shop_common_less);
            add = (TextView) itemView.findViewById(R.id.shop_common_plus);
            usedText = (TextView) itemView.findViewById(R.id.used_text);
            sendText = (TextView) itemView.findViewById(R.id.send_text);
            layout_goods = (ExspandTextView) itemView.findViewById(R.id.layout_goods_attribute);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_tip = itemView.findViewById(R.id.tv_count_tip);
            rvTags = itemView.findViewById(R.id.rv_tags);

        }


    }

    /**
     * 买赠
     */
    private class BuyGifView extends RecyclerView.ViewHolder {
        private ImageView commonSelect;
        private CustomImageView commonImage;
        private TextView commonName;
        private TextView commonPrice;
        private TextView commonCount;
        private TextView commonAlert;
        private TextView promotionText;
        private LinearLayout buyGiftLl;
        private LinearLayout selectLl;
        private View buttomLine;
        private TextView failureTag;
        private LinearLayout plusLessLl;
        private TextView pless;
        private TextView add;
        private TextView usedText;
        private LinearLayout giftLl;
        private TextView commonTag;
        private TextView alert;
        private TextView commonOther;
        private ImageView commonOtherImg;
        private TextView sendText;
        private ExspandTextView layout_goods;
        private LinearLayout ll_root;
        private TextView tv_tip;
        private RecyclerView rvTags;

        /**
         * Besides the full-less set of views, this holder finds buyGiftLl, the container that
         * receives the CartBuyGiftView lines built during binding.
         */
        private BuyGifView(View itemView) {
            super(itemView);
            commonSelect = (ImageView) itemView.findViewById(R.id.shop_common_select);
            commonImage = (CustomImageView) itemView.findViewById(R.id.shop_common_image);
            commonName = (TextView) itemView.findViewById(R.id.shop_common_name);
            commonPrice = (TextView) itemView.findViewById(R.id.shop_common_price);
            commonCount = (TextView) itemView.findViewById(R.id.shop_common_count);
            commonAlert = (TextView) itemView.findViewById(R.id.shop_common_alert);
            promotionText = (TextView) itemView.findViewById(R.id.promotion_text);
            buyGiftLl = (LinearLayout) itemView.findViewById(R.id.buy_gift_ll);
            selectLl = (LinearLayout) itemView.findViewById(R.id.select_ll);
            buttomLine = itemView.findViewById(R.id.cart_bottom_line);
            failureTag = (TextView) itemView.findViewById(R.id.failure_tag);
            plusLessLl = (LinearLayout) itemView.findViewById(R.id.count_plus_less_ll);
            pless = (TextView) itemView.findViewById(R.id.shop_common_less);
            add = (TextView) itemView.findViewById(R.id.shop_common_plus);
            usedText = (TextView) itemView.findViewById(R.id.used_text);
            giftLl = (LinearLayout) itemView.findViewById(R.id.gift_ll);
            commonTag = (TextView) itemView.findViewById(R.id.tag);
            alert = (TextView) itemView.findViewById(R.id.alert);
            commonOther = (TextView) itemView.findViewById(R.id.other);
            commonOtherImg = (ImageView) itemView.findViewById(R.id.other_img);
            sendText = (TextView) itemView.findViewById(R.id.send_text);
            layout_goods = itemView.findViewById(R.id.layout_goods_attribute);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_tip = itemView.findViewById(R.id.tv_count_tip);
            rvTags = itemView.findViewById(R.id.rv_tags);

        }
    }

    /**
     * 套餐
     */
    private class BundleView extends RecyclerView.ViewHolder {
        private ImageView commonSelect;
        private TextView commonName, commonPrice, commonCount, commonAlert;
        private LinearLayout bundleItemLl;
        private TextView bundleItemCheck;
        private ImageView bundleItemImg;
        private LinearLayout bundleLl;
        private LinearLayout selectLl;
        private View buttomLine;
        private LinearLayout plusLessLl;
        private TextView pless;
        private TextView add;
        private View selectView;
        private ImageView bundleImage;
        private TextView usedText;
        private TextView sendText;
        private LinearLayout ll_root;
        private TextView tv_tip;
        private RecyclerView rvTags;

        /**
         * The bundle holder finds the bundle icon, the expand toggle views, the contents container
         * and the extra select_view tap target next to the common quantity and price views.
         */
        private BundleView(View itemView) {
            super(itemView);
            commonSelect = (ImageView) itemView.findViewById(R.id.shop_common_select);
            commonName = (TextView) itemView.findViewById(R.id.shop_common_name);
            commonPrice = (TextView) itemView.findViewById(R.id.shop_common_price);
            commonCount = (TextView) itemView.findViewById(R.id.shop_common_count);
            commonAlert = (TextView) itemView.findViewById(R.id.shop_common_alert);
            bundleItemLl = (LinearLayout) itemView.findViewById(R.id.bundle_item_ll);
            bundleItemCheck = (TextView) itemView.findViewById(R.id.bundle_item_check);
            bundleItemImg = (ImageView) itemView.findViewById(R.id.bundle_item_img);
            bundleLl = (LinearLayout) itemView.findViewById(R.id.bundle_ll);
            selectLl = (LinearLayout) itemView.findViewById(R.id.select_ll);
            buttomLine = itemView.findViewById(R.id.cart_bottom_line);
            plusLessLl = (LinearLayout) itemView.findViewById(R.id.count_plus_less_ll);
            pless = (TextView) itemView.findViewById(R.id.shop_common_less);
            add = (TextView) itemView.findViewById(R.id.shop_common_plus);
            selectView = itemView.findViewById(R.id.select_view);
            bundleImage = (ImageView) itemView.findViewById(R.id.bundle_image);
            usedText = (TextView) itemView.findViewById(R.id.used_text);
            sendText = (TextView) itemView.findViewById(R.id.send_text);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_tip = itemView.findViewById(R.id.tv_count_tip);
            rvTags = itemView.findViewById(R.id.rv_tags);

        }
    }


    /**
     * 活动商品
     */
    private class EventShopView extends RecyclerView.ViewHolder {
        private ImageView commonSelect;
        private CustomImageView commonImage;
        private TextView commonName;
        private TextView commonPrice;
        private TextView commonCount;
        private TextView commonAlert;
        private TextView promotionText;
        private LinearLayout selectLl;
        private View buttomLine;
        private TextView failureTag;
        private LinearLayout plusLessLl;
        private TextView pless;
        private TextView usedText;
        private TextView sendText;
        private ExspandTextView layout_goods;
        private TextView add;
        private LinearLayout ll_root;
        private TextView tv_tip;
        private RecyclerView rvTags;

        /**
         * Event layout holder, found with the same ids as the common layout so the event branch
         * can mirror the common one.
         */
        private EventShopView(View itemView) {
            super(itemView);
            commonSelect = (ImageView) itemView.findViewById(R.id.shop_common_select);
            commonImage = (CustomImageView) itemView.findViewById(R.id.shop_common_image);
            commonName = (TextView) itemView.findViewById(R.id.shop_common_name);
            commonAlert = (TextView) itemView.findViewById(R.id.shop_common_alert);
            commonPrice = (TextView) itemView.findViewById(R.id.shop_common_price);
            commonCount = (TextView) itemView.findViewById(R.id.shop_common_count);
            promotionText = (TextView) itemView.findViewById(R.id.promotion_text);
            selectLl = (LinearLayout) itemView.findViewById(R.id.select_ll);
            buttomLine = itemView.findViewById(R.id.cart_bottom_line);
            failureTag = (TextView) itemView.findViewById(R.id.failure_tag);
            plusLessLl = (LinearLayout) itemView.findViewById(R.id.count_plus_less_ll);
            pless = (TextView) itemView.findViewById(R.id.shop_common_less);
            add = (TextView) itemView.findViewById(R.id.shop_common_plus);
            usedText = (TextView) itemView.findViewById(R.id.used_text);
            sendText = (TextView) itemView.findViewById(R.id.send_text);
            layout_goods = itemView.findViewById(R.id.layout_goods_attribute);
            ll_root = itemView.findViewById(R.id.ll_root);
            tv_tip = itemView.findViewById(R.id.tv_count_tip);
            rvTags = itemView.findViewById(R.id.rv_tags);
        }
    }


    /**
     * Wraps the footer view with no fields, since onBindViewHolder returns before touching it.
     */
    private class FooterView extends RecyclerView.ViewHolder {

        private FooterView(View itemView) {
            super(itemView);
        }
    }


    /**
     * A new instance is created for each view on each bind, holding the row and an action code;
     * the code picks which CartRecyclerClickListener method runs, and bundleItemPosition is only
     * read for code 5.
     */
    private class OnClickListener implements View.OnClickListener {

        private int type;
        private ShoppingCartListResult.GroupList groupList;
        private int bundleItemPosition;


        private OnClickListener(int type, int bundItemPosition, ShoppingCartListResult.GroupList groupList) {
            this.type = type;
            this.groupList = groupList;
            this.bundleItemPosition = bundItemPosition;

        }


        @Override
        public void onClick(View view) {

            // The adapter-wide receiver is read at tap time, so a tap made before setClickListener
            // is simply dropped.
            if (clickListener == null) {
                return;
            }
            // Codes: 0 clear invalid goods, 1 group select, 2 quantity, 3 item select, 4 shop
            // link, 5 bundle entry, 6 bundle expand, 7 row tap, 8 freight, 9 freight voucher, 10
            // certification; any other code does nothing.
            if (type == 0) {
                clickListener.onClearFailureClickListener(groupList);
            } else if (1 == type) {
                clickListener.onGroupChooseClickListener(groupList);
            } else if (2 == type) {
                clickListener.onPlusLessClickListener(groupList);
            } else if (3 == type) {
                clickListener.onItemChooseClickListener(groupList);
            } else if (4 == type) {
                clickListener.onToShopClickListener(groupList);
            } else if (5 == type) {
                clickListener.onBundleItemClickListener(bundleItemPosition, groupList);
            } else if (6 == type) {
                clickListener.onExpandBundleClickListener(groupList);
            } else if (7 == type) {
                clickListener.onItemClickListener(groupList);
            } else if (8 == type) {
                clickListener.onToLookFreightListener(groupList);
            } else if (9 == type) {
                clickListener.onToLookFreightVoucherListener(groupList);
            } else if (10 == type) {
                clickListener.onToCertificationListener(groupList);
            }

        }
    }


    /**
     * Long-press handler attached to each goods row with that row's object; header rows get none.
     */
    private class OnLongClickListener implements View.OnLongClickListener {

        private ShoppingCartListResult.GroupList groupList;


        private OnLongClickListener(ShoppingCartListResult.GroupList groupList) {
            this.groupList = groupList;
        }


        @Override
        public boolean onLongClick(View view) {
            if (clickListener != null) {
                clickListener.onItemLongClickListener(groupList);
            }
            // Returning true consumes the long press, so Android does not deliver the normal
            // click when the finger lifts.
            return true;
        }
    }


    /**
     * Replaces the single receiver of all cart events; rows need no rebinding because each
     * listener looks up this field when tapped.
     */
    public void setClickListener(CartRecyclerClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
