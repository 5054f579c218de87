/*
 * Drives an after-sales screen inside a given Window where the user picks one goods item from an
 * order and confirms it. The constructor builds the header first because initView attaches that
 * header to the adapter. setData fills the header with the order id and hands the items to
 * AfterSalesChooseGoodsAdapter, while item taps and confirm taps are forwarded through
 * ICallBackListener. Selection state lives on the item objects: refreshDataCheckList toggles the
 * tapped item and clears the rest, updates the confirm button, and getChooseGoods reads the choice
 * back.
 */
package com.zalbelia.homedoapp.view.member;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.adapter.member.AfterSalesChooseGoodsAdapter;
import com.zalbelia.homedoapp.bean.member.AboutReturnDetailResult;

public class AfterSalesChooseGoodsView {

    private RecyclerView goodsListRv;
    private AfterSalesChooseGoodsAdapter goodsAdapter;
    private Context context;
    private ICallBackListener listener;
    private Window view;
    private TextView orderCode;
    private View mHeaderView;
    private TextView register;
    private LinearLayout registerLayout;

    /**
     * Callbacks for an item tap, with its position, and for the confirm button, which passes the
     * button's current text.
     */
    public interface ICallBackListener{
        void onCallBackListener(AboutReturnDetailResult.Items items, int position);
        void onRegisterListener(String titleStr);
    }

    public AfterSalesChooseGoodsView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initHeaderView();
        initView();
    }

    private void initHeaderView(){
        mHeaderView = View.inflate(context, R.layout.after_sales_choose_goods_header,null);
        orderCode = mHeaderView.findViewById(R.id.order_code);
    }

    private void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        goodsListRv = view.findViewById(R.id.category_home_rv);
        goodsListRv.setLayoutManager(layoutManager);
        goodsAdapter = new AfterSalesChooseGoodsAdapter(context, R.layout.after_sales_choose_goods_item);
        goodsListRv.setAdapter(goodsAdapter);
        goodsAdapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<AboutReturnDetailResult.Items>() {
            @Override
            public void onItemClick(AboutReturnDetailResult.Items data, int position) {
                // Taps are only forwarded with their position; nothing is checked or unchecked
                // here.
                if(listener != null){
                    listener.onCallBackListener(data, position);
                }
            }

            @Override
            public void onItemClick(AboutReturnDetailResult.Items data) {

            }

            @Override
            public void onItemLongClick() {
                ItemClickUtils.bindItemClickListener(this);
            }
        });
        goodsAdapter.setHeaderView(mHeaderView);
        register = view.findViewById(R.id.register);
        register.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null && register != null){
                    listener.onRegisterListener(register.getText().toString());
                }
            }
        });
        registerLayout = view.findViewById(R.id.register_layout);
    }

    public void setData(AboutReturnDetailResult result){
        String text;
        // result.getData() is read without a check, so it must be present; an empty order id
        // leaves only the label.
        if(!TextUtils.isEmpty(result.getData().getOrderId())){
            text = "订单编号：" + result.getData().getOrderId();
        }else{
            text = "订单编号：";
        }
        orderCode.setText(text);
        goodsAdapter.setData(result.getData().getItems());
    }

    public void setListener(ICallBackListener listener){
        this.listener = listener;
    }

    /**
     * 是否隐藏确认
     * @param status
     */
    public void setRegisterLayoutHide(boolean status){
        // true shows both the confirm bar and the list, false hides both.
        registerLayout.setVisibility(status?View.VISIBLE:View.GONE);
        goodsListRv.setVisibility(status?View.VISIBLE:View.GONE);
    }

    /**
     * 更新数据的选中状态
     * @param items
     */
    public void refreshDataCheckList(AboutReturnDetailResult.Items items){
        // Single-select toggle: the matching item flips and every other item clears. For example
        // with B checked, passing A checks A, clears B and enables confirm; passing A again
        // unchecks it and disables confirm. status keeps the state of the last item with that oid.
        boolean status = false;
        for(AboutReturnDetailResult.Items item : goodsAdapter.getData()){
            if(TextUtils.equals(items.getOid(),item.getOid())){
                item.setCheck(!item.isCheck());
                status = item.isCheck();
            }else{
                item.setCheck(false);
            }
        }
        if(status){
            setRegisterStyle(true,"确认");
        }else{
            setRegisterStyle(false,"确认");
        }
        // The item objects were changed in place, so the adapter has to be told to redraw.
        goodsAdapter.notifyDataSetChanged();
    }

    /***
     * 更新item编辑状态
     */
    public void refreshDataEditList(boolean isEdit){
        // Entering or leaving edit mode clears every check; the confirm button style is left as it
        // was.
        if(goodsAdapter.getData() != null){
            for(AboutReturnDetailResult.Items items : goodsAdapter.getData()){
                items.setEdit(isEdit);
                items.setCheck(false);
            }
        }
        goodsAdapter.notifyDataSetChanged();
    }

    /**
     * 获取当前选择订单商品
     * @return
     */
    public AboutReturnDetailResult.Items getChooseGoods() {
        // Returns the first checked item, or null when none is checked, for example right after
        // refreshDataEditList.
        for(AboutReturnDetailResult.Items item : goodsAdapter.getData()){
            if(item.isCheck()){
                return item;
            }
        }
        return null;
    }

    /**
     * 设置确认按钮的可用状态、背景和文字
     */
    public void setRegisterStyle(boolean enable, String titleStr) {
        // Enabled uses the solid background and disabled the transparent one; the text is set in
        // both cases.
        if (enable) {
            register.setEnabled(true);
            register.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
        } else {
            register.setEnabled(false);
            register.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg_transparent));
        }
        register.setText(titleStr);
    }
}
