/*
 * Bottom-sheet dialog in which the user picks an ad slot position, a start date and a count of
 * sale units for an advertising plan, then opens the order settlement screen. setData fills the
 * views and sets the plan bean, the sale unit and the default slot. Picking a date in the calendar
 * sends a sale-days request, which sets surplusTime, the upper bound for the count. Every later
 * count change (plus, minus, preset chip or typed text) is capped at that bound and sends
 * getFinalEndTime to report the end date. The buy button checks login, date and count, then copies
 * the choices into a result bean passed by Intent; setData must run before the buy button or the
 * calendar is used.
 */
package com.zalbelia.homedoapp.business.adsystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.business.adsystem.activity.AdSystemOrderSettleActivity;
import com.zalbelia.homedoapp.business.adsystem.adapter.AdSystemSkuDialogAmountAdapter;
import com.zalbelia.homedoapp.business.adsystem.adapter.AdSystemSkuDialogLoactionAdapter;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResponse;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemProDetailResultBean;
import com.zalbelia.homedoapp.business.adsystem.bean.AdSystemSkuSaleDays;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemGetFinalTimeRequest;
import com.zalbelia.homedoapp.business.adsystem.net.request.AdSystemSkuSaleDaysRequest;
import com.zalbelia.homedoapp.business.adsystem.utils.AdSystemTimeUtils;
import com.zalbelia.homedoapp.business.findproject.dialog.CompleAlertDialog;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.TextUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.CustomImageView;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

/**
 * 产品详情 规格样式弹窗
 */

public class AdSystemProDetailSkuDialog extends Dialog {


    private Context context;

    private Window win = null;

    private TextView selectTimeTv;
    private TextView clickTv;
    private TextView coverageTv;
    private TextView exposureTv;
    private TextView estimateEffectTv;

    private ImageView cancelBt;
    private CustomImageView imageView;

    private TextView goodsName;
    private TextView goodsPrice;

    /**
     * Plan detail set by setData; the calendar and the buy handler read it, so both depend on
     * setData having run first.
     */
    private AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean bean;

    private RecyclerView locationRv;
    private AdSystemSkuDialogLoactionAdapter loactionAdapter;

    private RecyclerView amountRv;
    private AdSystemSkuDialogAmountAdapter amountAdapter;
    private EditText number;
    private TextView add;
    private TextView minus;
    private TextView goBuy;
    /**
     * Preset counts shown as chips by amountAdapter; filled in initView and handed to the adapter
     * in setData.
     */
    private List<String> mList = new ArrayList<>();

    /**
     * Detail id of the selected slot position; sent with both requests and put into the order
     * bean. Set by setData's default match and by location clicks.
     */
    private String goodsid;

    /**
     * Description of the selected slot position, copied into the order bean as its location
     * banner.
     */
    private String currentlabelStr;

    /**
     * Sale unit from the plan: 1 day, 2 month, 3 week, as the switch in setData shows; sent with
     * both requests.
     */
    private int saleUnit;

    /**
     * Host callback told the new detail id when a location is tapped; it is called without a null
     * check, so it must be set before the user can tap a location.
     */
    private UpdateGoods updateGoods;

    /**
     * Start time as formatted by AdSystemTimeUtils.stampToStandaredTime and shown in selectTimeTv.
     * While it is empty, plus, minus and buy refuse to act and the text watcher does nothing.
     */
    private String currentStartTimeMill;

    /**
     * End time stamp from the server, overwritten by the sale-days request and by each end-time
     * request.
     */
    private String finalEndTime;

    private TextView unitTv;

    private String currentPicUrl;

    private AdSystemSkuSaleDaysRequest request;
    private AdSystemGetFinalTimeRequest finalTimeRequest;

    /**
     * Largest count allowed for the chosen start and position; it stays 0 until the sale-days
     * request succeeds, so before that the buy button and plus reject every count.
     */
    private int surplusTime;

    /**
     * Calendar dialog, created on the first tap of the time field and reused after that.
     */
    private AdSystemProCalendarDialog dialog;

