/*
 * Dialog fragment that shows the fragment_fail_activity layout; the kenw view is the only control
 * it wires, and a tap on it closes the dialog.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

public class FailActivityDialogFragment extends AbsDialogFragment {

    /**
     * Takes no arguments; all content comes from the layout.
     */
    public static FailActivityDialogFragment instance(){
        return new FailActivityDialogFragment();
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_fail_activity, null);
        TextView kown = view.findViewById(R.id.kenw);
        kown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }
}
