/*
 * Binds one want-to-buy detail record and its service-price history into views found in a given
 * Window. The constructor looks up every view once and sets up the image banner and the
 * service-price list. updateDataInfo fills the fields and chooses which sections show, based on
 * detailType, so setDetailType must be called before it. setServicePriceData turns price records
 * into a flat list of text lines for its adapter. Banner taps and the look button are passed to
 * the optional IHomePageViewListener, together with the picture list and the record last given to
 * updateDataInfo.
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
import com.zalbelia.homedoapp.business.tailgoodsmodule.bean.WantByDetailResult;
import com.zalbelia.homedoapp.utils.PhoneUtil;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.WindowSizeUtil;

import java.util.ArrayList;
import java.util.List;

public class WantByDetailView {

    private Context context;
    /**
     * The Window is used only as the root for findViewById lookups, all of which happen once in
     * initView.
     */
    private Window view;
    private BGABanner mBanner;
    private ImageView statusIcon;
    private TextView goodsName, goodsBrand, goodsSpec, goodsNumber, goodsPrice, goodsRemark, logisticsPayment, logisticsAddress, contactInvalid,
            companyName, companyPeople, companyPhone, companyQq;
    private LinearLayout contactInvalidLayout, contactLayout, lookLayout, companyLayout, servicePriceLayout;
    private View companyLayoutLine;
    /**
     * Null until updateDataInfo runs, so a banner tap before that passes null to onBannerClick.
     */
    private List<String> bannerList;
    private GoodsDetailServiceAdapter serviceAdapter;
    private IHomePageViewListener mListener;
    /**
     * Holds the last record passed to updateDataInfo and is what the look button sends to the
     * listener; it is null before the first update.
     */
    private WantByDetailResult.DateBean dateBean;

    /**
     * 详情类型："1"、"2" 显示联系方式，其余显示查看按钮
     */
    private String detailType = "";

    public WantByDetailView(Context context, Window view) {
        this.context = context;
        this.view = view;
        initView();
    }

    private void initView() {
        mBanner = (BGABanner) view.findViewById(R.id.goods_pic_page);
        // Each banner page loads its model string as an image URL through Glide, with the default
        // tail image used both while loading and on error, so an empty URL shows that default
        // image.
        mBanner.setAdapter(new BGABanner.Adapter<ImageView, String>() {
            @Override
            public void fillBannerItem(BGABanner banner, ImageView itemView, String model, int position) {
                itemView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context).load(model).error(R.drawable.tail_image_default).placeholder(R.drawable.tail_image_default).into(itemView);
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

        // The banner is sized to the full screen width with a 360:210 aspect ratio; float division
        // keeps the fraction until the cast, e.g. width 1080 gives 1080 / 360 * 210 = 630, and
        // width 1000 gives 583.33, truncated to 583.
        int width = WindowSizeUtil.getScreenWidth(context);
        int height = (int) ((float) width / 360 * 210);
        // RelativeLayout.LayoutParams is used here, which matches a RelativeLayout parent for the
        // banner.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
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

        RecyclerView priceList = view.findViewById(R.id.service_price_list);
        priceList.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so this list does not scroll on its own inside a
        // scrolling parent layout.
        priceList.setNestedScrollingEnabled(false);
        serviceAdapter = new GoodsDetailServiceAdapter(context, R.layout.goods_detail_service_item);
        priceList.setAdapter(serviceAdapter);

        lookLayout = view.findViewById(R.id.look_layout);
        TextView look = view.findViewById(R.id.look);
        // onClickListener is a field initializer, and those run before the constructor body, so it
        // is already assigned when initView runs.
        look.setOnClickListener(onClickListener);
    }

    public void setDetailType(String detailType) {
        this.detailType = detailType;
    }

    /**
     * The listener is checked for null at click time, so it may be set before or after data is
     * bound.
     */
    public void setListener(IHomePageViewListener listener) {
        this.mListener = listener;
    }

    /**
     * Shows the service-price section only when the result has at least one record; otherwise it
     * hides the section and leaves the adapter's previous lines in place. When updateDataInfo
     * takes its last branch it hides this section, but a later call here with data makes it
     * visible again.
     */
    public void setServicePriceData(DetailServicePriceResult result) {
        if (result.getData() != null && !result.getData().isEmpty()) {
            servicePriceLayout.setVisibility(View.VISIBLE);

            List<String> priceList = new ArrayList<>();
            // Records whose item list is null or empty add no lines. Every other record adds one
            // time line, then one line per item.
            for (DetailServicePriceResult.DateBean bean : result.getData()) {
                if (bean.getZalbeliaBeanItemInfoBySceneTypeResps() != null && !bean.getZalbeliaBeanItemInfoBySceneTypeResps().isEmpty()) {

                    // The operation type comes from the first item only and is used to label every
                    // item of the same record.
                    DetailServicePriceResult.ZalbeliaBeanItemInfoBySceneTypeResps resps = bean.getZalbeliaBeanItemInfoBySceneTypeResps().get(0);
                    String timeDesc = "";
                    // Types 1 to 6 each choose a label for the record's insert time; any other
                    // type yields an empty string, which the check below drops, so that record
                    // adds no time line.
                    if (resps.getOperationType() == 1) {
                        timeDesc = "充值时间：" + bean.getInsertTime();
                    } else if (resps.getOperationType() == 2) {
                        timeDesc = "赠送时间：" + bean.getInsertTime();
                    } else if (resps.getOperationType() == 3) {
                        timeDesc = "支付时间：" + bean.getInsertTime();
                    } else if (resps.getOperationType() == 4) {
                        timeDesc = "退款时间：" + bean.getInsertTime();
                    } else if (resps.getOperationType() == 5) {
                        timeDesc = "扣除时间：" + bean.getInsertTime();
                    }else if (resps.getOperationType() == 6) {
                        timeDesc = "过期时间：" + bean.getInsertTime();
                    }
                    if (!TextUtils.isEmpty(timeDesc)) {
                        priceList.add(timeDesc);
                    }

                    if (bean.getZalbeliaBeanItemInfoBySceneTypeResps() == null) {
                        continue;
                    }
                    // Each item's amount is shown as an absolute value passed through
                    // StringUtils.subZeroAndDot, followed directly by the account name with no
                    // space. For example, a record of type 3 with two items, one paid from the
                    // gift account, gives one time line and then two payment lines.
                    for (DetailServicePriceResult.ZalbeliaBeanItemInfoBySceneTypeResps resps1 : bean.getZalbeliaBeanItemInfoBySceneTypeResps()) {
                        String serviceDesc = "";
                        String accountType = "";
                        // The account label depends on each item's own flag, while the record
                        // label above depends on the first item's type.
                        if (resps1.isConsumeGiveAwayZalbeLiaBean()) {
                            accountType = "河豆 - 赠送账户";
                        } else {
                            accountType = "河豆 - 充值账户";
                        }
                        if (resps.getOperationType() == 1) {
                            serviceDesc = "充值记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(resps1.getAmount()))) + accountType;
                        } else if (resps.getOperationType() == 2) {
                            serviceDesc = "赠送记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(resps1.getAmount()))) + accountType;
                        } else if (resps.getOperationType() == 3) {
                            serviceDesc = "支付记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(resps1.getAmount()))) + accountType;
                        } else if (resps.getOperationType() == 4) {
                            serviceDesc = "退款记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(resps1.getAmount()))) + accountType;
                        } else if (resps.getOperationType() == 5) {
                            serviceDesc = "扣除记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(resps1.getAmount()))) + accountType;
                        }else if (resps.getOperationType() == 6) {
                            serviceDesc = "过期记录：" + StringUtils.subZeroAndDot(String.valueOf(Math.abs(resps1.getAmount()))) + accountType;
                        }
                        if (!TextUtils.isEmpty(serviceDesc)) {
                            priceList.add(serviceDesc);
                        }
                    }
                }
            }
            // The adapter gets the whole list at once, replacing what it held before.
            serviceAdapter.setData(priceList);
        } else {
            servicePriceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 数据填充
     */
    public void updateDataInfo(WantByDetailResult.DateBean data) {
        dateBean = data;
        // A new list is built on every call. With no pictures, one empty string is added so the
        // banner still shows a single page, which then loads the default image.
        bannerList = new ArrayList<>();
        if (data.getProductPicList() != null && !data.getProductPicList().isEmpty()) {
            bannerList.addAll(data.getProductPicList());
        } else {
            bannerList.add("");
        }
        mBanner.setData(bannerList, null);

        // Text fields are set only when the value is non-empty, so a missing value leaves whatever
        // text the view already had.
        if (!TextUtils.isEmpty(data.getProductName())) {
            goodsName.setText(data.getProductName());
        }
        if (!TextUtils.isEmpty(data.getBrand())) {
            goodsBrand.setText(data.getBrand());
        }
        if (!TextUtils.isEmpty(data.getSpecification())) {
            goodsSpec.setText(data.getSpecification());
        }
        StringBuilder stringBuilder = new StringBuilder();
        // The stock number is added only when above zero, and the unit is appended directly after
        // it, e.g. 50 with unit 箱 gives 50箱. A stock of 0 with a unit shows the unit alone, and if
        // both are missing the view is left unchanged.
        if (data.getStockNum() > 0) {
            stringBuilder.append(data.getStockNum());
        }
        if (!TextUtils.isEmpty(data.getStockUint())) {
            stringBuilder.append(data.getStockUint());
        }
        if (!TextUtils.isEmpty(stringBuilder.toString())) {
            goodsNumber.setText(stringBuilder.toString());
        }
        // An allowDisc value of 1 shows the negotiable label instead of a price. Otherwise a
        // non-negative price is formatted by Consent.num2thousand00 with a 元 suffix, and a
        // negative price leaves the view unchanged.
        if (data.getAllowDisc() == 1) {
            goodsPrice.setText("面议");
        } else {
            if (data.getPrice() >= 0) {
                goodsPrice.setText(String.format("%s元", Consent.num2thousand00(String.valueOf(data.getPrice()))));
            }
        }
        if (!TextUtils.isEmpty(data.getProductDesc())) {
            goodsRemark.setText(data.getProductDesc());
        }
        // Logistics types 1 to 3 map to fixed labels; any other value leaves the view unchanged.
        if (data.getLogisticsType() == 1) {
            logisticsPayment.setText("全部支持");
        } else if (data.getLogisticsType() == 2) {
            logisticsPayment.setText("供方配送");
        } else if (data.getLogisticsType() == 3) {
            logisticsPayment.setText("需方自提");
        }
        // Province, city and area are joined with no separator, and empty parts are skipped.
        StringBuilder addressStringBuilder = new StringBuilder();
        if (!TextUtils.isEmpty(data.getProvinceName())) {
            addressStringBuilder.append(data.getProvinceName());
        }
        if (!TextUtils.isEmpty(data.getCityName())) {
            addressStringBuilder.append(data.getCityName());
        }
        if (!TextUtils.isEmpty(data.getAreaName())) {
            addressStringBuilder.append(data.getAreaName());
        }
        if (!TextUtils.isEmpty(addressStringBuilder.toString())) {
            logisticsAddress.setText(addressStringBuilder.toString());
        }

        // Type 1 always shows the contact details. A status of 2 or 3 only adds a status icon, and
        // each of those two statuses has its own image.
        if (TextUtils.equals("1", detailType)) {
            // The company row and its divider show only when showCompany is 0; the name is filled
            // only if present.
            if (data.getShowCompany() == 0) {
                if (!TextUtils.isEmpty(data.getCompany())) {
                    companyName.setText(data.getCompany());
                }
                companyLayout.setVisibility(View.VISIBLE);
                companyLayoutLine.setVisibility(View.VISIBLE);
            } else {
                companyLayout.setVisibility(View.GONE);
                companyLayoutLine.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getLinkMan())) {
                companyPeople.setText(data.getLinkMan());
            }
            if (!TextUtils.isEmpty(data.getMobile())) {
                companyPhone.setText(PhoneUtil.formatSpacePhone(data.getMobile()));
            }
            if (!TextUtils.isEmpty(data.getQq())) {
                companyQq.setText(data.getQq());
            }
            if (data.getStatus() == 2) {
                statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.tail_out_image));
                statusIcon.setVisibility(View.VISIBLE);
            } else if (data.getStatus() == 3) {
                statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.project_yi_shixiao));
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                statusIcon.setVisibility(View.GONE);
            }
            contactInvalidLayout.setVisibility(View.VISIBLE);
            contactInvalid.setVisibility(View.GONE);
            contactLayout.setVisibility(View.VISIBLE);
            lookLayout.setVisibility(View.GONE);
        } else if (TextUtils.equals("2", detailType)) {
            if (data.getStatus() == 2 || data.getStatus() == 3) {
                contactInvalidLayout.setVisibility(View.GONE);
                contactInvalid.setText("信息已失效，快去看看其他信息吧！");
                contactInvalid.setVisibility(View.VISIBLE);
                statusIcon.setImageDrawable(context.getResources().getDrawable(R.drawable.project_yi_shixiao));
                statusIcon.setVisibility(View.VISIBLE);
            } else {
                if (data.getShowCompany() == 0) {
                    if (!TextUtils.isEmpty(data.getCompany())) {
                        companyName.setText(data.getCompany());
                    }
                    companyLayout.setVisibility(View.VISIBLE);
                    companyLayoutLine.setVisibility(View.VISIBLE);
                } else {
                    companyLayout.setVisibility(View.GONE);
                    companyLayoutLine.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getLinkMan())) {
                    companyPeople.setText(data.getLinkMan());
                }
                if (!TextUtils.isEmpty(data.getMobile())) {
                    companyPhone.setText(PhoneUtil.formatSpacePhone(data.getMobile()));
                }
                if (!TextUtils.isEmpty(data.getQq())) {
                    companyQq.setText(data.getQq());
                }
                statusIcon.setVisibility(View.GONE);
                contactInvalidLayout.setVisibility(View.VISIBLE);
                contactInvalid.setVisibility(View.GONE);
            }
            contactLayout.setVisibility(View.VISIBLE);
            lookLayout.setVisibility(View.GONE);
        } else {
            // For every other type, the look button is hidden when isCanMe is true. The contact
            // and service-price sections are both hidden.
            if (data.isCanMe()) {
                lookLayout.setVisibility(View.GONE);
            } else {
                lookLayout.setVisibility(View.VISIBLE);
            }
            contactLayout.setVisibility(View.GONE);
            servicePriceLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The one click handler is attached only to the look button. It passes the record last given
     * to updateDataInfo.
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
     * Implemented by the host to react to taps. onBannerClick gets the same list the banner shows,
     * which may be the single empty-string entry, and the tapped index.
     */
    public interface IHomePageViewListener {
        void onBannerClick(List<String> productPicUrl, int position);

        void onLookContactListener(WantByDetailResult.DateBean data);
    }
}
