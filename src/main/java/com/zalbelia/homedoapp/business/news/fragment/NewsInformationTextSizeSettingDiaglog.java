/*
 * Dialog for choosing the article text size on a slider, saving the choice to AppConfig as JSON.
 * onCreateView inflates the layout, and bindViews reads the saved "h5Grade" to place the slider
 * and attaches the listeners. Each slider change writes size, grade label and h5Grade back and
 * posts two EventBus strings. onStart stretches the dialog to the full screen width, and the
 * relabeled button only dismisses, because every change is already saved as it happens.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.view.FontResizeView;
import com.zalbelia.homedoapp.config.AppConfig;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 文章大小字体设置
 */

public class NewsInformationTextSizeSettingDiaglog extends DialogFragment {

    private TextView mNews_detail_tv_top;
    private FontResizeView mViews_detail_frv;
    private RelativeLayout mNews_detaill_rl_action;
    private Button mNews_detail_bt_cancel;
    private String[] gradeArray;
    private Context context;

    private void bindViews(View view) {
        // gradeArray gives a label for each slider level; level is used directly as its index, so
        // slider levels must stay within the array's bounds.
        gradeArray = context.getResources().getStringArray(R.array.news_tvsize_level);
        mNews_detail_tv_top = (TextView) view.findViewById(R.id.news_detail_tv_top);
        mViews_detail_frv = (FontResizeView) view.findViewById(R.id.views_detail_frv);
        mNews_detaill_rl_action = (RelativeLayout) view.findViewById(R.id.news_detaill_rl_action);
        mNews_detail_bt_cancel = (Button) view.findViewById(R.id.news_detail_bt_cancel);
        // The action row is hidden and the cancel button is relabeled, leaving one button that
        // closes the dialog.
        mNews_detaill_rl_action.setVisibility(View.GONE);
        mNews_detail_bt_cancel.setText("完成");
        String textSizeConfig = AppConfig.getInstance(context).getTextSizeConfig();
        // Index 2 is used when nothing is saved; otherwise the stored h5Grade minus one is used,
        // e.g. a saved "3" puts the slider at index 2.
        int currentIndex = 2;
        if (!TextUtils.isEmpty(textSizeConfig)) {
            HashMap<String, String> stringStringHashMap = new Gson().fromJson(textSizeConfig, new TypeToken<HashMap<String, String>>() {
            }.getType());
            String h5Grade = stringStringHashMap.get("h5Grade");
            currentIndex = Integer.parseInt(h5Grade) - 1;
        }
        mViews_detail_frv.setSliderGrade(currentIndex);
        initListener();

    }

    private void initListener() {
        mViews_detail_frv.setOnFontChangeListener(new FontResizeView.OnFontChangeListener() {
            @Override
            public void onFontChange(float tvSize, int level) {
                Map<String, String> map = new HashMap<>();
                map.put("size", String.valueOf(tvSize));
                map.put("grade", gradeArray[level]);
                // h5Grade is stored one higher than the slider level, e.g. level 1 is saved as
                // "2", and one is subtracted when it is read back.
                map.put("h5Grade", String.valueOf(level + 1));
                String json = new Gson().toJson(map);
                AppConfig.getInstance(context).setTextSizeConfig(json);
                // Each slider change posts two strings in this order: the fixed "default" and then
                // the chosen grade label.
                EventBus.getDefault().post("default");
                EventBus.getDefault().post(gradeArray[level]);
            }
        });
        mNews_detail_bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //REMOVE TITLE BAR
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
        // context is taken from the inflater here because bindViews, the font listener and onStart
        // all read it, and they all run after this point.
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.news_detail_popuwind_view, container, false);
        bindViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sets the window to the screen's full pixel width with height wrapping its content.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        getDialog().getWindow().setLayout(metrics.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
