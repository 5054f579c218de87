/*
 * A bottom dialog that offers to take a photo, pick one from the gallery, or cancel. onStart sizes
 * and places the dialog window. createContentView inflates the three-button layout and routes each
 * button to the inherited openCamera or openGallery, or to dismiss.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.AbsSelectPicDialogFragment;

public class AvatarChoseFragment extends AbsSelectPicDialogFragment {


    public static AvatarChoseFragment newInstance() {
        AvatarChoseFragment fragment = new AvatarChoseFragment();
        return fragment;
    }


    @Override
    public void onStart() {
        super.onStart();
        // The window size is recomputed from the display on every start: full screen width and a
        // third of the height. A 1080 by 1920 display gives 1080 by 640, and integer division
        // drops any remainder.
        DisplayMetrics outMetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        int width = outMetrics.widthPixels;
        int height = outMetrics.heightPixels / 3;
        getDialog().getWindow().setLayout(width, height);
        // A transparent window background lets only the inflated layout's own drawing show.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Because it is inflated with no parent, the root's layout parameters in the XML are not
        // applied; the window size set in onStart governs instead.
        final View parentView = inflater.inflate(R.layout.fragment_chose_avatar, null);
        Button cameraButton = (Button) parentView.findViewById(R.id.chose_avatar_camera);
        Button galleryButton = (Button) parentView.findViewById(R.id.chose_avatar_gallery);
        Button cancelButton = (Button) parentView.findViewById(R.id.chose_avatar_cancel);
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        cameraButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        galleryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        return parentView;
    }



}
