/*
 * Shows the user's exchange list. Product ids stored by ExchangeListDao are joined into one string
 * and sent through ExchangeListLoader, and the returned ExchangeCart is handed to an
 * ExchangeListAdapter inside an expandable list. The adapter reports select-all state, totals,
 * removals and count changes back through ExchangeListCallback, and removals and count changes are
 * also written to the dao. The static BaseApplication.editMode flag, flipped by a title-bar
 * button, decides whether the bottom button deletes the checked goods or opens
 * ExchangeSettleActivity. The cart is reloaded from onCreateView, onResume and refreshData, and
 * the outcome decides which of the no-login, empty, list or no-network views is visible.
 */
package com.zalbelia.homedoapp.score_mall.exchange_list;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.db.dao.ExchangeListDao;
import com.zalbelia.homedoapp.db.model.ExchangeListItem;
import com.zalbelia.homedoapp.score_mall.exchange_list.adapter.ExchangeListAdapter;
import com.zalbelia.homedoapp.score_mall.exchange_list.bean.ExchangeCart;
import com.zalbelia.homedoapp.score_mall.exchange_list.request.ExchangeListLoader;
import com.zalbelia.homedoapp.score_mall.exchange_settle.ExchangeSettleActivity;
import com.zalbelia.homedoapp.score_mall.exchange_settle.bean.ExchangeSettleItem;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.util.ListViewUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * 兑换清单列表页
 */
public class ExchangeListFragment extends TitleFragment implements ExchangeListAdapter.ExchangeListCallback {

    private TextView totalText;
    private RelativeLayout priceLayout;
    private CheckBox selectAllBox;
    private ExpandableListView listView;
    private View emptyView;
    private View noLoginView;
    private View notEmptyView;
    private LinearLayout noNetworkLayout;
    private FrameLayout netLayout;
    /**
     * Created only in updateCartView when the cart has goods, so it is null until then; the empty
     * path checks for null before hiding it.
     */
    private TextView editButton;

    /**
     * The same button settles the checked goods in normal mode and deletes them in edit mode; the
     * edit button switches its label between the two.
     */
    Button actionButton;
    private ExchangeListAdapter adapter;
    private Dialog loadingDialog;

    /**
     * Used for count updates and deletions; loadCart reads the stored items through its own
     * separate dao instance.
     */
    ExchangeListDao exchangeDao;

    public static ExchangeListFragment newInstance() {
        ExchangeListFragment fragment = new ExchangeListFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The dao and the loading dialog are created here, before onCreateView runs loadCart,
        // which shows the dialog; setCancelable(false) keeps back-press from dismissing it while a
        // load is in flight.
        exchangeDao = new ExchangeListDao(getActivity());
        loadingDialog = DialogUtil.createLoadingDialog(getActivity());
        loadingDialog.setCancelable(false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_exchange_list_page, container, false);

        initViews(rootView);

        loadCart();
        TitleBarUtil.setTitle(getActivity(), getString(R.string.list_exchange));
        LogUtil.log("页面", getString(R.string.list_exchange));
        TitleBarUtil.setTitleTag(getActivity(), getString(R.string.list_exchange));
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
    }




    @Override
    protected void initContent() {

        setTitle(getString(R.string.list_exchange));
    }




