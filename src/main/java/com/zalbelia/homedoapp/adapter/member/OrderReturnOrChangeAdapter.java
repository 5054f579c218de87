/*
 * Feeds a list view of order lines for a return or exchange request. Each line is drawn either as
 * a single product row or as a bundle row that holds its own product rows. getView picks the
 * layout from getItemViewType, fills prices and counts through two resource format strings, and
 * wires quantity steppers and selection boxes whose clicks write back into the shared data
 * objects. Ticked items are gathered in selectReturnItemData, and each click on a selection box
 * hands that same list to the registered listener. showChooseCheckBox, setIsExchangeOrNot and
 * reset change the selection flags and then call notifyDataSetChanged, so every visible row is
 * bound again under the new flags.
 */
package com.zalbelia.homedoapp.adapter.member;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.member.UserOrderRefundData;
import com.zalbelia.homedoapp.business.livebroadcast.utils.DateTools;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Holds no per-row state outside the holders and the data objects, because rows are recycled.
 * Anything a row must remember across redraws is kept on UserOrderRefundData, on its products or
 * in selectReturnItemData, and is read back in getView.
 */
public class OrderReturnOrChangeAdapter extends BaseAdapter {

    /**
     * Used to inflate row layouts and to read strings, colors and drawables. It must stay valid
     * for as long as the adapter draws rows.
     */
    private Context context;
    /**
     * Price format string read once in each constructor. Each bind fills it with String.format,
     * using a product price or a bundle amount, so the resource must hold a single placeholder
     * that fits that value.
     */
    private String priceTemplete;
    /**
     * Count format string read once in each constructor. It is filled with a product count for
     * single and detail rows, and with the bundle count for bundle rows.
     */
    private String numTemplete;
    /**
     * Starts false. It is set to true only by showChooseCheckBox(boolean), and reset and
     * setIsExchangeOrNot set it back to false. While it is false, every selection area is GONE and
     * takes no space.
     */
    private boolean showChooseCheckBox;
    /**
     * Selects exchange mode (true) or refund mode (false). For single rows it picks changeCount or
     * refundCount as the stepper limit. For bundle rows it decides whether the bundle box or the
     * per-product boxes may appear.
     */
    private boolean isExchange;
    /**
     * Fixed at construction. When true, rows show the quantity stepper. When false, the stepper is
     * hidden and bundle rows list their products as detail rows instead.
     */
    private boolean showEdit;
    /**
     * May be null. Every call on it is guarded, so clicks still update the selection list when no
     * listener is set.
     */
    private IOrderReApplyListener mListener;//触发的监听
    /**
     * Kept as the reference the caller passed in, and getData returns that same reference. Counts
     * and selection id sets written by the row controls therefore become visible to whoever holds
     * the list.
     */
    private List<UserOrderRefundData> data;

    /**
     * Callback for selection changes. Only selection box clicks trigger it; the stepper buttons
     * and typed quantities do not.
     */
    public interface IOrderReApplyListener {

        /**
         * Receives the adapter's own selectReturnItemData, not a copy. The list keeps changing
         * with later clicks, and reset empties it, so a receiver that needs a snapshot must copy
         * it.
         */
        void reApplyListener(List<UserOrderRefundData> itemData);
    }

    /**
     * Replaces any earlier listener, so only one receives callbacks. Passing null stops callbacks
     * without changing selection behaviour.
     */
    public void setIOrderReApplyListener(IOrderReApplyListener listener) {

        this.mListener = listener;
    }

    /**
     * Ticked items, in the order they were first ticked. Every add is guarded by contains, so an
     * item appears at most once. Membership and removal use the item type's equals. getView reads
     * this list on each bind to restore the check state of single and bundle boxes.
     */
    private List<UserOrderRefundData> selectReturnItemData = new ArrayList<>();

    /**
     * showEdit chooses between stepper mode and plain or detail mode for the adapter's whole life.
     * Both format strings are resolved here, so a missing resource fails at construction rather
     * than while drawing.
     */
    public OrderReturnOrChangeAdapter(List<UserOrderRefundData> data, Context context, boolean showEdit) {
        this.data = data;
        this.context = context;
        this.showEdit = showEdit;
        priceTemplete = context.getResources().getString(R.string.browse_history_price);
        numTemplete = context.getResources().getString(R.string.goods_re_or_back_sells_num);
    }

    /**
     * showEdit keeps its default of false. Rows built through this constructor show no stepper,
     * and bundle rows list their products.
     */
    public OrderReturnOrChangeAdapter(List<UserOrderRefundData> data, Context context) {
        this.data = data;
        this.context = context;
        priceTemplete = context.getResources().getString(R.string.browse_history_price);
        numTemplete = context.getResources().getString(R.string.goods_re_or_back_sells_num);
    }

    /**
     * Reports the size of data. The list must not be null, and changes to it become visible only
     * after notifyDataSetChanged.
     */
    @Override
    public int getCount() {
        return data.size();
    }

    /**
     * Returns the live list held by the adapter, including any counts and id sets the rows have
     * written into its items.
     */
    public List<UserOrderRefundData> getData() {
        return data;
    }


    /**
     * Returns the item at position. An index outside the list raises the list's own exception.
     */
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    /**
     * Uses the position itself as the id, so ids are not stable when items are inserted or
     * removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Two layouts are recycled separately: type 0 for single product rows and type 1 for bundle
     * rows.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * An item whose promotion type is 4 maps to type 1 and every other value maps to type 0.
     * Because the list view only hands back a recycled view of the same type, the tag cast in
     * getView's reuse path always finds the holder class it expects.
     */
    @Override
    public int getItemViewType(int position) {
        return data.get(position).getPromotionType() == 4 ? 1 : 0;
    }

