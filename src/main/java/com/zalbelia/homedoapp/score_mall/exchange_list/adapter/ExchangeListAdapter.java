/*
 * Shows an exchange cart as a two-level list: groups come from the cart, and children come from
 * each group's goods. Check state is kept apart from the goods, as a set of product ids, so it
 * survives a cart refresh. Every change that can move the sum runs updateTotal, which walks all
 * goods and pushes the checked total and the all-checked flag to the callback. Count changes and
 * delete taps are only handed to the callback; removeGoods does the actual removal.
 */
package com.zalbelia.homedoapp.score_mall.exchange_list.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.score_mall.exchange_list.bean.ExchangeCart;
import com.zalbelia.homedoapp.util.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 兑换清单列表：分组下是商品，每件可勾选、加减数量；编辑状态下可删除。
 * 勾选或数量变化后，把勾选商品的河币合计和是否全选报给回调。
 */
public class ExchangeListAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Empty until setCart, so the list draws zero groups.
     */
    private ExchangeCart cart = new ExchangeCart();
    /**
     * Maps a group id to that group's goods list and is rebuilt on each setCart. It holds the
     * cart's own list objects, so removals through removeGoods show up here too. If two groups
     * share an id, the later one wins.
     */
    private Map<String, List<ExchangeCart.ExchangeGoods>> goodsMap = new HashMap<String, List<ExchangeCart.ExchangeGoods>>();
    /**
     * Keyed by product id, not position, so two rows with one product id share one check state.
     */
    private Set<String> checkedIds = new HashSet<String>();
    private ExchangeListCallback callback;

    public ExchangeListAdapter(Context context) {
        this.context = context;
    }

    public void setCallback(ExchangeListCallback callback) {
        this.callback = callback;
    }

    public ExchangeCart getCart() {
        return cart;
    }

    public void setCart(ExchangeCart cart) {
        this.cart = cart;
        goodsMap.clear();
        Set<String> currentIds = new HashSet<String>();
        for (ExchangeCart.ExchangeGoodsGroup group : cart.getGroups()) {
            goodsMap.put(group.getId(), group.getGoods());
            for (ExchangeCart.ExchangeGoods goods : group.getGoods()) {
                currentIds.add(goods.getProductId());
            }
        }
        // Keeps only the marks whose product is still in the cart: checked {A, B} with a new cart
        // holding B and C leaves {B}.
        checkedIds.retainAll(currentIds);
        updateTotal();
    }

    public Map<String, List<ExchangeCart.ExchangeGoods>> getGoodsMap() {
        return goodsMap;
    }

    public ExchangeCart.ExchangeGoodsGroup getGoodsGroup(int groupPosition) {
        return cart.getGroups().get(groupPosition);
    }

    /**
     * Clearing first lets false uncheck everything; true then adds every product id. The list is
     * redrawn so the boxes follow, and then the total is reported.
     */
    public void setAllChecked(boolean checked) {
        checkedIds.clear();
        if (checked) {
            for (ExchangeCart.ExchangeGoodsGroup group : cart.getGroups()) {
                for (ExchangeCart.ExchangeGoods goods : group.getGoods()) {
                    checkedIds.add(goods.getProductId());
                }
            }
        }
        notifyDataSetChanged();
        updateTotal();
    }

    /**
     * Returns goods in cart order, group by group, not in the order they were checked.
     */
    public List<ExchangeCart.ExchangeGoods> getCheckedGoods() {
        List<ExchangeCart.ExchangeGoods> checked = new ArrayList<ExchangeCart.ExchangeGoods>();
        for (ExchangeCart.ExchangeGoodsGroup group : cart.getGroups()) {
            for (ExchangeCart.ExchangeGoods goods : group.getGoods()) {
                if (checkedIds.contains(goods.getProductId())) {
                    checked.add(goods);
                }
            }
        }
        return checked;
    }

    /**
     * Removes that exact object, because ExchangeGoods keeps Object's equality, and drops its
     * check mark. A group left empty keeps its header.
     */
    public void removeGoods(int groupPosition, ExchangeCart.ExchangeGoods goods) {
        ExchangeCart.ExchangeGoodsGroup group = getGoodsGroup(groupPosition);
        group.getGoods().remove(goods);
        checkedIds.remove(goods.getProductId());
        notifyDataSetChanged();
        updateTotal();
    }

    /**
     * Does nothing without a callback. Example: a checked row with price 50 and count 3 plus an
     * unchecked row with price 20 give the total "150", and all=2 with one checked id gives false.
     * An empty cart reports "0" and false, since all must be above zero.
     */
    private void updateTotal() {
        if (callback == null) {
            return;
        }
        long total = 0;
        int all = 0;
        for (ExchangeCart.ExchangeGoodsGroup group : cart.getGroups()) {
            for (ExchangeCart.ExchangeGoods goods : group.getGoods()) {
                all++;
                if (checkedIds.contains(goods.getProductId())) {
                    total += goods.getPrice() * goods.getCount();
                }
            }
        }
        callback.setTotalAmount(String.valueOf(total));
        callback.setAllChecked(all > 0 && checkedIds.size() == all);
    }

    @Override
    public int getGroupCount() {
        return cart.getGroups().size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return getGoodsGroup(groupPosition).getGoods().size();
    }

    @Override
    public ExchangeCart.ExchangeGoodsGroup getGroup(int groupPosition) {
        return getGoodsGroup(groupPosition);
    }

    @Override
    public ExchangeCart.ExchangeGoods getChild(int groupPosition, int childPosition) {
        return getGoodsGroup(groupPosition).getGoods().get(childPosition);
    }

    /**
     * Ids are plain positions, which matches hasStableIds returning false.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_exchange_group, null);
        }
        ((TextView) convertView.findViewById(R.id.exchange_group_name)).setText(getGoodsGroup(groupPosition).getName());
        return convertView;
    }

    /**
     * Rows are recycled, so every listener is set again on each call and captures this bind's
     * goods and group position.
     */
    @Override
    public View getChildView(final int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_exchange_goods, null);
        }
        final ExchangeCart.ExchangeGoods goods = getChild(groupPosition, childPosition);
        final CheckBox checkBox = (CheckBox) convertView.findViewById(R.id.exchange_goods_check);
        // The box uses a click listener, so this setChecked never triggers it; by the time onClick
        // runs, the click has already toggled the box.
        checkBox.setChecked(checkedIds.contains(goods.getProductId()));
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkBox.isChecked()) {
                    checkedIds.add(goods.getProductId());
                } else {
                    checkedIds.remove(goods.getProductId());
                }
                updateTotal();
            }
        });
        ImageLoader.getInstance().displayImage(goods.getPictureUrl(), (ImageView) convertView.findViewById(R.id.exchange_goods_pic));
        ((TextView) convertView.findViewById(R.id.exchange_goods_name)).setText(goods.getName());
        ((TextView) convertView.findViewById(R.id.exchange_goods_price)).setText(goods.getPrice() + "河币");
        ((TextView) convertView.findViewById(R.id.exchange_goods_count)).setText(String.valueOf(goods.getCount()));
        convertView.findViewById(R.id.exchange_goods_minus).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 不能低于最小起订量（至少1件）
                if (goods.getCount() > Math.max(1, goods.getMinCount()) && callback != null) {
                    // The adapter does not change the count itself. updateTotal reads
                    // goods.getCount(), so the new total shows only if the callback has already
                    // stored the new count. Example: minCount 3 and count 3 block the tap;
                    // minCount 0 and count 2 ask for 1.
                    callback.onGoodsCountChanged(goods, goods.getCount() - 1);
                    updateTotal();
                }
            }
        });
        convertView.findViewById(R.id.exchange_goods_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No upper bound is checked; without a callback the tap does nothing.
                if (callback != null) {
                    callback.onGoodsCountChanged(goods, goods.getCount() + 1);
                    updateTotal();
                }
            }
        });
        View deleteView = convertView.findViewById(R.id.exchange_goods_delete);
        // Read from the application-wide flag at bind time, so a switch of edit mode shows only
        // after a redraw.
        deleteView.setVisibility(BaseApplication.editMode ? View.VISIBLE : View.GONE);
        deleteView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onRemoveGoods(groupPosition, goods);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Receives the total as text and the all-checked flag, and is asked to apply count changes and
     * deletions.
     */
    public interface ExchangeListCallback {
        void setAllChecked(boolean checked);

        void setTotalAmount(String amount);

        void onRemoveGoods(int groupPosition, ExchangeCart.ExchangeGoods goods);

        void onGoodsCountChanged(ExchangeCart.ExchangeGoods goods, int count);
    }
}
