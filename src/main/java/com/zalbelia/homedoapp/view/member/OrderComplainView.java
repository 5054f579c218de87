/*
 * Builds and runs the order-complaint form inside a given window. The form has a list header
 * (order number, goods list, divider), a problem description, a contact name, a contact phone
 * number and a grid for attaching pictures. Text watchers keep the trimmed name and phone in
 * fields as the user types and cut them to 10 and 20 characters. The host handles picture picking
 * and submission through IOrderComplainViewListener, feeds back picked paths with setSelectPic,
 * and fills the order number with setViewData. It then calls getViewData, which validates the
 * inputs and returns null on any failure. setViewData has to run before getViewData, because the
 * order id comes from it.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.AddPicAdapter;
import com.zalbelia.homedoapp.adapter.member.ComplainApplyAdapter;
import com.zalbelia.homedoapp.bean.member.OrderComplainData;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.business.findgoods.bean.search.AbsChildItem;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.member.form.ChildFormItemDivider;
import com.zalbelia.homedoapp.view.member.form.ChildFormItemOrderId;
import com.zalbelia.homedoapp.view.member.form.ChildItemGoodsRecycleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单投诉VC
 */
public class OrderComplainView {
    /**
     * 回调接口
     */
    public interface IOrderComplainViewListener {
        /**
         * The host opens a picture picker here and returns each chosen path through setSelectPic.
         */
        void selectPic();
        /**
         * This fires on every tap of the submit button. Validation only happens when the host then
         * calls getViewData.
         */
        void entryHttpFlow();
    }

    private UserOrderData data;
    private List<AbsChildItem> mItemView;
    private EditText problemDescInput;
    AddPicAdapter picAdapter;
    private ChildFormItemOrderId orderIdItem;
    private TextView orderIdTv,tvUploadDocuments;
    private GridView selectPicGridView;
    private IOrderComplainViewListener mOrderComplainViewListener;
    /**
     * The watchers fill theContact and contactPhoneNumber, and orderNo is filled by setViewData.
     * Each one stays null until its source runs.
     */
    private String orderNo,contentEt,theContact,contactPhoneNumber;
    private Button commitAudit;
    //初始化资源文件
    private Resources resources;

    private OnLineComplainInputView inputTheContact, inputContactPhoneNumber;

    /**
     * data must not be null here, because building the list header reads its goods list straight
     * away.
     */
    public OrderComplainView(Context context,Window contentView,UserOrderData data){
        this.data = data;
        initView(contentView,context);
    }

    private List<AbsChildItem> initItem(Window contentView, Context mContext) {
        mItemView = new ArrayList<>();
        // The order-number row shows no number until setViewData copies data's order number into
        // it.
        orderIdItem=new ChildFormItemOrderId("订单编号:");
        orderIdItem.setContentTvStyle(new ChildFormItemOrderId.ContentTvStyle(true, 12, mContext.getResources().getColor(R.color.order_num_tv)));
        mItemView.add(orderIdItem);
        // The goods list is built from data's goods and then also given the whole order through
        // setData.
        ChildItemGoodsRecycleView goodsRecyclerView = new ChildItemGoodsRecycleView(data.getGoodsList(), true);//商品列表
        goodsRecyclerView.setData(data);
        goodsRecyclerView.setIsDateLayoutShow(true);
        mItemView.add(goodsRecyclerView);
        ChildFormItemDivider divider = new ChildFormItemDivider();//分割线
        mItemView.add(divider);


        return mItemView;
    }

