/*
 * Two-button dialog. Cancel always dismisses it. Confirm calls BackOnclick.sureCommit and then
 * dismisses, but only when a callback has been set; otherwise the click does nothing and the
 * dialog stays open.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

public class RechargeCancelDialogFragment extends AbsDialogFragment {


    private BackOnclick backOnclick;
    private Button submitCancle;
    private Button submitSure;

    public RechargeCancelDialogFragment() {

    }
    public static RechargeCancelDialogFragment instance() {
        RechargeCancelDialogFragment dialogFragment = new RechargeCancelDialogFragment();
        return dialogFragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {

        // Inflated without a parent view, so the dialog base class controls how this view is
        // attached.
        View view = inflater.inflate(R.layout.fragment_rechargei, null);

        submitCancle = view.findViewById(R.id.ios_dialog_cancel);
        submitSure = view.findViewById(R.id.ios_dialog_confirm);

        submitCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RechargeCancelDialogFragment.this.dismiss();
            }
        });

        submitSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no callback set, the dialog does not dismiss on confirm.
                if (backOnclick != null) {
                    backOnclick.sureCommit();
                    RechargeCancelDialogFragment.this.dismiss();
                }
            }
        });
        return view;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    public interface BackOnclick {
        void sureCommit();
    }

    /**
     * Read when confirm is clicked, so it can be set at any time before that click.
     */
    public void setBackOnclick(BackOnclick backOnclick) {
        this.backOnclick = backOnclick;
    }
}
