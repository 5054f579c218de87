/*
 * Displays one product card with an image, name, subtitle and price, and reports taps on its
 * content to a CallBackListener. setGoodsData fills the card and stores the item that the click
 * handler passes back, so it should run before the card can be tapped. onInterceptTouchEvent takes
 * over a gesture once the finger moves past the touch slop, so a drag is not delivered to the
 * clickable child as a tap. The context must be an Activity, because image loading casts it.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.NewMainIndexResult;
import com.zalbelia.homedoapp.utils.CornerTransformImageUtil;
import com.zalbelia.homedoapp.utils.DisplayUtil;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.utils.TextUtil;

public class ScienceGoodsItemView extends LinearLayout {
    private Context context;
    private ImageView image;
    private TextView subName;
    private TextView name;
    private TextView price;
    private TextView priceKey;
    private CallBackListener listener;
    private float touchDownX;
    private float touchDownY;
    private boolean mScrolling;
    /**
     * Holds the last item given to setGoodsData; until then it is null, and a tap reports null.
     */
    private NewMainIndexResult.BlackTechnologyList data;
    public interface CallBackListener{
        void onItemListener(NewMainIndexResult.BlackTechnologyList data);
    }

    public ScienceGoodsItemView(Context context) {
        super(context);
        init(context);
    }

    public ScienceGoodsItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ScienceGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.science_goods_item_view,this,true);
        initView();
    }

    private void initView(){
        name = findViewById(R.id.name);
        subName = findViewById(R.id.sub_name);
        priceKey = findViewById(R.id.price_key);
        price = findViewById(R.id.price);
        image = findViewById(R.id.image);
        View layoutView = findViewById(R.id.layout_view);
        layoutView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null){
                    listener.onItemListener(data);
                }
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is compared unmasked, so pointer events from a second finger fall to default
        // and leave mScrolling unchanged.
        int action = ev.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                touchDownX = ev.getX();
                touchDownY = ev.getY();
                mScrolling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Distances are measured from the down point, not from the previous event. With a
                // slop of 8 px, a 10 px drag in x sets mScrolling true, and moving back within 8
                // px of the start clears it again.
                float dx = Math.abs(touchDownX - ev.getX());
                float dy = Math.abs(touchDownY - ev.getY());

                // 任一方向移动超过触摸阈值即视为滑动，由本控件拦截
                if (dx >= ViewConfiguration.get(getContext()).getScaledTouchSlop()
                        || dy >= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    mScrolling = true;
                } else {
                    mScrolling = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Resetting on up means a plain tap is never intercepted.
                mScrolling = false;
                break;
            default:
                break;
        }
        // Once this returns true, the child receives ACTION_CANCEL and the rest of the gesture
        // goes to this view's onTouchEvent.
        return mScrolling;
    }

    public CallBackListener getListener() {
        return listener;
    }

    public void setGoodsData(NewMainIndexResult.BlackTechnologyList blackTechnologyLists){
        this.data = blackTechnologyLists;
        String itemName = blackTechnologyLists.getName();
        name.setText(TextUtils.isEmpty(itemName)?"": itemName);
        String subTitle = blackTechnologyLists.getSubName();
        subName.setText(!TextUtils.isEmpty(subTitle)? subTitle : "");
        // A price of zero or less shows the text 面议 and hides the price label; a positive price
        // shows the label.
        if (blackTechnologyLists.getPrice() <= 0){
            price.setText("面议");
            priceKey.setVisibility(GONE);
        }else {
            // The price string goes through StringUtils.subZero before the ¥ sign is added, then
            // TextUtil.changMoneyTextSize styles it with size 14.
            String zeroPrice = StringUtils.subZero(String.valueOf(blackTechnologyLists.getPrice()));
            String money = "¥" + zeroPrice;
            price.setText(TextUtil.changMoneyTextSize(money,14));
            priceKey.setVisibility(VISIBLE);
        }
        if (!GlideLoadUtils.isDestroy((Activity)context)) {
            // All four corners get a 6 dp radius. The rounded default image is the thumbnail while
            // the real picture loads, and the same default image is shown if loading fails.
            int dp6 = DisplayUtil.dip2px(context,6);
            RequestBuilder mainRequestBuilder = GlideLoadUtils.loadTransform(context, R.drawable.default_image, dp6, dp6, dp6, dp6);
            RequestOptions optionsMain = new RequestOptions().fitCenter();
            Glide.with(context).load(data.getPicUrl()).placeholder(R.drawable.default_image).error(R.drawable.default_image)
                    .apply(optionsMain.transform(new CornerTransformImageUtil(dp6, dp6, dp6, dp6))).thumbnail(mainRequestBuilder).into(image);
        }
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }


}
