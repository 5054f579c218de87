/*
 * Full-screen guide overlay with a centered white tip text on a tinted backdrop; a tap anywhere
 * dismisses it. onCreate removes the dialog frame, onStart makes the window full screen with a
 * transparent background, and createContentView builds the views in code.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 联想搜索页第一次打开时的引导，点击任意处关闭
 */
public class RelationSearchGuideFragment extends AbsDialogFragment {

    public static RelationSearchGuideFragment newInstance() {
        return new RelationSearchGuideFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME with theme 0 drops the default dialog frame and keeps the current theme.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // setLayout must run after super.onStart, when the dialog window exists; MATCH_PARENT on
        // both sides lets the backdrop cover the screen.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Uses getActivity as the context, so this assumes the fragment is attached when the view
        // is created.
        FrameLayout root = new FrameLayout(getActivity());
        root.setBackgroundColor(0x99000000);
        TextView tip = new TextView(getActivity());
        tip.setText(R.string.vw_relation_search_guide);
        tip.setTextColor(Color.WHITE);
        // setTextSize with one argument uses sp, so 16 follows the user's font scale.
        tip.setTextSize(16);
        root.addView(tip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The listener is on the root, so a tap on the tip text also closes the guide.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }
}
