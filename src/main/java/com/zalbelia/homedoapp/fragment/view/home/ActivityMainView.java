/*
 * Shows one flash-sale block: a background and title image, a countdown or an "ended" label, an
 * optional "more" button, and a horizontal list of sale items. setActivityData stores the list in
 * dataBase, loads the images, picks the header state from the sale type (1 not started, 2 in
 * progress, 3 ended), starts a countdown for types 1 and 2, and hands the items to the adapter.
 * The adapter reads the sale type from dataBase to style each item. A weakly held CountDownTimer
 * pushes per-second digits back into the view and reports the finish through CallBackListener.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.adapter.member.AddressListDecoration;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DateUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.TextUtil;

import java.lang.ref.WeakReference;
import java.util.Locale;

public class ActivityMainView extends LinearLayout {

    /**
     * The constructor's context, kept for inflating, dp conversion and Glide. It is also cast to
     * Activity, so the view must be created with an Activity context or those casts throw
     * ClassCastException.
     */
    private Context context;
    private ImageView imageBg;//背景
    private ImageView titleImage;//活动标题图片
    private LinearLayout timeLayout;//时间布局
    private TextView endText;//已经结束
    private TextView moreBtn;//查看更多
    private android.widget.TextView countDownTitle;
    private android.widget.TextView timeDay;
    private android.widget.TextView timeHour;
    private android.widget.TextView timeMinutes;
    private android.widget.TextView timeSeconds;
    private ActivityItemAdapter activityItemAdapter;
    private CallBackListener listener;
    private TimeCountDownTimer mTimer;
    /**
     * Length in milliseconds of the most recent countdown. timerFinish reads it to tell a real
     * countdown from one that started at zero.
     */
    private long startMills;
    /**
     * The list most recently passed to setActivityData. The adapter and the "more" button read it,
     * so it must be set before any item is bound.
     */
    private NewMainIndexResult.SeckillList dataBase;


    /**
     * Callbacks to the host for an item tap (item and adapter position), a "more" tap (the whole
     * current list), and the end of a non-zero countdown.
     */
    public interface CallBackListener{
        void onActivityItemListener(NewMainIndexResult.SeckillItems items, int position);
        void onActivityMoreListener(NewMainIndexResult.SeckillList dataBase);
        void onTimerFinish();
    }

    public ActivityMainView(Context context) {
        super(context);
        init(context);
    }

    public ActivityMainView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ActivityMainView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // Attaches the inflated layout directly to this LinearLayout (attachToRoot true), so
        // initView can find the children with findViewById on this view.
        LayoutInflater.from(context).inflate(R.layout.activity_main_view,this,true);
        initView();
    }


    private void initView() {
        imageBg = (ImageView)findViewById(R.id.image_bg);
        titleImage = (ImageView)findViewById(R.id.title_image);
        endText = (TextView)findViewById(R.id.end_text);
        timeLayout = (LinearLayout)findViewById(R.id.time_layout);
        countDownTitle = (android.widget.TextView)findViewById(R.id.count_down_title);
        timeDay = (android.widget.TextView)findViewById(R.id.time_day);
        timeHour = (android.widget.TextView)findViewById(R.id.time_hour);
        timeMinutes = (android.widget.TextView)findViewById(R.id.time_minutes);
        timeSeconds = (android.widget.TextView)findViewById(R.id.time_seconds);
        moreBtn = (TextView)findViewById(R.id.more_btn);
        // Reports the list that is current when the tap happens, not the one from when the
        // listener was set. It sends null if no data has been set yet.
        moreBtn.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View view) {
                if(listener != null){
                    listener.onActivityMoreListener(dataBase);
                }
            }
        });
        RecyclerView listView = (RecyclerView)findViewById(R.id.list_view);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        listView.setLayoutManager(linearLayoutManager);
        // Only the third spacing argument is non-zero, 10dp converted to pixels, which spaces the
        // horizontal cards apart.
        listView.addItemDecoration(new AddressListDecoration(context,0,0,
                DisplayUtil.dip2px(context,10),0));
        listView.setHasFixedSize(true);
        // Nested scrolling is turned off so horizontal flings in this row are not passed to an
        // enclosing scrolling parent.
        listView.setNestedScrollingEnabled(false);
        activityItemAdapter = new ActivityItemAdapter(context,R.layout.activity_item_adapter_item);
        listView.setAdapter(activityItemAdapter);
    }

    /**
     * Called from the timer's onFinish. A CountDownTimer started with zero or fewer milliseconds
     * finishes almost at once. For example, a server countDown of 0 gives setTimer(0), onFinish
     * runs, and the guard returns without calling onTimerFinish.
     */
    private void timerFinish(){

        if(startMills <= 0){
            return;
        }
        if(listener != null){
            listener.onTimerFinish();
        }
    }

    private void timerOnTick(long millisUntilFinished){
        // The first four entries of the returned array fill the day, hour, minute and second
        // views, in that order.
        String[] strings = DateUtil.timeInfo(millisUntilFinished);
        timeDay.setText(strings[0]);
        timeHour.setText(strings[1]);
        timeMinutes.setText(strings[2]);
        timeSeconds.setText(strings[3]);
    }


    //取消倒计时
    public void finishTimer(){
        if(mTimer != null){
            mTimer.cancel();
        }
    }

    //数据设置及展示加载
    public void setActivityData(NewMainIndexResult.SeckillList seckillList) {
        this.dataBase = seckillList;
        // Skips the background load when the hosting Activity is reported destroyed, so Glide is
        // not started for a dead Activity. The title image below goes through GlideLoadUtils
        // without this check.
        if(!GlideLoadUtils.isDestroy((Activity) context)) {
            int radiu = DisplayUtil.dip2px(context,10);
            // The thumbnail request loads the local background drawable with the same corner
            // transform: 10dp for the first two radii and 0 for the last two. The bundled image
            // then shows in the rounded shape while the remote URL loads, and the same drawable is
            // used on error.
            RequestBuilder<Drawable> drawableRequestBuilder =
                    GlideLoadUtils.loadTransform(context,R.drawable.ic_new_activity_bg, radiu, radiu, 0,0);
            Glide.with(context)
                    .load(seckillList.getBackImgUrl())
                    .placeholder(R.drawable.ic_new_activity_bg)
                    .error(R.drawable.ic_new_activity_bg)
                    .apply(new RequestOptions().fitCenter()
                            .transform(new CornerTransformImageUtil(radiu, radiu, 0, 0)))
                    .thumbnail(drawableRequestBuilder)
                    .into(imageBg);
        }
        GlideLoadUtils.getInstance().glideLoad(context,seckillList.getPicUrl(),titleImage,R.drawable.default_hot_big);
        // Types 1 and 2 differ only in the label before the clock. Type 3 hides the clock and
        // shows the ended text without touching the timer. Any other type leaves both views as
        // they were from the previous call.
        if(seckillList.getSeckillType() == 1){
            countDownTitle.setText("距开始");
            // The server count is in seconds. The long literal forces 64-bit multiplication, so
            // 3600 becomes 3,600,000 ms, and large counts do not overflow int.
            setTimer(seckillList.getCountDown()*1000L);
            timeLayout.setVisibility(View.VISIBLE);
            endText.setVisibility(View.GONE);
        }else if(seckillList.getSeckillType() == 2) {
            countDownTitle.setText("距结束");
            setTimer(seckillList.getCountDown()*1000L);
            timeLayout.setVisibility(View.VISIBLE);
            endText.setVisibility(View.GONE);
        }else if (seckillList.getSeckillType() == 3){
            timeLayout.setVisibility(View.GONE);
            endText.setVisibility(View.VISIBLE);
        }

        // The "more" button is shown only when a link URL is present, yet its click reports the
        // whole list rather than the URL.
        if(TextUtils.isEmpty(seckillList.getLinkUrl())){
            moreBtn.setVisibility(View.GONE);
        }else {
            moreBtn.setVisibility(View.VISIBLE);
        }
        // Passed to the adapter last, after dataBase is assigned, because bindItem reads dataBase
        // for the sale type and item type.
        activityItemAdapter.setData(seckillList.getSeckillItems());

    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }
    /**
     * Stores the length for timerFinish, then cancels any running timer before starting the new
     * one. Without the cancel, two timers would tick into the same digit views. Ticks arrive every
     * 1000 ms.
     */
    public void setTimer(long mills){
        this.startMills = mills;
        if(mTimer != null){
            mTimer.cancel();
        }
        mTimer = new TimeCountDownTimer(mills,this);
        mTimer.start();
    }

    public class ActivityItemAdapter extends CommonRecyclerAdapter<NewMainIndexResult.SeckillItems>{

        public ActivityItemAdapter(Context context, int layoutId) {
            // Starts with no data. setActivityData supplies the items through setData.
            super(context, null, layoutId);
        }

        @Override
        protected void bindItem(CommonViewHolder holder, int position,final NewMainIndexResult.SeckillItems item) {
            if(item == null){
                return;
            }
            ImageView imageView = holder.getView(R.id.image);
            LinearLayout  statusLayout = holder.getView(R.id.status_layout);
            TextView price = holder.getView(R.id.price);
            price.setTextSize(14);
            TextView originPrice = holder.getView(R.id.origin_price);
            originPrice.setTextSize(10);
            // Strike-through is applied through setFlags, which replaces the paint's other flags.
            // Anti-aliasing is turned back on just after.
            originPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originPrice.getPaint().setAntiAlias(true);
            ProgressBar progressBar = holder.getView(R.id.progress);
            LinearLayout progressLayout = holder.getView(R.id.progress_layout);
            TextView progressKey = holder.getView(R.id.progress_key);
            progressKey.setTextSize(10);
            TextView progressValue = holder.getView(R.id.progress_value);
            progressValue.setTextSize(10);
            TextView goodsName = holder.getView(R.id.goods_name);

            // Each item image gets a 6dp radius on all four corners. The local default image
            // serves as placeholder, error image and rounded thumbnail.
            if(!GlideLoadUtils.isDestroy((Activity) context)) {

                int radiu = DisplayUtil.dip2px(context,6);
                RequestBuilder<Drawable> drawableRequestBuilder =
                        GlideLoadUtils.loadTransform(context,R.drawable.default_image,radiu,radiu,radiu,radiu);
                Glide.with(context)
                        .load(item.getPicUrl())
                        .placeholder(R.drawable.default_image)
                        .error(R.drawable.default_image)
                        .apply(new RequestOptions().fitCenter()
                                .transform(new CornerTransformImageUtil(radiu, radiu, radiu, radiu)))
                        .thumbnail(drawableRequestBuilder)
                        .into(imageView);
            }
            // An empty, non-numeric or non-positive price shows a text label instead of an amount:
            // "to be revealed" for type 1 and "negotiable" for every other type. The same two
            // labels repeat in all three failure branches.
            if(TextUtils.isEmpty(item.getPrice())){
                if(dataBase.getSeckillType() == 1){
                    price.setText("待揭秘");
                }else {
                    price.setText("面议");
                }
            }else {
                try {
                    double priceSubject = Double.valueOf(item.getPrice());
                    if(0 >= priceSubject){
                        if(dataBase.getSeckillType() == 1){
                            price.setText("待揭秘");
                        }else {
                            price.setText("面议");
                        }
                    }else {
                        // The parsed double is turned back into text before subZero. For example,
                        // "12.50" parses to 12.5 and becomes "12.5", and "20" becomes "20.0". The
                        // "¥"-prefixed result goes to changMoneyTextSize with 10.
                        price.setText(TextUtil.changMoneyTextSize("¥" + StringUtils.subZero(String.valueOf(priceSubject)),10));
                    }
                } catch (NumberFormatException e) {
                    if(dataBase.getSeckillType() == 1){
                        price.setText("待揭秘");
                    }else {
                        price.setText("面议");
                    }
                }
            }

            // The original price uses INVISIBLE rather than GONE, so the row keeps its space and
            // the cards line up whether or not a struck-through price is shown.
            if(TextUtils.isEmpty(item.getPriceOriginal())){
                originPrice.setVisibility(View.INVISIBLE);
            }else {
                try {
                    double priceSubject = Double.valueOf(item.getPriceOriginal());
                    if(0 >= priceSubject){
                        originPrice.setVisibility(View.INVISIBLE);
                    }else {
                        originPrice.setText(String.format("¥%s",StringUtils.subZero(String.valueOf(priceSubject))));
                        originPrice.setVisibility(View.VISIBLE);
                    }
                } catch (NumberFormatException e) {
                    originPrice.setVisibility(View.INVISIBLE);
                }
            }


            if(dataBase.getSeckillType() == 1){
                //未开始
                statusLayout.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                price.setTextColor(Color.parseColor("#FF2C24"));
                originPrice.setTextColor(Color.parseColor("#7D7F88"));
                // For type 4 the progress area gives way to the goods name in every sale state.
                // Other types show a progress or status label.
                if(dataBase.getType() == 4){
                    goodsName.setVisibility(View.VISIBLE);
                    goodsName.setText(item.getName());
                    goodsName.setTextColor(Color.parseColor("#1E1F22"));
                    progressLayout.setVisibility(View.GONE);
                }else {
                    // Not-started items reuse the progress area as a centered badge with a shaped
                    // background. The percent value is hidden.
                    progressLayout.setVisibility(View.VISIBLE);
                    goodsName.setVisibility(View.GONE);
                    progressLayout.setBackground(context.getResources().getDrawable(R.drawable.main_activity_start_shape));
                    progressKey.setVisibility(View.VISIBLE);
                    progressKey.setText("即将开始");
                    progressKey.setTextColor(Color.parseColor("#FFFFFF"));
                    progressLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    progressValue.setVisibility(View.GONE);
                }
            }else if (dataBase.getSeckillType() == 2){
                //进行中
                int progress = 0;
                // An empty or non-integer progress falls back to 0. For example, "abc" gives 0 and
                // "100" gives 100. The progress bar clamps the value to its range when setting it.
                if (!TextUtils.isEmpty(item.getProgress())) {
                    try {
                        progress = Integer.valueOf(item.getProgress());
                    } catch (NumberFormatException e) {
                        progress = 0;
                    }
                }
                // The status overlay appears only at exactly 100. Values above 100 leave it
                // hidden.
                if(progress == 100){
                    statusLayout.setVisibility(View.VISIBLE);
                }else {
                    statusLayout.setVisibility(View.GONE);
                }
                if(dataBase.getType() == 4){
                    goodsName.setVisibility(View.VISIBLE);
                    goodsName.setText(item.getName());
                    goodsName.setTextColor(Color.parseColor("#1E1F22"));
                    progressLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }else {
                    goodsName.setVisibility(View.GONE);
                    price.setTextColor(Color.parseColor("#FF2C24"));
                    originPrice.setTextColor(Color.parseColor("#7D7F88"));
                    progressLayout.setBackground(context.getResources().getDrawable(R.drawable.main_activity_start_trans_shape));
                    progressLayout.setGravity(Gravity.START);
                    progressLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                    progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_color));
                    progressKey.setVisibility(View.VISIBLE);
                    progressKey.setText("已秒:");
                    progressKey.setTextColor(Color.parseColor("#7D7F88"));
                    // Formats the value with a leading space and a literal percent sign. For
                    // example, 45 gives " 45%".
                    progressValue.setText(String.format(Locale.CHINA," %d%%",progress));
                    // A zero percent is shown in the grey text color, and any other value in the
                    // price's highlight color.
                    if(progress == 0) {
                        progressValue.setTextColor(Color.parseColor("#7D7F88"));
                    }else {
                        progressValue.setTextColor(Color.parseColor("#FF2C24"));
                    }
                    progressValue.setVisibility(View.VISIBLE);
                }
            }else if(dataBase.getSeckillType() == 3){
                //已结束
                statusLayout.setVisibility(View.GONE);
                price.setTextColor(Color.parseColor("#7D7F88"));
                originPrice.setTextColor(Color.parseColor("#7D7F88"));
                if(dataBase.getType() == 4){
                    goodsName.setVisibility(View.VISIBLE);
                    goodsName.setText(item.getName());
                    goodsName.setTextColor(Color.parseColor("#1E1F22"));
                    progressLayout.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                }else {
                    goodsName.setVisibility(View.GONE);
                    // The ended state parses progress the same way as the in-progress state. It
                    // differs only in the grey progress drawable and grey value text, and it never
                    // shows the status overlay.
                    int progress = 0;
                    if (!TextUtils.isEmpty(item.getProgress())) {
                        try {
                            progress = Integer.valueOf(item.getProgress());
                        } catch (NumberFormatException e) {
                            progress = 0;
                        }
                    }
                    progressLayout.setBackground(context.getResources().getDrawable(R.drawable.main_activity_start_trans_shape));
                    progressLayout.setGravity(Gravity.START);
                    progressLayout.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(progress);
                    progressBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_gray_color));
                    progressKey.setVisibility(View.VISIBLE);
                    progressKey.setText("已秒:");
                    progressKey.setTextColor(Color.parseColor("#7D7F88"));
                    progressValue.setText(String.format(Locale.CHINA," %d%%", progress));
                    progressValue.setTextColor(Color.parseColor("#7D7F88"));
                    progressValue.setVisibility(View.VISIBLE);
                }
            }
            // A fresh listener is set on each bind, so a recycled holder reports its current item.
            // The position is the one captured at bind time.
            holder.getItemView().setOnClickListener(new BanRecycleDealInterface() {
                @Override
                public void banRecycleClick(View view) {
                    if(listener != null){
                        listener.onActivityItemListener(item,position);
                    }
                }
            });
        }
    }



    /**
     * Static, so it holds no implicit reference to the view. The WeakReference lets the view be
     * collected while the timer is still scheduled.
     */
    private static class TimeCountDownTimer extends CountDownTimer {

        private WeakReference<ActivityMainView> weakReference;

        public TimeCountDownTimer(long millisInFuture, ActivityMainView mainBuyView) {
            // The tick interval is fixed at 1000 ms, matching the one-second resolution of the
            // digit display.
            super(millisInFuture, 1000);
            weakReference = new WeakReference<>(mainBuyView);
        }

        @Override
        public void onFinish() {
            ActivityMainView mainBuyView = weakReference.get();
            // Once the view has been collected, the timer cancels itself, so no more ticks are
            // scheduled for a view that no longer exists.
            if(mainBuyView == null){
                cancel();
                return;
            }
            mainBuyView.timerFinish();
        }

        @Override
        public void onTick(long millisUntilFinished) {
            ActivityMainView mainBuyView = weakReference.get();
            // The same self-cancel as in onFinish. Without it, ticks would keep firing until the
            // full duration ran out.
            if(mainBuyView == null){
                cancel();
                return;
            }
            mainBuyView.timerOnTick(millisUntilFinished);
        }
    }
}
