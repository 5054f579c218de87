/*
 * Finds the project_sign text in the given window and forwards its clicks to the listener set
 * through setListener. Clicks that arrive before a listener is set are ignored.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class SearchJobView {


    private IHomePageViewListener listener;

    public interface IHomePageViewListener {

        void onSignClickListener();
    }

    public SearchJobView(Context context, Window window) {

        initUserInfoList(window);
    }


    private void initUserInfoList(Window window) {

        TextView projectSign = window.findViewById(R.id.project_sign);

        projectSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onSignClickListener();
                }
            }
        });
    }

    /**
     * Replaces any earlier listener; passing null turns the click forwarding off.
     */
    public void setListener(IHomePageViewListener listener) {

        this.listener = listener;
    }
}
