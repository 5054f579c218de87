/*
 * Drives a two-level shopping-cart list: each group row is a ProductGroupItem and each child row a
 * ProductChildItem, both read from the ShoppingCartItemJava data object. Which items are ticked
 * lives only in mSelectedMap, a map from group name to the set of selected children. Every
 * selection change goes through that map, then updateCalculatePrice, which reports the total and
 * the all-selected flag to the IShopCarListener host and stores the cart piece count, then a
 * redraw. setShoppingCartItemJava must run before any selection, total or binding call, because it
 * is what creates mSelectedMap. Quantity changes go through a dialog that edits the item live and
 * restores the old count on cancel.
 */
package com.zalbelia.homedoapp.adapter.shoppingcart;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnLongClickListener;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.webview.BridgeWebviewActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.bean.shoppingcart.CalculateShopCarYunFeiResult;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.MemberIdentificationWebActivity;
import com.zalbelia.homedoapp.business.findgoods.bean.ShoppingCartItemJava;
import com.zalbelia.homedoapp.business.findgoods.bean.ShoppingCartItemJava.CartMaiZengBean;
import com.zalbelia.homedoapp.business.findgoods.bean.ShoppingCartItemJava.ProductChildItem;
import com.zalbelia.homedoapp.business.findgoods.bean.ShoppingCartItemJava.ProductGroupItem;
import com.zalbelia.homedoapp.business.findgoods.bean.ShoppingCartItemJava.TaoCanItem;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.ConfigManager;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.databinding.shoppingcart.GetYunFeiJavaBinding;
import com.zalbelia.homedoapp.utils.ArthUtils;
import com.zalbelia.homedoapp.utils.ImageLoaderWrapper;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.MoneyUnit;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.ImageDialog;
import com.zalbelia.homedoapp.view.dialog.NoTitleCustomDialog;
import com.zalbelia.homedoapp.view.popupwindow.FreightRulesPopup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Rows are rebuilt from the shared cart data and mSelectedMap on every bind, so listeners are
 * re-attached each time a recycled view is bound.
 */
public class ShopCartExAdapter extends BaseExpandableListAdapter {
    /**
     * 拼单提交订单
     */
    Button pinDanSureButton;
    /**
     * Created once by showPinDan and reused; pinDanSureButton is the button inside its layout.
     */
    Dialog pinDanDialog;
    /**
     * Time in milliseconds of the last quantity-dialog open that was let through;
     * showTaocanEditTextDialog ignores taps within 1000 ms of it.
     */
    private long firstTime;

    /**
     * Callbacks to the host screen; every call site checks for a null listener first, so the
     * adapter also works without one but then reports no totals.
     */
    public interface IShopCarListener {

        /**
         * 计算价格
         *
         * @param totalPrice
         */
        public void calculate(String totalPrice);

        /**
         * 全选
         *
         * @param isAllSelected
         */
        public void allSelected(boolean isAllSelected);
        /**
         * Always called right after allSelected with the same value.
         */
        public void allSelectedUp(boolean isAllSelected);

        /**
         * Called just before the adapter starts the goods detail screen.
         */
        public void itemClicked();

        /**
         * Called from the long-press dialog's follow action, just before requestDelGoods for the
         * same item.
         */
        public void onClickFansGoodsBt(ProductChildItem product);

        /**
         * 请求删除产品
         */
        void requestDelGoods(int groupPositon, ProductChildItem childItem);

        /**
         * 请求删除产品,批量删除失效商品
         */
        void requestDelGoods(int groupposition, List<ProductChildItem> list);

        /**
         * 更新购物车单个item
         * @param childItem
         */
        public void  updateShopCart(ProductChildItem childItem);
    }

    /**
     * Cached views of one group row, stored as the row's tag so recycled rows skip findViewById.
     */
    private class ParentViewHolder {
        TextView title;// 商品title
        View divider;// 分割线
        CheckBox groupSelect;// group选择
        LinearLayout freightLayout;// 满包邮布局
        ImageView freightIcon;// 满包邮图标
        TextView freightText;// 满包邮提示
        TextView clearFailureText;// 清空失效商品提示
        TextView couponText;// 购买年卡
        LinearLayout couponLayout;// 购买年卡
        LinearLayout tipsLayout;
        /**
         * Shown only on the first group row, and only while the stored status string equals "未认证".
         */
        RelativeLayout authorizedLayout;
        TextView gotoAuthorizedText;
    }

    /**
     * Holds the views of both child layouts; bindChildData shows either normalLayout or kitLayout
     * and fills only that one.
     */
    private class ChildViewHolder {
        LinearLayout unusedLayout;
        View partItemLayout;
        View activityLayout;
        CheckBox childSelect;
        CheckBox kitSelect;
        ImageView picture;
        ImageView mobileTag;
        ImageView spareImage;
        TextView activityTag;
        TextView activityContent;
        TextView activityUrl;
        TextView content;
        TextView kitItemName;
        TextView price;
        TextView kitPrice;
        TextView priceUnit;
        TextView kitPriceUnit;
        TextView spareText;
        TextView spareTextTwo;
        TextView spareTextThree;
        TextView spareTextFour;
        ImageView spareIcon;
        TextView childValid;
        TextView kitValid;
        ImageView reduceButton;
        ImageView addButton;
        ImageView kitReduceButton;
        ImageView kitAddButton;
        EditText countEdit;
        EditText kitCountEdit;
        LinearLayout spareLayout;
        LinearLayout editAvailLayout;
        LinearLayout editAvailKitLayout;
        LinearLayout childLayout;
        LinearLayout normalLayout;//普通商品
        LinearLayout kitLayout;//套装商品
        LinearLayout itemsInKitLayout;
        LinearLayout itemsInKitOuterLayout;
        LinearLayout zengpinLayout;
        LinearLayout zengpinOuterLayout;
        ImageView itemInKitArrow;// 套餐内有几件商品的小箭头
        TextView contentFoldText;// 套餐内商品折叠和收起
        LinearLayout itemInKitArrowLayout;
        TextView canUseRedText;// 购物车商品是否能使用红包
        TextView taocanCannotZhangqiText;// 商品套餐不能使用账期
    }

    /**
     * These three point into the most recently opened quantity dialog; showEditTextDialog
     * reassigns them each time, so count() always works on the latest dialog.
     */
    private ImageView shopCartReduce;
    private ImageView shopCartAdd;
    private EditText shopCartNum;
    /**
     * The long-press delete/follow dialog, kept so dismissDialog can close it.
     */
    private AlertDialog alertDialog;
    /**
     * The quantity dialog, kept so dismissEditTextDialog can close it after a valid confirm.
     */
    private AlertDialog editTextDialog;
    private Context context;
    /**
     * Key is the group's parent name, value the selected children of that group; null until
     * setShoppingCartItemJava runs initSelectedMap.
     */
    private Map<String, HashSet<ProductChildItem>> mSelectedMap;
    private IShopCarListener shopCarListener;
    /**
     * This field has the same name as its type; where the name is used as an expression, such as
     * ShoppingCartItemJava.getProductGroupItems(), it means this field, while after new it means
     * the class.
     */
    private ShoppingCartItemJava ShoppingCartItemJava;
    /**
     * When true, the quantity dialog and the jump to goods detail are both suppressed.
     */
    private boolean isCartEdit;     //是不是编辑模式
    private FreightRulesPopup freightRulesPopup;
    private ImageDialog imageDialog;
    private NoTitleCustomDialog noTitleCustomDialog;       //清除失效商品Dialog
    /**
     * Set by the long-press dialog before it asks the host to delete; the single-item delProduct
     * skips the success popup when it is true.
     */
    private boolean isAttention;    //是否是移入商品去移入关注

    /**
     * Starts with an empty cart object; the selection map is not built here, only in
     * setShoppingCartItemJava.
     */
    public ShopCartExAdapter(Context context, boolean isCartEdit) {
        this.context = context;
        this.isCartEdit = isCartEdit;
        // Here the right side builds a new instance of the class, and the left side assigns it to
        // the field of the same name.
        ShoppingCartItemJava = new ShoppingCartItemJava();
        showStatusDialog();
    }

    /**
     * Only builds the success popup; delProduct shows it and hides it after 2000 ms.
     */
    private void showStatusDialog() {
        imageDialog = new ImageDialog(context, R.drawable.pop_icon_apply_success,"删除成功");
    }

    /**
     * Runs when a group checkbox changes. Ticking adds every on-sale child that is not promotion
     * type "64", removes any type-"64" child and shows the showPinDan dialog if one was seen.
     * Unticking clears the group only when its set size equals the group's on-sale count.
     * updateGroupSelector calls setChecked while this listener is attached, so binding can also
     * fire it; that size check keeps a partial selection. Example: 3 on-sale children, 2 selected,
     * the box is drawn unchecked, 2 != 3, so nothing is removed. If all 3 are selected and the
     * user unticks, 3 == 3 and the group is cleared.
     */
    private void  addOrRemoveAllChildSelector(String gList, int groupPositon, boolean selected) {
        ProductGroupItem group = getGroup(groupPositon);
        HashSet<ProductChildItem> pro_childs = mSelectedMap.get(gList);
        if (selected) {
            boolean hasPinDan = false;
            List<ProductChildItem> list = group.getList();
            for (ProductChildItem piItem : list) {
                if ("64".equals(piItem.getPromotionType())) {
                    hasPinDan = true;//判断是否存在拼团商品
                    pro_childs.remove(piItem);
                }
                // Off-sale children are never added, which keeps set sizes comparable with
                // getOnSaleSize.
                if (piItem.isOnSale() && (!"64".equals(piItem.getPromotionType()))) {//非拼团商品
                    pro_childs.add(piItem);
                }
            }

            if (hasPinDan) {//有拼单商品,弹框提示
                showPinDan();
            }
        } else {
            if (pro_childs.size() == group.getOnSaleSize()) {
                //去除全部
                List<ProductChildItem> list = group.getList();
                for (ProductChildItem piItem : list) {
                    pro_childs.remove(piItem);
                }
            }
        }
        // Totals are worked out from the updated set before the redraw, which re-reads the same
        // set for every checkbox.
        updateCalculatePrice();
        notifyDataSetChanged();// 刷新界面
    }

