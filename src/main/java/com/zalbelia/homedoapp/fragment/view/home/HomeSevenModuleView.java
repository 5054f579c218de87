/*
 * Fills seven fixed module slots from home_seven_module_view, each with a background image, a
 * badge icon, a title, a subtitle, an image and a clickable container. setData walks the module
 * list by index, and setModuleFiveData sends index 0 through 6 to the matching slot's views. There
 * setModuleItemData fills those views and attaches a click handler. The slot index travels with
 * each click to OnCallBackListener as state.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.bean.HomeData;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * @name: com.zalbelia.homedoapp.fragment.view.home.HomeSevenModuleView
 */
public class HomeSevenModuleView extends LinearLayout {
    private Context context;
    private OnCallBackListener listener;
    /**
     * Clickable container for each slot; its click handler is replaced every time that slot is
     * bound.
     */
    private RelativeLayout rlOne, rlTwo, rlThree, rlFour, rlFive, rlSix, rlSeven;
    /**
     * For each slot, bg shows getImgUrl, icon shows getHotIconUrl and image shows getSmallImgUrl.
     */
    private ImageView bgOne, iconOne, imageOne, bgTwo, iconTwo, imageTwo, bgThree, iconThree, imageThree, bgFour, iconFour,
            imageFour, bgFive, iconFive, imageFive, bgSix, iconSix, imageSix, bgSeven, iconSeven, imageSeven;
    private TextView titleOne, subOne, titleTwo, subTwo, titleThree, subThree, titleFour, subFour, titleFive, subFive,
            titleSix, subSix, titleSeven, subSeven;

    public HomeSevenModuleView(Context context) {
        super(context);
        init(context);
    }

    public HomeSevenModuleView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public HomeSevenModuleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.home_seven_module_view, this, true);
        initView();
    }

    /**
     * Every slot follows the same rl_, bg_, icon_, title_, sub_, image_ id pattern with a
     * number-word suffix; setModuleFiveData relies on every one of these fields being assigned
     * here.
     */
    private void initView() {
        rlOne = findViewById(R.id.rl_one);
        bgOne = findViewById(R.id.bg_one);
        iconOne = findViewById(R.id.icon_one);
        titleOne = findViewById(R.id.title_one);
        subOne = findViewById(R.id.sub_one);
        imageOne = findViewById(R.id.image_one);
        rlTwo = findViewById(R.id.rl_two);
        bgTwo = findViewById(R.id.bg_two);
        iconTwo = findViewById(R.id.icon_two);
        titleTwo = findViewById(R.id.title_two);
        subTwo = findViewById(R.id.sub_two);
        imageTwo = findViewById(R.id.image_two);
        rlThree = findViewById(R.id.rl_three);
        bgThree = findViewById(R.id.bg_three);
        iconThree = findViewById(R.id.icon_three);
        titleThree = findViewById(R.id.title_three);
        subThree = findViewById(R.id.sub_three);
        imageThree = findViewById(R.id.image_three);
        rlFour = findViewById(R.id.rl_four);
        bgFour = findViewById(R.id.bg_four);
        iconFour = findViewById(R.id.icon_four);
        titleFour = findViewById(R.id.title_four);
        subFour = findViewById(R.id.sub_four);
        imageFour = findViewById(R.id.image_four);
        rlFive = findViewById(R.id.rl_five);
        bgFive = findViewById(R.id.bg_five);
        iconFive = findViewById(R.id.icon_five);
        titleFive = findViewById(R.id.title_five);
        subFive = findViewById(R.id.sub_five);
        imageFive = findViewById(R.id.image_five);
        rlSix = findViewById(R.id.rl_six);
        bgSix = findViewById(R.id.bg_six);
        iconSix = findViewById(R.id.icon_six);
        titleSix = findViewById(R.id.title_six);
        subSix = findViewById(R.id.sub_six);
        imageSix = findViewById(R.id.image_six);
        rlSeven = findViewById(R.id.rl_seven);
        bgSeven = findViewById(R.id.bg_seven);
        iconSeven = findViewById(R.id.icon_seven);
        titleSeven = findViewById(R.id.title_seven);
        subSeven = findViewById(R.id.sub_seven);
        imageSeven = findViewById(R.id.image_seven);
    }

    /**
     * An index outside 0 to 6 matches no case and is ignored, so a list longer than seven fills
     * only the first seven slots.
     */
    private void setModuleFiveData(final HomeData.ModuleList moduleItem, int state) {
        switch (state) {
            case 0:
                setModuleItemData(moduleItem, bgOne, iconOne, titleOne, subOne, imageOne, rlOne, 0);
                break;
            case 1:
                setModuleItemData(moduleItem, bgTwo, iconTwo, titleTwo, subTwo, imageTwo, rlTwo, 1);
                break;
            case 2:
                setModuleItemData(moduleItem, bgThree, iconThree, titleThree, subThree, imageThree, rlThree, 2);
                break;
            case 3:
                setModuleItemData(moduleItem, bgFour, iconFour, titleFour, subFour, imageFour, rlFour, 3);
                break;
            case 4:
                setModuleItemData(moduleItem, bgFive, iconFive, titleFive, subFive, imageFive, rlFive, 4);
                break;
            case 5:
                setModuleItemData(moduleItem, bgSix, iconSix, titleSix, subSix, imageSix, rlSix, 5);
                break;
            case 6:
                setModuleItemData(moduleItem, bgSeven, iconSeven, titleSeven, subSeven, imageSeven, rlSeven, 6);
                break;
        }
    }

    private void setModuleItemData(final HomeData.ModuleList moduleItem, ImageView bg, ImageView icon, TextView title, TextView sub, ImageView image,
                                   RelativeLayout relativeLayout, final int state) {
        // A null entry leaves the slot's text, images and earlier click handler as they were.
        if (moduleItem == null) {
            return;
        }
        title.setText(moduleItem.getTitle());
        sub.setText(moduleItem.getSubTitle());

        // The small image is always requested, with default_image passed to glideLoad.
        GlideLoadUtils.getInstance().glideLoad(context, moduleItem.getSmallImgUrl(), image, R.drawable.default_image);
        // The background is loaded only for a non-empty URL; otherwise bg keeps what it already
        // showed.
        if (!TextUtils.isEmpty(moduleItem.getImgUrl())) {
            GlideLoadUtils.getInstance().glideLoad(context, moduleItem.getImgUrl(), bg);
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the slot's layout does not shift
        // when there is no badge.
        if (TextUtils.isEmpty(moduleItem.getHotIconUrl())) {
            icon.setVisibility(INVISIBLE);
        } else {
            GlideLoadUtils.getInstance().glideLoad(context, moduleItem.getHotIconUrl(), icon, R.drawable.default_hot_big);
            icon.setVisibility(VISIBLE);
        }

        // state is captured as final, so the callback reports this slot's index even though the
        // handler runs later.
        relativeLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onModuleItemListener(moduleItem, state);
                }
            }
        });
    }

    public void setData(List<HomeData.ModuleList> moduleList) {
        // A null list is ignored and all slots keep their content; a list shorter than seven
        // leaves the remaining slots untouched.
        if (moduleList == null) {
            return;
        }
        // The list index becomes both the slot and the state: the third entry (i = 2) fills the
        // rl_three slot and reports 2 on click.
        for (int i = 0; i < moduleList.size(); i++) {
            setModuleFiveData(moduleList.get(i), i);
        }
    }

    public interface OnCallBackListener {
        void onModuleItemListener(HomeData.ModuleList modulesList, int state);
    }

    public void setListener(OnCallBackListener listener) {
        this.listener = listener;
    }
}