    //初始化联系人和联系电话
    private void initOnInputContentView(Window contentView) {
        inputTheContact = contentView.findViewById(R.id.input_the_contact);
        inputContactPhoneNumber = contentView.findViewById(R.id.input_contact_phone_number);
        inputTheContact.setTitleClickListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The text is trimmed before it is measured. For example, typing an 11th character
                // into "abcdefghij" leaves "abcdefghijk". That is cut back to "abcdefghij" and
                // written back, which fires this watcher again with 10 characters, and the caret
                // moves to the end.
                if(charSequence.toString().trim().length() > 10) {
                    String newString = charSequence.toString().trim().substring(0, 10);
                    inputTheContact.setinputTitleText(newString);
                    inputTheContact.setSelection(newString.length());
                    return;
                }
                // Reached only when no cut was made; after a cut the re-entrant call stores the
                // 10-char value.
                theContact = charSequence.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        inputContactPhoneNumber.setTitleClickListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This works like the name field but allows 20 characters. A 21-character paste is
                // cut to its first 20 trimmed characters, and the re-entrant call stores those 20
                // as contactPhoneNumber.
                if(charSequence.toString().trim().length() > 20) {
                    String newString = charSequence.toString().trim().substring(0, 20);
                    inputContactPhoneNumber.setinputTitleText(newString);
                    inputContactPhoneNumber.setSelection(newString.length());
                    return;
                }
                contactPhoneNumber = charSequence.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    private void initView(Window contentView, Context mContext) {
        // From Lollipop on, the title bar is padded by the status-bar height so it sits below the
        // status bar. The context must be an Activity for the cast.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHight = StatusBarUtils.getStatusBarHeight((Activity)mContext);
            contentView.findViewById(R.id.layout_title).setPadding(0, statusBarHight, 0, 0);
        }
        resources=mContext.getResources();
        ListView listView= (ListView) contentView.findViewById(R.id.goods_complain_apply_list);
        mItemView= initItem(contentView, mContext);
        ComplainApplyAdapter orderAppraiseAdapter = new ComplainApplyAdapter(mContext, mItemView);
        listView.setAdapter(orderAppraiseAdapter);
        orderIdTv= (TextView) contentView.findViewById(R.id.user_order_no);
        problemDescInput= (EditText) contentView.findViewById(R.id.tv_content);
        tvUploadDocuments = contentView.findViewById(R.id.tv_title);
        commitAudit = contentView.findViewById(R.id.commit_audit);
        initOnInputContentView(contentView);
        commitAudit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(mOrderComplainViewListener != null) mOrderComplainViewListener.entryHttpFlow();
            }
        });
        // Html.fromHtml renders the count 5 in red inside the label. This line only sets the text
        // and does not limit how many pictures can be added.
        tvUploadDocuments.setText(Html.fromHtml("上传凭证（最多<font color='red'>5</font>张）"));

        problemDescInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // The description is kept trimmed on every change. getViewData reads the field
                // itself, untrimmed.
                contentEt=charSequence.toString().trim();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        //选择图片Grid
        selectPicGridView= (GridView) contentView.findViewById(R.id.select_pic_gv);
        //图片适配器
        picAdapter = new AddPicAdapter(mContext,null, mContext.getResources().getDrawable(R.drawable.bt_pingjia_photo_copy));
        selectPicGridView.setAdapter(picAdapter);

        //图片点击监听接口
        picAdapter.setAddPicAdapterClickListener(new AddPicAdapter.IAddPicAdapterListener() {
             @Override
             public void addPic() {
                 if(mOrderComplainViewListener!=null){
                     mOrderComplainViewListener.selectPic();
                 }
             }
         });
    }

    //校验并获取投诉表单数据
    public OrderComplainData getViewData() {
        // Validation runs in order and stops at the first failure: the description must be
        // non-empty and at least 10 characters, then the name and phone must be non-blank. For
        // example, a 9-character description shows the toast and returns null. The length test
        // counts the untrimmed text, so spaces count toward the 10 characters.
        if (TextUtils.isEmpty(problemDescInput.getText().toString())) {
            ToastUtils.showBigCenter("问题描述不能少于10个字符哦!");
            return null;
        }
        if (problemDescInput.getText().toString().length() < 10) {
            ToastUtils.showBigCenter("问题描述不能少于10个字符哦!");
            return null;
        }
        if (TextUtils.isEmpty(inputTheContact.getText().trim())) {
            ToastUtils.showBigCenter("请填写您的姓名!");
            return null;
        }
        if (TextUtils.isEmpty(inputContactPhoneNumber.getText().trim())) {
            ToastUtils.showBigCenter("请填写您的联系电话!");
            return null;
        }
        OrderComplainData complainData=new OrderComplainData();
        // orderNo is null unless setViewData has already run with non-null data.
        complainData.setOrderId(orderNo);
        complainData.setProblemDesc(problemDescInput.getText().toString());
        complainData.setPicPathList(picAdapter.getPicList());
        // Pictures are sent through the list, and the single picPath is set to an empty string.
        complainData.setPicPath("");
        // The watcher values are stored here. Because the watchers trim and truncate, these match
        // the trimmed, length-limited text in the inputs.
        complainData.setContacts(theContact);
        complainData.setContactsMoble(contactPhoneNumber);
        return complainData;
    }

    public void setIOrderComplainViewListener(IOrderComplainViewListener listener) {
        mOrderComplainViewListener=listener;
    }
    public void setSelectPic(String picPath){
         // The picked path goes straight to the adapter, which owns the picture list later read by
         // getViewData.
         picAdapter.addPic(picPath);
    }

    public void setViewData() {
        // With no order data, the order number and orderNo are left unset.
        if(data==null){
            return;
        }
        orderNo  = data.getOrderNo();
        orderIdItem.setContent(orderNo);
    }
}
