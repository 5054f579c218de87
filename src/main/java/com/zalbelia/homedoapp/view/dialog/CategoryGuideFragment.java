/*
 * A full-screen, frameless two-step overlay that first highlights search and then the category
 * area. createContentView places the search hint image using top and left margins passed as
 * arguments. The next button's handler advances the step field: the first tap replaces the hint
 * with the category image anchored to the bottom, and any later tap dismisses the dialog.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.AbsSelectPicDialogFragment;

public class CategoryGuideFragment extends AbsSelectPicDialogFragment {
    int step=0;
    public static CategoryGuideFragment newInstance() {
        CategoryGuideFragment fragment = new CategoryGuideFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The frameless style has to be set here because it must come before the dialog is
        // created.
        setStyle( STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs after the dialog exists, so here the window can be set to fill both
        // dimensions with no decor padding.
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(50000000));
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        final View parentView = inflater.inflate(R.layout.category_guide_tips, null);
        final RelativeLayout guideRoot=(RelativeLayout)parentView.findViewById(R.id.guide_root);
        final ImageView nextView=(ImageView)parentView.findViewById(R.id.iv_next);
        // Absent keys read as 0, which places the hint at the matching edge.
        final int searchTop=getArguments().getInt("search.top");
        final int searchLeft=getArguments().getInt("search.left");
        final int categoryBottom=getArguments().getInt("category.bottom");
        getArguments().getInt("sercive.online.bottom");

        final ImageView guideImage = new ImageView(getActivity());
        guideImage.setBackgroundResource(R.drawable.search);
        RelativeLayout.LayoutParams lp1=new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The search hint is placed from the top-left corner by the two search offsets.
        lp1.topMargin=searchTop;
        lp1.leftMargin=searchLeft;
        guideRoot.addView(guideImage, lp1);
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step++;
                if(step==1) {
                    guideImage.setBackgroundResource(R.drawable.classification);
                    RelativeLayout.LayoutParams lp3=new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    lp3.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    lp3.bottomMargin=categoryBottom;
                    // Clearing the root detaches guideImage so it can be added again with the
                    // bottom-anchored parameters; otherwise addView would throw, because the view
                    // already has a parent.
                    guideRoot.removeAllViews();
                    guideRoot.addView(guideImage, lp3);
                    nextView.setBackgroundResource(R.drawable.know_new);
                }
                // Any tap after the first closes the overlay. step keeps counting, but nothing
                // else reads it.
                if(step>1){
                    dismiss();
                }
            }
        });

        return parentView;
    }
}