    /**
     * Runs one of two paths. A null convertView inflates the layout for the item's type and
     * creates a holder; otherwise the holder comes from the tag. Both paths then repeat the same
     * binding, and every click, focus and text listener is set again so that it closes over the
     * current item and limits. A change to one path must be made in the other as well.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CommonViewHolder commonHolder;
        final PackageViewHolder packageHolder;
        // Made final so the listeners created below can capture it. Each rebind installs new
        // listeners, so a recycled view never acts on the item it showed before.
        final UserOrderRefundData item = data.get(position);
        // Read only by the single-product branch, which uses its first element.
        List<UserOrderRefundData.Product> productList = item.getProductList();
        // Fresh view: the layout for this item's type is inflated and its views are looked up once
        // into a holder stored in the tag.
        if (convertView == null) {
            if (item.getPromotionType() != 4) {
                convertView = View.inflate(context, R.layout.view_item_return_goods, null);
                commonHolder = new CommonViewHolder();
                commonHolder.goodsImage = (ImageView) convertView.findViewById(R.id.goods_url);
                commonHolder.goodsName = (TextView) convertView.findViewById(R.id.goods_name);
                commonHolder.goodsPrice = (TextView) convertView.findViewById(R.id.goods_price);
                commonHolder.giftLabel = (TextView) convertView.findViewById(R.id.zengpin_tv);
                commonHolder.goodsNum = (TextView) convertView.findViewById(R.id.goods_num);
                commonHolder.selectLayout = (RelativeLayout) convertView.findViewById(R.id.select_layout);
                commonHolder.giftSpace = convertView.findViewById(R.id.zengPin_space);
                commonHolder.selectCheckBox = (CheckBox) convertView.findViewById(R.id.select_pro_item);
                commonHolder.giftLayout = (LinearLayout) convertView.findViewById(R.id.zengpin_ll);
                commonHolder.hasApplyText = (TextView) convertView.findViewById(R.id.has_apply_tv);
                commonHolder.editKitLayout = (LinearLayout) convertView.findViewById(R.id.edit_avail_kit);
                commonHolder.reduceButton = (ImageView) convertView.findViewById(R.id.shop_cart_child_reduce_kit);
                commonHolder.addButton = (ImageView) convertView.findViewById(R.id.shop_cart_child_add_kit);
                commonHolder.numEdit = (EditText) convertView.findViewById(R.id.shop_cart_child_num_kit);
                // The tag is what the reuse path reads back, and it lets the view skip
                // findViewById on later binds.
                convertView.setTag(commonHolder);
                // Both holder locals are final so the listeners can capture them, which means each
                // branch must assign both. The unused one is set to null.
                packageHolder = null;
            } else {
                convertView = View.inflate(context, R.layout.view_item_form_child_goods_package_return, null);
                packageHolder = new PackageViewHolder();
                packageHolder.packageName = (TextView) convertView.findViewById(R.id.package_name);
                packageHolder.packagePrice = (TextView) convertView.findViewById(R.id.package_price);
                packageHolder.packageNum = (TextView) convertView.findViewById(R.id.package_num);
                packageHolder.detailLayout = (LinearLayout) convertView.findViewById(R.id.package_detail_layout);
                packageHolder.selectLayout = (RelativeLayout) convertView.findViewById(R.id.select_layout);
                packageHolder.selectCheckBox = (CheckBox) convertView.findViewById(R.id.select_pro_item);
                packageHolder.editKitLayout = (LinearLayout) convertView.findViewById(R.id.edit_avail_kit);
                packageHolder.reduceButton = (ImageView) convertView.findViewById(R.id.shop_cart_child_reduce_kit);
                packageHolder.addButton = (ImageView) convertView.findViewById(R.id.shop_cart_child_add_kit);
                packageHolder.numEdit = (EditText) convertView.findViewById(R.id.shop_cart_child_num_kit);
                convertView.setTag(packageHolder);
                commonHolder = null;
            }
            // Bundle binding: the header shows the promotion name, amount and count. Selection,
            // detail rows and the stepper follow.
            if (item.getPromotionType() == 4) {//套餐
                packageHolder.packageName.setText(item.getPromotionName());
                packageHolder.packagePrice.setText(String.format(priceTemplete, item.getPromotionAmount()));
                packageHolder.packageNum.setText(String.format(numTemplete, item.getPromotionCount()));
                // The text is set before any watcher is attached to this new EditText, so this
                // initial value does not run the clamping logic.
                packageHolder.numEdit.setText(item.getShowCount() + "");
                // INVISIBLE keeps the selection column's width so rows stay aligned while a box is
                // hidden. GONE, used when selection is off, removes the column.
                if (showChooseCheckBox) {
                    packageHolder.selectLayout.setVisibility(View.VISIBLE);
                    if (packageHolder.packageSpace != null) {
                        packageHolder.packageSpace.setVisibility(View.VISIBLE);
                    }
                    // In exchange mode the bundle-level box is hidden, and selection happens
                    // through the per-product boxes in the detail rows further down.
                    if (isExchange) {//当前用户是想要交换
                        packageHolder.selectCheckBox.setVisibility(View.INVISIBLE);
                    } else {//当前用户是否退款
                        // Example: a bundle with taoCanCanReturnCount 2 and isCanReturn true shows
                        // its box. With a count of 0 the box is hidden, while the surrounding
                        // layout stays visible.
                        if (item.getTaoCanCanReturnCount() > 0 && item.isCanReturn()) {//套餐可退数量大于0并且可以退款
                            packageHolder.selectCheckBox.setVisibility(View.VISIBLE);
                        } else {
                            packageHolder.selectCheckBox.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    // With selection off the whole area is removed, whatever the mode.
                    packageHolder.selectLayout.setVisibility(View.GONE);
                    if (packageHolder.packageSpace != null) {
                        packageHolder.packageSpace.setVisibility(View.GONE);
                    }
                }
                // The check state is restored from selectReturnItemData on every bind, so a
                // redrawn box matches the selected list.
                packageHolder.selectCheckBox.setChecked(selectReturnItemData.contains(item));
                // The box has already flipped by the time onClick runs, so isChecked reports the
                // new state. Ticking adds the bundle once; unticking removes it. The listener then
                // receives the whole current list.
                packageHolder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (packageHolder.selectCheckBox.isChecked()) {
                            if (!selectReturnItemData.contains(item)) {
                                selectReturnItemData.add(item);
                            }
                        } else {
                            selectReturnItemData.remove(item);
                        }
                        if (mListener != null) {
                            mListener.reApplyListener(selectReturnItemData);
                        }
                    }
                });
                // Without the stepper, the bundle's products are listed as detail rows inside
                // detailLayout.
                if (!showEdit) {
                    // A recycled holder still carries the detail rows from its last bind. Clearing
                    // first keeps them from piling up on each redraw.
                    packageHolder.detailLayout.removeAllViews();
                    for (int i = 0; i < item.getProductList().size(); i++) {
                        final UserOrderRefundData.Product product = item.getProductList().get(i);
                        // Every detail row is inflated anew on each bind, so its views carry no
                        // state from earlier binds and need no holder.
                        View detailItemView = View.inflate(context, R.layout.view_item_return_goods, null);
                        ImageView goodsImage = (ImageView) detailItemView.findViewById(R.id.goods_url);
                        TextView goodsName = (TextView) detailItemView.findViewById(R.id.goods_name);
                        TextView goodsPrice = (TextView) detailItemView.findViewById(R.id.goods_price);
                        TextView goodsNum = (TextView) detailItemView.findViewById(R.id.goods_num);
                        TextView giftLabel = (TextView) detailItemView.findViewById(R.id.has_apply_tv);
                        TextView topLine = (TextView) detailItemView.findViewById(R.id.top_Line);
                        TextView bottomLine = (TextView) detailItemView.findViewById(R.id.bottom_line);
                        TextView cople = (TextView) detailItemView.findViewById(R.id.item_line);
                        topLine.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                        // Shows the divider on every row except the last. Example: with 3
                        // products, rows 0 and 1 get a divider and row 2 does not.
                        if (i != item.getProductList().size() - 1) {
                            cople.setVisibility(View.VISIBLE);
                        }
                        // The label has three outcomes. A returnable product with a non-empty
                        // hasApply gets the grey label with its fixed text. A returnable product
                        // with an empty or null hasApply hides the label. A product that cannot be
                        // returned gets the red label with its fixed text.
                        if (product.isCanReturn()) {//可以退换货{可以退换货后，判断是否已经申请或者可以申请}
                            if (!TextUtils.isEmpty(product.getHasApply())) {//已经申请
                                giftLabel.setVisibility(View.VISIBLE);
                                giftLabel.setText("已申请");
                                giftLabel.setTextColor(context.getResources().getColor(R.color.NC45));
                                giftLabel.setBackgroundResource(R.drawable.return_item_grey_bg_shape);
                            } else {
                                giftLabel.setVisibility(View.GONE);
                            }
                        } else {//不可以退换货
                            giftLabel.setVisibility(View.VISIBLE);
                            giftLabel.setText("不支持退换货");
                            giftLabel.setTextColor(context.getResources().getColor(R.color.NC48));
                            giftLabel.setBackgroundResource(R.drawable.return_item_red_bg_shape);
                        }
                        // These three views are captured by the click listener below, so they are
                        // final locals tied to this detail row.
                        final RelativeLayout selectLayout = (RelativeLayout) detailItemView.findViewById(R.id.select_layout);
                        final View giftSpace = detailItemView.findViewById(R.id.zengPin_space);
                        final CheckBox selectCheckBox = (CheckBox) detailItemView.findViewById(R.id.select_pro_item);
                        // The image is loaded from the product's file name by the shared image
                        // loader. It targets this freshly inflated ImageView, so there is no
                        // earlier request on it to replace.
                        ImageLoaderWrapper.getImageLoader().displayImage(product.getFileName(), goodsImage);
                        goodsName.setText(product.getName());
                        goodsPrice.setText(String.format(priceTemplete, product.getPrice()));
                        goodsNum.setText(String.format(numTemplete, product.getCount()));
                        // The bundle's name, count (as a string) and amount are copied onto each
                        // product on every bind. Each product then carries its bundle's data
                        // wherever it is read later.
                        product.setTaoCanName(item.getPromotionName());//套餐名称
                        product.setTaoCanCount(item.getPromotionCount() + "");//套餐数量
                        product.setTaoCanPrice(item.getPromotionAmount());//套餐价格
                        // The row is added before its visibility is settled. That is harmless
                        // because all of these changes happen within this same bind.
                        packageHolder.detailLayout.addView(detailItemView);
                        // A per-product box appears only in selection mode under exchange, and
                        // only for a product with changeCount above 0 that can be returned.
                        // Example: changeCount 2 and canReturn true shows the box; changeCount 0
                        // hides it. In refund mode it is hidden, because refunds are chosen with
                        // the bundle-level box.
                        if (showChooseCheckBox) {
                            if (isExchange) {
                                selectLayout.setVisibility(View.VISIBLE);
                                giftSpace.setVisibility(View.VISIBLE);
                                if (product.getChangeCount() <= 0) {
                                    selectLayout.setVisibility(View.INVISIBLE);
                                    giftSpace.setVisibility(View.INVISIBLE);
                                } else {
                                    if (product.isCanReturn()) {
                                        selectLayout.setVisibility(View.VISIBLE);
                                        giftSpace.setVisibility(View.VISIBLE);
                                    } else {
                                        selectLayout.setVisibility(View.INVISIBLE);
                                        giftSpace.setVisibility(View.INVISIBLE);
                                    }

                                }
                            } else {
                                selectLayout.setVisibility(View.INVISIBLE);
                                giftSpace.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            selectLayout.setVisibility(View.GONE);
                            giftSpace.setVisibility(View.GONE);
                        }

                        // The per-product check state is restored from the bundle item's id set,
                        // so a redrawn detail row matches earlier clicks.
                        selectCheckBox.setChecked(item.getSelectedIemGoodsIds() != null
                                && item.getSelectedIemGoodsIds().contains(product.getProductId()));
                        // Ticking creates the bundle's id set if it has none, adds this product
                        // id, stores the set on the item and adds the item to the selection list
                        // once. Unticking removes the id, and the item leaves the list only when
                        // its set is empty. Example: tick A and then B gives {A, B} with the item
                        // listed once; untick A leaves {B}, still listed; untick B leaves {} and
                        // the item is removed.
                        selectCheckBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selectCheckBox.isChecked()) {
                                    HashSet<String> selectedIemGoodsIds = item.getSelectedIemGoodsIds();
                                    if (selectedIemGoodsIds == null) {
                                        selectedIemGoodsIds = new HashSet<String>();
                                    }
                                    selectedIemGoodsIds.add(product.getProductId());
                                    item.setSelectedIemGoodsIds(selectedIemGoodsIds);
                                    if (!selectReturnItemData.contains(item)) {
                                        selectReturnItemData.add(item);
                                    }

                                } else {
                                    HashSet<String> selectedIemGoodsIds = item.getSelectedIemGoodsIds();
                                    if (selectedIemGoodsIds != null) {
                                        selectedIemGoodsIds.remove(product.getProductId());
                                        if (selectedIemGoodsIds.size() == 0) {
                                            selectReturnItemData.remove(item);
                                        }
                                    }
                                }
                                if (mListener != null) {
                                    mListener.reApplyListener(selectReturnItemData);
                                }
                            }
                        });
                    }
                    // The stepper is hidden whenever detail rows are shown.
                    packageHolder.editKitLayout.setVisibility(View.GONE);
                } else {
                    // In stepper mode the count text becomes INVISIBLE rather than GONE, so the
                    // row keeps its layout while the editable count takes its role.
                    packageHolder.editKitLayout.setVisibility(View.VISIBLE);
                    packageHolder.packageNum.setVisibility(View.INVISIBLE);
                }
                // The bundle's return count is the upper limit for both the stepper buttons and
                // the typed-value watcher.
                int tmpCount = item.getTaoCanCanReturnCount();

                final int maxCount = tmpCount;
                // A limit of 1 leaves nothing to step, so both buttons start disabled.
                if (maxCount == 1) {
                    packageHolder.reduceButton.setEnabled(false);
                    packageHolder.addButton.setEnabled(false);
                } else {
                    packageHolder.reduceButton.setEnabled(true);
                    packageHolder.addButton.setEnabled(true);
                }
                // Whatever the lines above chose, reduce starts disabled after every bind. It is
                // enabled by the first add click or by a value the watcher accepts.
                packageHolder.reduceButton.setEnabled(false);
                packageHolder.numEdit.setText(item.getShowCount() + "");
                // Example with a limit of 3 and text 2: the text becomes 3 and showCount becomes
                // 3, add is disabled and reduce enabled. The setText call also runs the watcher
                // below, which sees 3 equal to the limit and sets the same button states.
                packageHolder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The new value is derived from the current text, not from showCount, so a
                        // typed value is the base for the next step.
                        packageHolder.numEdit.setText(Integer.parseInt(packageHolder.numEdit.getText().toString()) + 1 + "");
                        item.setShowCount(Integer.parseInt(packageHolder.numEdit.getText().toString()));
                        if (item.getShowCount() == maxCount) {
                            packageHolder.addButton.setEnabled(false);
                        }
                        packageHolder.reduceButton.setEnabled(true);
                    }
                });

                // Example with text 2: the text becomes 1, showCount becomes 1 and reduce is
                // disabled, because 1 is the lower stop for the buttons.
                packageHolder.reduceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        packageHolder.numEdit.setText(Integer.parseInt(packageHolder.numEdit.getText().toString()) - 1 + "");
                        item.setShowCount(Integer.parseInt(packageHolder.numEdit.getText().toString()));
                        if (item.getShowCount() == 1) {
                            packageHolder.reduceButton.setEnabled(false);
                        }
                        packageHolder.addButton.setEnabled(true);
                    }
                });
                // The watcher is saved in the holder so the reuse path can detach it before the
                // next bind writes new text.
                packageHolder.numEdit.addTextChangedListener(packageHolder.numWatcher = new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    // Typed values are checked against the limit but never written to showCount;
                    // only the buttons store a count. Example with a limit of 3 and typed 7: the
                    // text is reset to 3, which runs this watcher again with 3, and the equal
                    // branch leaves add disabled and reduce enabled.
                    @Override
                    public void afterTextChanged(Editable s) {
                        LogUtil.e("动态获取退货值：" + s);
                        if (!TextUtils.isEmpty(s.toString())) {
                            int selected = Integer.parseInt(s.toString());
                            if (selected > maxCount) {
                                packageHolder.numEdit.setText(maxCount + "");
                                packageHolder.addButton.setEnabled(false);
                                packageHolder.reduceButton.setEnabled(true);
                            } else {
                                // Zero is accepted and stays in the field; only reduce is turned
                                // off.
                                if (Integer.parseInt(s.toString()) == 0) {
                                    packageHolder.addButton.setEnabled(true);
                                    packageHolder.reduceButton.setEnabled(false);
                                } else if (Integer.parseInt(s.toString()) == maxCount) {
                                    packageHolder.addButton.setEnabled(false);
                                    packageHolder.reduceButton.setEnabled(true);
                                } else {
                                    packageHolder.addButton.setEnabled(true);
                                    packageHolder.reduceButton.setEnabled(true);
                                }
                            }
                        } else {
                            // An emptied field disables both buttons, which protects the parse in
                            // their click handlers until a number is entered.
                            packageHolder.addButton.setEnabled(false);
                            packageHolder.reduceButton.setEnabled(false);
                        }
                    }
                });
            } else {//普通商品
                // Stepper visibility follows showEdit alone. The count text becomes INVISIBLE
                // while the stepper stands in for it.
                if (showEdit) {
                    commonHolder.editKitLayout.setVisibility(View.VISIBLE);
                    commonHolder.goodsNum.setVisibility(View.INVISIBLE);
                } else {
                    commonHolder.editKitLayout.setVisibility(View.GONE);
                }

                // Gift names from zpList each get one inflated row. The container is cleared first
                // because a recycled holder keeps the rows from its last bind.
                if (item.getZpList() != null && item.getZpList().size() > 0) {
                    commonHolder.giftLayout.setVisibility(View.VISIBLE);
                    commonHolder.giftLayout.removeAllViews();
                    for (String zp : item.getZpList()) {
                        View view = LayoutInflater.from(context).inflate(R.layout.return_item, null);
                        TextView name = (TextView) view.findViewById(R.id.zengpin_name);
                        name.setText(zp);
                        commonHolder.giftLayout.addView(view);
                    }
                } else {
                    commonHolder.giftLayout.setVisibility(View.GONE);
                }

                // A single row reads only the first product, so productList must hold at least one
                // entry for these items.
                final UserOrderRefundData.Product product = productList.get(0);
                if (product.isCanReturn()) {//可以退换货{可以退换货后，判断是否已经申请或者可以申请}
                    if (!TextUtils.isEmpty(product.getHasApply())) {//已经申请
                        commonHolder.hasApplyText.setVisibility(View.VISIBLE);
                        commonHolder.hasApplyText.setText("已申请");
                        commonHolder.hasApplyText.setTextColor(context.getResources().getColor(R.color.NC45));
                        commonHolder.hasApplyText.setBackgroundResource(R.drawable.return_item_grey_bg_shape);
                    } else {
                        commonHolder.hasApplyText.setVisibility(View.GONE);
                    }
                } else {//不可以退换货
                    commonHolder.hasApplyText.setVisibility(View.VISIBLE);
                    commonHolder.hasApplyText.setText("不支持退换货");
                    commonHolder.hasApplyText.setTextColor(context.getResources().getColor(R.color.NC48));
                    commonHolder.hasApplyText.setBackgroundResource(R.drawable.return_item_red_bg_shape);
                }
                ImageLoaderWrapper.getImageLoader().displayImage(product.getFileName(), commonHolder.goodsImage);
                // Single rows pass the name through DateTools.filterString, while bundle detail
                // rows show the raw name.
                commonHolder.goodsName.setText(DateTools.filterString(product.getName()));
                commonHolder.goodsPrice.setText(String.format(priceTemplete, product.getPrice()));
                commonHolder.goodsNum.setText(String.format(numTemplete, product.getCount()));
                // The stepper limit depends on the mode. Example: changeCount 2 and refundCount 5
                // give a limit of 2 in exchange mode and 5 in refund mode.
                final int changeCount;

                if (isExchange) {//换
                    changeCount = product.getChangeCount();
                } else {//退
                    changeCount = product.getRefundCount();
                }
                final int maxCount = changeCount;
                // On a fresh view no watcher exists yet, and one is attached only when focus
                // changes, so this setText is never clamped.
                commonHolder.numEdit.setText(product.getShowCount() + "");

                // The limit of 1 case matches the bundle stepper: both buttons are off.
                if (maxCount == 1) {
                    commonHolder.addButton.setEnabled(false);
                    commonHolder.reduceButton.setEnabled(false);
                } else {
                    commonHolder.addButton.setEnabled(true);
                    commonHolder.reduceButton.setEnabled(true);
                }
                // As for bundles, reduce starts disabled after each bind until add or an accepted
                // typed value turns it on.
                commonHolder.reduceButton.setEnabled(false);
                // Here the stepper writes the product's showCount, whereas the bundle stepper
                // writes the item's.
                commonHolder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonHolder.numEdit.setText(Integer.parseInt(commonHolder.numEdit.getText().toString()) + 1 + "");
                        product.setShowCount(Integer.parseInt(commonHolder.numEdit.getText().toString()));
                        if (product.getShowCount() == maxCount) {
                            commonHolder.addButton.setEnabled(false);
                        }
                        commonHolder.reduceButton.setEnabled(true);
                    }
                });

                // Stops at 1 in the same way as the bundle reduce button. Example: text 2 becomes
                // 1 and reduce is disabled.
                commonHolder.reduceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonHolder.numEdit.setText(Integer.parseInt(commonHolder.numEdit.getText().toString()) - 1 + "");
                        product.setShowCount(Integer.parseInt(commonHolder.numEdit.getText().toString()));
                        if (product.getShowCount() == 1) {
                            commonHolder.reduceButton.setEnabled(false);
                        }
                        commonHolder.addButton.setEnabled(true);
                    }
                });
                // A named alias of the holder for the nested focus and text listeners.
                final CommonViewHolder finalCommonHolder = commonHolder;
                // Each focus change replaces the previous watcher, and the new one keeps the
                // hasFocus value from that change. It acts on the text only when focus was
                // gained. Otherwise it logs and does nothing.
                commonHolder.numEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, final boolean hasFocus) {
                        finalCommonHolder.numEdit.removeTextChangedListener(finalCommonHolder.numWatcher);
                        // The new watcher is stored in the holder. The next focus change, or the
                        // reuse path, can then detach exactly this instance.
                        finalCommonHolder.numEdit.addTextChangedListener(finalCommonHolder.numWatcher = new TextWatcher() {

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                LogUtil.e("普通商品动态获取退货值：" + s);
                                if (hasFocus) {
                                    if (!TextUtils.isEmpty(s.toString())) {
                                        int selected = Integer.parseInt(s.toString());
                                        // Example with changeCount 4 and typed 9: the text becomes
                                        // 4, the watcher runs again with 4 and takes the equal
                                        // branch, disabling add and enabling reduce.
                                        if (selected > changeCount) {
                                            finalCommonHolder.numEdit.setText(changeCount + "");
                                            finalCommonHolder.addButton.setEnabled(false);
                                            finalCommonHolder.reduceButton.setEnabled(true);
                                        } else {
                                            // As in the bundle watcher, zero stays in the field
                                            // with only reduce disabled.
                                            if (Integer.parseInt(s.toString()) == 0) {
                                                finalCommonHolder.addButton.setEnabled(true);
                                                finalCommonHolder.reduceButton.setEnabled(false);
                                            } else {
                                                if (Integer.parseInt(s.toString()) == changeCount) {
                                                    finalCommonHolder.addButton.setEnabled(false);
                                                    finalCommonHolder.reduceButton.setEnabled(true);
                                                } else {
                                                    finalCommonHolder.addButton.setEnabled(true);
                                                    finalCommonHolder.reduceButton.setEnabled(true);
                                                }
                                            }
                                        }
                                    } else {
                                        // Empty text disables both buttons until a number is typed
                                        // again.
                                        finalCommonHolder.addButton.setEnabled(false);
                                        finalCommonHolder.reduceButton.setEnabled(false);
                                    }
                                }
                            }
                        });
                    }
                });


                // Three checks run in order and each overwrites the last, so the mode-specific
                // check decides the final state. Example in refund mode with refundCount 0 and
                // changeCount 2: the first check shows the area, then the refund check hides it.
                if (showChooseCheckBox) {
                    commonHolder.selectLayout.setVisibility(View.VISIBLE);
                    commonHolder.giftSpace.setVisibility(View.VISIBLE);

                    // This check hides the area only when neither count is positive, and the mode
                    // check below overrides it in every case.
                    if (product.getChangeCount() <= 0 && product.getRefundCount() <= 0) {
                        commonHolder.selectLayout.setVisibility(View.INVISIBLE);
                        commonHolder.giftSpace.setVisibility(View.INVISIBLE);
                    } else {
                        commonHolder.selectLayout.setVisibility(View.VISIBLE);
                        commonHolder.giftSpace.setVisibility(View.VISIBLE);
                    }
                    // Exchange needs a positive changeCount and a returnable product; refund needs
                    // a positive refundCount and a returnable product.
                    if (isExchange) {//换货
                        if (product.getChangeCount() <= 0 || !product.isCanReturn()) {
                            commonHolder.selectLayout.setVisibility(View.INVISIBLE);
                            commonHolder.giftSpace.setVisibility(View.INVISIBLE);
                        } else {
                            commonHolder.selectLayout.setVisibility(View.VISIBLE);
                            commonHolder.giftSpace.setVisibility(View.VISIBLE);
                        }
                    } else {//退货
                        if (product.getRefundCount() <= 0 || !product.isCanReturn()) {
                            commonHolder.selectLayout.setVisibility(View.INVISIBLE);
                            commonHolder.giftSpace.setVisibility(View.INVISIBLE);
                        } else {
                            commonHolder.selectLayout.setVisibility(View.VISIBLE);
                            commonHolder.giftSpace.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    commonHolder.selectLayout.setVisibility(View.GONE);
                    commonHolder.giftSpace.setVisibility(View.GONE);
                }
                // Restores the single row's check from the selection list, so a recycled view does
                // not show the previous item's state.
                commonHolder.selectCheckBox.setChecked(selectReturnItemData.contains(item));
                // Single-goods selection adds the item on a check only when it is not already in
                // the list. Removal takes out one occurrence.
                commonHolder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonHolder.selectCheckBox.isChecked()) {
                            if (!selectReturnItemData.contains(item)) {
                                selectReturnItemData.add(item);
                            }
                        } else {
                            selectReturnItemData.remove(item);
                        }
                        if (mListener != null) {
                            mListener.reApplyListener(selectReturnItemData);
                        }
                    }
                });
            }
        } else {
            // Reuse path: the tag holds the holder type matching this item's view type. The old
            // watcher is detached before any setText, so it cannot react to the new values with
            // the old item and limit.
            if (item.getPromotionType() != 4) {
                commonHolder = (CommonViewHolder) convertView.getTag();
                // Without this removal, the watcher attached by a focus change during the last
                // bind would still clamp against the previous product's limit.
                commonHolder.numEdit.removeTextChangedListener(commonHolder.numWatcher);
                packageHolder = null;
            } else {
                packageHolder = (PackageViewHolder) convertView.getTag();
                packageHolder.numEdit.removeTextChangedListener(packageHolder.numWatcher);
                commonHolder = null;
            }
            // Same bundle binding as the fresh-view path; the two must stay in step.
            if (item.getPromotionType() == 4) {//套餐
                packageHolder.packageName.setText(item.getPromotionName());
                packageHolder.packagePrice.setText(String.format(priceTemplete, item.getPromotionAmount()));
                packageHolder.packageNum.setText(String.format(numTemplete, item.getPromotionCount()));
                // The old watcher is already detached, so this write is not clamped.
                packageHolder.numEdit.setText(item.getShowCount() + "");
                if (showChooseCheckBox) {
                    packageHolder.selectLayout.setVisibility(View.VISIBLE);
                    if (packageHolder.packageSpace != null) {
                        packageHolder.packageSpace.setVisibility(View.VISIBLE);
                    }
                    if (isExchange) {//当前用户是想要交换
                        packageHolder.selectCheckBox.setVisibility(View.INVISIBLE);
                    } else {//当前用户是否退款
                        if (item.getTaoCanCanReturnCount() > 0 && item.isCanReturn()) {
                            packageHolder.selectCheckBox.setVisibility(View.VISIBLE);
                        } else {
                            packageHolder.selectCheckBox.setVisibility(View.INVISIBLE);
                        }
                    }
                } else {
                    packageHolder.selectLayout.setVisibility(View.GONE);
                    if (packageHolder.packageSpace != null) {
                        packageHolder.packageSpace.setVisibility(View.GONE);
                    }
                }
                // The check state is restored on rebind here too, just as in the fresh-view branch.
                packageHolder.selectCheckBox.setChecked(selectReturnItemData.contains(item));
                packageHolder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (packageHolder.selectCheckBox.isChecked()) {
                            if (!selectReturnItemData.contains(item)) {
                                selectReturnItemData.add(item);
                            }
                        } else {
                            selectReturnItemData.remove(item);
                        }
                        if (mListener != null) {
                            mListener.reApplyListener(selectReturnItemData);
                        }
                    }
                });
                // Detail rows are rebuilt from the current item's products on every bind.
                if (!showEdit) {
                    // Needed here above all, because this holder always comes from a recycled view
                    // that still holds detail rows.
                    packageHolder.detailLayout.removeAllViews();
                    for (int i = 0; i < item.getProductList().size(); i++) {
                        final UserOrderRefundData.Product product = item.getProductList().get(i);
                        View detailItemView = View.inflate(context, R.layout.view_item_return_goods, null);
                        ImageView goodsImage = (ImageView) detailItemView.findViewById(R.id.goods_url);
                        TextView goodsName = (TextView) detailItemView.findViewById(R.id.goods_name);
                        TextView goodsPrice = (TextView) detailItemView.findViewById(R.id.goods_price);
                        TextView goodsNum = (TextView) detailItemView.findViewById(R.id.goods_num);
                        TextView giftLabel = (TextView) detailItemView.findViewById(R.id.has_apply_tv);
                        TextView topLine = (TextView) detailItemView.findViewById(R.id.top_Line);
                        TextView bottomLine = (TextView) detailItemView.findViewById(R.id.bottom_line);
                        TextView cople = (TextView) detailItemView.findViewById(R.id.item_line);
                        topLine.setVisibility(View.VISIBLE);
                        bottomLine.setVisibility(View.VISIBLE);
                        if (i != item.getProductList().size() - 1) {
                            cople.setVisibility(View.VISIBLE);
                        }
                        if (product.isCanReturn()) {//可以退换货{可以退换货后，判断是否已经申请或者可以申请}
                            if (!TextUtils.isEmpty(product.getHasApply())) {//已经申请
                                giftLabel.setVisibility(View.VISIBLE);
                                giftLabel.setText("已申请");
                                giftLabel.setTextColor(context.getResources().getColor(R.color.NC45));
                                giftLabel.setBackgroundResource(R.drawable.return_item_grey_bg_shape);
                            } else {
                                giftLabel.setVisibility(View.GONE);
                            }
                        } else {//不可以退换货
                            giftLabel.setVisibility(View.VISIBLE);
                            giftLabel.setText("不支持退换货");
                            giftLabel.setTextColor(context.getResources().getColor(R.color.NC48));
                            giftLabel.setBackgroundResource(R.drawable.return_item_red_bg_shape);
                        }
                        final RelativeLayout selectLayout = (RelativeLayout) detailItemView.findViewById(R.id.select_layout);
                        final View giftSpace = detailItemView.findViewById(R.id.zengPin_space);
                        final CheckBox selectCheckBox = (CheckBox) detailItemView.findViewById(R.id.select_pro_item);
                        ImageLoaderWrapper.getImageLoader().displayImage(product.getFileName(), goodsImage);
                        goodsName.setText(product.getName());
                        goodsPrice.setText(String.format(priceTemplete, product.getPrice()));
                        goodsNum.setText(String.format(numTemplete, product.getCount()));
                        // These copies are written again on each redraw, so they follow any later
                        // change to the bundle's fields.
                        product.setTaoCanName(item.getPromotionName());//套餐名称
                        product.setTaoCanCount(item.getPromotionCount() + "");//套餐数量
                        product.setTaoCanPrice(item.getPromotionAmount());//套餐价格
                        packageHolder.detailLayout.addView(detailItemView);
                        if (showChooseCheckBox) {
                            if (isExchange) {
                                selectLayout.setVisibility(View.VISIBLE);
                                giftSpace.setVisibility(View.VISIBLE);
                                if (product.getChangeCount() <= 0) {
                                    selectLayout.setVisibility(View.INVISIBLE);
                                    giftSpace.setVisibility(View.INVISIBLE);
                                } else {
                                    if (product.isCanReturn()) {
                                        selectLayout.setVisibility(View.VISIBLE);
                                        giftSpace.setVisibility(View.VISIBLE);
                                    } else {
                                        selectLayout.setVisibility(View.INVISIBLE);
                                        giftSpace.setVisibility(View.INVISIBLE);
                                    }

                                }
                            } else {
                                selectLayout.setVisibility(View.INVISIBLE);
                                giftSpace.setVisibility(View.INVISIBLE);
                            }
                        } else {
                            selectLayout.setVisibility(View.GONE);
                            giftSpace.setVisibility(View.GONE);
                        }

                        // The recycled box is reset from the id set, so it never keeps another
                        // item's check.
                        selectCheckBox.setChecked(item.getSelectedIemGoodsIds() != null
                                && item.getSelectedIemGoodsIds().contains(product.getProductId()));
                        selectCheckBox.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selectCheckBox.isChecked()) {
                                    HashSet<String> selectedIemGoodsIds = item.getSelectedIemGoodsIds();
                                    if (selectedIemGoodsIds == null) {
                                        selectedIemGoodsIds = new HashSet<String>();
                                    }
                                    selectedIemGoodsIds.add(product.getProductId());
                                    item.setSelectedIemGoodsIds(selectedIemGoodsIds);
                                    if (!selectReturnItemData.contains(item)) {
                                        selectReturnItemData.add(item);
                                    }

                                } else {
                                    HashSet<String> selectedIemGoodsIds = item.getSelectedIemGoodsIds();
                                    if (selectedIemGoodsIds != null) {
                                        selectedIemGoodsIds.remove(product.getProductId());
                                        if (selectedIemGoodsIds.size() == 0) {
                                            selectReturnItemData.remove(item);
                                        }
                                    }
                                }
                                if (mListener != null) {
                                    mListener.reApplyListener(selectReturnItemData);
                                }
                            }
                        });
                    }
                    packageHolder.editKitLayout.setVisibility(View.GONE);
                } else {
                    packageHolder.editKitLayout.setVisibility(View.VISIBLE);
                    packageHolder.packageNum.setVisibility(View.INVISIBLE);
                }
                // The limit is read from the current item on each bind, so a new bundle in a
                // recycled view gets its own bound.
                int tmpCount = item.getTaoCanCanReturnCount();
                final int maxCount = tmpCount;
                if (maxCount == 1) {
                    packageHolder.reduceButton.setEnabled(false);
                    packageHolder.addButton.setEnabled(false);
                } else {
                    packageHolder.reduceButton.setEnabled(true);
                    packageHolder.addButton.setEnabled(true);
                }
                // As on the fresh path, reduce starts disabled.
                packageHolder.reduceButton.setEnabled(false);
                packageHolder.numEdit.setText(item.getShowCount() + "");
                packageHolder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        packageHolder.numEdit.setText(Integer.parseInt(packageHolder.numEdit.getText().toString()) + 1 + "");
                        item.setShowCount(Integer.parseInt(packageHolder.numEdit.getText().toString()));
                        if (item.getShowCount() == maxCount) {
                            packageHolder.addButton.setEnabled(false);
                        }
                        packageHolder.reduceButton.setEnabled(true);
                    }
                });

                packageHolder.reduceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        packageHolder.numEdit.setText(Integer.parseInt(packageHolder.numEdit.getText().toString()) - 1 + "");
                        item.setShowCount(Integer.parseInt(packageHolder.numEdit.getText().toString()));
                        if (item.getShowCount() == 1) {
                            packageHolder.reduceButton.setEnabled(false);
                        }
                        packageHolder.addButton.setEnabled(true);
                    }
                });
                // The watcher from an earlier bind was removed when the holder was taken from the
                // tag, so only this one stays attached.
                packageHolder.numEdit.addTextChangedListener(packageHolder.numWatcher = new TextWatcher() {

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        LogUtil.e("动态获取退货值：" + s);
                        if (!TextUtils.isEmpty(s.toString())) {
                            int selected = Integer.parseInt(s.toString());
                            if (selected > maxCount) {
                                packageHolder.numEdit.setText(maxCount + "");
                                packageHolder.addButton.setEnabled(false);
                                packageHolder.reduceButton.setEnabled(true);
                            } else {
                                if (Integer.parseInt(s.toString()) == 0) {
                                    packageHolder.addButton.setEnabled(true);
                                    packageHolder.reduceButton.setEnabled(false);
                                } else if (Integer.parseInt(s.toString()) == maxCount) {
                                    packageHolder.addButton.setEnabled(false);
                                    packageHolder.reduceButton.setEnabled(true);
                                } else {
                                    packageHolder.addButton.setEnabled(true);
                                    packageHolder.reduceButton.setEnabled(true);
                                }
                            }
                        } else {
                            packageHolder.addButton.setEnabled(false);
                            packageHolder.reduceButton.setEnabled(false);
                        }
                    }
                });
            } else {//普通商品
                // Same single-product binding as the fresh-view path; the two must stay in step.
                if (showEdit) {
                    commonHolder.editKitLayout.setVisibility(View.VISIBLE);
                    commonHolder.goodsNum.setVisibility(View.INVISIBLE);
                } else {
                    commonHolder.editKitLayout.setVisibility(View.GONE);
                }
                // Gift rows are cleared and rebuilt; a recycled holder would otherwise keep gift
                // names from the item it showed before.
                if (item.getZpList() != null && item.getZpList().size() > 0) {
                    commonHolder.giftLayout.setVisibility(View.VISIBLE);
                    commonHolder.giftLayout.removeAllViews();
                    for (String zp : item.getZpList()) {
                        View view = LayoutInflater.from(context).inflate(R.layout.return_item, null);
                        TextView name = (TextView) view.findViewById(R.id.zengpin_name);
                        name.setText(zp);
                        commonHolder.giftLayout.addView(view);
                    }
                } else {
                    commonHolder.giftLayout.setVisibility(View.GONE);
                }
                // As on the fresh path, productList must not be empty.
                final UserOrderRefundData.Product product = productList.get(0);
                if (product.isCanReturn()) {//可以退换货{可以退换货后，判断是否已经申请或者可以申请}
                    if (!TextUtils.isEmpty(product.getHasApply())) {//已经申请
                        commonHolder.hasApplyText.setVisibility(View.VISIBLE);
                        commonHolder.hasApplyText.setText("已申请");
                        commonHolder.hasApplyText.setTextColor(context.getResources().getColor(R.color.NC45));
                        commonHolder.hasApplyText.setBackgroundResource(R.drawable.return_item_grey_bg_shape);
                    } else {
                        commonHolder.hasApplyText.setVisibility(View.GONE);
                    }
                } else {//不可以退换货
                    commonHolder.hasApplyText.setVisibility(View.VISIBLE);
                    commonHolder.hasApplyText.setText("不支持退换货");
                    commonHolder.hasApplyText.setTextColor(context.getResources().getColor(R.color.NC48));
                    commonHolder.hasApplyText.setBackgroundResource(R.drawable.return_item_red_bg_shape);
                }
                ImageLoaderWrapper.getImageLoader().displayImage(product.getFileName(), commonHolder.goodsImage);
                commonHolder.goodsName.setText(DateTools.filterString(product.getName()));
                commonHolder.goodsPrice.setText(String.format(priceTemplete, product.getPrice()));
                commonHolder.goodsNum.setText(String.format(numTemplete, product.getCount()));
                // The count is chosen first, then copied into two finals: changeCount for the
                // typed-value watcher and maxCount for the buttons. Both hold the same value.
                int tmpChangeCount;
                if (isExchange) {//换
                    tmpChangeCount = product.getChangeCount();
                } else {//退
                    tmpChangeCount = product.getRefundCount();
                }
                final int changeCount = tmpChangeCount;
                final int maxCount = tmpChangeCount;
                // No watcher is attached at this point, so this value is shown without clamping.
                commonHolder.numEdit.setText(product.getShowCount() + "");

                if (maxCount == 1) {
                    commonHolder.addButton.setEnabled(false);
                    commonHolder.reduceButton.setEnabled(false);
                } else {
                    commonHolder.addButton.setEnabled(true);
                    commonHolder.reduceButton.setEnabled(true);
                }
                // Reduce starts disabled, as on the fresh path.
                commonHolder.reduceButton.setEnabled(false);
                commonHolder.addButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonHolder.numEdit.setText(Integer.parseInt(commonHolder.numEdit.getText().toString()) + 1 + "");
                        product.setShowCount(Integer.parseInt(commonHolder.numEdit.getText().toString()));
                        if (product.getShowCount() == maxCount) {
                            commonHolder.addButton.setEnabled(false);
                        }
                        commonHolder.reduceButton.setEnabled(true);
                    }
                });

                commonHolder.reduceButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        commonHolder.numEdit.setText(Integer.parseInt(commonHolder.numEdit.getText().toString()) - 1 + "");
                        product.setShowCount(Integer.parseInt(commonHolder.numEdit.getText().toString()));
                        if (product.getShowCount() == 1) {
                            commonHolder.reduceButton.setEnabled(false);
                        }
                        commonHolder.addButton.setEnabled(true);
                    }
                });
                final CommonViewHolder finalCommonHolder = commonHolder;
                // Binding again replaces the focus listener, and the watcher from the earlier bind
                // was removed when the holder was taken from the tag.
                commonHolder.numEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, final boolean hasFocus) {
                        // Detaching the stored watcher before adding a new one keeps at most one
                        // watcher from this listener on the field.
                        finalCommonHolder.numEdit.removeTextChangedListener(finalCommonHolder.numWatcher);
                        finalCommonHolder.numEdit.addTextChangedListener(finalCommonHolder.numWatcher = new TextWatcher() {
                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                LogUtil.e("普通商品动态获取退货值：" + s);
                                if (hasFocus) {
                                    if (!TextUtils.isEmpty(s.toString())) {
                                        int selected = Integer.parseInt(s.toString());
                                        if (selected > changeCount) {
                                            finalCommonHolder.numEdit.setText(changeCount + "");
                                            finalCommonHolder.addButton.setEnabled(false);
                                            finalCommonHolder.reduceButton.setEnabled(true);
                                        } else {
                                            if (Integer.parseInt(s.toString()) == 0) {
                                                finalCommonHolder.addButton.setEnabled(true);
                                                finalCommonHolder.reduceButton.setEnabled(false);
                                            } else {
                                                if (Integer.parseInt(s.toString()) == changeCount) {
                                                    finalCommonHolder.addButton.setEnabled(false);
                                                    finalCommonHolder.reduceButton.setEnabled(true);
                                                } else {
                                                    finalCommonHolder.addButton.setEnabled(true);
                                                    finalCommonHolder.reduceButton.setEnabled(true);
                                                }
                                            }
                                        }
                                    } else {
                                        finalCommonHolder.addButton.setEnabled(false);
                                        finalCommonHolder.reduceButton.setEnabled(false);
                                    }
                                }
                            }
                        });
                    }
                });

                // Same layered visibility checks as the fresh path; the mode-specific check
                // decides the result.
                if (showChooseCheckBox) {
                    commonHolder.selectLayout.setVisibility(View.VISIBLE);
                    commonHolder.giftSpace.setVisibility(View.VISIBLE);
                    if (product.getChangeCount() <= 0 && product.getRefundCount() <= 0) {
                        commonHolder.selectLayout.setVisibility(View.INVISIBLE);
                        commonHolder.giftSpace.setVisibility(View.INVISIBLE);
                    } else {
                        commonHolder.selectLayout.setVisibility(View.VISIBLE);
                        commonHolder.giftSpace.setVisibility(View.VISIBLE);
                    }
                    if (isExchange) {//换货
                        if (product.getChangeCount() <= 0 || !product.isCanReturn()) {
                            commonHolder.selectLayout.setVisibility(View.INVISIBLE);
                            commonHolder.giftSpace.setVisibility(View.INVISIBLE);
                        } else {
                            commonHolder.selectLayout.setVisibility(View.VISIBLE);
                            commonHolder.giftSpace.setVisibility(View.VISIBLE);
                        }
                    } else {//退货
                        if (product.getRefundCount() <= 0 || !product.isCanReturn()) {
                            commonHolder.selectLayout.setVisibility(View.INVISIBLE);
                            commonHolder.giftSpace.setVisibility(View.INVISIBLE);
                        } else {
                            commonHolder.selectLayout.setVisibility(View.VISIBLE);
                            commonHolder.giftSpace.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    commonHolder.selectLayout.setVisibility(View.GONE);
                    commonHolder.giftSpace.setVisibility(View.GONE);
                }
                // Check state comes from the selection list, so it survives scrolling and mode
                // changes until reset.
                commonHolder.selectCheckBox.setChecked(selectReturnItemData.contains(item));
                commonHolder.selectCheckBox.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (commonHolder.selectCheckBox.isChecked()) {
                            if (!selectReturnItemData.contains(item)) {
                                selectReturnItemData.add(item);
                            }
                        } else {
                            selectReturnItemData.remove(item);
                        }
                        if (mListener != null) {
                            mListener.reApplyListener(selectReturnItemData);
                        }
                    }
                });
            }
        }
        // The returned view carries its holder in the tag for the next reuse.
        return convertView;
    }

    /**
     * Hides the selection boxes and drops every selection, then redraws. Per-product id sets
     * stored on the selected items are dropped as well.
     */
    public void reset() {
        // Hiding the boxes and clearing the selection happen together, so no hidden box keeps a
        // stale tick.
        showChooseCheckBox = false;
        // The id sets are dropped before the list is cleared, because the loop finds the items
        // only through the list. Items that are not in the list keep their sets.
        for (UserOrderRefundData selected : selectReturnItemData) {
            selected.setSelectedIemGoodsIds(null);
        }
        // The list object is emptied, not replaced, so a listener that kept the reference now sees
        // it empty.
        selectReturnItemData.clear();
        // The redraw rebinds every visible box from the empty list and the cleared id sets, so all
        // of them show unchecked.
        notifyDataSetChanged();
    }

