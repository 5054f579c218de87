/*
 * Fragment that shows one web page: newInstance stores the URL in the arguments under "webUrl",
 * onCreate reads it back into url, and onViewCreated builds a WebFragmentController on the
 * inflated view and loads that URL.
 */
package com.zalbelia.homedoapp.common.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.common.activity.controller.WebFragmentController;

/**
 * 显示h5的fragment
 *
 */
public class CommonShowWebFragment extends BaseFragment {

    private WebFragmentController webHelper;
    private String url;

    /**
     * Create instances through this factory; a fragment built without arguments keeps url null,
     * and null is then passed to loadWebUrl.
     */
    public static CommonShowWebFragment newInstance(String url) {
        CommonShowWebFragment fragment = new CommonShowWebFragment();
        Bundle args = new Bundle();
        args.putString("webUrl", url);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            url = getArguments().getString("webUrl");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view; container
        // is still passed so the layout params resolve.
        return LayoutInflater.from(getActivity()).inflate(R.layout.fragment_common_show_web, container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle saveInstanceState) {
        super.onViewCreated(view,saveInstanceState);
        // The controller needs the inflated view, so it is built here rather than in onCreate.
        webHelper = new WebFragmentController(getActivity(),view);
        webHelper.loadWebUrl(url);


    }
}
