/*
 * Shows a "not interested" popup for one news item. The constructor loads keyword and tag labels
 * from resources. initPopuWindow inflates the layout, labels its checkboxes, strikes through the
 * item's title, puts a snapshot of the item view at the top, and builds the PopupWindow.
 * showPopuWindow dims the host activity to half opacity and shows the popup centered. onDismiss
 * restores full opacity and clears the strike-through. initPopuWindow must run before
 * showPopuWindow, which does nothing while the window is null.
 */
package com.zalbelia.homedoapp.business.news.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;

import java.util.Arrays;
import java.util.List;

public class NewsMoreUtils implements PopupWindow.OnDismissListener {

    private Context context;
    private PopupWindow popupWindow;
    private View view;

    private RelativeLayout outView;
    private Button confirmView;
    private TextView textView;
    private LinearLayout llKeyWords;
    private LinearLayout llTags;

    /**
     * The list item view this popup acts on: its title gets struck through and its drawing becomes
     * the top image.
     */
    private View opeRitionView;
    private List<String> listKeyWords;
    private List<String> listTags;

    /**
     * Arrays.asList gives fixed-size lists in resource order. initListener maps entry i to child
     * checkbox i.
     */
    public NewsMoreUtils(Context context) {
        this.context = context;
        String[] arrayString = context.getResources().getStringArray(R.array.news_dislike_keyword);
        String[] arrayTags = context.getResources().getStringArray(R.array.news_dislike_tags);
        listKeyWords = Arrays.asList(arrayString);
        listTags = Arrays.asList(arrayTags);
    }

    /**
     * The target view is stored before initView because initView reads it. The window is created
     * only after its content view is set up.
     */
    public void initPopuWindow(View opeRitionView, boolean aboveIsShow) {
        this.opeRitionView = opeRitionView;
        view = LayoutInflater.from(context).inflate(R.layout.news_more_utils, null);
        initView(aboveIsShow);
        popupWindow = new PopupWindow(view, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, false);
        popupWindow.setOnDismissListener(this);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setAnimationStyle(R.style.window_entry_from_bottom); // 设置动画
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setFocusable(true);
    }


    /**
     * Draws the view at its current laid-out size. A view with zero width or height makes
     * createBitmap throw IllegalArgumentException.
     */
    private Bitmap getBitmap() {
        Bitmap bitmap = Bitmap.createBitmap(opeRitionView.getWidth(), opeRitionView.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        opeRitionView.draw(canvas);
        return bitmap;
    }


    private void initView(boolean aboveIsShow) {
        ImageView ivMoreTop = view.findViewById(R.id.news_iv_more_top);
        // When aboveIsShow is true, the top snapshot image is hidden, but it is still filled
        // below.
        if (aboveIsShow) {
            ivMoreTop.setVisibility(View.GONE);
        }
        outView = view.findViewById(R.id.news_rl_more);
        confirmView = view.findViewById(R.id.news_bt_more_confirm);
        llKeyWords = view.findViewById(R.id.news_ll_keywords);
        llTags = view.findViewById(R.id.news_ll_tag);
        if (opeRitionView != null) {
            // The strike-through is set before getBitmap draws the view, so the snapshot shows the
            // crossed-out title.
            textView = opeRitionView.findViewById(R.id.newsinformation_tv_title);
            if (textView != null) {
                textView.getPaint().setStrikeThruText(true);
            }
            ivMoreTop.setImageBitmap(getBitmap());
        }

        initListener();
    }

    private void initListener() {
        int childCount = llKeyWords.getChildCount();
        for (int i = 0; i < childCount; i++) {
            // Each child must be a CheckBox, and each array needs at least as many entries as
            // there are children; otherwise this throws ClassCastException or
            // IndexOutOfBoundsException.
            CheckBox checkBox = (CheckBox) llKeyWords.getChildAt(i);
            checkBox.setText(listKeyWords.get(i));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                }
            });
        }
        childCount = llTags.getChildCount();
        for (int i = 0; i < childCount; i++) {
            CheckBox checkBox = (CheckBox) llTags.getChildAt(i);
            checkBox.setText(listTags.get(i));
            checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                }
            });
        }
        // Clicks on the content area are consumed here with no action.
        outView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        // The confirm button only shows a short toast; it neither dismisses the popup nor reads
        // the checkboxes.
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, "不感兴趣", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDismiss() {
        // Undoes the 0.5 dimming from showPopuWindow and the title strike-through from initView.
        updateBg(1);
        if (textView != null) {
            textView.getPaint().setStrikeThruText(false);
        }
    }

    public void showPopuWindow(View view) {
        // Does nothing if initPopuWindow has not run or the popup is already showing, so the
        // window is not dimmed twice.
        if (popupWindow != null && !popupWindow.isShowing()) {
            updateBg(0.5f);
            popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);
        }
    }

    private void updateBg(float alpha) {
        // Only a NewBaseActivity context gets dimmed; any other context leaves the window as it
        // is.
        if (context instanceof NewBaseActivity) {
            Activity sub = (NewBaseActivity) context;
            WindowManager.LayoutParams params = sub.getWindow().getAttributes();
            params.alpha = alpha;
            sub.getWindow().setAttributes(params);
        }
    }
}
