/*
 * Fills a goods-detail screen held in a Window: a picture banner, product and logistics text,
 * contact details, and a list of service-price records. The constructor looks up every view once
 * and wires the banner, the price list's adapter and the "look" button. updateDataInfo then writes
 * a goods record into those views, and setServicePriceData turns grouped records into text lines
 * for the list. setDetailType has to be called before updateDataInfo, because its value chooses
 * which contact layout is shown. Banner taps and the look button are passed on to the listener set
 * through setListener, and are dropped while no listener is set.
 */
package com.zalbelia.homedoapp.business.tailgoodsmodule.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.bumptech.glide.Glide;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.utils.Consent;
import com.zalbelia.homedoapp.business.tailgoodsmodule.adapter.GoodsDetailServiceAdapter;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.DetailServicePriceResult;
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.SourceGoodsDetailResult;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class SourceGoodsDetailView {
    private Context context;
    /**
     * The views are found through Window.findViewById, so the window's content must already
     * contain this layout before the constructor runs.
     */
    private Window view;
    private BGABanner mBanner;
    /**
     * Replaced on each updateDataInfo call and passed as-is to onBannerClick, so the listener gets
     * the list the banner is currently showing.
     */
    private List<String> bannerList;

    private ImageView statusIcon;
    private TextView goodsName;
    private TextView goodsBrand;
    private TextView goodsSpec;
    private TextView goodsNumber;
    private TextView goodsPrice;
    private TextView goodsRemark;
    private TextView logisticsPayment;
    private TextView logisticsAddress;

    private LinearLayout contactInvalidLayout;
    private TextView contactInvalid;
    private LinearLayout contactLayout;
    private TextView companyName;
    private TextView companyPeople;
    private TextView companyPhone;
    private TextView companyQq;
    private LinearLayout companyLayout;
    private View companyLayoutLine;
    private LinearLayout lookLayout;

    private LinearLayout servicePriceLayout;
    private GoodsDetailServiceAdapter serviceAdapter;

    /**
     * The last record given to updateDataInfo; the look button sends it to the listener and sends
     * null if no record has arrived yet.
     */
    private SourceGoodsDetailResult.DateBean dateBean;

    /**
     * Compared with "1" and "2" in updateDataInfo; the default empty string, like any other value,
     * takes the third branch (contact hidden, look button offered).
     */
    private String detailType = "";

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    public SourceGoodsDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    /**
     * Runs once from the constructor. By then onClickListener already holds its value, because
     * field initializers run before the constructor body.
     */
    private void initView() {
        mBanner = view.findViewById(R.id.goods_pic_page);
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, final ImageView itemView, String model, int position) {
                // FIT_CENTER shows the whole picture inside the fixed-ratio banner without
                // cropping it.
                itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context)
                        .load(model)
                        .error(R.drawable.tail_image_default)
                        .placeholder(R.drawable.tail_image_default)
                        .into(itemView);
            }
        });
        mBanner.setDelegate(new BGABanner.Delegate<ImageView, String>() {
            @Override
            public void onBannerItemClick(BGABanner banner, ImageView itemView, String model, int position) {
                if (mListener != null) {
                    mListener.onBannerClick(bannerList, position);
                }
            }
        });
        int screenWidth = WindowSizeUtil.getScreenWidth(context);
        // Height follows a 360:210 width-to-height ratio of the screen width, for example 1080 px
        // wide gives (1080/360)*210 = 630 px tall.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(screenWidth,(int)((screenWidth/360f)*210));
        mBanner.setLayoutParams(layoutParams);

        statusIcon = view.findViewById(R.id.status_icon);

        goodsName = view.findViewById(R.id.goods_name);
        goodsBrand = view.findViewById(R.id.goods_brand);
        goodsSpec = view.findViewById(R.id.goods_spec);
        goodsNumber = view.findViewById(R.id.goods_number);
        goodsPrice = view.findViewById(R.id.goods_price);
        goodsRemark = view.findViewById(R.id.goods_remark);

        logisticsPayment = view.findViewById(R.id.logistics_payment);
        logisticsAddress = view.findViewById(R.id.logistics_address);

        contactInvalidLayout = view.findViewById(R.id.contact_invalid_layout);
        contactInvalid = view.findViewById(R.id.contact_invalid);
        contactLayout = view.findViewById(R.id.contact_layout);
        companyName = view.findViewById(R.id.company_name);
        companyPeople = view.findViewById(R.id.company_people);
        companyPhone = view.findViewById(R.id.company_phone);
        companyQq = view.findViewById(R.id.company_qq);
        companyLayout = view.findViewById(R.id.company_layout);
        companyLayoutLine = view.findViewById(R.id.company_layout_line);

        servicePriceLayout = view.findViewById(R.id.service_price_layout);
        RecyclerView servicePriceList = view.findViewById(R.id.service_price_list);
        servicePriceList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the list scrolls along with the outer page and not on
        // its own.
        servicePriceList.setNestedScrollingEnabled(false);
        serviceAdapter = new GoodsDetailServiceAdapter(context, R.layout.goods_detail_service_item);
        servicePriceList.setAdapter(serviceAdapter);

        lookLayout = view.findViewById(R.id.look_layout);
        TextView look = view.findViewById(R.id.look);
        look.setOnClickListener(onClickListener);

    }

    /**
     * Reads the dateBean field at click time, so the record sent is the latest one given to
     * updateDataInfo.
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (mListener != null) {
                mListener.onLookContactListener(dateBean);
            }
        }
    };

    /**
     * The argument must not be null, since its data is read at once. Each group adds one time line
     * built from its first item, then one amount line per item. The first item's operation type
     * sets the label for every item in the group. If this runs after updateDataInfo took its third
     * branch, it shows again the section that branch hid, so the call that runs last decides
     * whether the section is visible.
     */
    public void setServicePriceData(DetailServicePriceResult detailServicePriceResult) {
        // With no groups the whole section is hidden and the adapter keeps the lines it had
        // before.
        if(detailServicePriceResult.getData() == null || detailServicePriceResult.getData().isEmpty()) {
            servicePriceLayout.setVisibility(View.GONE);
            return;
        }
        servicePriceLayout.setVisibility(View.VISIBLE);
        List<String> contents = new ArrayList<>();
        for(DetailServicePriceResult.DateBean dateBean : detailServicePriceResult.getData()) {
            // Groups with no items are skipped, because the label for the group comes from the
            // first item.
            if(dateBean.getZalbeliaBeanItemInfoBySceneTypeResps() == null
                    || dateBean.getZalbeliaBeanItemInfoBySceneTypeResps().isEmpty()) {
                continue;
            }
            DetailServicePriceResult.ZalbeliaBeanItemInfoBySceneTypeResps startItem =
                    dateBean.getZalbeliaBeanItemInfoBySceneTypeResps().get(0);
            String startString = spliceStartString(dateBean, startItem);
            if (!TextUtils.isEmpty(startString)) {
                contents.add(startString);
            }
            if(dateBean.getZalbeliaBeanItemInfoBySceneTypeResps() == null) {
                continue;
            }

            for (DetailServicePriceResult.ZalbeliaBeanItemInfoBySceneTypeResps item : dateBean.getZalbeliaBeanItemInfoBySceneTypeResps()) {
                String content = "";
                String type = "";
                // The account name depends only on this item's flag. The record kind depends on
                // the group's first item.
                if(item.isConsumeGiveAwayZalbeLiaBean()) {
                    type = "河豆 - 赠送账户";
                } else {
                    type = "河豆 - 充值账户";
                }
                // Types 1 to 6 are recharge, gift, payment, refund, deduction and expiry. Math.abs
                // shows a deduction stored as -12 the same as a credit of 12. Any other type
                // leaves content empty, and that item adds no line.
                if (startItem.getOperationType() == 1) {
                    content = "充值记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(item.getAmount())))
                            + type;
                } else if (startItem.getOperationType() == 2) {
                    content = "赠送记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(item.getAmount())))
                            + type;
                } else if (startItem.getOperationType() == 3) {
                    content = "支付记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(item.getAmount())))
                            + type;
                } else if (startItem.getOperationType() == 4) {
                    content = "退款记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(item.getAmount())))
                            + type;
                } else if(startItem.getOperationType() == 5) {
                    content = "扣除记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(item.getAmount())))
                            + type;
                } else if(startItem.getOperationType() == 6) {
                    content = "过期记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(item.getAmount())))
                            + type;
                }
                if (!TextUtils.isEmpty(content)) {
                    contents.add(content);
                }
            }
        }

        // Sends the whole list at once; groups whose first item has an unknown type add no lines
        // at all.
        serviceAdapter.setData(contents);
    }

    // Builds the time line for a record group from the operation type of its first item.
    private String spliceStartString(DetailServicePriceResult.DateBean dateBean,
                                     DetailServicePriceResult.ZalbeliaBeanItemInfoBySceneTypeResps startItem) {
        // Stays empty for operation types outside 1 to 6, and the caller then adds no time line.
        String startString = "";
        if (startItem.getOperationType() == 1) {
            startString = "充值时间：" + dateBean.getInsertTime();
        } else if (startItem.getOperationType() == 2) {
            startString = "赠送时间：" + dateBean.getInsertTime();
        } else if (startItem.getOperationType() == 3) {
            startString = "支付时间：" + dateBean.getInsertTime();
        } else if (startItem.getOperationType() == 4) {
            startString = "退款时间：" + dateBean.getInsertTime();
        } else if(startItem.getOperationType() == 5) {
            startString = "扣除时间：" + dateBean.getInsertTime();
        } else if(startItem.getOperationType() == 6) {
            startString = "过期时间：" + dateBean.getInsertTime();
        }
        return startString;
    }

    /**
     * Each text view is written only when its value is present, so a missing field leaves whatever
     * text the view already had, either from the layout or from an earlier call.
     */
    public void updateDataInfo(SourceGoodsDetailResult.DateBean dateBean) {
        this.dateBean = dateBean;

        bannerList = new ArrayList<>();
        // With no pictures, one entry is added so the banner still has a page to fill.
        if (dateBean.getProductPicList() == null || dateBean.getProductPicList().isEmpty()) {
            bannerList.add("");
        } else {
            bannerList.addAll(dateBean.getProductPicList());
        }
        mBanner.setData(bannerList, null);

        if (!TextUtils.isEmpty(dateBean.getProductName())) {
            goodsName.setText(dateBean.getProductName());
        }
        if (!TextUtils.isEmpty(dateBean.getBrand())) {
            goodsBrand.setText(dateBean.getBrand());
        }
        if (!TextUtils.isEmpty(dateBean.getSpecification())) {
            goodsSpec.setText(dateBean.getSpecification());
        }

        // Joins count and unit, for example 50 and a unit "t" give "50t". A count of 0 or less is
        // left out, so only the unit is shown.
        StringBuilder stockNumSb = new StringBuilder();
        if (dateBean.getStockNum() > 0) {
            stockNumSb.append(dateBean.getStockNum());
        }
        if (!TextUtils.isEmpty(dateBean.getStockUint())) {
            stockNumSb.append(dateBean.getStockUint());
        }
        if (!TextUtils.isEmpty(stockNumSb.toString())) {
            goodsNumber.setText(stockNumSb.toString());
        }

        // allowDisc of 1 shows "negotiable" in place of a figure. Otherwise a price of 0 or more
        // is shown with the yuan suffix, and a negative price leaves the label unchanged.
        if (dateBean.getAllowDisc() == 1) {
            goodsPrice.setText("面议");
        } else {
            if (dateBean.getPrice() >= 0) {
                goodsPrice.setText(String.format("%s元", Consent.num2thousand00(String.valueOf(dateBean.getPrice()))));
            }
        }
        if (!TextUtils.isEmpty(dateBean.getProductDesc())) {
            goodsRemark.setText(dateBean.getProductDesc());
        }

        // Logistics types 1, 2 and 3 mean both ways supported, delivery by the supplier, and
        // pickup by the buyer. Other values leave the label as it was.
        if (dateBean.getLogisticsType() == 1) {
            logisticsPayment.setText("全部支持");
        } else if (dateBean.getLogisticsType() == 2) {
            logisticsPayment.setText("供方配送");
        } else if (dateBean.getLogisticsType() == 3) {
            logisticsPayment.setText("需方自提");
        }

        // Province, city and district are joined with no separator, and missing parts are skipped.
        StringBuilder addressSb = new StringBuilder();
        if (!TextUtils.isEmpty(dateBean.getProvinceName())) {
            addressSb.append(dateBean.getProvinceName());
        }
        if (!TextUtils.isEmpty(dateBean.getCityName())) {
            addressSb.append(dateBean.getCityName());
        }
        if (!TextUtils.isEmpty(dateBean.getAreaName())) {
            addressSb.append(dateBean.getAreaName());
        }
        if (!TextUtils.isEmpty(addressSb.toString())) {
            logisticsAddress.setText(addressSb.toString());
        }

        // In type "1" the contact details are always shown, whatever the status. Status 2 and
        // status 3 each show their own badge, and other statuses hide the badge.
        if(TextUtils.equals("1", detailType)) {
            // showCompany of 0 shows the company row and its divider line; any other value hides
            // both.
            if(dateBean.getShowCompany() == 0) {
                if (!TextUtils.isEmpty(dateBean.getCompany())) {
                    companyName.setText(dateBean.getCompany());
                }
                companyLayout.setVisibility(View.VISIBLE);
                companyLayoutLine.setVisibility(View.VISIBLE);
            } else {
                companyLayout.setVisibility(View.GONE);
                companyLayoutLine.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(dateBean.getLinkMan())) {
                companyPeople.setText(dateBean.getLinkMan());
            }
            if (!TextUtils.isEmpty(dateBean.getMobile())) {
                // The phone number is passed through PhoneUtil.formatSpacePhone before display,
                // and the record itself is not changed.
                companyPhone.setText(PhoneUtil.formatSpacePhone(dateBean.getMobile()));
            }
            if (!TextUtils.isEmpty(dateBean.getQq())) {
                companyQq.setText(dateBean.getQq());
            }
            if(dateBean.getStatus() == 2) {
                statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.tail_out_image));
                statusIcon.setVisibility(View.VISIBLE);
            } else if(dateBean.getStatus() == 3) {
                statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.project_yi_shixiao));
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                statusIcon.setVisibility(View.GONE);
            }
            // The look button is hidden because the contact details are already visible in this
            // mode.
            contactInvalidLayout.setVisibility(View.VISIBLE);
            contactInvalid.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);
            lookLayout.setVisibility(View.GONE);
        } else if(TextUtils.equals("2", detailType)) {
            if(dateBean.getStatus() == 2 ||
                    dateBean.getStatus() == 3) {
                // Only the contact-info container is hidden here. The outer contactLayout is still
                // made visible below, so the expiry message can be seen.
                contactInvalidLayout.setVisibility(View.GONE);
                contactInvalid.setText("信息已失效，快去看看其他信息吧！");
                contactInvalid.setVisibility(View.VISIBLE);
                statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.project_yi_shixiao));
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                if(dateBean.getShowCompany() == 0) {
                    if (!TextUtils.isEmpty(dateBean.getCompany())) {
                        companyName.setText(dateBean.getCompany());
                    }
                    companyLayout.setVisibility(View.VISIBLE);
                    companyLayoutLine.setVisibility(View.VISIBLE);
                } else {
                    companyLayout.setVisibility(View.GONE);
                    companyLayoutLine.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(dateBean.getLinkMan())) {
                    companyPeople.setText(dateBean.getLinkMan());
                }
                if (!TextUtils.isEmpty(dateBean.getMobile())) {
                    companyPhone.setText(PhoneUtil.formatSpacePhone(dateBean.getMobile()));
                }
                if (!TextUtils.isEmpty(dateBean.getQq())) {
                    companyQq.setText(dateBean.getQq());
                }
                statusIcon.setVisibility(View.GONE);
                contactInvalidLayout.setVisibility(View.VISIBLE);
                contactInvalid.setVisibility(View.GONE);
            }
            contactLayout.setVisibility(View.VISIBLE);
            lookLayout.setVisibility(View.GONE);
        } else {
            // The look button appears only when isCanMe is false. Contacts and service prices stay
            // hidden until the host reacts to onLookContactListener.
            if(dateBean.isCanMe()) {
                lookLayout.setVisibility(View.GONE);
            } else {
                lookLayout.setVisibility(View.VISIBLE);
            }
            contactLayout.setVisibility(View.GONE);
            servicePriceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Null until setListener is called; both click paths check for null before calling it.
     */
    private IHomePageViewListener mListener;

    public void setListener(IHomePageViewListener mListener) {
        this.mListener = mListener;
    }

    /**
     * Implemented by the host screen: onBannerClick gets the current picture list and the tapped
     * index, and onLookContactListener gets the record on display.
     */
    public interface IHomePageViewListener {
        void onBannerClick(List<String> imageUrlList, int position);

        void onLookContactListener(SourceGoodsDetailResult.DateBean dateBean);
    }
}