    private void initViews(View rootView) {
        noLoginView = rootView.findViewById(R.id.shopcar_no_login);
        emptyView = rootView.findViewById(R.id.shopcar_empty_view);
        notEmptyView = rootView.findViewById(R.id.shopcar_not_empty_view);

        noNetworkLayout = (LinearLayout) rootView.findViewById(R.id.layout_no_network);
        netLayout = (FrameLayout) rootView.findViewById(R.id.framelayout_with_net);

        // All state views start invisible; loadCart, showError and updateCartView later decide
        // which ones to show.
        noLoginView.setVisibility(View.INVISIBLE);

        emptyView.setVisibility(View.INVISIBLE);
        notEmptyView.setVisibility(View.INVISIBLE);

        actionButton = (Button) rootView.findViewById(R.id.goods_count_bt);
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onSettleClicked();
            }
        });

        selectAllBox = (CheckBox) rootView.findViewById(R.id.select_all);
        selectAllBox.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The box's new state is pushed to every item through the adapter, and the adapter
                // can set the box back through the setAllChecked callback.
                adapter.setAllChecked(selectAllBox.isChecked());
            }
        });

        listView = (ExpandableListView) rootView.findViewById(R.id.shopping_cart_ex);
        adapter = new ExchangeListAdapter(getActivity());
        // This anonymous callback forwards to the same private methods as the fragment's own
        // ExchangeListCallback overrides, so both routes behave the same.
        adapter.setCallback(new ExchangeListAdapter.ExchangeListCallback() {
            @Override
            public void setAllChecked(boolean checked) {
                selectAllBox.setChecked(checked);
            }

            @Override
            public void setTotalAmount(String amount) {
                showTotalAmount(amount);
            }

            @Override
            public void onRemoveGoods(int groupPosition, ExchangeCart.ExchangeGoods goods) {
                removeGoods(groupPosition, goods);
            }

            @Override
            public void onGoodsCountChanged(ExchangeCart.ExchangeGoods goods, int count) {
                updateGoodsCount(goods, count);
            }
        });

        View emptyFootView = LayoutInflater.from(getActivity()).inflate(R.layout.view_empty_foot, null);
        // The footer is added before setAdapter, which older Android versions require for list
        // footers.
        listView.addFooterView(emptyFootView);
        listView.setAdapter(adapter);

        totalText = (TextView) rootView.findViewById(R.id.total_tv);
        priceLayout = (RelativeLayout) rootView.findViewById(R.id.price_ll);

        // The total shows zero until the adapter reports an amount through setTotalAmount.
        showTotalAmount("0");
    }


    private void showTotalAmount(String amount) {
        formatTotalText(amount);
    }

    private void formatTotalText(String amount) {
        // The last two characters are the unit suffix. For example, "120" becomes "120河币" with
        // length 5: the first span covers 0–3 (the number) and the second covers 3–5 (the suffix).
        // The "- 2" offsets depend on this suffix staying two characters long.
        String showText = amount + "河币";
        int length = showText.length();
        SpannableString spannText = new SpannableString(showText);
        TextAppearanceSpan appearanceSpan1 = new TextAppearanceSpan(getActivity(), R.style.item_hebi_count_text_style);
        spannText.setSpan(appearanceSpan1, 0, length - 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        TextAppearanceSpan appearanceSpan2 = new TextAppearanceSpan(getActivity(), R.style.item_heji_text_style);
        spannText.setSpan(appearanceSpan2, length - 2, length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        totalText.setText(spannText);
    }

    private void onSettleClicked() {
        // With nothing checked, the toast appears and nothing else happens, in either mode.
        if (adapter.getCheckedGoods().size() == 0) {
            ToastUtil.show("未选中商品");
            return;
        }

        // In edit mode this button deletes instead of settling, and it removes the checked goods
        // items from the adapter map.
        if (BaseApplication.editMode) {//编辑状态下, 执行删除操作
            // The checked goods are copied first because removeGoods changes the adapter, which
            // could alter what getCheckedGoods returns while the loop runs.
            List<ExchangeCart.ExchangeGoods> checkedItems = new ArrayList<ExchangeCart.ExchangeGoods>(adapter.getCheckedGoods());
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                // Each group's goods are copied into a separate queue before iterating, so
                // removeGoods can change the adapter's map entry without disturbing this loop.
                ConcurrentLinkedQueue<ExchangeCart.ExchangeGoods> goodsItems = new ConcurrentLinkedQueue<ExchangeCart.ExchangeGoods>();
                goodsItems.addAll(adapter.getGoodsMap().get(adapter.getGoodsGroup(i).getId()));
                for (ExchangeCart.ExchangeGoods goods : goodsItems) {
                    // contains uses ExchangeGoods.equals, which falls back to object identity
                    // unless that class overrides it.
                    if (checkedItems.contains(goods)) {
                        removeGoods(i, goods);
                    }
                }
            }
        } else {
            // An analytics event for the exchange click is sent before the settle screen opens.
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("countMoneyBt", "点击兑换");//统计按钮，
            MobclickAgent.onEvent(getActivity(), "countMoneyBt", map);

            Intent intent = new Intent();
            intent.setClass(getActivity(), ExchangeSettleActivity.class);
            List<ExchangeCart.ExchangeGoods> checkedGoods = adapter.getCheckedGoods();
              // Only the product id and the count of each checked goods item are passed to the
              // settle screen.
              ArrayList<ExchangeSettleItem> settleItemArrayList = new ArrayList<ExchangeSettleItem>();
            for(ExchangeCart.ExchangeGoods goods:checkedGoods){
                ExchangeSettleItem settleItem = new ExchangeSettleItem();
                settleItem.setGoodsId(goods.getProductId());
                settleItem.setCount(goods.getCount());
                settleItemArrayList.add(settleItem);
            }
            // The extra is a single string from ArrayList.toString: each item's toString value
            // inside square brackets, separated by ", ". The settle screen has to parse that form.
            intent.putExtra("goods.ids", settleItemArrayList.toString());
            startActivity(intent);
        }
    }

    private void showCart(ExchangeCart cart) {
        noLoginView.setVisibility(View.INVISIBLE);
        noNetworkLayout.setVisibility(View.GONE);

        // The new cart is set and redrawn before every group is expanded, so the expansion covers
        // the new groups.
        adapter.setCart(cart);
        adapter.notifyDataSetChanged();
        //展开所有group
        ListViewUtil.expandAll(listView, adapter);

        updateCartView(cart);
    }

    private void showError(String result) {
        // A message containing the not-logged-in text shows the login prompt inside netLayout;
        // loadCart passes exactly this text when no user is logged in. Any other message hides
        // netLayout, shows the no-network layout and toasts the text.
        if (result.contains("未登录")) {
            netLayout.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.INVISIBLE);
            notEmptyView.setVisibility(View.INVISIBLE);
            noLoginView.setVisibility(View.VISIBLE);
            noNetworkLayout.setVisibility(View.GONE);
        } else {
            netLayout.setVisibility(View.GONE);
            noNetworkLayout.setVisibility(View.VISIBLE);
            ToastUtil.show(result);
        }
    }

    /**
     * 更新购物车视图.
     */
    private void updateCartView(ExchangeCart cart) {
        // The cart counts as empty when it has no groups or when its first group has no goods;
        // later groups are not checked. For example, groups [A with 0 goods, B with 2] still show
        // the empty view.
        if (cart.getGroups().size() == 0 || cart.getGroups().get(0).getGoods().size() == 0) {
            emptyView.setVisibility(View.VISIBLE);
            if (editButton != null) {
                editButton.setVisibility(View.GONE);
            }
            notEmptyView.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.INVISIBLE);
            notEmptyView.setVisibility(View.VISIBLE);
            // A fresh button labelled "编辑" is inflated and set as the title's right view on every
            // non-empty update.
            editButton = (TextView) View.inflate(getActivity(), R.layout.view_title_right_text, null);
            editButton.setText("编辑");
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                @Instrumented
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // Leaving edit mode restores the price row and the settle label and raises any
                    // counts below their minimum. Entering edit mode hides the price row and turns
                    // the action into delete. The flag flips after the labels change, and
                    // notifyDataSetChanged lets the adapter redraw for the new mode.
                    if (BaseApplication.editMode) {
                        editButton.setText("编辑");
                        priceLayout.setVisibility(View.VISIBLE);
                        actionButton.setText("结算");
                        checkMinQuantity();
                    } else {
                        editButton.setText("完成");
                        priceLayout.setVisibility(View.INVISIBLE);
                        actionButton.setText("删除");
                    }

                    BaseApplication.editMode = !BaseApplication.editMode;
                    adapter.notifyDataSetChanged();
                }
            });
            setRightView3(editButton);
            // Every non-empty update clears all checks, including the update that follows a
            // removal.
            adapter.setAllChecked(false);
        }
    }

    /**
     * 验证所有的商品是否满足最小起订量
     */
    private void checkMinQuantity() {
        // Group by group, any goods whose count is below its minimum is raised to that minimum;
        // for example, a count of 1 with a minimum of 3 becomes 3. One toast and one redraw happen
        // for each group that changed.
        for (int pos = 0; pos < adapter.getGroupCount(); pos++) {
            boolean changeState = false;
            for (ExchangeCart.ExchangeGoods goods : adapter.getGoodsGroup(pos).getGoods()) {

                LogUtil.log("12345", goods.getName()+goods.getMinCount()+"   "+goods.getCount());
                if (goods.getCount() < goods.getMinCount()) {
                    goods.setCount(goods.getMinCount());
                    changeState = true;
                }
            }

            if (changeState) {
                ToastUtil.show("不能低于最小起订量!");
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 加载购物车数据.
     */
    private void loadCart() {

        AccountManager accountManager = AccountManager.getInstance(getActivity());
        // With no login, the dao and the network are skipped and the login prompt is shown.
        if (!accountManager.isLogin()){
            showError("未登录");

        }else
        {
        ExchangeListDao dao = new ExchangeListDao(getActivity());
        List<ExchangeListItem> exchangeListItems = dao.getAll();
        String goodsIds = "";
        // Ids are joined with commas and the trailing comma is cut off; for example, ids 12 and 34
        // give "12,34," and then "12,34".
        if(exchangeListItems != null && exchangeListItems.size() > 0){
            for(ExchangeListItem item:exchangeListItems){
                goodsIds += item.getProductId()+",";
            }
            LogUtil.log("99999",""+goodsIds);
            if(!TextUtils.isEmpty(goodsIds)) {
                goodsIds = goodsIds.substring(0, goodsIds.length() - 1);
            }
        }
        LogUtil.log("99999",""+goodsIds);
        // With no stored ids, no request is made: the adapter's current cart gets an empty group
        // list so updateCartView shows the empty view. This relies on adapter.getCart() returning
        // a cart even before any load.
        if (TextUtils.isEmpty(goodsIds)) {
            ExchangeCart cart = adapter.getCart();
            cart.setGroups(new ArrayList<ExchangeCart.ExchangeGoodsGroup>());
            updateCartView(cart);
        } else {
            // loadingDialog is declared as a Dialog, so when it is non-null this test is false and
            // the dialog is shown through VdsAgent.showDialog.
            if (!(loadingDialog instanceof Dialog)) {
                loadingDialog.show();
            } else {
                VdsAgent.showDialog(loadingDialog);
            }
            ExchangeListLoader.getInstance().load(new ExchangeListLoader.ExchangeListLoadCallback() {
                @Override
                public void onLoadSuccess(ExchangeCart cart) {
                    // netLayout is made visible again in case an earlier error hid it.
                    netLayout.setVisibility(View.VISIBLE);
                    loadingDialog.dismiss();
                    showCart(cart);

                }

                @Override
                public void onLoadError(String errorMsg) {
                    loadingDialog.dismiss();
                    // The base class's showNetworkError runs first, then showError picks the login
                    // prompt or the no-network view from the message.
                    showNetworkError(errorMsg);
                    showError(errorMsg);
                }
            }, getActivity(), goodsIds);
        }
    }

    }

    @Override
    protected void refreshData() {
        // A refresh runs the full load again, including the login check and the dao read.
        loadCart();
    }

    /**
     * The in-memory goods is updated, the (productId, count) pair is stored through the dao, and
     * then the list is redrawn.
     */
    private void updateGoodsCount(ExchangeCart.ExchangeGoods goods, int count) {
        goods.setCount(count);
        exchangeDao.update(new ExchangeListItem(goods.getProductId(), count));
        adapter.notifyDataSetChanged();
    }

    /**
     * The goods leaves the adapter first, then its stored row is deleted by product id. The empty
     * or non-empty view is re-evaluated last, which also clears all checks when goods remain.
     */
    private void removeGoods(int groupPosition, ExchangeCart.ExchangeGoods goods) {
        adapter.removeGoods(groupPosition, goods);
        exchangeDao.delete(goods.getProductId());
        updateCartView(adapter.getCart());
    }



    /**
     * These overrides let the fragment itself serve as an ExchangeListCallback, calling the same
     * methods as the anonymous callback given to the adapter.
     */
    @Override
    public void setAllChecked(boolean checked) {
        selectAllBox.setChecked(checked);
    }

    @Override
    public void setTotalAmount(String amount) {
        showTotalAmount(amount);
    }

    @Override
    public void onRemoveGoods(int groupPosition, ExchangeCart.ExchangeGoods goods) {
        removeGoods(groupPosition, goods);
    }

    @Override
    public void onGoodsCountChanged(ExchangeCart.ExchangeGoods goods, int count) {
        updateGoodsCount(goods, count);
    }

    @Override
    public void onResume() {
        // The cart loads on every resume, so on first display it loads twice: once from
        // onCreateView and once here.
        loadCart();
        super.onResume();
    }
}
