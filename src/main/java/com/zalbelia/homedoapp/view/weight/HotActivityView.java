/*
 * Shows a hot-activity block with a top row (a large left tile with small images and a right tile
 * with a price) and a bottom row of three tiles. setHotActivityData picks the rows to show and the
 * slot for each list item from the template type. Each filled slot's background ImageView id is
 * stored against its item in activityItemMap. One shared click listener uses that map to find the
 * item for the clicked view and passes it to the OnItemClickListener. Each tile image is loaded
 * through GlideLoadUtils, either from the picture URL or, when that is empty, as the item's parsed
 * background color.
 */
package com.zalbelia.homedoapp.view.weight;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>总的热门活动的View
 * <b>com.zalbelia.homedoapp.view.weight</b>
 */
public class HotActivityView extends LinearLayout {


    //第一种样式
    public static final String HOT_STYLE_ALL = "1";
    //第二种样式
    public static final String HOT_STYLE_TWO_COLUMNS = "2";
    //第三种样式
    public static final String HOT_STYLE_THREE_COLUMNS = "3";

    private LinearLayout top;
    private LinearLayout priceLayout;
    private ImageView topLeftBg;
    private LinearLayout imageLayout;
    private TextView topLeftName;
    private TextView topLeftTitle;
    private ImageView topRightBg;
    private TextView topRightName;
    private TextView topRightTitle;
    private TextView topRightPrice;
    private ImageView topRightIcon;
    private LinearLayout bottom;
    private ImageView bottomLeftBg;
    private TextView bottomLeftName;
    private ImageView bottomCenterBg;
    private TextView bottomCenterName;
    private ImageView bottomRightBg;
    private TextView bottomRightName;
    private Context context;
    private OnItemClickListener itemClicker;

    /**
     * Keyed by the view id of a slot's background ImageView. Only the five background ids are ever
     * stored, and only for slots filled by the latest setHotActivityData call.
     */
    private Map<Integer, HomeData.HotActivityItem> activityItemMap = new HashMap<>();


