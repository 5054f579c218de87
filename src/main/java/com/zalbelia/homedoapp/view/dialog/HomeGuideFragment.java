/*
 * A full-screen, frameless overlay shown over the home page with two exits. A close icon only
 * dismisses it, while a button dismisses it and then notifies an optional ConfirmListener. The
 * owner registers the listener through setConfirmListener before the user taps.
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

public class HomeGuideFragment extends AbsSelectPicDialogFragment {
    private ConfirmListener confirmListener;

    /**
     * The listener is not saved in the arguments, so a fragment recreated by the system has no
     * listener until it is set again.
     */
    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Setting the style in onCreate, before the dialog is created, is what makes it frameless.
        setStyle( STYLE_NO_FRAME, 0);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The window setup matches the other full-screen guide overlays: centered, with padding
        // removed and both dimensions matching the parent.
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
        final View parentView = inflater.inflate(R.layout.homepage_guide_tips, null);
        final ImageView closeTips=(ImageView)parentView.findViewById(R.id.close_tips);
        Button toUser=(Button)parentView.findViewById(R.id.toUserCenter);
        closeTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon never calls the listener.
                dismiss();
            }
        });
        toUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying so the listener acts after the overlay is gone;
                // confirmListener stays null unless set through setConfirmListener.
                dismiss();
                if( confirmListener != null){
                    confirmListener.onConfirm();
                }
            }
        });
        return parentView;
    }

    /**
     * The callback for the toUserCenter button, called with no arguments after the dialog is
     * dismissed.
     */
    public interface ConfirmListener{
        void onConfirm();
    }
}