    /**
     * 更新计算购物车值
     */
    private void updateCalculatePrice() {
        // Reports the total from getTotalPrice, then compares the selected count across every map
        // set with the sum of on-sale sizes across every group. Example: groups with 2 and 3
        // on-sale items and 5 selected give allSelected(true); 4 selected gives false. Nothing
        // selected always gives false, even when no item is on sale and both sums are 0. The piece
        // count is stored even when no listener is set.
        if (shopCarListener != null) {
            shopCarListener.calculate(getTotalPrice());
            int selectedTotalNum = 0;
            List<ProductGroupItem> list = ShoppingCartItemJava.getProductGroupItems();
            for (HashSet<ProductChildItem> pro_childs : mSelectedMap.values()) {
                selectedTotalNum += pro_childs.size();
            }
            int groupTotalNum = 0;// 以onSale=true为标志
            for (ProductGroupItem group : list) {
                groupTotalNum += group.getOnSaleSize();
            }

            if (selectedTotalNum != 0) {
                shopCarListener.allSelected((selectedTotalNum == groupTotalNum));
                shopCarListener.allSelectedUp((selectedTotalNum == groupTotalNum));
            } else {
                shopCarListener.allSelected(false);
                shopCarListener.allSelectedUp(false);
            }
        }
        //计算购物车商品总件数，如果是套餐，要加上里面的个数
        setShopcartNum(ShoppingCartItemJava);

    }

    /**
     * 套餐增减/是否在套餐中有赠品
     * @param childItem
     * @param isAdd
     * @param holder
     */
    private void changeZengPinCount(final ProductChildItem childItem, boolean isAdd, ChildViewHolder holder) {
        if(childItem.isHasZengPin()){
            List<CartMaiZengBean> zengpinItems = childItem.getZengpinItems();
            for (int i=0;i<zengpinItems.size();i++){
                LinearLayout zengpinItemView = (LinearLayout)holder.zengpinLayout.getChildAt(i);
                TextView zengpinGoodsNum = (TextView)zengpinItemView.findViewById(R.id.goods_num);
            }

        }
    }

    /**
     * 改变商品数量
     *
     * @param product
     * @param isAdd   true 增加， false 减少
     */
    private void count(final ProductChildItem product, boolean isAdd, ChildViewHolder holder) {
        // This reads the field holding the most recently opened dialog's EditText. An empty field
        // starts from the item's current count; a non-numeric field makes parseInt throw.
        String numText = shopCartNum.getText().toString().trim();
        int num = TextUtils.isEmpty(numText) ? product.getCountNum() : Integer.parseInt(numText);
        if (isAdd) {
            // At or above the maximum the field is pinned to the maximum with a toast instead of
            // stepping. Example: max 10 and field "10" shows the toast and leaves "10".
            if (num < product.getMaxCount()) {
                shopCartNum.setText("" + (++num));
                shopCartNum.setSelection(shopCartNum.getText().toString().trim().length());

            } else {
                ToastUtils.show("最多购买" + product.getMaxCount() + "件哦");// 不能超过库存
                shopCartNum.setText("" + product.getMaxCount());
                shopCartNum.setSelection(shopCartNum.getText().toString().trim().length());

            }
        } else {
            // Same rule at the lower end: at or below the minimum the field is pinned to the
            // minimum.
            if (num > product.getMinCount()) {
                shopCartNum.setText("" + (--num));
                shopCartNum.setSelection(shopCartNum.getText().toString().trim().length());

            } else {
                ToastUtils.show("最少购买" + product.getMinCount() + "件哦!");
                shopCartNum.setText("" + product.getMinCount());
                shopCartNum.setSelection(shopCartNum.getText().toString().trim().length());

            }
        }
        // The setText calls above also run the dialog's TextWatcher, which leaves the item's count
        // untouched at the exact bounds; this line writes the field's value back so the item
        // always matches the field.
        product.setCountNum(Integer.parseInt(shopCartNum.getText().toString().trim()));

    }


