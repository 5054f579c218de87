/*
 * Shows one calculation list, fetched by the offer id passed in the Intent extra "id".
 * skipToDetail is the entry point that stores that id. initView binds the header TextViews and
 * wraps the shared listItems in the adapter, and initData sends GetListDetailRequest. A successful
 * response is kept in bean, and updataInfo fills the header and rebuilds listItems, flattening
 * packets, services, details and factors into typed rows. A failure only shows a toast with the
 * message.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.business.adsystem.utils.AdSystemTimeUtils;
import com.zalbelia.homedoapp.business.findproject.adapter.ListDetailMultyAdapter;
import com.zalbelia.homedoapp.business.findproject.bean.GetListDetailBean;
import com.zalbelia.homedoapp.business.findproject.bean.ListDetailMultyItemBean;
import com.zalbelia.homedoapp.business.findproject.net.request.GetListDetailRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class UserDetailedListDetailActivity extends NewTitleActivity {
    /**
     * Offer id read from the "id" extra and sent with the detail request.
     */
    private String id;
    private TextView listNumberTv, listFrom, listOffer, listTime, listName, listContactInfo, listBudget;
    private RecyclerView listRv;
    private ListDetailMultyAdapter adapter;
    private GetListDetailBean.DataBean bean;
    /**
     * The same list instance goes to the adapter when it is created and again to setNewData. It is
     * cleared and refilled on every update.
     */
    List<ListDetailMultyItemBean> listItems = new ArrayList<>();

    /**
     * The extra key "id" must match the one read in initData.
     */
    public static void skipToDetail(Context context,String id){
        Intent intent=new Intent(context, UserDetailedListDetailActivity.class);
        intent.putExtra("id",id);
        context.startActivity(intent);
    }

    @Override
    protected void initListeners() {

    }

    /**
     * Needs bean set and the views and adapter from initView. Row types set here are 1 for a
     * packet name, 2 for a group heading, 3 for a detail item, 4 for a merged factor group and 5
     * for a subtotal. For example, one packet with one service of two details and no factors
     * yields types 1, 2, 3, 3, 5.
     */
    private void updataInfo() {
        // The negotiate id is preferred, and the offer id is shown only when the negotiate id is
        // empty.
        if (TextUtils.isEmpty(bean.getOfferNegotiateId())) {
            listNumberTv.setText("清单编号: "+bean.getOfferId());
        } else {
            listNumberTv.setText("清单编号: "+bean.getOfferNegotiateId());
        }
        // Only the two known sources are mapped. Any other value leaves listFrom with its layout
        // text.
        switch (bean.getCommitSource()) {
            case "commit_pc":
                listFrom.setText("清单来源: PC");
                break;
            case "commit_tel":
                listFrom.setText("清单来源: 移动");
                break;
        }

        listOffer.setText("总报价: ¥"+bean.getTotalSalePrice());
        listName.setText("项目名称: "+bean.getOfferName());
        // Contact names longer than 5 characters push the phone number onto a new line; shorter
        // names keep both on one line, separated by spaces.
        if(bean.getContactName().length()>5){
            listContactInfo.setText("联系人: "+bean.getContactName()+"\n"+"联系电话: "+bean.getContactPhone());
        }else {
            listContactInfo.setText("联系人: "+bean.getContactName()+"            "+"联系电话: "+bean.getContactPhone());
        }
        // An empty budget shows the placeholder character instead of an amount.
        if(TextUtils.isEmpty(bean.getProjectBudget())){
            listBudget.setText("一");
        }else {
            listBudget.setText("¥"+bean.getProjectBudget());
        }
        // The creation time is formatted through AdSystemTimeUtils only when it is present;
        // otherwise listTime keeps its layout text.
        if(!TextUtils.isEmpty(bean.getCreatedTime())){
            listTime.setText(AdSystemTimeUtils.stampToStandaredTimeToMinite(bean.getCreatedTime()));
        }
        List<GetListDetailBean.DataBean.OfferDetailMetasBean> offerDetailMetasBeans = bean.getOfferDetailMetas();
        // Cleared first, so a repeated successful response does not duplicate rows.
        listItems.clear();
        if (offerDetailMetasBeans != null && offerDetailMetasBeans.size() > 0) {
            for (GetListDetailBean.DataBean.OfferDetailMetasBean offerDetailMetasBean : offerDetailMetasBeans) {
                // Null packets, services and details are skipped at every level, and so are empty
                // inner lists.
                if (offerDetailMetasBean != null) {
                    ListDetailMultyItemBean item = new ListDetailMultyItemBean();
                    item.setTitle(offerDetailMetasBean.getPacketName());
                    item.setType(1);
                    listItems.add(item);
                    List<GetListDetailBean.DataBean.OfferDetailMetasBean.PacketServicesBean> packetServicesBeans = offerDetailMetasBean.getPacketServices();
                    if (packetServicesBeans != null && packetServicesBeans.size() > 0) {
                        for (GetListDetailBean.DataBean.OfferDetailMetasBean.PacketServicesBean packetServicesBean : packetServicesBeans) {
                            if (packetServicesBean != null) {
                                ListDetailMultyItemBean item1 = new ListDetailMultyItemBean();
                                item1.setType(2);
                                item1.setTitle(packetServicesBean.getGroupLabelName());
                                listItems.add(item1);
                                List<GetListDetailBean.DataBean.OfferDetailMetasBean.PacketServicesBean.DetailsBean> detailsBeans = packetServicesBean.getDetails();
                                if (detailsBeans != null && detailsBeans.size() > 0) {
                                    for (GetListDetailBean.DataBean.OfferDetailMetasBean.PacketServicesBean.DetailsBean detailsBean : detailsBeans) {
                                        if (detailsBean != null) {
                                            ListDetailMultyItemBean item2 = new ListDetailMultyItemBean();
                                            item2.setType(3);
                                            item2.setTitle(detailsBean.getItemName());
                                            if (detailsBean.getItemAttributeNames() != null && detailsBean.getItemAttributeNames().size() > 0) {
                                                StringBuilder stringBuilder = new StringBuilder();
                                                for (String s : detailsBean.getItemAttributeNames()) {
                                                    // Each attribute is followed by a space. Attributes
                                                    // A and B, count 3 and unit m give the subtitle "A B
                                                    // x3  m".
                                                    stringBuilder.append(s + " ");
                                                }
                                                item2.setSubTitle(stringBuilder.toString() + " x" + detailsBean.getItemTotalCount() + "  " + detailsBean.getUnit());
                                            } else {
                                                item2.setSubTitle("x" + detailsBean.getItemTotalCount() + "  " + detailsBean.getUnit());
                                            }
                                            // The price is shown as the raw value followed by the
                                            // yuan sign.
                                            item2.setPrice(detailsBean.getTotalSalePrice() + "元");
                                            listItems.add(item2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    List<GetListDetailBean.DataBean.OfferDetailMetasBean.FactorMetasBean> factorMetasBeans = offerDetailMetasBean.getFactorMetas();
                    // The factor section appears only when the packet has factors. It is made of a
                    // type-2 heading, the merged type-4 group rows, and then a type-5 extra-cost
                    // subtotal built from otherPrice.
                    if(factorMetasBeans!=null&&factorMetasBeans.size()>0){
                        ListDetailMultyItemBean item3=new ListDetailMultyItemBean();
                        item3.setType(2);
                        item3.setTitle("施工环境影响因素");
                        listItems.add(item3);
                        //同一分组的影响因素合并为一条
                        List<ListDetailMultyItemBean> factorItems=new ArrayList<>();
                        // Factors are merged by group name with a linear search through
                        // factorItems. The first factor of a group creates its row, and later ones
                        // append a new line to it. A count is shown only when it is non-empty and
                        // not "0". For example, factors (G, "2", F1) and (G, "0", F2) give one row
                        // titled G with the subtitle "x2  F1\nF2".
                        for (GetListDetailBean.DataBean.OfferDetailMetasBean.FactorMetasBean factorMetasBean : factorMetasBeans) {
                            boolean isContain=false;
                            if(factorItems.size()>0){
                                for (ListDetailMultyItemBean factorItem : factorItems) {
                                    if(TextUtils.equals(factorMetasBean.getFactorGroupName(),factorItem.getTitle())){
                                        if(!TextUtils.isEmpty(factorMetasBean.getCount())&&!TextUtils.equals("0",factorMetasBean.getCount())){
                                            factorItem.setSubTitle(factorItem.getSubTitle()+"\nx"+factorMetasBean.getCount()+"  "+factorMetasBean.getFactorName());
                                        }else {
                                            factorItem.setSubTitle(factorItem.getSubTitle()+"\n"+factorMetasBean.getFactorName());
                                        }
                                        isContain=true;
                                        break;
                                    }
                                }
                            }
                            if(!isContain){
                                ListDetailMultyItemBean factorItem=new ListDetailMultyItemBean();
                                factorItem.setType(4);
                                factorItem.setTitle(factorMetasBean.getFactorGroupName());
                                if(!TextUtils.isEmpty(factorMetasBean.getCount())&&!TextUtils.equals("0",factorMetasBean.getCount()))
                                {
                                    factorItem.setSubTitle("x"+factorMetasBean.getCount()+"  "+factorMetasBean.getFactorName());
                                }else {
                                    factorItem.setSubTitle(factorMetasBean.getFactorName());
                                }
                                factorItems.add(factorItem);
                            }

                        }
                        // Merged rows follow the heading in the order each group first appeared.
                        listItems.addAll(factorItems);
                        ListDetailMultyItemBean item4=new ListDetailMultyItemBean();
                        item4.setType(5);
                        item4.setTitle("额外费用小计");
                        item4.setPrice(offerDetailMetasBean.getOtherPrice()+"元");
                        listItems.add(item4);
                    }
                    // Every packet ends with a system subtotal row, whether or not it has factors.
                    ListDetailMultyItemBean item5=new ListDetailMultyItemBean();
                    item5.setTitle("本系统费用小计");
                    item5.setType(5);
                    item5.setPrice(offerDetailMetasBean.getOfferSubtotal()+"元");
                    listItems.add(item5);
                }
            }
        }
        // Hands the rebuilt list to the adapter so the displayed rows are replaced.
        adapter.setNewData(listItems);
    }

    @Override
    protected void initData() {
        id=getIntent().getStringExtra("id");
        GetListDetailRequest request=new GetListDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener<GetListDetailBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(GetListDetailBean data) {
                // A null response or a null data part is ignored, so the screen keeps whatever it
                // showed before.
                if(data!=null&&data.getData()!=null){
                    bean=data.getData();
                    updataInfo();
                }
            }
        });
        request.request(id);
    }

    @Override
    protected void initView() {
        super.initView();
        setMiddleTitleBold(true);
        setMiddleTitle("清单详情");
        // On Lollipop and later, the title bar is padded by the status-bar height, so it sits
        // below the transparent status bar set up in onCreate.
        if(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            int statusBarHeight=StatusBarUtils.getStatusBarHeight(this);
            View view=findViewById(R.id.title_layout);
            view.setPadding(0,statusBarHeight,0,0);
            StatusBarUtils.setStatusFont(this,true);
        }
        listNumberTv=findViewById(R.id.detail_list_number_tv);
        listFrom=findViewById(R.id.detail_list_from_tv);
        listOffer=findViewById(R.id.detail_list_price_tv);
        listTime=findViewById(R.id.detail_list_time_tv);
        listName=findViewById(R.id.detail_list_title_tv);
        listContactInfo=findViewById(R.id.detail_list_contact_info_tv);
        listBudget=findViewById(R.id.detail_list_budget_tv);
        listRv=findViewById(R.id.detail_list_rv);
        listRv.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ListDetailMultyAdapter(listItems);
        listRv.setAdapter(adapter);
    }

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_user_detailed_list_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // These window flags are set before super.onCreate. They make the status bar transparent
        // and let the layout draw underneath it, which is why initView pads the title bar.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }
}
