/*
 * A frameless, full-width guide dialog that pages through drawable resource ids passed under
 * "photoList". The first image shows at once. With more than one image, the next button advances
 * the step field through the list, relabels itself on the last image and dismisses after it. With
 * exactly one image, the final label is set up front and a tap on the image closes the dialog.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.AbsSelectPicDialogFragment;

public class GuideFragment extends AbsSelectPicDialogFragment {
    int step=0;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle( STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(50000000));
        window.setGravity(Gravity.CENTER);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Unlike the other guide dialogs, the height wraps the content, and center gravity keeps
        // the window in the middle of the screen.
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        final int[] photos= getArguments().getIntArray("photoList");

        final View parentView = inflater.inflate(R.layout.activity_guide_tips, null);
        final ImageView guideImage =(ImageView)parentView.findViewById(R.id.iv_guide_tips);
        final Button nextButton = (Button)parentView.findViewById(R.id.next_button);
        // A null list leaves the image unset and attaches no handler that dismisses, so nothing in
        // this class closes the dialog.
        if (photos!=null){
            guideImage.setBackgroundResource(photos[0]);
            if(1==photos.length)
                nextButton.setText("我知道了");
        }
        if (photos!=null&&photos.length>1){
            nextButton.setVisibility(View.VISIBLE);
            nextButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    step++;
                    // With three ids, taps raise step to 1 and then 2, showing the second and
                    // third images and relabeling at step 2. The third tap makes step 3, which
                    // fails the bound and dismisses.
                    if (step<photos.length) {
                        guideImage.setBackgroundResource(photos[step]);
                        if (step==photos.length-1)
                            nextButton.setText("我知道了");
                    } else {
                        dismiss();
                    }

                }
            });
        }
        guideImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The image closes the dialog only in the single-image case, where the next button
                // gets no handler.
                if (photos!=null&&photos.length==1)
                    dismiss();
            }
        });
        return parentView;
    }
}