    /**
     * Returns early with no click listener set. A background view whose slot was not filled since
     * the last clear has no map entry, so the callback receives null. A NullPointerException
     * raised inside the callback is logged and swallowed instead of propagating out of the click.
     */
    private OnClickListener onClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (itemClicker == null) {
                return;
            }
            try {
                int id = v.getId();
                HomeData.HotActivityItem activityItem = activityItemMap.get(id);
                itemClicker.onClickListener(activityItem);
            } catch (NullPointerException e) {
                LogUtil.i("HotActivityView", "error:" + e.toString());
                e.printStackTrace();
            }

        }
    };

    public HotActivityView(Context context) {
        super(context);
        init(context);
    }

    public HotActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HotActivityView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        this.context = context;
        // With a non-null root, inflate attaches to this view and returns it, so each lookup below
        // searches this view's own children.
        View view = LayoutInflater.from(context).inflate(R.layout.hot_activity_view, this);
        top = (LinearLayout) view.findViewById(R.id.top);
        bottom = (LinearLayout) view.findViewById(R.id.bottom);
        priceLayout = (LinearLayout) view.findViewById(R.id.price_layout);
        topLeftBg = (ImageView) view.findViewById(R.id.top_left_bg);
        topLeftName = (TextView) view.findViewById(R.id.top_left_name);
        topLeftTitle = (TextView) view.findViewById(R.id.top_left_title);
        imageLayout = (LinearLayout) view.findViewById(R.id.image_layout);
        topRightBg = (ImageView) view.findViewById(R.id.top_right_bg);
        topRightName = (TextView) view.findViewById(R.id.top_right_name);
        topRightTitle = (TextView) view.findViewById(R.id.top_right_title);
        topRightIcon = (ImageView) view.findViewById(R.id.top_right_icon);
        topRightPrice = (TextView) view.findViewById(R.id.top_right_price);
        bottomLeftBg = (ImageView) view.findViewById(R.id.bottom_left_bg);
        bottomLeftName = (TextView) view.findViewById(R.id.bottom_left_name);
        bottomCenterBg = (ImageView) view.findViewById(R.id.bottom_center_bg);
        bottomCenterName = (TextView) view.findViewById(R.id.bottom_center_name);
        bottomRightBg = (ImageView) view.findViewById(R.id.bottom_right_bg);
        bottomRightName = (TextView) view.findViewById(R.id.bottom_right_name);

        // Only the five background images are clickable. Name, title and price views get no
        // listener, so their taps trigger no callback.
        topLeftBg.setOnClickListener(onClickListener);
        topRightBg.setOnClickListener(onClickListener);
        bottomLeftBg.setOnClickListener(onClickListener);
        bottomCenterBg.setOnClickListener(onClickListener);
        bottomRightBg.setOnClickListener(onClickListener);


    }


    /**
     * Registers the item for clicks before drawing it. The same pattern is used by the other
     * bottom setters. Color.parseColor throws IllegalArgumentException for a color string it
     * cannot parse, so an item without a picture URL needs a parsable background color.
     */
    private void setBottomCenterValue(HomeData.HotActivityItem item) {
        activityItemMap.put(R.id.bottom_center_bg, item);
        bottomCenterName.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getPicUrl())) {
            GlideLoadUtils.getInstance().glideLoad(context, Color.parseColor(item.getBgColor()), bottomCenterBg, R.drawable.default_image);

        } else {
            GlideLoadUtils.getInstance().glideLoad(context, item.getPicUrl(), bottomCenterBg, R.drawable.default_image);
        }

    }

    /**
     * Same as the other bottom setters, but for the left bottom slot.
     */
    private void setBottomLeftValue(HomeData.HotActivityItem item) {
        activityItemMap.put(R.id.bottom_left_bg, item);
        bottomLeftName.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getPicUrl())) {
            GlideLoadUtils.getInstance().glideLoad(context, Color.parseColor(item.getBgColor()), bottomLeftBg, R.drawable.default_image);

        } else {
            GlideLoadUtils.getInstance().glideLoad(context, item.getPicUrl(), bottomLeftBg, R.drawable.default_image);
        }

    }

    /**
     * Same as the other bottom setters, but for the right bottom slot.
     */
    private void setBottomRightValue(HomeData.HotActivityItem item) {
        activityItemMap.put(R.id.bottom_right_bg, item);
        bottomRightName.setText(item.getTitle());
        if (TextUtils.isEmpty(item.getPicUrl())) {
            GlideLoadUtils.getInstance().glideLoad(context, Color.parseColor(item.getBgColor()), bottomRightBg, R.drawable.default_image);

        } else {
            GlideLoadUtils.getInstance().glideLoad(context, item.getPicUrl(), bottomRightBg, R.drawable.default_image);
        }

    }

    /**
     * The tips line is hidden when tips are empty. The small-image row is emptied first so
     * repeated calls do not pile up old images, then one inflated hot_big_image view is added per
     * small picture URL. getSmallPicUrl must not be null for the loop. This slot uses the large
     * default placeholder.
     */
    private void setTopLeftValue(HomeData.HotActivityItem item) {
        activityItemMap.put(R.id.top_left_bg, item);
        topLeftName.setText(item.getTitle());
        topLeftTitle.setText(item.getTips());
        topLeftTitle.setVisibility(TextUtils.isEmpty(item.getTips()) ? GONE : VISIBLE);
        imageLayout.removeAllViews();
        for (String imgUrl : item.getSmallPicUrl()) {
            View medalView = View.inflate(context, R.layout.hot_big_image, null);
            ImageView image = (ImageView) medalView.findViewById(R.id.image);
            GlideLoadUtils.getInstance().glideLoad(context, imgUrl, image, R.drawable.default_image);
            imageLayout.addView(medalView);
        }
        if (TextUtils.isEmpty(item.getPicUrl())) {
            GlideLoadUtils.getInstance().glideLoad(context, Color.parseColor(item.getBgColor()), topLeftBg, R.drawable.default_hot_big);

        } else {
            GlideLoadUtils.getInstance().glideLoad(context, item.getPicUrl(), topLeftBg, R.drawable.default_hot_big);
        }


    }

    /**
     * The whole price layout is hidden when the price text is empty. Only the first small picture
     * URL is used, as the icon. With an empty list the icon is not reloaded and keeps whatever it
     * showed before.
     */
    private void setTopRightValue(HomeData.HotActivityItem item) {
        activityItemMap.put(R.id.top_right_bg, item);
        topRightName.setText(item.getTitle());
        topRightTitle.setText(item.getDesc());
        topRightPrice.setText(item.getPrice());
        priceLayout.setVisibility(TextUtils.isEmpty(item.getPrice()) ? GONE : VISIBLE);
        if (TextUtils.isEmpty(item.getPicUrl())) {
            GlideLoadUtils.getInstance().glideLoad(context, Color.parseColor(item.getBgColor()), topRightBg, R.drawable.default_hot_small);

        } else {
            GlideLoadUtils.getInstance().glideLoad(context, item.getPicUrl(), topRightBg, R.drawable.default_hot_small);
        }
        if (!item.getSmallPicUrl().isEmpty()) {
            GlideLoadUtils.getInstance().glideLoad(context, item.getSmallPicUrl().get(0), topRightIcon, R.drawable.default_image);
        }

    }


    /**
     * Listener when an item is clicked
     *
     * @param clicker target to clicker
     */
    public void setClickListener(OnItemClickListener clicker) {
        this.itemClicker = clicker;

    }


    /**
     * Rows are only ever set visible here, never hidden. Any type other than "2" or "3", including
     * "1", shows both rows. With a non-"3" type, items 0 to 4 go to top-left, top-right,
     * bottom-left, bottom-center and bottom-right. With "3", items 0 to 2 go to bottom-left,
     * center and right. Under either type, index 3 goes to bottom-center and every later index to
     * bottom-right, so a later item replaces one set earlier in that slot. Under "2", items from
     * index 2 still fill bottom slots and register clicks.
     */
    public void setHotActivityData(HomeData.HotActivity hotActivity) {
        if (TextUtils.equals(hotActivity.getTemplateType(), HOT_STYLE_TWO_COLUMNS)) {
            top.setVisibility(VISIBLE);
        } else if (TextUtils.equals(hotActivity.getTemplateType(), HOT_STYLE_THREE_COLUMNS)) {
            bottom.setVisibility(VISIBLE);
        } else {
            top.setVisibility(VISIBLE);
            bottom.setVisibility(VISIBLE);
        }
        // Cleared before refilling so clicks never return an item from earlier data. Views of
        // slots left unfilled keep their old text and images.
        activityItemMap.clear();
        for (int i = 0; i < hotActivity.getList().size(); i++) {
            if (i == 0) {
                if (TextUtils.equals(hotActivity.getTemplateType(), HOT_STYLE_THREE_COLUMNS)) {
                    setBottomLeftValue(hotActivity.getList().get(i));
                } else {
                    setTopLeftValue(hotActivity.getList().get(i));
                }

            } else if (i == 1) {
                if (TextUtils.equals(hotActivity.getTemplateType(), HOT_STYLE_THREE_COLUMNS)) {
                    setBottomCenterValue(hotActivity.getList().get(i));
                } else {
                    setTopRightValue(hotActivity.getList().get(i));
                }
            } else if (i == 2) {
                if (TextUtils.equals(hotActivity.getTemplateType(), HOT_STYLE_THREE_COLUMNS)) {
                    setBottomRightValue(hotActivity.getList().get(i));
                } else {
                    setBottomLeftValue(hotActivity.getList().get(i));
                }
            } else if (i == 3) {
                setBottomCenterValue(hotActivity.getList().get(i));
            } else {
                setBottomRightValue(hotActivity.getList().get(i));
            }

        }

    }


    /**
     * 监听回调
     */
    public interface OnItemClickListener {
        /**
         * Receives the item mapped to the tapped background view, or null when that slot holds no
         * item.
         */
        void onClickListener(HomeData.HotActivityItem item);
    }


}
