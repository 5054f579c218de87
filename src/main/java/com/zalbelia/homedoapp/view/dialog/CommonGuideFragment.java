/*
 * Shows a full-screen guide that steps through a list of image resource IDs. instance stores the
 * IDs in the fragment arguments, createGuideView loads the first one, and each tap on the next
 * control moves currentIndex on and loads the next image. When the list runs out, the fragment
 * dismisses itself. onStart stretches the dialog window to fill the screen, with no padding and a
 * colored background.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

public class CommonGuideFragment extends DialogFragment {

    /**
     * Index of the image now shown; it starts at the first entry and only grows.
     */
    int currentIndex = 0;
    public static final String K_PHOTO_LIST = "photoList";

    /**
     * The IDs go through the arguments Bundle so the list is still there when the fragment is
     * recreated.
     */
    public static CommonGuideFragment instance(int[] photoList){
        CommonGuideFragment fragment = new CommonGuideFragment();
        Bundle bundle = new Bundle();

        bundle.putIntArray(K_PHOTO_LIST,photoList);
        fragment.setArguments(bundle);
        return fragment;
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_FRAME removes the default dialog frame so the guide layout fills the window.
        setStyle(STYLE_NO_FRAME, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createGuideView(inflater);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        ColorDrawable colorDrawable = new ColorDrawable();
        colorDrawable.setColor(50000000);
        window.setBackgroundDrawable(colorDrawable);
        window.setGravity(Gravity.CENTER);
        // Clearing the decor padding, together with MATCH_PARENT width and height, lets the guide
        // cover the whole window from edge to edge.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(layoutParams);

    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Showing after the host has saved its state throws IllegalStateException; it is caught,
        // so the call simply does nothing.
        try {
            super.show(manager, tag);
        }catch (IllegalStateException e){
            // state already saved; the guide is simply not shown
        }
    }

    protected View createGuideView(LayoutInflater inflater){
        final int[] photoList = getArguments().getIntArray(K_PHOTO_LIST);
        View contentView = inflater.inflate(R.layout.pingjia_guide_tips,null);
        final ImageView guideImageView = contentView.findViewById(R.id.iv_guide_tips);
        View btnNext = contentView.findViewById(R.id.next_layout);
        if (photoList!=null && photoList.length>0){
            GlideLoadUtils.getInstance().glideLoad(getActivity(), photoList[0], guideImageView);
        }

        btnNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Example with three IDs: taps one and two load entries 1 and 2; tap three makes
                // the index 3, equal to the length, and dismisses. dismissAllowingStateLoss avoids
                // the state-loss exception if the state is already saved.
                currentIndex++;
                if (currentIndex < photoList.length) {
                    GlideLoadUtils.getInstance()
                            .glideLoad(getActivity(), photoList[currentIndex], guideImageView);
                }else {
                    dismissAllowingStateLoss();
                }
            }
        });
        return contentView;
    }
}
