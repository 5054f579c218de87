/*
 * Binds a search header and a refresh layout with a list, but loads no data into the list. Tapping
 * the back area finishes the host activity when there is one, while the camera and more icons only
 * show short toasts. initView finds the views, then initData gives the list a vertical layout and
 * a divider, so it relies on recyclerView having been assigned in initView first.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.business.news.view.NewsSearchEdit;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

public class NewsInformationAIOCRFragment extends NewBaseFragment {
    private BGARefreshLayout bgaRefreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout mNews_rl_news;
    private RadioButton mHome_button;
    private NewsSearchEdit mNews_information_et;
    private ImageView mNews_search_iv;
    private ImageView mNews_iv_search_photo;
    private RelativeLayout mNews_iv_more_action;


    /**
     * Only the back area, the camera icon and the more-actions layout get click listeners;
     * mHome_button, the search field and the search icon are found but not wired here.
     */
    private void bindViews(View view) {
        mNews_rl_news = (RelativeLayout) view.findViewById(R.id.news_rl_news);
        mHome_button = (RadioButton) view.findViewById(R.id.home_button);
        mNews_information_et = (NewsSearchEdit) view.findViewById(R.id.news_information_et);
        mNews_search_iv = (ImageView) view.findViewById(R.id.news_search_iv);
        mNews_iv_search_photo = (ImageView) view.findViewById(R.id.news_iv_search_photo);
        mNews_iv_more_action = (RelativeLayout) view.findViewById(R.id.news_iv_more_action_layout);
        mNews_rl_news.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the fragment is detached when the tap arrives, getActivity is null and
                // nothing happens.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
        mNews_iv_search_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "相机", Toast.LENGTH_SHORT).show();
            }
        });
        mNews_iv_more_action.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(getActivity(), "更多", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes no arguments, so the fragment reads nothing from getArguments.
     */
    public static NewsInformationAIOCRFragment newInstance() {
        NewsInformationAIOCRFragment fragment = new NewsInformationAIOCRFragment();
        return fragment;
    }

    @Override
    protected void initData() {

        //recyclerView设置layoutManager
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        // Vertical is already LinearLayoutManager's default, and the divider below uses the same
        // orientation.
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        //设置分隔线
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));


    }

    @Override
    protected void initView(View view) {
        // bindViews runs first and also attaches the click listeners; the refresh layout and list
        // are found afterwards and bindViews does not use them.
        bindViews(view);
        bgaRefreshLayout = (BGARefreshLayout) view.findViewById(R.id.news_brl_aiocr);
        recyclerView = (RecyclerView) view.findViewById(R.id.news_rv_aiocr);

    }


    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_news_information_aiorc;
    }



    @Override
    public void onClick(View v) {

    }
}