    /**
     * Builds and shows the quantity dialog for one item. The starting count is kept in countNum
     * because the text watcher and the +/- buttons change the item's count live; the cancel button
     * and the cancel listener put it back. Confirm checks the range, writes the count, redraws,
     * asks the host to update the cart and recalculates. The reduce and add button states are set
     * once here from the starting count, then the watcher updates them as the value changes.
     */
    public void showEditTextDialog(final ProductChildItem childItem, final ChildViewHolder holder, LinearLayout itemsInKitLayout) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.Translucent_NoTitle_Dialog);
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_common_edittext_dialog, null);
        shopCartReduce = (ImageView) view.findViewById(R.id.shop_cart_reduce);
        shopCartAdd = (ImageView) view.findViewById(R.id.shop_cart_add);
        shopCartNum = (EditText) view.findViewById(R.id.shop_cart_num);
        TextView dialog_negative = (TextView) view
                .findViewById(R.id.common_dialog_negative);
        TextView dialog_positive = (TextView) view
                .findViewById(R.id.common_dialog_positive);
        final int countNum = childItem.getCountNum();
        // These are else-if branches, so at most one button is disabled; at the maximum, reduce
        // keeps its default state.
        if (countNum >= childItem.getMaxCount()) {
            shopCartAdd.setEnabled(false);
        } else if (countNum <= childItem.getMinCount()) {
            shopCartReduce.setEnabled(false);
        } else {
            shopCartAdd.setEnabled(true);
            shopCartReduce.setEnabled(true);
        }
        //展示数量
        shopCartNum.setText("" + countNum);
        shopCartNum.setSelection(shopCartNum.getText().toString().trim().length());
        //监听数量改变
        shopCartNum.addTextChangedListener(new TextWatcher() {//使用监听获取输入数据改变后的结果
                                               @Override
                                               public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                                               }

                                               @Override
                                               public void onTextChanged(CharSequence s, int start, int before, int count) {

                                               }

                                               @Override
                                               public void afterTextChanged(Editable s) {
                                                   LogUtil.e("被调用afterTextChanged==============" + "  Editable=" + s);
                                                   if (!TextUtils.isEmpty(s)) {
                                                       if (childItem.isOnSale()) {
                                                           String num = s.toString();
                                                           // Above the maximum the count is clamped and
                                                           // written; the nested setText then runs this method
                                                           // again and lands in the equals-maximum branch.
                                                           // Example: max 10 and the user types 15: toast,
                                                           // count 10, field "10", add disabled. Values
                                                           // strictly between the bounds enable both buttons
                                                           // and update the count; the exact bounds only
                                                           // disable a button.
                                                           if (Integer.parseInt(num) > childItem.getMaxCount()) {
                                                               ToastUtils.showSmallCenter("最多只能购买" + childItem.getMaxCount() + "件哦");
                                                               childItem.setCountNum(childItem.getMaxCount());
                                                               childItem.setShowCount(childItem.getMaxCount());
                                                               shopCartNum.setText(childItem.getMaxCount() + "");
                                                               shopCartNum.setSelection(shopCartNum.getText().toString().trim().length());
                                                               shopCartAdd.setEnabled(false);

                                                           } else if (Integer.parseInt(num) < childItem.getMinCount()) {
                                                               // Below the minimum only the field is reset; the
                                                               // nested change lands in the equals-minimum branch,
                                                               // so the item's count keeps its last in-range value.
                                                               ToastUtils.showSmallCenter("最少购买" + childItem.getMinCount() + "件哦!");
                                                               shopCartNum.setText(childItem.getMinCount() + "");
                                                               shopCartNum.setSelection(shopCartNum.getText().toString().trim().length());
                                                               shopCartReduce.setEnabled(false);

                                                           } else if (Integer.parseInt(num) == childItem.getMaxCount()) {
                                                               shopCartAdd.setEnabled(false);

                                                           } else if (Integer.parseInt(num) == childItem.getMinCount()) {
                                                               shopCartReduce.setEnabled(false);
                                                           } else {
                                                               shopCartAdd.setEnabled(true);
                                                               shopCartReduce.setEnabled(true);
                                                               childItem.setCountNum(Integer.parseInt(num));
                                                               childItem.setShowCount(Integer.parseInt(num));
                                                           }
                                                       }
                                                   }
                                               }
                                           }
        );

        // Both branches step the field through count(); the package branch also passes through
        // changeZengPinCount.
        shopCartReduce.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childItem.isTaoCan()) {
                    updateCount(childItem, holder, false);
                } else {
                    updateTaocanCount(childItem, holder, false);
                }
            }
        });
        shopCartAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (childItem.isTaoCan()) {
                    updateCount(childItem, holder, true);
                } else {
                    updateTaocanCount(childItem, holder, true);
                }
            }
        });
        // An empty field counts as 0, so with a minimum of 1 or more the field is reset to the
        // minimum. Each return leaves the dialog open for another try.
        dialog_positive.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                String counts = shopCartNum.getText().toString().trim();
                int countNums = Integer.parseInt(TextUtils.isEmpty(counts) ? "0" : counts);
                if (countNums > childItem.getMaxCount()) {
                    ToastUtils.showSmallCenter("最多只能购买" + childItem.getMaxCount() +"件哦");
                    shopCartNum.setText("" + childItem.getMaxCount());
                    shopCartNum.setSelection(shopCartNum.getText().toString().trim().length());
                    return;
                } else if (countNums < childItem.getMinCount()) {
                    ToastUtils.showSmallCenter("最少购买" + childItem.getMinCount() + "件哦!");
                    shopCartNum.setText("" + childItem.getMinCount());
                    shopCartNum.setSelection(shopCartNum.getText().toString().trim().length());
                    return;
                }
                // The value is re-read from the field, which by now holds a number inside the
                // range.
                childItem.setCountNum(Integer.parseInt(shopCartNum.getText().toString().trim()));
                childItem.setShowCount(Integer.parseInt(shopCartNum.getText().toString().trim()));

                notifyDataSetChanged(); // 更新数据
                if (shopCarListener != null) {
                    //请求更新购物车
                    shopCarListener.updateShopCart(childItem);
                }

                updateCalculatePrice();
                dismissEditTextDialog();
            }
        });
        // Discards the live edits by putting the count from when the dialog opened back into both
        // the count and the shown count.
        dialog_negative.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                childItem.setCountNum(countNum);
                childItem.setShowCount(countNum);
                dismissEditTextDialog();
            }
        });
        // Covers back-press and outside touches; dismissing after a valid confirm goes through
        // dismiss, not cancel, so the committed count stays.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                childItem.setCountNum(countNum);
                childItem.setShowCount(countNum);
            }
        });
        builder.setView(view);
        // 显示对话框
        editTextDialog = builder.create();
        editTextDialog.show();
    }

    /**
     * 删除一样商品，确认后调用
     */
    public void delProduct(int groupPosition, ProductChildItem childItem) {
        // Local removal after the host confirms a delete. The selected set is looked up by group
        // position before the group can be removed, since getPorductChildSet reads the group at
        // that position. An emptied group is dropped from the list, but its map entry stays. The
        // success popup is skipped when the delete came from the follow action.
        HashSet<ProductChildItem> pro_childs = getPorductChildSet(groupPosition);
        pro_childs.remove(childItem);

        ProductGroupItem productGroup = getGroup(groupPosition);
        productGroup.getList().remove(childItem);
        if (productGroup.getList().size() == 0) {// 移除组项
            ShoppingCartItemJava.getProductGroupItems().remove(productGroup);
        }
        updateCalculatePrice();
        notifyDataSetChanged();// 刷新界面
        if (!isAttention) {
            imageDialog.showDialog();
            // A Timer closes the popup 2000 ms after it was shown.
            new Timer().schedule(new TimerTask() {
                @Override
                public void run() {
                    imageDialog.dismiss();
                }
            }, 2000);
        }
    }

    /**
     * 删除某些商品数据集合
     *
     * @param groupposition
     * @param productsList
     */
    public void delProduct(int groupposition, List<ProductChildItem> productsList) {
        // Same steps as the single-item delete, for a batch such as the whole invalid-goods group;
        // the success popup is shown here whatever isAttention holds.
        List<ProductChildItem> list = new ArrayList<ProductChildItem>();
        HashSet<ProductChildItem> pro_childs = getPorductChildSet(groupposition);
        ProductGroupItem productGroup = getGroup(groupposition);
        for (ProductChildItem childItem : productsList) {
            list.add(childItem);
        }
        pro_childs.removeAll(list);
        productGroup.getList().removeAll(list);
        if (productGroup.getList().size() == 0) {// 移除组项
            ShoppingCartItemJava.getProductGroupItems().remove(productGroup);
        }
        updateCalculatePrice();
        notifyDataSetChanged();// 刷新界面
        imageDialog.showDialog();
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                imageDialog.dismiss();
            }
        },2000);
    }

    /**
     * 得到对应分组已选中的商品集合
     */
    private HashSet<ProductChildItem> getPorductChildSet(int groupPosition) {
        // Resolves a group position to its selection set through the group's parent name; returns
        // null when no map entry has that name.
        ProductGroupItem group = getGroup(groupPosition);
        String gList = group.getParentName();
        HashSet<ProductChildItem> pro_childs = mSelectedMap.get(gList);
        return pro_childs;
    }

    /**
     * Position lookup straight into the group list, so a position outside the list throws.
     */
    @Override
    public ProductGroupItem getGroup(int groupPosition) {

        LogUtil.i("groupPosition", "" + groupPosition);

        return ShoppingCartItemJava.getProductGroupItems().get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        // Returns 0 when the cart object or its group list is null, so an empty list draws
        // nothing.
        return ShoppingCartItemJava != null && ShoppingCartItemJava.getProductGroupItems() != null ? ShoppingCartItemJava
                .getProductGroupItems().size()
                : 0;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions; hasStableIds returns false to match.
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        ParentViewHolder holder;
        // A new row inflates its layout and caches its views in the tag; a recycled row reuses the
        // cached holder.
        if (convertView == null) {
            holder = new ParentViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.view_shop_cart_parent_ex, parent, false);

            holder.title = (TextView) convertView.findViewById(R.id.shop_cart_title);
            holder.divider = convertView.findViewById(R.id.group_divider);
            holder.groupSelect = (CheckBox) convertView
                    .findViewById(R.id.shop_cart_select);
            holder.freightLayout = (LinearLayout) convertView.findViewById(R.id.yunfei_layout);
            holder.freightIcon = (ImageView) convertView.findViewById(R.id.yunfei_iv);
            holder.freightText = (TextView) convertView.findViewById(R.id.yunfei_tv);
            holder.clearFailureText = (TextView) convertView.findViewById(R.id.clear_all_failure_goods);
            holder.couponText = (TextView) convertView.findViewById(R.id.yunfei_coupon_tv);
            holder.couponLayout = (LinearLayout) convertView.findViewById(R.id.yunfei_coupon_ll);
            holder.tipsLayout = (LinearLayout) convertView.findViewById(R.id.neiCaiTipsLL);
            holder.authorizedLayout= (RelativeLayout) convertView.findViewById(R.id.autherized_layout);
            holder.gotoAuthorizedText= (TextView) convertView.findViewById(R.id.goto_autherized);
            convertView.setTag(holder);
        } else {
            holder = (ParentViewHolder) convertView.getTag();
        }

        ProductGroupItem group = getGroup(groupPosition);
        if (group != null) {
            bindGroupData(holder, group, groupPosition);
        }
        return convertView;
    }

    /**
     * Fills one group row. The group named "失效商品" loses its checkbox and freight line, shows the
     * clear-all link, and has its confirm dialog set up for this position. Other groups get a
     * clickable checkbox. The checked-change listener is attached before updateGroupSelector sets
     * the box, so that call can also run addOrRemoveAllChildSelector.
     */
    private void bindGroupData(ParentViewHolder holder, final ProductGroupItem group, final int groupPosition) {
        holder.title.setText(group.getParentName());
        if ("失效商品".equals(group.getParentName())) {
            holder.groupSelect.setVisibility(View.INVISIBLE);
            holder.groupSelect.setClickable(false);
            holder.freightLayout.setVisibility(View.GONE);
            showClearFialureDialog(groupPosition);
            holder.clearFailureText.setVisibility(View.VISIBLE);
            holder.clearFailureText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    //清空商品
                    noTitleCustomDialog.showDialog();
                }
            });
        } else {
            holder.groupSelect.setVisibility(View.VISIBLE);
            holder.groupSelect.setButtonDrawable(R.drawable.selector_green_white_btn);
            holder.groupSelect.setClickable(true);
            holder.clearFailureText.setVisibility(View.GONE);
        }
        // True when the stored status string equals "未认证"; the banner appears only when that holds
        // and the row is the first group.
        boolean autherized = "未认证".equals(AppConfig.getInstance(context).getAutherizedStatus());
        if (autherized && groupPosition==0){
            holder.authorizedLayout.setVisibility(View.VISIBLE);//显示认证车商布局
            holder.gotoAuthorizedText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent identifyIntent = new Intent(context,MemberIdentificationWebActivity.class);
                    identifyIntent.putExtra("url", ConstUrl.getGoToIdentify());
                    identifyIntent.putExtra("share",true);
                    context.startActivity(identifyIntent);
                }
            });
        }else{
            holder.authorizedLayout.setVisibility(View.GONE);//隐藏认证车商布局
        }
        // The divider shows above every group but the first.
        if (groupPosition != 0) {//设置分界线
            holder.divider.setVisibility(View.VISIBLE);
        } else {
            holder.divider.setVisibility(View.GONE);
        }
        holder.groupSelect.setOnCheckedChangeListener(new OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton arg0, boolean selected) {
                LogUtil.i("2222", "=======selector=========" + selected);
                addOrRemoveAllChildSelector(group.getParentName(), groupPosition, selected);

            }
        });

        //如果有运费信息，则展示运费布局
        if (group.getYunfeiTitle() != null && group.getYunfeiTitle().length() > 0
                && !"失效商品".equals(group.getParentName())) {
            holder.freightLayout.setVisibility(View.VISIBLE);
            holder.freightLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    freightRulesPopup.showPop();
                }
            });
            holder.clearFailureText.setVisibility(View.GONE);
            //更新运费信息
            holder.freightText.setText(group.getYunfeiTitle());
            //检查是否有年卡优惠
            if (TextUtils.isEmpty(group.getBalanceBase()) || (Double.parseDouble(group.getBalanceBase()) == 0)) {
                holder.couponLayout.setVisibility(View.GONE);
            } else {
                holder.couponLayout.setVisibility(View.VISIBLE);
            }
            // 点击购买年卡
            holder.couponText.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, BrowserWebViewActivity.class);
                    intent.putExtra("url", ConstUrl.URL_VIP_YEAR_CARD);
                    intent.putExtra("share", true);
                    context.startActivity(intent);

                }
            });
        } else {
            holder.freightLayout.setVisibility(View.GONE);
        }
        // Runs last so the checkbox reflects the current selection set.
        updateGroupSelector(holder, groupPosition, group);
    }

    /**
     * 弹出清除失效商品选择框
     *
     * @param groupPosition
     */
    private void showClearFialureDialog(final int groupPosition) {
        // The dialog is built once; its listener is replaced on every bind, so confirm uses the
        // position from the latest bind of the invalid-goods group and sends that group's whole
        // child list to the batch requestDelGoods.
        if (noTitleCustomDialog == null)

            noTitleCustomDialog = new NoTitleCustomDialog(context, "删除", "取消", "确认要清空失效商品吗？");
        noTitleCustomDialog.setPositiveTextColor(context.getResources().getColor(R.color.NC20));
        noTitleCustomDialog.setNegativeTextColor(context.getResources().getColor(R.color.NC8));
        noTitleCustomDialog.setMessageTextSize(17);
        noTitleCustomDialog.setListener(new NoTitleCustomDialog.CustomDialogListener() {
            @Override
            public void onConfirm() {
                if (shopCarListener != null) {
                    shopCarListener.requestDelGoods(groupPosition, ShoppingCartItemJava.getProductGroupItems().get(groupPosition).getList());
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Reads the group list directly, with none of the null checks used in getGroupCount.
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        return ShoppingCartItemJava.getProductGroupItems().get(groupPosition)
                .getList().size();
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return ShoppingCartItemJava.getProductGroupItems().get(groupPosition)
                .getList().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * Builds one child row. Long-pressing either layout opens the delete/follow dialog, and the
     * fold arrow flips the item's isFold flag and toggles the package detail. Packages get one
     * inflated row per package member; non-package items with gifts get one row per gift. Then
     * bindChildData fills the rest.
     */
    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;

        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.view_shop_cart_child_ex, parent, false);

            holder.activityLayout= convertView.findViewById(R.id.activity_ll);
            holder.activityTag= (TextView) convertView.findViewById(R.id.activity_tag);
            holder.activityContent= (TextView) convertView.findViewById(R.id.activity_content);
            holder.activityUrl= (TextView) convertView.findViewById(R.id.activity_url);
            holder.childSelect = (CheckBox) convertView.findViewById(R.id.shop_cart_child_select);
            holder.childValid = (TextView) convertView.findViewById(R.id.shop_cart_child_vaild);
            holder.kitSelect = (CheckBox) convertView.findViewById( R.id.shop_cart_child_select_kit);
            holder.kitValid = (TextView) convertView.findViewById(R.id.shop_cart_child_vaild_kit);
            holder.picture =
                    (ImageView) convertView.findViewById(R.id.shop_cart_child_pic);
            holder.partItemLayout = convertView.findViewById(R.id.part_item_layout);
            holder.mobileTag = (ImageView) convertView.findViewById(R.id.tag_mobile);
            holder.canUseRedText = (TextView) convertView.findViewById(R.id.tv_can_use_red);
            holder.content = (TextView) convertView.findViewById(R.id.shop_cart_child_content);
            holder.kitItemName = (TextView) convertView.findViewById(R.id.shop_cart_child_name_in_kit);
            holder.price = (TextView) convertView.findViewById(R.id.shop_cart_child_price);
            holder.priceUnit = (TextView) convertView.findViewById(R.id.shop_cart_child_price_unit);
            holder.kitPrice = (TextView) convertView.findViewById(R.id.show_price_kit);
            holder.kitPriceUnit = (TextView) convertView
                    .findViewById(R.id.show_price_unit);//套餐模块
            holder.reduceButton = (ImageView) convertView.findViewById(R.id.shop_cart_child_reduce);
            holder.addButton = (ImageView) convertView.findViewById(R.id.shop_cart_child_add);
            holder.countEdit = (EditText) convertView.findViewById(R.id.shop_cart_child_num);

            holder.kitCountEdit = (EditText) convertView.findViewById(R.id.shop_cart_child_num_kit); //套装
            holder.kitReduceButton = (ImageView) convertView.findViewById(R.id.shop_cart_child_reduce_kit);
            holder.kitAddButton = (ImageView) convertView.findViewById(R.id.shop_cart_child_add_kit);

            holder.editAvailLayout = (LinearLayout) convertView
                    .findViewById(R.id.edit_avail);
            holder.editAvailKitLayout = (LinearLayout) convertView
                    .findViewById(R.id.edit_avail_kit);
            holder.childLayout = (LinearLayout) convertView
                    .findViewById(R.id.shop_cart_child_ll);

            holder.normalLayout = (LinearLayout) convertView.findViewById(R.id.normalll);
            holder.kitLayout = (LinearLayout) convertView.findViewById(R.id.kitll);
            holder.itemsInKitLayout = (LinearLayout) convertView.findViewById(R.id.items_in_kit_ll);
            holder.itemsInKitOuterLayout= (LinearLayout) convertView.findViewById(R.id.items_in_kit_ll_outter);
            holder.zengpinLayout = (LinearLayout) convertView.findViewById(R.id.items_zengpin_ll);
            holder.zengpinOuterLayout = (LinearLayout) convertView.findViewById(R.id.items_zengpin_ll_outter);
            holder.itemInKitArrow= (ImageView) convertView.findViewById(R.id.item_in_kit_arrow);
            holder.itemInKitArrowLayout= (LinearLayout) convertView.findViewById(R.id.item_in_kit_arrow_ll);
            holder.contentFoldText= (TextView) convertView.findViewById(R.id.content_fold_tv_in_kit);
            holder.taocanCannotZhangqiText= (TextView) convertView.findViewById(R.id.taocan_cannot_zhangqi_tv);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        final LinearLayout itemsInKitLayout = holder.itemsInKitLayout;
        final LinearLayout itemsInKitOuterLayout = holder.itemsInKitOuterLayout;
        final ImageView itemInKitArrow = holder.itemInKitArrow;
        final TextView contentFoldText = holder.contentFoldText;
        LinearLayout zengpinLayout = holder.zengpinLayout;
        final ProductChildItem childItem = (ProductChildItem) getChild(groupPosition, childPosition);
        //单个普通商品第三项长按
        holder.normalLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDialog(groupPosition,childItem);
                return true;
            }
        });
        //套餐商品第一项长按
        holder.kitLayout.setOnLongClickListener(new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showDialog(groupPosition,childItem);
                return true;
            }
        });
        //套餐内商品折叠点击事件
        holder.itemInKitArrowLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                childItem.isFold = !childItem.isFold;
                if (childItem.isFold){
                    itemsInKitOuterLayout.setVisibility(View.GONE);
                    itemInKitArrow.setImageResource(R.drawable.list_bt_triangle_down);
                    contentFoldText.setText("套餐明细");
                }else {
                    itemsInKitOuterLayout.setVisibility(View.VISIBLE);
                    itemInKitArrow.setImageResource(R.drawable.list_bt_triangle_up);
                    contentFoldText.setText("收起");
                }
            }
        });

        // Cleared on every bind because a recycled row may still hold the member rows of another
        // package.
        itemsInKitLayout.removeAllViews();
        if (childItem.isTaoCan()){//套餐
            if(childItem.isCanUseZhangQi()){//所有商品都可以用账期
                holder.taocanCannotZhangqiText.setVisibility(View.GONE);
            }else {
                holder.taocanCannotZhangqiText.setVisibility(View.VISIBLE);
            }


            // One row per package member; only the last row shows the bottom line.
            final List<TaoCanItem> taoCanItems = childItem.getTaoCanItems();
            for (int i = 0; i < taoCanItems.size(); i++) {
                View itemInKitView = View.inflate(BaseApplication.getAppContext(), R.layout.view_shop_cart_child_item_in_kit, null);//内部商品
                ImageView pitureIv = (ImageView) itemInKitView.findViewById(R.id.shop_cart_child_pic_in_kit);
                TextView goodsContentTv = (TextView) itemInKitView.findViewById(R.id.shop_cart_child_content_in_kit);//商品用途
                TextView goodsCountTv = (TextView) itemInKitView.findViewById(R.id.item_show_count_in_kit);//统计数量（套餐内商品数量*购买数量）
                TextView goodsPriceTv = (TextView) itemInKitView.findViewById(R.id.shop_cart_child_price_in_kit);//价格
                TextView tv_can_use_red_in_kit= (TextView) itemInKitView.findViewById(R.id.tv_can_use_red);//是否能使用红包，账期
                TextView lastItemlineTv = (TextView) itemInKitView.findViewById(R.id.lastItem_line);//最后一个条目的分界下划线
                TextView smallLIneTv = (TextView) itemInKitView.findViewById(R.id.smallLine);//最后一个条目的下划线结束处
                if (i == taoCanItems.size() - 1) {
                    lastItemlineTv.setVisibility(View.VISIBLE);
                } else {
                    lastItemlineTv.setVisibility(View.INVISIBLE);
                }
                final TaoCanItem taoCanItem = taoCanItems.get(i);
                // The shown count is the member's quantity per package times the number of
                // packages. Example: 2 per package and 3 packages shows "6".
                goodsCountTv.setText(taoCanItem.getItemCount()*childItem.getCountNum()+"");
                if (!TextUtils.isEmpty(taoCanItem.getItemPicUrl())) {
                    ImageLoaderWrapper.getImageLoader().displayImage(taoCanItem.getItemPicUrl(), pitureIv);
                }
                goodsPriceTv.setText(taoCanItem.getItemPrice()+"");
                goodsContentTv.setText(taoCanItem.getItemName());

                // The notice hides only when both isCanUseHebi and isCanUseRed are true; otherwise
                // one of three texts is set by which flag is false.
                if(taoCanItem.isCanUseHebi() && taoCanItem.isCanUseRed()){
                    tv_can_use_red_in_kit.setVisibility(View.GONE);
                }else {
                    tv_can_use_red_in_kit.setVisibility(View.VISIBLE);
                    if(!taoCanItem.isCanUseHebi() && !taoCanItem.isCanUseRed()){
                        tv_can_use_red_in_kit.setText("活动商品不可使用河币、红包");
                    }
                    if(taoCanItem.isCanUseHebi() && !taoCanItem.isCanUseRed()){
                        tv_can_use_red_in_kit.setText("活动商品不可使用红包");
                    }
                    if(!taoCanItem.isCanUseHebi() && taoCanItem.isCanUseRed()){
                        tv_can_use_red_in_kit.setText("活动商品不可使用河币");
                    }
                }
                // Member rows open goods detail only outside edit mode and only for items on sale.
                if(!isCartEdit && childItem.isOnSale()){
                    itemInKitView.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (shopCarListener != null) {
                                shopCarListener.itemClicked();
                            }
                            Intent intent = new Intent(context, GoodsDetailActivity.class);
                            intent.putExtra("goodsId", taoCanItem.getItemProductId());
                            context.startActivity(intent);
                        }
                    });
                }
                itemsInKitLayout.addView(itemInKitView);
            }
        }else if(childItem.isHasZengPin()){//查看赠品
            // The gift container is cleared only on this branch, before its rows are rebuilt.
            zengpinLayout.removeAllViews();
            final List<CartMaiZengBean> zengpinItems = childItem.getZengpinItems();
            if(zengpinItems != null && zengpinItems.size() > 0){
                for(int i = 0;i < zengpinItems.size();i++){
                    View zengpinItemView = null;
                    final CartMaiZengBean cartMaiZengBean = zengpinItems.get(i);
                    // Product type "2" rows show the name plus the count formatted by MoneyUnit
                    // with the 河币 suffix; the count is parsed with Double.parseDouble, so it must
                    // be numeric.
                    if("2".equals(cartMaiZengBean.getProductType())){//河币
                        zengpinItemView = View.inflate(BaseApplication.getAppContext(), R.layout.view_item_form_child_zengpin_hebi, null);
                        TextView goodsNameTv = (TextView)zengpinItemView.findViewById(R.id.goods_name);
                        TextView goodsNumTv = (TextView)zengpinItemView.findViewById(R.id.goods_num);
                        TextView zengpingNumTv = (TextView)zengpinItemView.findViewById(R.id.goods_zengping_num);
                        zengpingNumTv.setVisibility(View.GONE);
                        goodsNameTv.setVisibility(View.VISIBLE);
                        goodsNameTv.setText(cartMaiZengBean.getName());
                        goodsNumTv.setText(MoneyUnit.getQianFenWei(Double.parseDouble(cartMaiZengBean.getCount())) + "河币");
                    }else {//普通商品
                        // Other gift rows use the same layout, with the name in the count slot and
                        // "x" plus the count in the gift-count slot.
                        zengpinItemView = View.inflate(BaseApplication.getAppContext(), R.layout.view_item_form_child_zengpin_hebi, null);
                        TextView goodsNameTv = (TextView)zengpinItemView.findViewById(R.id.goods_name);
                        TextView zengpingNumTv = (TextView)zengpinItemView.findViewById(R.id.goods_zengping_num);
                        TextView goodsNumTv = (TextView)zengpinItemView.findViewById(R.id.goods_num);
                        zengpingNumTv.setVisibility(View.VISIBLE);
                        goodsNameTv.setVisibility(View.GONE);
                        goodsNumTv.setTextColor(context.getResources().getColor(R.color.NC8));
                        goodsNumTv.setText(cartMaiZengBean.getName());
                        zengpingNumTv.setText("x"+cartMaiZengBean.getCount());
                    }
                    zengpinLayout.addView(zengpinItemView);
                }
            }

        }

        bindChildData(holder, childItem, groupPosition, childPosition,
                itemsInKitLayout);
        return convertView;
    }


    /**
     * 改变套餐数量
     *
     * @param childItem
     * @param holder
     * @param isAdd
     */
    private void updateTaocanCount(final ProductChildItem childItem,
                                ChildViewHolder holder, boolean isAdd) {
        // Delegates to count() only.
        count(childItem, isAdd, holder);
    }

    /**
     * 改变商品数量
     *
     * @param childItem
     * @param holder
     * @param isAdd
     */
    private void updateCount(ProductChildItem childItem,
                             ChildViewHolder holder, boolean isAdd) {
        // Steps the dialog's field through count(), then passes the item to changeZengPinCount.
        count(childItem, isAdd, holder);
        changeZengPinCount(childItem,isAdd, holder);

    }

    /**
     * Fills one child row. Both layouts' visibility is set every time because the row may be
     * recycled from the other kind. Normal items get range pricing, the stock label, the quantity
     * box and the usage tags; packages get the package price and name. Both end with
     * updateChildSelector, after their checkbox listener is attached.
     */
    private void bindChildData(final ChildViewHolder holder, final ProductChildItem product, final int groupPosition, final int childPosition, LinearLayout itemsInKitLayout) {//绑定子数据item
        LogUtil.i("2222", "binddata" + product.getPicContent());


        // Buy-and-save items always show their banner. The two threshold kinds show it only on the
        // first child of a run sharing one promotionId, since the banner covers the whole run.
        if(product.isMaiJian() || product.isNormalMoreThan() || product.isUnitMoreThan()){//有满减活动
            if(product.isMaiJian()){
                holder.activityLayout.setVisibility(View.VISIBLE);
                holder.activityTag.setText("买立减");
            }else {
                if(product.isNormalMoreThan()) {
                    holder.activityTag.setText("满减");
                }
                if(product.isUnitMoreThan()){
                    holder.activityTag.setText("满减");
                }

                // Example: children 0 and 1 with promotion "A" and child 2 with "B" show the
                // banner on 0 and 2 only; only the directly previous child is compared.
                if(childPosition > 0){//多个商品都是属于同一个活动，则可以合并
                    String promotionId = product.getPromotionId();
                    ProductChildItem productChildItem = (ProductChildItem)getChild(groupPosition,childPosition-1);
                    if(productChildItem.getPromotionId().equals(promotionId)){
                        holder.activityLayout.setVisibility(View.GONE);
                    }else {
                        holder.activityLayout.setVisibility(View.VISIBLE);
                    }
                }else {
                    holder.activityLayout.setVisibility(View.VISIBLE);
                }
            }
        }else {
            holder.activityLayout.setVisibility(View.GONE);
        }

        // The promotion link needs both a URL and a name; the tap opens that URL in
        // BridgeWebviewActivity.
        if(TextUtils.isEmpty(product.getManJianUrl()) || TextUtils.isEmpty(product.getManJianName())){//促销信息
            holder.activityUrl.setVisibility(View.GONE);
        }else {
            holder.activityUrl.setVisibility(View.VISIBLE);
            holder.activityUrl.setText(product.getManJianName()+">>");
        }

        //单个商品和套装商品头项点击事件

        holder.activityLayout.setOnClickListener(null);
        holder.activityUrl.setOnClickListener(new OnClickListener() {//点击进入满减webview
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,BridgeWebviewActivity.class);
                intent.putExtra("url",product.getManJianUrl());
                context.startActivity(intent);
            }
        });

        // The shown count is re-synced from the real count on every bind.
        product.setShowCount(product.getCountNum());

        if(product.isTaoCan()){
            holder.kitLayout.setVisibility(View.VISIBLE);
            holder.normalLayout.setVisibility(View.GONE);
            holder.zengpinOuterLayout.setVisibility(View.GONE);
        }else {
            holder.normalLayout.setVisibility(View.VISIBLE);
            holder.kitLayout.setVisibility(View.GONE);
            if(product.isHasZengPin()){
                holder.zengpinOuterLayout.setVisibility(View.VISIBLE);
            }else {
                holder.zengpinOuterLayout.setVisibility(View.GONE);
            }

        }

        // For packages that are not on sale, the later package branch overrides the kit edit area
        // to INVISIBLE.
        if (product.isOnSale()) {
            holder.editAvailLayout.setVisibility(View.VISIBLE);
            holder.editAvailKitLayout.setVisibility(View.VISIBLE);
        } else {
            holder.editAvailLayout.setVisibility(View.GONE);
            holder.editAvailKitLayout.setVisibility(View.GONE);
        }

        holder.normalLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                enterToGoodsDtail(product);
            }
        });

        // Range-based price for the current quantity; the package branch writes its own price into
        // kitPrice instead.
        holder.price
                .setText(getCurrentPrice(product));


        //界面最多展示购买多少个商品
        if (!product.isTaoCan()) {
            if (product.isOnSale()) {
                holder.childValid.setVisibility(View.INVISIBLE);
                holder.childSelect.setVisibility(View.VISIBLE);
            } else {
                holder.childValid.setVisibility(View.VISIBLE);
                holder.priceUnit.setVisibility(View.VISIBLE);
                holder.childSelect.setVisibility(View.INVISIBLE);
                //是否是下架，缺货，还是 面议
                if ("0".equals(product.getProductStatus())) {//下架商品
                    // Status "0" and "1" each get a label; "2" hides the label, puts "面议" in place
                    // of the price and hides the unit.
                    holder.childValid.setText("已下架");
                } else if ("1".equals(product.getProductStatus())) {
                    holder.childValid.setText("缺货");
                } else if ("2".equals(product.getProductStatus())) {//“面议”
                    holder.childValid.setVisibility(View.INVISIBLE);
                    holder.price.setText("面议");
                    holder.priceUnit.setVisibility(View.GONE);//"元"以及起批量
                }
            }
            //需要时显示手机标签
            if(product.isTagMobile()){
                holder.mobileTag.setVisibility(View.VISIBLE);
            }else {
                holder.mobileTag.setVisibility(View.INVISIBLE);
            }


            ImageLoaderWrapper.getImageLoader().displayImage(product.getPicUrl(), holder.picture);
            int countTemp = product.getCountNum();

            // Both buttons are re-enabled first because a recycled row may carry disabled buttons;
            // then at most one is disabled at a bound.
            holder.addButton.setEnabled(true);
            holder.reduceButton.setEnabled(true);
            if (countTemp >= product.getMaxCount()) {
                holder.addButton.setEnabled(false);
            } else if (countTemp <= product.getMinCount()) {
                holder.reduceButton.setEnabled(false);
            } else {
                holder.addButton.setEnabled(true);
                holder.reduceButton.setEnabled(true);
            }
            holder.countEdit.setText(countTemp + "");

            holder.content.setText(product.getPicContent());
            holder.activityContent.setText(getActivityContent(product,groupPosition));// 更新满减提示

            //红包、河币、账期
            StringBuffer tagString = new StringBuffer();
            // Tags are joined in order. Example: Hebi allowed but red and account period not
            // allowed gives "活动商品不可使用红包 不支持账期". When all three flags are true the text is set
            // empty and hidden.
            if (product.isCanUseHebi() && product.isCanUseRed() && product.isCanUseZhangQi()){
                //河币、红包、账期都可用的走这里，啥都不显示
                holder.canUseRedText.setVisibility(View.INVISIBLE);
            }else {
                holder.canUseRedText.setVisibility(View.VISIBLE);
                if(!product.isCanUseHebi() && !product.isCanUseRed()){
                    tagString.append("活动商品不可使用河币、红包 ");
                }
                if(product.isCanUseHebi() && !product.isCanUseRed()){
                    tagString.append("活动商品不可使用红包 ");
                }
                if(!product.isCanUseHebi() && product.isCanUseRed()){
                    tagString.append("活动商品不可使用河币 ");
                }
                if (!product.isCanUseZhangQi()){
                    tagString.append("不支持账期");
                }
            }
            holder.canUseRedText.setText(tagString.toString());
            //单个条目的checkBox选中状态变化
            holder.childSelect
                    .setOnCheckedChangeListener(new OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton arg0,
                                                     boolean selected) {
                            LogUtil.i("2222", "=======selector========="
                                    + selected + product.getPicContent() + product.isTaoCan());
                            // When the recycled box's state differs, updateChildSelector's
                            // setChecked also fires this with a value that matches the set, which
                            // triggers a recalculation and redraw.
                            addOrRemoveChildSelector(groupPosition, product,
                                    selected);
                        }
                    });

            // Tapping the count box or the edit area goes through the edit-mode and double-tap
            // guard before the dialog opens.
            holder.countEdit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTaocanEditTextDialog(product, holder, itemsInKitLayout);

                }
            });
            //点击编辑可用时
            holder.editAvailLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTaocanEditTextDialog(product, holder, itemsInKitLayout);

                }
            });

        } else {// 组合商品展示
            // Package price is the item's fixed money value; no quantity ranges apply.
            holder.kitPrice
                    .setText(product.getMoney() + "");
            if (product.isOnSale()) {
                holder.kitValid.setVisibility(View.INVISIBLE);
                holder.kitSelect.setVisibility(View.VISIBLE);
                holder.editAvailKitLayout.setVisibility(View.VISIBLE);

            } else {//不可售
                holder.kitValid.setVisibility(View.VISIBLE);
                holder.kitPriceUnit.setVisibility(View.VISIBLE);
                holder.kitSelect.setVisibility(View.INVISIBLE);
                // INVISIBLE keeps the row layout steady while hiding the quantity controls.
                holder.editAvailKitLayout.setVisibility(View.INVISIBLE);
                if ("0".equals(product.getProductStatus())) {//下架
                    holder.kitValid.setText("已下架");
                } else if ("1".equals(product.getProductStatus())) {//缺货
                    holder.kitValid.setText("缺货");
                } else if ("2".equals(product.getProductStatus())) {
                    holder.kitValid.setVisibility(View.INVISIBLE);
                    holder.kitPrice.setText("面议");
                    holder.kitPriceUnit.setVisibility(View.GONE);
                }
            }

            holder.kitCountEdit.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTaocanEditTextDialog(product, holder, itemsInKitLayout);
                }
            });

            holder.editAvailKitLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    showTaocanEditTextDialog(product, holder, itemsInKitLayout);

                }
            });

            // Same bound rule as for normal items, applied to the package buttons.
            int countTemp = product.getCountNum();
            holder.kitAddButton.setEnabled(true);
            holder.kitReduceButton.setEnabled(true);
            if (countTemp >= product.getMaxCount()) {
                holder.kitAddButton.setEnabled(false);
            } else if (countTemp <= product.getMinCount()) {
                holder.kitReduceButton.setEnabled(false);
            } else {
                holder.kitAddButton.setEnabled(true);
                holder.kitReduceButton.setEnabled(true);
            }
            holder.kitCountEdit.setText(countTemp + "");

            //套餐名字
            holder.kitItemName.setText(product.getPicContent());
            //套餐条目的checkBox选中状态变化
            holder.kitSelect
                    .setOnCheckedChangeListener(new OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(CompoundButton arg0,
                                                     boolean selected) {
                            LogUtil.i("2222", "=======selectorKit========="
                                    + selected + product.getPicContent() + product.isTaoCan());
                            addOrRemoveChildSelector(groupPosition, product,
                                    selected);
                        }
                    });
        }

        // Runs after the listeners are attached, so the box reflects mSelectedMap.
        updateChildSelector(holder, groupPosition, product);
    }


    /**
     * Keys are inclusive {low, high} quantity ranges, only iterated, never looked up. The first
     * matching entry in HashMap order wins, and with no match or no map the item's base money is
     * used. Example: {1,9} to "10.00" and {10,99} to "9.50" with a count of 12 gives "9.50"; a
     * count of 100 gives the base money.
     */
    private String getCurrentPrice(ProductChildItem product) {//从金额范围价格中找到该产品对应的价格
        int countNums = product.getCountNum();
        HashMap<int[], String> rangePriceList = product.getRangePriceList();
        if (rangePriceList != null){
            Iterator<Map.Entry<int[],String>> it = rangePriceList.entrySet().iterator();
            int[] priceCountArray;
            String priceNew;
            while (it.hasNext()){
                Map.Entry<int[],String> next = it.next();
                priceCountArray = next.getKey();
                priceNew = next.getValue();
                // Both ends are inclusive, so a count equal to either bound matches.
                if (countNums >= priceCountArray[0] && countNums <= (priceCountArray[1])){
                    return priceNew;
                }
            }
        }
        return product.getMoney();
    }

    private boolean hasRangePrice(ProductChildItem product) {
        return product.getRangePriceList().size() > 0;
    }

    private int getCurrentRange(ProductChildItem product) {
        int count = product.getCountNum();
        HashMap<int[], String> rangePriceList = product
                .getRangePriceList();
        Iterator<Entry<int[], String>> it = rangePriceList.entrySet()
                .iterator();

        while (it.hasNext()) {
            Map.Entry<int[], String> next = it
                    .next();
            int[] range = next.getKey();

            if (count >= range[0] && count <= range[1]) {
                return range[0];
            }
        }
        int rangBegin = 1;
        return rangBegin;
    }

    /**
     * Builds the promotion hint for a normal item. Buy-and-save gives the per-item saving and the
     * saving times quantity. Example: 5 off and a count of 3 gives "下单立减¥5,已优惠¥15" in NumberUtil's
     * formatting. The threshold kinds then replace that text. When an item has both threshold
     * flags, the per-step prefix is written last and wins.
     */
    private String getActivityContent(ProductChildItem data,int groupPosition) {//获取满减提示语
        String activityContent= "";
        if(data.isMaiJian()){//如果有买立减
            String saveMoneyTotal = NumberUtil.formatAfterPointTwoWithout(Double.parseDouble(data.getPriceMinus())*data.getCountNum());
            activityContent = "下单立减"+"\u00A5"+ NumberUtil.formatPriceWithoutZero(data.getPriceMinus()) +",已优惠"+"\u00A5"+NumberUtil.formatPriceWithoutZero(saveMoneyTotal);
        }
        if(data.isNormalMoreThan() || data.isUnitMoreThan()){//如果有普通满减按商品数量或者 unitmorethan 每满...减...  字段
            //先把满xx减xx拼后 第一次多个满减拼接在一起，后面的单个满减走下面的活动提示语
            if(data.isNormalMoreThan()){//如果有普通满xx减xx活动 NormalMoreThan 满xx减xx字段
                activityContent = "满"+"\u00A5"+NumberUtil.formatPriceWithoutZero(data.getMoreThanMoney())+"减"+"\u00A5"+NumberUtil.formatPriceWithoutZero(data.getSubStractMoney())+",";
            }
            if(data.isUnitMoreThan()){//如果有每满xx减xx活动 UnitMoreThan 每满xx减xx字段
                activityContent = "每满"+"\u00A5"+NumberUtil.formatPriceWithoutZero(data.getMoreThanMoney())+"减"+"\u00A5"+NumberUtil.formatPriceWithoutZero(data.getSubStractMoney())+",";
            }
            //同一活动下该组下的所有商品总金额（增加也要根据增加总金额更新活动）
            double actualMoneyTemp = 0;
            // Sums base money times count over every child in this group with the same
            // promotionId, using base money rather than range prices.
            List<ProductChildItem> products = ShoppingCartItemJava.getProductGroupItems().get(groupPosition).getList();
            for (ProductChildItem childProduct : products){
                if(childProduct.getPromotionId().equals(data.getPromotionId())){//如果商品的活动相同，就累加商品总金额
                    double actualMoneyTempSingle = Double.parseDouble(childProduct.getMoney())*childProduct.getCountNum();
                    actualMoneyTemp += actualMoneyTempSingle;
                }
            }
            // Reached: a plain threshold subtracts its amount once. Not reached: the whole text
            // becomes the shortfall. Example: threshold 100 and a total of 80 gives "还差¥20即享".
            if(Double.parseDouble(data.getMoreThanMoney()) <= actualMoneyTemp){//如果当前购物车金额达到活动满的价格
                double jianQuanCount = 0;
                if(data.isNormalMoreThan()){//普通满减，只减一次
                    jianQuanCount = Double.parseDouble(data.getSubStractMoney());
                }
                if(data.isUnitMoreThan()){//每满减可以累积，乘以累加次数
                    //进行满减次数取整
                    int countMin = (int) ArthUtils.div(actualMoneyTemp,Double.parseDouble(data.getMoreThanMoney()));//计算几次满减

                    // The quotient from ArthUtils.div is cast to int, which drops the fraction.
                    // Example: threshold 100, 10 off, total 250: 2.5 becomes 2 steps, so a saving
                    // of 20.
                    jianQuanCount = countMin * Double.parseDouble(data.getSubStractMoney()) ;
                }
                // Appended to the prefix written above, so the text reads threshold, amount, then
                // the saving.
                activityContent+= "优惠"+"\u00A5"+NumberUtil.formatPriceWithoutZero(jianQuanCount+"");
            }else {//如果当前未达到活动满的价格，需给出差价
                activityContent="还差"+"\u00A5"+NumberUtil.formatPriceWithoutZero(ArthUtils.sub(Double.parseDouble(data.getMoreThanMoney()),actualMoneyTemp)+"")+"即享";
            }
        }
        return activityContent;
    }



    //更新所在分组的checkBox勾选变化（根据childCheckBox来变化）
    private void updateGroupSelector(ParentViewHolder holder, int groupPosition, ProductGroupItem group) {
        // The group box is ticked only when a non-empty selection equals the group's on-sale
        // count. Example: 3 on sale and 3 selected gives checked; 0 and 0 gives unchecked.
        HashSet<ProductChildItem> pro_childs = getPorductChildSet(groupPosition);
        if (pro_childs != null) {
            int selectNum = pro_childs.size();
            int groupSelectNum = group.getOnSaleSize();
            if (selectNum == 0) {
                holder.groupSelect.setChecked(false);
            } else if ((selectNum == groupSelectNum)) {// 全部商品被选中,
                holder.groupSelect.setChecked(true);

            } else {
                holder.groupSelect.setChecked(false);
            }
        }
    }


    /**
     * Drives whichever checkbox the row is showing: childSelect for normal items, kitSelect for
     * packages.
     */
    private void updateChildSelector(ChildViewHolder holder, int groupPosition, ProductChildItem product) {
        HashSet<ProductChildItem> pro_childs = getPorductChildSet(groupPosition);

        if (pro_childs != null) {
            if (!product.isTaoCan()) {
                holder.childSelect.setChecked(pro_childs.contains(product));
            } else {
                holder.kitSelect.setChecked(pro_childs.contains(product));
            }
        }
    }


    //增加或移除子项的选中
    private void addOrRemoveChildSelector(int groupPosition, ProductChildItem child, boolean selected) {
        // Keeps type-"64" items apart from other selections. With items already selected, ticking
        // a type-"64" item shows the dialog. The type of one element read from the set decides the
        // rest: if it is "64", ticking is refused and unticking removes; if not, only non-"64"
        // items are added. With nothing selected yet in this group, the item is added or removed
        // with no type check.
        HashSet<ProductChildItem> pro_childs = getPorductChildSet(groupPosition);
        if (pro_childs.size() > 0) {
            //选中的是拼团商品，弹框提示拼团不可选择
            if(selected && "64".equals(child.getPromotionType())){
                showPinDan();
            }
            // A HashSet has no order, so this reads whichever element its iterator returns first.
            String type = pro_childs.iterator().next().getPromotionType();
            if ("64".equals(type)) {//原来的商品中是拼团的时候
                if (selected) {
                    //选中的话不行
                    showPinDan();
                } else pro_childs.remove(child);
            } else {
                //原来商品中不是拼团的
                if (selected && !"64".equals(child.getPromotionType())) {
                    pro_childs.add(child);
                } else if(!selected){
                    pro_childs.remove(child);
                }
            }

        } else {
            //原来没有选中的商品
            if (selected) pro_childs.add(child);
            else pro_childs.remove(child);
        }

        // Every path ends with a recalculation and a redraw so checkboxes, totals and the
        // all-selected flag follow the new set.
        updateCalculatePrice();

        notifyDataSetChanged();// 刷新界面
    }

    /**
     * 点击编辑可用时,显示增减按钮
     *
     * @param product
     */
    private void showTaocanEditTextDialog(ProductChildItem product, ChildViewHolder holder, LinearLayout itemsInKitLayout) {
        // Example: taps at t and t+600 ms open one dialog; a tap at t+1200 ms opens another. In
        // edit mode nothing opens.
        if(!isCartEdit){
            if (System.currentTimeMillis() - firstTime > 1000) {//防止点击过快
                firstTime = System.currentTimeMillis();
                //展示加减号
                showEditTextDialog(product,holder,itemsInKitLayout);
            }
        }
    }

    /**
     * Safe to call when the dialog was never built or is already closed.
     */
    public void dismissDialog() {
        if (alertDialog != null && alertDialog.isShowing()) {
            alertDialog.dismiss();
        }
    }
    public void dismissEditTextDialog() {
        if (editTextDialog != null && editTextDialog.isShowing()) {
            editTextDialog.dismiss();
        }
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child row can be selected, so clicks reach the row.
        return true;
    }


    /**
     * 获得选中产品的唯一编码
     *
     * @return
     */
    public List<String> getSelectedGoodsIds() {
        // Normal items add their product id; packages add the product id of every member instead
        // of their own. The order follows HashMap and HashSet iteration, not screen order, and an
        // id can appear twice when two selected packages share a member.
        List<String> goodsIds = new ArrayList<String>();
        if (mSelectedMap == null) {
            return goodsIds;
        }
        Iterator<HashSet<ProductChildItem>> iterator = mSelectedMap.values()
                .iterator();

        while (iterator.hasNext()) {
            HashSet<ProductChildItem> next = iterator.next();
            Iterator<ProductChildItem> child = next.iterator();

            while (child.hasNext()) {
                ProductChildItem childInner = child.next();
                if (!childInner.isTaoCan()) {
                    goodsIds.add(childInner.getProductId());
                } else {
                    List<TaoCanItem> taoCanItems = childInner.getTaoCanItems();
                    if (taoCanItems != null && taoCanItems.size() > 0) {
                        for (TaoCanItem taoCanItem : taoCanItems) {
                            goodsIds.add(taoCanItem.getItemProductId());
                        }
                    }

                }

            }

        }
        return goodsIds;
    }

    /**
     * Flattens every selection set into one list, in hash iteration order.
     */
    public List<ProductChildItem> getSelectedGoods() {
        List<ProductChildItem> goodsList = new ArrayList<ProductChildItem>();
        if (mSelectedMap == null) {
            return goodsList;
        }
        Iterator<HashSet<ProductChildItem>> iterator = mSelectedMap.values()
                .iterator();

        while (iterator.hasNext()) {
            HashSet<ProductChildItem> next = iterator.next();
            Iterator<ProductChildItem> child = next.iterator();

            while (child.hasNext()) {
                ProductChildItem childInner = child.next();
                goodsList.add(childInner);

            }

        }
        return goodsList;
    }

    /**
     * Sums range price times count for every selected item and returns the double as a string.
     * Example: 2 × 9.5 plus 1 × 11 gives "30.0". It reads mSelectedMap directly, so
     * setShoppingCartItemJava must have run.
     */
    public String getTotalPrice() {
        double totalPrice = 0;
        for (Entry<String, HashSet<ProductChildItem>> entry : mSelectedMap
                .entrySet()) {

            HashSet<ProductChildItem> product_childs = entry.getValue();

            if (product_childs == null || product_childs.size() == 0) {
                continue;
            }

            Iterator<ProductChildItem> it = product_childs.iterator();

            while (it.hasNext()) {
                double price;
                ProductChildItem next = it.next();
                price = Double.parseDouble(getCurrentPrice(next))
                        * next.getCountNum();
                LogUtil.e("price", "price = "+price);
                totalPrice += price;
            }
        }
        return String.valueOf(totalPrice);
    }

    /**
     * 全选或全不选
     *
     * @param selected
     */
    public void selectAll(boolean selected) {
        // Ticking keeps only on-sale, non-"64" children and removes every other child, so the
        // result is always the full selectable set. Unticking removes every child. The pin dialog
        // shows only when ticking and the cart holds a type-"64" item.
        List<ProductGroupItem> list = ShoppingCartItemJava.getProductGroupItems();
        boolean hasPinDan = false;//选中的话是否有拼单商品
        for (ProductGroupItem group : list) {

            String gList = group.getParentName();
            HashSet<ProductChildItem> pro_childs = mSelectedMap.get(gList);
            List<ProductChildItem> childItems = group.getList();
            for (ProductChildItem childItem : childItems) {
                if ("64".equals(childItem.getPromotionType())) {
                    hasPinDan = true;//判断是否存在拼团商品，如果存在拼团商品，需要弹框提示，并且取消该商品的勾选状态
                }
                if (selected && childItem.isOnSale() && (!("64".equals(childItem.getPromotionType())))) {
                    pro_childs.add(childItem);
                } else {
                    pro_childs.remove(childItem);
                }
            }

        }
        if(selected && hasPinDan){
            showPinDan();
        }
        updateCalculatePrice();
        notifyDataSetChanged();
    }

    // 选中某些商品
    public void selectSome(ArrayList<String> orderIds) {
        // Keeps only on-sale, non-"64" children whose product id is in the given list and removes
        // every other child. The pin dialog shows whenever the cart holds a type-"64" item,
        // whether or not its id was in the list.
        List<ProductGroupItem> list = ShoppingCartItemJava.getProductGroupItems();
        boolean hasPinDan = false;
        for (ProductGroupItem group : list) {

            String gList = group.getParentName();
            HashSet<ProductChildItem> pro_childs = mSelectedMap.get(gList);
            List<ProductChildItem> childItems = group.getList();
            for (ProductChildItem childItem : childItems) {
                if ("64".equals(childItem.getPromotionType())) {
                    hasPinDan = true;//判断是否存在拼团商品，如果存在拼团商品，需要弹框提示，并且取消该商品的勾选状态
                }
                if (childItem.isOnSale() && (!("64".equals(childItem.getPromotionType())))
                        && orderIds.contains(childItem.getProductId())) {
                    pro_childs.add(childItem);
                } else {
                    pro_childs.remove(childItem);
                }
            }

        }
        if(hasPinDan){//有拼单商品
            showPinDan();
        }
        updateCalculatePrice();
        notifyDataSetChanged();
    }


    /**
     * Returns the live map, so changes made by a caller show up in later totals and checkbox
     * state.
     */
    public Map<String, HashSet<ProductChildItem>> getSelectedMap() {
        return mSelectedMap;
    }

    /**
     * A null argument is ignored and keeps the current cart. Otherwise the cart is replaced and
     * every group starts with an empty selection; no redraw is triggered here.
     */
    public void setShoppingCartItemJava(
            ShoppingCartItemJava data) {
        if (data == null)
            return;

        this.ShoppingCartItemJava = data;

        initSelectedMap();

    }

    public ShoppingCartItemJava getShoppingCartItemJava() {
        return ShoppingCartItemJava;
    }


    /**
     * One empty set per group name; two groups with the same name end up sharing the set put last.
     */
    private void initSelectedMap() {
        mSelectedMap = new HashMap<String, HashSet<ProductChildItem>>();
        List<ProductGroupItem> list = ShoppingCartItemJava
                .getProductGroupItems();
        for (ProductGroupItem group : list) {
            HashSet<ProductChildItem> chq_childs = new HashSet<ProductChildItem>();
            mSelectedMap.put(group.getParentName(), chq_childs);//父元素名为key，选中的child集合为value保存map集合
        }
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    /**
     * Only calls the base class; every redraw in this adapter goes through here.
     */
    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

    /**
     * 跳转到商品详情
     *
     * @param product
     */
    private void enterToGoodsDtail(ProductChildItem product) {

        // Does nothing in edit mode or for items that are not on sale; otherwise tells the host,
        // then opens detail with the product id.
        if (!isCartEdit && product.isOnSale()) {
            if (shopCarListener != null) {
                shopCarListener.itemClicked();
            }
            Intent intent = new Intent(context, GoodsDetailActivity.class);
            intent.putExtra("goodsId", product.getProductId());
            context.startActivity(intent);
        }

    }

    /**
     * 删除提示框
     *
     * @param childItem
     */
    public void showDialog(final int groupPositon, final ProductChildItem childItem) {


        // Long-press dialog. Delete clears isAttention and requests the delete. Follow sets
        // isAttention, reports the item, then requests the delete. When the host later calls
        // delProduct, isAttention decides whether the success popup shows.
        AlertDialog.Builder builder = new AlertDialog.Builder(context,R.style.Translucent_NoTitle_Dialog);
        View view = LayoutInflater.from(context).inflate(
                R.layout.view_shopcart_dialog, null);

        TextView deleteTv = (TextView) view.findViewById(R.id.delete_goods);
        TextView attentionTv = (TextView) view.findViewById(R.id.attention_goods);

        deleteTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                isAttention = false;//改为非移入关注点击
                if (shopCarListener != null) {
                    shopCarListener.requestDelGoods(groupPositon, childItem);
                }
                dismissDialog();
            }
        });
        attentionTv.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                isAttention = true;//改为关注点击
                if (shopCarListener != null) {
                    shopCarListener.onClickFansGoodsBt(childItem);
                    shopCarListener.requestDelGoods(groupPositon, childItem);
                }
                dismissDialog();
            }
        });

        builder.setView(view);
        // 显示对话框
        alertDialog = builder.create();
        alertDialog.show();

    }

    /**
     * Until this is set, updateCalculatePrice reports nothing and the dialogs' host requests are
     * skipped.
     */
    public void setShopCarListener(IShopCarListener shopCarListener) {
        this.shopCarListener = shopCarListener;

    }

    /**
     * 更新运费
     *
     * @param yunFei
     */
    public void updateYunFeiBinding(CalculateShopCarYunFeiResult yunFei) {
        /**
         * 生成完整的Java
         */
        GetYunFeiJavaBinding getYunFeiJavaBinding = new GetYunFeiJavaBinding(yunFei, ShoppingCartItemJava,mSelectedMap);
        // The freight result, the current cart and the live selection map build a new cart object
        // that replaces the current one. mSelectedMap is not rebuilt, so selections keyed by group
        // name carry over; the redraw then shows the new freight lines.
        this.ShoppingCartItemJava = getYunFeiJavaBinding.getUiData();
        /**
         * 更新界面
         */
        this.notifyDataSetChanged();

    }


    /**
     * 设置购物车商品个数
     *
     * @param shoppingCartItem
     */
    private void setShopcartNum(ShoppingCartItemJava shoppingCartItem) {
        // Counts the whole cart, not only the selection, and stores the number.
        int shopcartNum = getShopcartGoodsNum(shoppingCartItem);
        notifyShopcartGoodsNum(shopcartNum);

    }

    /**
     * Normal items add their count. Packages add the sum of member counts times the package count.
     * Example: a package with members of 2 and 1, bought 3 times, adds 9; with a normal item of 4
     * the total is 13. Null or empty lists add 0.
     */
    private int getShopcartGoodsNum(ShoppingCartItemJava shoppingCartItem) {
        List<ProductGroupItem> productGroupItems = shoppingCartItem.getProductGroupItems();
        int goodsNum = 0;
        if (productGroupItems != null && productGroupItems.size() > 0) {
            for (ProductGroupItem pGItem : productGroupItems) {
                List<ProductChildItem> childItems = pGItem.getList();
                if (childItems != null && childItems.size() > 0) {
                    for (ProductChildItem pCItem : childItems) {
                        if (pCItem.isTaoCan()) {
                            List<TaoCanItem> taoCanItems = pCItem.getTaoCanItems();
                            int sglTaoCanGoodsNum = 0;
                            for (TaoCanItem tCItem : taoCanItems) {
                                int itemCount = tCItem.getItemCount();
                                sglTaoCanGoodsNum += itemCount;

                            }
                            goodsNum += sglTaoCanGoodsNum*pCItem.getCountNum();

                        } else {
                            int countNum = pCItem.getCountNum();
                            goodsNum += countNum;
                        }

                    }
                }


            }
        }


        return goodsNum;
    }

    /**
     * The number is stored through ConfigManager with the adapter's context.
     */
    private void notifyShopcartGoodsNum(int num) {
        ConfigManager.setShopcartCount(num, context);
    }


    /**
     * 拼单的提示框
     */
    private void showPinDan() {
        // The dialog is built once; later calls reuse it and only re-attach the button listener,
        // which closes it.
        if (pinDanDialog == null) {
            pinDanDialog = new Dialog(context, R.style.Translucent_NoTitle);
            View view = View.inflate(context, R.layout.fragment_pindan_settle,null);
            pinDanSureButton = (Button) view.findViewById(R.id.tv_submit_sure);
            pinDanDialog.setContentView(view);
        }
        pinDanDialog.show();
        final Dialog dialog = pinDanDialog;
        pinDanSureButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


}
