/*
 * Abstract fragment with the same blue title bar: onViewCreated binds the bar inside the
 * fragment's view, wires its back button to finish the host activity, lets the subclass build its
 * views in initViews, and only then runs BaseFragment's overlay setup and offline check.
 */
package com.zalbelia.homedoapp.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

public abstract class BlueTitleFragment extends BaseFragment {

    private View titleLayout;

    private ImageView backButton;
    private RelativeLayout leftLayout;
    private RelativeLayout rightLayout;
    private RelativeLayout middleLayout;
    private TextView titleText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        findTitleViews(view);
        initBackButton();
        initViews();
        // Called last, so the page's views exist before BaseFragment may show the no-network
        // overlay.
        super.onViewCreated(view, savedInstanceState);
    }

    private void findTitleViews(View view) {
        // The fragment layout must include blue_layout_title, or the lookups below fail.
        titleLayout = view.findViewById(R.id.blue_layout_title);
        backButton = (ImageView) titleLayout.findViewById(R.id.blue_title_left_back_iv);
        leftLayout = (RelativeLayout) titleLayout.findViewById(R.id.blue_title_left_layout);
        titleText = (TextView) titleLayout.findViewById(R.id.blue_title_middle_tv);
        rightLayout = (RelativeLayout) titleLayout.findViewById(R.id.blue_title_right_layout);
        middleLayout = (RelativeLayout) titleLayout.findViewById(R.id.blue_title_middle_layout);
    }

    protected void initBackButton() {
        backButton.setVisibility(View.VISIBLE);
        leftLayout.setVisibility(View.GONE);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                onTitleBackClick();
            }
        });
    }

    protected void onTitleBackClick() {
        // Closes the whole host activity, not only this fragment.
        getActivity().finish();
    }

    protected void hideBackButton() {
        backButton.setVisibility(View.GONE);
    }

    /**
     * Hides the custom middle layout while the text title is shown.
     */
    protected void setTitleText(String title) {
        titleText.setVisibility(View.VISIBLE);
        titleText.setText(title);
        middleLayout.setVisibility(View.GONE);
    }

    /**
     * Called on each view creation, after the title bar is bound and before the network check.
     */
    protected abstract void initViews();

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

}
