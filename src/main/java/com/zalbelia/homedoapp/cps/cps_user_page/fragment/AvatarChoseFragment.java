/*
 * A dialog fragment for choosing an avatar source. Its three buttons call dismiss or the base
 * class's openCamera and openGallery. onStart sizes the window to the full screen width and a
 * third of the screen height, pins it to the bottom, and sets a transparent window background so
 * only the layout's own drawing shows.
 */
package com.zalbelia.homedoapp.cps.cps_user_page.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.AbsSelectPicDialogFragment;

/**
 * @Description 选择头像
 */

public class AvatarChoseFragment extends AbsSelectPicDialogFragment{

    public static AvatarChoseFragment newInstance() {
        return new AvatarChoseFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        // Reads the whole display's metrics, so the size follows the screen rather than the
        // hosting activity's view.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        int width = dm.widthPixels;
        // Integer division truncates: a 1920-pixel-tall display gives a 640-pixel window, and a
        // 1000-pixel one gives 333.
        int height = dm.heightPixels / 3;
        getDialog().getWindow().setLayout(width, height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(
                Color.TRANSPARENT));
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Inflated with a null parent, so the root's layout params from XML are not applied. The
        // window size comes only from setLayout in onStart.
        View view = inflater.inflate(R.layout.fragment_chose_avatar, null);
        Button camera = (Button) view.findViewById(R.id.chose_avatar_camera);
        Button gallery = (Button) view.findViewById(R.id.chose_avatar_gallery);
        Button cancel = (Button) view.findViewById(R.id.chose_avatar_cancel);

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without starting either picker.
                dismiss();
            }
        });
        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        gallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openGallery();
            }
        });
        return view;
    }
}