    /**
     * Switches mode and hides the boxes, but keeps the selection list. On the redraw, single-row
     * stepper limits switch between changeCount and refundCount.
     */
    public void setIsExchangeOrNot(boolean isExchange) {
        showChooseCheckBox = false;
        this.isExchange = isExchange;
        notifyDataSetChanged();
    }

    /**
     * Shows the selection boxes under the given mode. Selections made before stay in the list, so
     * their boxes reappear checked.
     */
    public void showChooseCheckBox(boolean isExchange) {
        showChooseCheckBox = true;
        this.isExchange = isExchange;
        notifyDataSetChanged();
    }


    /**
     * Views of a single product row, looked up once when the row is inflated and kept in the
     * view's tag.
     */
    class CommonViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsPrice;
        TextView giftLabel;
        TextView goodsNum;
        TextView hasApplyText;
        LinearLayout editKitLayout;
        ImageView reduceButton;
        ImageView addButton;
        EditText numEdit;
        /**
         * The watcher currently attached to numEdit, stored so it can be detached on the next
         * focus change or rebind.
         */
        TextWatcher numWatcher;
        RelativeLayout selectLayout;
        CheckBox selectCheckBox;
        LinearLayout giftLayout;
        View giftSpace;
    }

    /**
     * Views of a bundle row, looked up once when the row is inflated and kept in the view's tag.
     */
    class PackageViewHolder {
        TextView packageName;
        TextView packagePrice;
        TextView packageNum;
        /**
         * Holds the inflated detail rows; it is cleared and refilled on every bind without the
         * stepper.
         */
        LinearLayout detailLayout;
        RelativeLayout selectLayout;
        CheckBox selectCheckBox;
        LinearLayout editKitLayout;
        ImageView reduceButton;
        ImageView addButton;
        EditText numEdit;
        /**
         * The bundle watcher now attached to numEdit, detached by the reuse path before new text
         * is written.
         */
        TextWatcher numWatcher;
        View packageSpace;
    }
}
