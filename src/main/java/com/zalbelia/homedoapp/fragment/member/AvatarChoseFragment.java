/*
 * A bottom dialog with camera, gallery and cancel buttons. The first two call openCamera and
 * openPhoto from AbsSelectPicDialogFragment, and cancel just closes the dialog. onStart pins the
 * window to the bottom of the screen at full screen width and two thirds of the screen height,
 * with a transparent background.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalbelia.homedoapp.R;

public class AvatarChoseFragment extends AbsSelectPicDialogFragment
{

    public static AvatarChoseFragment instance()
    {
        return new AvatarChoseFragment();
    }


    @Override
    protected View createContentView(LayoutInflater inflater)
    {
        // Inflated with no parent. The window size set in onStart decides the final size.
        View view = inflater.inflate(R.layout.fragment_chose_avatar, null);
        Button camea = (Button) view.findViewById(R.id.chose_avatar_camera);
        Button gallery = (Button) view.findViewById(R.id.chose_avatar_gallery);
        Button cancel = (Button) view.findViewById(R.id.chose_avatar_cancel);

        cancel.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                dismiss();
            }
        });

        camea.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openCamera();
            }
        });

        gallery.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                openPhoto();
            }
        });
        return view;
    }

    @Override
    public void onStart()
    {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Runs after super.onStart, when the dialog and its window exist.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        int screenWidth = dm.widthPixels;
        int screenHeight = dm.heightPixels;
        // Integer division happens before the multiply. For example, a height of 1000 gives 1000 /
        // 3 = 333, then 333 * 2 = 666.
        getDialog().getWindow().setLayout(screenWidth, screenHeight / 3 * 2);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
