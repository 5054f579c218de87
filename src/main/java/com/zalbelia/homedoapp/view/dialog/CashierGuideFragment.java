/*
 * A full-screen, frameless two-step overlay that points first at the offline and then at the
 * online payment option. The positions for the hint images come in as int arguments. The first tap
 * on the next button swaps in the second hint and repositions it, and the second tap dismisses the
 * dialog. The step field carries the count between taps for the click handler.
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

public class CashierGuideFragment  extends AbsSelectPicDialogFragment {
    int step=0;
    public static CashierGuideFragment newInstance() {
        CashierGuideFragment fragment = new CashierGuideFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is built, for the frameless style
        // to apply.
        setStyle( STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(50000000));
        window.setGravity(Gravity.CENTER);
        // Removing the decor view's padding and using MATCH_PARENT for both dimensions lets the
        // overlay cover the whole window area.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        final View parentView = inflater.inflate(R.layout.cashier_guide_tips, null);
        final RelativeLayout guideRoot=(RelativeLayout)parentView.findViewById(R.id.guide_root);
        final ImageView nextView=(ImageView)parentView.findViewById(R.id.iv_next);
        // Bundle.getInt returns 0 for an absent key, so any missing position puts its image at a
        // zero margin.
        final int offlineTop=getArguments().getInt("offline.top");
        final int offlineBottom=getArguments().getInt("OFFLINE.BOTTOM");
        final int onlineLeft=getArguments().getInt("ONLINE_LEFT");
        final int onlineTop=getArguments().getInt("ONLINE_TOP");

        final ImageView guideImage = new ImageView(getActivity());
        guideImage.setBackgroundResource(R.drawable.offline_pay);
        RelativeLayout.LayoutParams lp1=new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // The first hint is anchored to the bottom edge and offset by the two offline values, used
        // as its left and bottom margins.
        lp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lp1.leftMargin =offlineTop;
        lp1.bottomMargin=offlineBottom;
        guideRoot.addView(guideImage, lp1);
        nextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                step++;
                if(step==1) {
                    guideImage.setBackgroundResource(R.drawable.online_pay);
                    RelativeLayout.LayoutParams lp2=new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                    // The second hint has no bottom rule and is placed from the top-left corner by
                    // the online margins.
                    lp2.topMargin=onlineTop;
                    lp2.leftMargin=onlineLeft;
                    // guideImage still has guideRoot as its parent, and addView throws for a view
                    // that already has a parent, so the root is cleared first. This also removes
                    // any other children of guideRoot.
                    guideRoot.removeAllViews();
                    guideRoot.addView(guideImage,lp2);
                    nextView.setBackgroundResource(R.drawable.know);
                }
                // Reached on the second tap; later taps match neither branch.
                if(step==2){
                    dismiss();
                }

            }
        });

        return parentView;
    }
}
