/*
 * Hosts the goods tab's top bar and a pager with two child pages, titled "分类" and "品牌馆" and held
 * by the child fragment manager. On first load and each time it is shown again, it asks the view
 * to check unread messages, and it also reapplies the status-bar font mode on first view creation
 * and each re-show. Bar actions arrive through the CallBackListener methods: the camera search
 * asks for camera and storage permission before opening FindGoodsCameraActivity, the message entry
 * is gated by an access check and login, and search opens BlackTechSearchActivity with a custom
 * enter animation.
 */
package com.zalbelia.homedoapp.business.blacktech.fragment;

import android.Manifest;
import android.content.Intent;
import androidx.core.app.ActivityCompat;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.user.LoginActivity;
import com.zalbelia.homedoapp.activity.webview.BrowserWebViewActivity;
import com.zalbelia.homedoapp.base.NewBaseFragment;
import com.zalbelia.homedoapp.business.blacktech.activity.BlackTechSearchActivity;
import com.zalbelia.homedoapp.business.blacktech.view.BlackTechCategoryGoodsView;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.FindGoodsCameraActivity;
import com.zalbelia.homedoapp.config.AppConfig;
import com.zalbelia.homedoapp.config.NewSubAccountConfig;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.permission.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

public class BlackTechCategoryGoodsFragment extends NewBaseFragment implements BlackTechCategoryGoodsView.CallBackListener {

    /**
     * Created in initView; onHiddenChanged guards against it still being null.
     */
    private BlackTechCategoryGoodsView goodsView;


    public static BlackTechCategoryGoodsFragment newInstance() {
        return  new BlackTechCategoryGoodsFragment();
    }

    private void requestPermission(){
        // The camera screen opens only from the success callback; the failed callback does
        // nothing, so a refusal leaves the user here with no message.
        PermissionUtils.getInstance().requestPermission(getActivity(), new PermissionUtils.PermissionListener() {
            @Override
            public void success() {
                startActivity(new Intent(getActivity(), FindGoodsCameraActivity.class));
            }

            @Override
            public void failed() {

            }
        }, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Override
    protected void initData() {
        // The unread check runs here once on first load; later refreshes come from onHiddenChanged
        // when the fragment is shown again.
        goodsView.checkUnread();

        List<String> titleList = new ArrayList<>();
        titleList.add("分类");
        titleList.add("品牌馆");

        // The child fragment manager keeps the pager's pages nested inside this fragment.
        goodsView.initViewPagerFragment(titleList,getChildFragmentManager());
    }

    @Override
    protected void initView(View view) {
        // getActivity can be null when the fragment is detached, so the status-bar call is skipped
        // then.
        if (getActivity() != null) {
            StatusBarUtils.setStatusFont(getActivity(), true);
        }
        goodsView = new BlackTechCategoryGoodsView(getActivity(),view);
        goodsView.setListener(this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the show transition acts: hiding does nothing, while showing reapplies the
        // status-bar font and refreshes the unread state.
        if (!hidden) {
            if (getActivity() != null) {
                StatusBarUtils.setStatusFont(getActivity(), true);
            }
            if(goodsView!=null){
                goodsView.checkUnread();
            }

        }
    }

    @Override
    protected int getContentLayoutId() {

        return R.layout.black_tech_category_goods_activity;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onToFindGoodsListener() {
        requestPermission();
    }

    @Override
    public void onToMessageListener() {
        // Returns silently when the "我的消息" access check fails; otherwise logged-out users go to
        // login and logged-in users open the message web page.
        if (!NewSubAccountConfig.isAccess("我的消息")) return;
        if (!AppConfig.getInstance(getActivity()).isLogin()) {
            startActivity(new Intent(getActivity(), LoginActivity.class));
        } else {
            Intent intent = new Intent(getActivity(), BrowserWebViewActivity.class);
            // The message URL is built from the access token current at tap time.
            intent.putExtra("url", ConstUrl.getMessageUrl(AppConfig.getInstance(getActivity()).getAccesstoken()));
            startActivity(intent);
        }
    }

    @Override
    public void onToSearchBlackTechGoods() {
        if (getActivity() != null) {
            // An exit animation id of 0 means this screen plays no exit animation while the search
            // screen enters with findgoods_search_in.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeCustomAnimation(
                    getActivity(),
                    R.anim.findgoods_search_in,  0);
            ActivityCompat.startActivity(getActivity(), new Intent(getActivity(), BlackTechSearchActivity.class), options.toBundle());

        }
    }
}