    private int windowHeight;





    /**
     * Help dialog for the effect figures, built once on first use.
     */
    private CompleAlertDialog effectDialog;


    /**
     * init must run before setContentView because a window feature has to be requested before
     * content is added. initEvent runs last because its listeners use the views from initView and
     * the request built in initData.
     */
    public AdSystemProDetailSkuDialog(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        init();
        setContentView(R.layout.ad_system_pro_detail_sku_dialog);
        initView();
        initData();
        initEvent();

    }

    /**
     * Builds a new request on each call and sends the position, start time, unit and count. On
     * success it stores the end stamp and shows a toast only when areBreak is 1 (ends normally) or
     * 2 (dates not continuous); any other value updates finalEndTime silently.
     */
    private void getFinalEndTime(int number){
        finalTimeRequest = new AdSystemGetFinalTimeRequest(context);
        finalTimeRequest.setListener(new BaseHttpRequest.IRequestListener<AdSystemSkuSaleDays>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(AdSystemSkuSaleDays response) {
                if (response != null && response.getData() !=null) {
                    int areBreak = response.getData().getAreBreak();
                    finalEndTime = response.getData().getFinalEndTime();
                    switch (areBreak) {
                        case 1:
                            ToastUtils.showSmallCenter("投放结束时间是:"+ AdSystemTimeUtils.stampToStringNormal(finalEndTime));
                            break;
                        case 2:
                            ToastUtils.showSmallCenter("投放时间不连续 结束时间为:"+ AdSystemTimeUtils.stampToStringNormal(finalEndTime));
                            break;
                    }
                }
            }
        });
        finalTimeRequest.requestList(goodsid,currentStartTimeMill,saleUnit,String.valueOf(number));

    }


    /**
     * Makes the window a bottom sheet: no title bar, no decor padding, full width, content height,
     * anchored at the bottom with a slide animation style.
     */
    private void init() {
        win = this.getWindow();
        if (win != null) {
            win.requestFeature(Window.FEATURE_NO_TITLE);
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.BottomInAndOutStyle;
            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }

    }



    /**
     * Only builds the sale-days request; it is sent from the calendar callback with an empty
     * count. On success it stores the end stamp and the maximum. If the typed count is already
     * above the new maximum, it is cut down: for example, with surplusTime 10 and "15" typed, the
     * field becomes "10".
     */
    private void initData() {
        request = new AdSystemSkuSaleDaysRequest(context);
        request.setListener(new BaseHttpRequest.IRequestListener<AdSystemSkuSaleDays>() {
            @Override
            public void onFailed(String errorMsg, int code) {
                ToastUtils.showSmallCenter(errorMsg);
            }

            @Override
            public void onSuccess(AdSystemSkuSaleDays response) {
                if (response == null || response.getData() == null) {
                    return;
                }
                finalEndTime = response.getData().getFinalEndTime();
                surplusTime = response.getData().getSurplusTime();
                String amount = number.getText().toString().trim();
                if (TextUtils.isEmpty(amount)) {
                    return;
                }
                if (new BigDecimal(amount).compareTo(new BigDecimal(surplusTime)) > 0) {
                    ToastUtils.showSmallCenter("已达最大天数");
                    // setText fires the text watcher, which then sends getFinalEndTime for the
                    // clamped value.
                    number.setText(""+surplusTime);
                }

            }
        });
    }




    private void initEvent() {
        goBuy.setOnClickListener(view -> {
            // Users who are not logged in are sent to the login screen, and the dialog stays open.
            if (!AppConfig.getInstance(context).isLogin()) {
                context.startActivity(new Intent(context, LoginActivity.class));
                return;
            }
            if (TextUtils.isEmpty(currentStartTimeMill)) {
                ToastUtils.showSmallCenter("请选择投放时间");
                return;
            }
            String amount = number.getText().toString().trim();
            if (TextUtils.isEmpty(amount)) {
                ToastUtils.showSmallCenter("数量不能为空");
                return;
            }
            // The maximum is checked before zero, so with surplusTime 0 a count of "0" shows the
            // maximum toast. parseInt requires the field to hold an integer.
            if (Integer.parseInt(amount) > surplusTime) {
                ToastUtils.showSmallCenter("已达最大天数");
                return;
            }
            if (Integer.parseInt(amount) == 0) {
                ToastUtils.showSmallCenter("数量不能为0");
                return;
            }
            // The order bean mixes plan fields with this dialog's choices: start time, count as
            // days, the image picked in setData, and the current position's label and id.
            Intent intent = new Intent(context, AdSystemOrderSettleActivity.class);
            AdSystemProDetailResultBean bean = new AdSystemProDetailResultBean();
            bean.setAdvertisingPlanDetailName(this.bean.getAdvertisingPlanDetailName());
            bean.setChannelName(this.bean.getChannelName());
            bean.setPlatformName(this.bean.getPlatformName());
            bean.setPrice(this.bean.getMobilePrice());
            bean.setTime(currentStartTimeMill);
            bean.setDays(Integer.parseInt(amount));
            bean.setPicUrl(currentPicUrl);
            bean.setLocationBanner(""+currentlabelStr);
            bean.setHebiable(this.bean.getIsHebiable());
            bean.setSaleUnit(this.bean.getSaleUnit());
            bean.setGoodsId(goodsid);
            intent.putExtra("bean", bean);
            context.startActivity(intent);
            // The dialog closes only after the settlement screen has been started.
            dismiss();
        });
        selectTimeTv.setOnClickListener(view -> {
            if (dialog == null) {
                dialog = new AdSystemProCalendarDialog(context);
                dialog.setListener(new AdSystemProCalendarDialog.IClendarListener() {
                    @Override
                    public void selectTime(String time) {
                        String stampTime = AdSystemTimeUtils.dateToStamp(time);
                        currentStartTimeMill = AdSystemTimeUtils.stampToStandaredTime(stampTime);
                        selectTimeTv.setText(currentStartTimeMill);
                        request.requestList(goodsid,currentStartTimeMill,saleUnit,"");
                    }
                });
                dialog.setCanceledOnTouchOutside(true);
                dialog.setCancelable(true);
            }
            // Runs on each open so that the calendar receives the plan and the date now shown.
            dialog.setTime(bean,selectTimeTv.getText().toString());
            dialog.show();

        });
        // Shows the help dialog explaining exposure, coverage and clicks. showFeedBackRemindDialog
        // builds its own styled text, so the text passed here is not what appears.
        estimateEffectTv.setOnClickListener(view -> {
            showFeedBackRemindDialog("曝光量：浏览该广告位的次数，同一用户 一日内多次浏览则记录多次。\n" +
                    "覆盖人次：浏览该广告位的用户数，同一用户一日内多次浏览只记录一次。\n" +
                    " 点击量：该广告位被点击的次数。");
        });
        cancelBt.setOnClickListener(view -> {
            dismiss();
        });
        // An empty field counts as 1, so the first tap shows 2. For example, with "3" and
        // surplusTime 5 the field becomes 4, but with "5" it stays at 5 and a toast appears. The
        // setText call also fires the text watcher, which calls getFinalEndTime again for the same
        // value.
        add.setOnClickListener(view -> {
            if (TextUtils.isEmpty(currentStartTimeMill)) {
                ToastUtils.showSmallCenter("请选择投放时间");
                return;
            }
            String text = number.getText().toString().trim();
            text = TextUtils.isEmpty(text) ? "1" : text;
            int result = Integer.parseInt(text);
            result++;
            if (result <= surplusTime) {
                number.setText(String.valueOf(result));
                getFinalEndTime(result);
            } else {
                ToastUtils.showSmallCenter("已达最大天数");
            }


        });
        minus.setOnClickListener(view -> {
            if (TextUtils.isEmpty(currentStartTimeMill)) {
                ToastUtils.showSmallCenter("请选择投放时间");
                return;
            }
            // An empty field counts as 1 and is refused, so the count never drops below 1 through
            // this button.
            String text = number.getText().toString().trim();
            text = TextUtils.isEmpty(text) ? "1" : text;
            int result = Integer.parseInt(text);
            if (result <= 1) {
                ToastUtils.showSmallCenter("不能再减少了");
                return;
            }
            result--;
            if (result <= surplusTime) {
                number.setText(String.valueOf(result));
                getFinalEndTime(result);
            } else {
                ToastUtils.showSmallCenter("已达最大天数");
            }

        });
        // Validates typed input. Empty text and a missing start time are ignored. A value above
        // the maximum is replaced with the maximum and the cursor moves to the end. That setText
        // re-enters this method with the maximum, which passes and requests the end time. For
        // example, with surplusTime 7, typing 9 leaves "7" and a request for 7.
        number.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String currentResultStr = editable.toString();
                if (TextUtils.isEmpty(currentResultStr)) {
                    return;
                }
                if (TextUtils.isEmpty(currentStartTimeMill)) {
                    return;
                }
                BigDecimal max = new BigDecimal(surplusTime);
                BigDecimal bigDecimal = new BigDecimal(currentResultStr);
                if (bigDecimal.compareTo(max) > 0) {
                    ToastUtils.showSmallCenter("已达最大天数");
                    number.setText(""+max.toString());
                    number.setSelection(max.toString().length());
                } else {
                    getFinalEndTime(Integer.parseInt(currentResultStr));
                }


            }
        });
    }

    /**
     * Binds the views and sets up two wrapping flexbox rows of label chips, one for positions and
     * one for preset counts.
     */
    private void initView() {
        selectTimeTv = findViewById(R.id.dialog_select_time_tv);
        estimateEffectTv = findViewById(R.id.sku_dialog_estimate_effect_tv);
        exposureTv = findViewById(R.id.sku_dialog_exposure_tv);
        coverageTv = findViewById(R.id.sku_dialog_coverage_tv);
        clickTv = findViewById(R.id.sku_dialog_click_tv);

        imageView = findViewById(R.id.goods_img);
        goodsName = findViewById(R.id.goods_name);
        goodsPrice = findViewById(R.id.goods_price);

        cancelBt = findViewById(R.id.cancel_button);
        locationRv = findViewById(R.id.sku_dialog_location_rv);

        unitTv = findViewById(R.id.sku_dialog_unit_tv);
        amountRv = findViewById(R.id.sku_dialog_amount_rv);
        number = findViewById(R.id.number);
        add = findViewById(R.id.add);
        minus = findViewById(R.id.minus);
        goBuy = findViewById(R.id.sku_dialog_go_buy_tv);


        FlexboxLayoutManager locationManager = new FlexboxLayoutManager(context);
        locationManager.setFlexWrap(FlexWrap.WRAP);
        locationManager.setFlexDirection(FlexDirection.ROW);
        locationManager.setAlignItems(AlignItems.STRETCH);
        locationManager.setJustifyContent(JustifyContent.FLEX_START);
        locationRv.setLayoutManager(locationManager);
        loactionAdapter =
                new AdSystemSkuDialogLoactionAdapter(R.layout.ad_system_sku_dialog_label_item_layout);
        // A tapped position becomes the current detail id and label, is highlighted, and is
        // reported to the host through updateGoods.
        loactionAdapter.setOnItemClickListener((adapter, view, position) -> {
            AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.AdvertisingPlanDetailIndexAndStateARespBean size =
                    (AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.AdvertisingPlanDetailIndexAndStateARespBean)
                            adapter.getData().get(position);
            goodsid = size.getAdvertisingPlanDetailId();
            currentlabelStr = size.getAdSpaceSlideIndexDesc();
            loactionAdapter.setPostion(position);
            loactionAdapter.notifyDataSetChanged();
            updateGoods.updateGoodInfo(goodsid);
        });
        locationRv.setAdapter(loactionAdapter);


        FlexboxLayoutManager amountManager = new FlexboxLayoutManager(context);
        amountManager.setFlexWrap(FlexWrap.WRAP);
        amountManager.setFlexDirection(FlexDirection.ROW);
        amountManager.setAlignItems(AlignItems.STRETCH);
        amountManager.setJustifyContent(JustifyContent.FLEX_START);
        amountRv.setLayoutManager(amountManager);
        amountAdapter = new AdSystemSkuDialogAmountAdapter(R.layout.ad_system_sku_dialog_label_item_layout);
        // Checks the start time through the text shown in selectTimeTv rather than
        // currentStartTimeMill.
        amountAdapter.setOnItemClickListener((adapter, view, position) -> {
            String text = selectTimeTv.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                ToastUtils.showSmallCenter("请先选择投放开始时间");
                return;
            }
            String day = (String) adapter.getData().get(position);
            int amount = Integer.parseInt(day);
            // Presets above the maximum are refused. With surplusTime 0, every chip is refused.
            if (amount > surplusTime) {
                ToastUtils.showSmallCenter("选择的天数超出范围,请重新选择");
                return;
            }
            // The end time is requested here, and setText below fires the watcher, which requests
            // it again.
            getFinalEndTime(Integer.parseInt(day));
            number.setText(day);
            amountAdapter.setPostion(position);
            amountAdapter.notifyDataSetChanged();
        });
        amountRv.setAdapter(amountAdapter);

        // Cleared first so that the chips are not duplicated.
        mList.clear();
        mList.add("1");
        mList.add("3");
        mList.add("5");
        mList.add("7");
        mList.add("15");
    }


    /**
     * Fills the dialog from a detail response; data and its nested effect and detail beans are
     * dereferenced without null checks. It also resets the selected position, the unit and the buy
     * button state.
     */
    public void setData(AdSystemProDetailResponse.DataBean data) {
        //各种数据更新
        AdSystemProDetailResponse.DataBean.GetAdvertisingPlanEffectDateARespBean estimateEffect =
                data.getGetAdvertisingPlanEffectDateAResp();
        exposureTv.setText("曝光量: " + estimateEffect.getAdPv());
        coverageTv.setText("覆盖人次: " + estimateEffect.getAdUv());
        clickTv.setText("点击量: " + estimateEffect.getAdClickRate());

        //商品信息 底部横滑下部分
        bean = data.getGetAdvertisingPlanDetailInfoAResp();
        // An empty price shows ¥0.00. Otherwise the price is rounded half up to two places, so
        // "12.345" shows as ¥12.35.
        if (TextUtils.isEmpty(bean.getMobilePrice())) {
            goodsPrice.setText(TextUtil.changMoneySimilarTextSize("¥0.00", 12));
        } else {
            String price = new BigDecimal(bean.getMobilePrice()).setScale(2, RoundingMode.HALF_UP).toString();
            goodsPrice.setText(TextUtil.changMoneySimilarTextSize("¥" + price, 12));
        }
        goodsName.setText(bean.getAdvertisingPlanDetailName());
        List<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.BizFileARespBean> img =
                bean.getBizFileAResp();
        // Uses the first file whose type is not 4 as the picture and keeps its URL for the order
        // bean. If all files are type 4, the picture and URL are left as they were.
        if (img != null && img.size() > 0) {
            for (int i = 0; i < img.size(); i++) {
                if (img.get(i).getFileType() == 4) {
                    continue;
                } else {
                    currentPicUrl = img.get(i).getFileUrl();
                    GlideLoadUtils.getInstance().glideLoad(context, img.get(i).getFileUrl(), imageView);
                    break;
                }
            }
        }


        //位置信息
        List<AdSystemProDetailResponse.DataBean.GetAdvertisingPlanDetailInfoARespBean.AdvertisingPlanDetailIndexAndStateARespBean> sizeList =
                data.getGetAdvertisingPlanDetailInfoAResp().getAdvertisingPlanDetailIndexAndStateAResp();
        // Preselects the position whose slide index matches the plan's own. The adapter only
        // receives the list when a match is found, so with no match the chips and goodsid keep
        // their old values.
        int slideIndex = bean.getAdSpaceSlideIndex();
        if (sizeList != null && sizeList.size() > 0) {
            for (int i = 0; i < sizeList.size(); i++) {
                if (sizeList.get(i).getAdSpaceSlideIndex() == slideIndex) {
                    goodsid = sizeList.get(i).getAdvertisingPlanDetailId();
                    currentlabelStr = sizeList.get(i).getAdSpaceSlideIndexDesc();
                    loactionAdapter.setPostion(i);
                    loactionAdapter.setNewData(sizeList);
                    break;
                }
            }

        }


        //数量
        amountAdapter.setNewData(mList);
        //商品数量单位 天1 月2 周3
        saleUnit = bean.getSaleUnit();




        // Any unit other than 1, 2 or 3 leaves the unit labels unchanged.
        switch (saleUnit) {
            case 1:
                unitTv.setText("天");
                amountAdapter.setUnit("天");
                break;
            case 2:
                unitTv.setText("月");
                amountAdapter.setUnit("月");
                break;
            case 3:
                unitTv.setText("周");
                amountAdapter.setUnit("周");
                break;
            default:
                break;
        }
        // State 1 allows buying; 2 (sold out) and 3 (off shelf) disable the button.
        // setClickable(false) holds because the click listener was attached earlier in initEvent,
        // and attaching a listener would make the view clickable again.
        int buyOrLoad = bean.getState();


        switch (buyOrLoad) {
            case 1:
                goBuy.setText("立即购买");
                goBuy.setBackgroundResource(R.drawable.ad_system_pro_detail_buy_bg);
                goBuy.setClickable(true);
                break;
            case 2:
                goBuy.setText("已售罄");
                goBuy.setBackgroundResource(R.drawable.ad_system_pro_detail_buy_sale_out_bg);
                goBuy.setClickable(false);
                break;
            case 3:
                goBuy.setText("已下架");
                goBuy.setBackgroundResource(R.drawable.ad_system_pro_detail_buy_sale_out_bg);
                goBuy.setClickable(false);
                break;
            default:
                break;
        }


    }
    /**
     * Callback through which the host learns the detail id of a position the user picked.
     */
    public interface UpdateGoods {
        void updateGoodInfo(String goodsId);
    }

    public void setUpdateGoods(UpdateGoods updateGoods) {
        this.updateGoods = updateGoods;
    }

    /**
     * Builds the help text once, with each label made bold by a span set right after that label is
     * appended and ending at the current length. Only the confirm button is configured, and it
     * closes the dialog.
     */
    private void showFeedBackRemindDialog(String text) {
        if (effectDialog == null) {
            effectDialog = new CompleAlertDialog(context);
            effectDialog.setTitleText("温馨提示");


            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append("曝光量: ");
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),0,spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("浏览该广告位的次数，同一用户 一日内多次浏览则记录多次。\n");
            spannableStringBuilder.append("覆盖人次: ");
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    spannableStringBuilder.length()-5,spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("浏览该广告位的用户数，同一用户一日内多次浏览只记录一次。\n");
            spannableStringBuilder.append("点击量: ");
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD),
                    spannableStringBuilder.length()-4,spannableStringBuilder.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.append("该广告位被点击的次数。");

            effectDialog.setValueSpanText(spannableStringBuilder);
            effectDialog.setComfirmText("我知道了");
            effectDialog.setCancelHide(false);
            effectDialog.setLinehide(false);
            effectDialog.setComfirmColor(Color.parseColor("#2177FF"));
            effectDialog.setListener(new CompleAlertDialog.OnCallBackListener() {
                @Override
                public void onComfirmListener() {
                    effectDialog.dismiss();
                }

                @Override
                public void onCancelListener() {

                }
            });

        }
        // Shows the dialog only when it is not already on screen, so repeated taps do not call
        // show again.
        if (effectDialog != null) {
            if (!effectDialog.isShowing()) {
                effectDialog.show();
            }
        }

    }


}
