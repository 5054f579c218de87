/*
 * Shows a brand list grouped by index letter, with a web banner header and an alphabet side bar
 * that both jumps the list and follows its scroll. onViewCreated runs initView, initData and
 * initRightIndexBar in that order, because the later steps use the views found first. initData
 * requests the brands, and on success classifyShops sorts them into letter groups in resource
 * order and marks the first brand of each group as a title. The result fills a BrandAdapter whose
 * header holds a JS-bridge web view. Touching a letter scrolls to that group, scrolling highlights
 * the letter of the first visible group, and tapping a brand opens a goods search for its name.
 */
package com.zalbelia.homedoapp.business.findgoods.fragment.category;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obtaren.ANSAutoPageTracker;
import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.ItemClickUtils;
import com.zalbelia.homedoapp.base.OldBaseFragment;
import com.zalbelia.homedoapp.business.findgoods.activity.search.GoodsListNewActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.view.category.AlphabetView;
import com.zalbelia.homedoapp.business.findgoods.adapter.category.BrandAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.category.BrandBean;
import com.zalbelia.homedoapp.jsbridge.H5BeanActionManager;
import com.zalbelia.homedoapp.net.api.ConstUrl;
import com.zalbelia.homedoapp.net.request.GetBandListRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link Fragment} subclass.
 */
public class BrandFragment extends OldBaseFragment implements ANSAutoPageTracker {
    private RecyclerView brandRecy;
    private View view;
    private LinearLayoutManager brandManager;
    private AlphabetView alphabetView; //索引view侧边视图
    private TextView alertText; //显示tv
    /**
     * Shared by the class and used only to hide the letter popup after a delay.
     */
    private static Handler handler = new Handler();
    /**
     * Flat list shown by the adapter; the letter bar and the scroll listener look up brands in it
     * by position.
     */
    private List<BrandBean> datas;
    /**
     * Letter last highlighted by the scroll listener. It is empty until the first scroll and is
     * compared so the bar only changes when the letter does.
     */
    private String currentIndex = "";


    /**
     * Groups brands in the order of the brand_index resource array. Each tag except the hot tag
     * "热" gets an empty bucket; brands whose index matches a bucket are appended to it, and brands
     * with no matching bucket are dropped. The input list is then cleared, refilled with the
     * non-empty buckets and returned, so the caller gets the same list object back. For example,
     * brands indexed B, A, B become A1, B1, B2, with A1 and B1 marked as titles, if A comes before
     * B in the array.
     */
    private List<BrandBean> classifyShops(List<BrandBean> datas) {
        Map<String, List<BrandBean>> linkedHashMap = new LinkedHashMap<>();
        // Used only when no activity is attached; otherwise the resource array replaces it.
        String[] brandIndexTatgs = new String[27];
        if (getActivity() != null) {
            brandIndexTatgs = getActivity().getResources().getStringArray(R.array.brand_index);
        }
        for (String tag : brandIndexTatgs) {
            if (!"热".equals(tag)) {
                linkedHashMap.put(tag, new ArrayList<>());
            }
        }
        for (BrandBean shop : datas) {
            if (linkedHashMap.containsKey(shop.getBrandIndex())) {
                List<BrandBean> shops = linkedHashMap.get(shop.getBrandIndex());
                if (shops != null) {
                    shops.add(shop);
                }
            }
        }
        datas.clear();
        for (Map.Entry<String, List<BrandBean>> entry : linkedHashMap.entrySet()) {
            List<BrandBean> brands = entry.getValue();
            if (brands.isEmpty()) {
                continue;
            }
            // The first brand of each group is flagged as that group's title row.
            brands.get(0).setTitle(true);
            datas.addAll(brands);
        }
        linkedHashMap.clear();
        return datas;
    }

    private void initData() {
        // Starts empty so the letter bar and the scroll listener find an empty list until the
        // response arrives.
        this.datas = new ArrayList<>();
        GetBandListRequest brandListRequest = new GetBandListRequest(getActivity());
        brandListRequest.setListener(new BaseHttpRequest.IRequestListener<List<BrandBean>>() {
            @Override
            public void onSuccess(List<BrandBean> brandBeans) {
                if (brandBeans == null) {
                    return;
                }
                // A response that arrives after the fragment has lost its context is ignored.
                if (getContext() == null) {
                    return;
                }


                // classifyShops returns brandBeans itself, regrouped, and its contents are copied
                // into datas.
                datas.addAll(classifyShops(brandBeans));
                CommonRecyclerAdapter<BrandBean> adapter = new BrandAdapter(getContext(), datas, R.layout.find_goods_item_category_band);

                adapter.setItemClickListener(new CommonRecyclerAdapter.OnItemClickListener<BrandBean>() {
                    @Override
                    public void onItemClick(BrandBean brandBean, int i) {

                    }

                    @Override
                    public void onItemClick(BrandBean brandBean) {
                        // Opens the goods list searching for the brand name, passed under the
                        // "onSearch" extra, with the findgoods_search_in enter animation.
                        Intent intent = new Intent(getActivity(), GoodsListNewActivity.class);
                        intent.putExtra("onSearch", brandBean.getBrandName());
                        ActivityOptionsCompat in = ActivityOptionsCompat.makeCustomAnimation(getActivity(), R.anim.findgoods_search_in, 0);
                        ContextCompat.startActivity(getActivity(), intent, in.toBundle());

                        LogUtil.i("onSearch", "brandname==" + brandBean.getBrandName());
                    }

                    @Override
                    public void onItemLongClick() {
                        ItemClickUtils.bindItemClickListener(this);
                    }
                });
                // The header is a web view that loads the brand banner page. Its bridge messages,
                // named or default, go to H5BeanActionManager with the activity and the callback.
                View header = View.inflate(getActivity(), R.layout.find_goods_category_band_header, null);
                BridgeWebView webView = header.findViewById(R.id.web_view);
                webView.loadUrl(ConstUrl.URL_GOODS_BRAND_URL);
                webView.setDefaultHandler(new BridgeHandler() {

                    @Override
                    public void handler(String data, CallBackFunction function) {


                        H5BeanActionManager callMessageManager = H5BeanActionManager.getInstance();
                        callMessageManager.execute(data, getActivity(), function);


                    }

                });

                webView.registerHandler("registerHDBridgeHandler", new BridgeHandler() {

                    @Override
                    public void handler(String data, CallBackFunction function) {

                        H5BeanActionManager callMessageManager = H5BeanActionManager.getInstance();
                        callMessageManager.execute(data, getActivity(), function);


                    }

                });

                // The header takes adapter position 0, which is why a letter jump scrolls to a
                // brand's list index plus one.
                adapter.setHeaderView(header);
                brandRecy.setAdapter(adapter);

            }

            @Override
            public void onFailed(String msg, int errorCode) {

            }
        });
        brandListRequest.requestBandList();
        // Keeps the side bar's highlighted letter in step with the list as it scrolls.
        brandRecy.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int position = layoutManager.findFirstVisibleItemPosition();
                String brandIndex;
                try {
                    // The lookup fails and the callback stops here when the position is
                    // NO_POSITION (-1), because nothing is visible, or lies past the end of the
                    // list.
                    brandIndex = datas.get(position).getBrandIndex();
                } catch (IndexOutOfBoundsException e) {
                    return;
                }
                // At the very top, the first letter is selected and remembered, whatever brand is
                // visible.
                if (!recyclerView.canScrollVertically(-1)) {
                    alphabetView.setSelectedIndex(0);
                    currentIndex = alphabetView.getBrandIndex(0);
                    return;
                }
                // Position 0 is the header, so no letter change is made from it.
                if (position == 0) {
                    return;
                }
                // Skips the update when the visible group's letter has not changed.
                if (currentIndex.equals(brandIndex)) {
                    return;
                }
                currentIndex = brandIndex;
                alphabetView.setSelectedIndex(currentIndex);
            }
        });
    }

    private void initRightIndexBar() {
        if (getActivity() != null) {
            // The colours are only set when an activity is attached to supply the resources.
            alphabetView.setDefaultColor(getActivity().getResources().getColor(R.color.NC55));
            alphabetView.setSelectColor(getActivity().getResources().getColor(R.color.NC37));
        }
        // Starts on the first letter, matching the list's top position.
        alphabetView.setSelectedIndex(0);
        alphabetView.setChangedListener(new AlphabetView.OnTouchLetterChangedListener() {
            @Override
            public void onTouchLetterChangedListener(String s) {
                // While a finger moves over the bar, each new letter scrolls the list and is shown
                // in alertText.
                setIndexListViewItemListener(s);
                alertText.setText(s);
                alertText.setVisibility(View.VISIBLE);
            }
        });
        alphabetView.setReleasedListener(new AlphabetView.OnTouchLetterReleasedListener() {
            @Override
            public void onTouchLetterReleasedListener() {

                // Hides the popup letter half a second after the finger is released.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        alertText.setText("");
                        alertText.setVisibility(View.GONE);
                    }
                }, 500);
            }
        });
    }

    private void initView() {
        brandRecy = view.findViewById(R.id.left_category_brand_recy);
        brandManager = new LinearLayoutManager(getActivity());
        brandRecy.setLayoutManager(brandManager);
        alphabetView = view.findViewById(R.id.brand_index_view);
        alphabetView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        alertText = view.findViewById(R.id.alert_view);
    }

    public static BrandFragment newInstance() {
        return new BrandFragment();
    }

    public BrandFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.find_goods_fragment_category_brand, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initRightIndexBar();

    }


    private void setIndexListViewItemListener(String key) {
        // There is nothing to scroll before initData has created the list.
        if (datas == null) {
            return;
        }

        // The hot tag jumps to the top, where the header sits.
        if ("热".equals(key)) {
            brandRecy.scrollToPosition(0);
            return;
        }
        // Scans for the first brand with the touched letter; if none matches, the list stays where
        // it is.
        for (int i = 0; i < datas.size(); i++) {
            if (key.equals(datas.get(i).getBrandIndex())) {

                // Adds one for the header row at adapter position 0. For example, a group starting
                // at list index 5 is shown at adapter position 6.
                brandRecy.scrollToPosition(i + 1);
                break;
            }

        }

    }

    @Override
    public Map<String, Object> registerPageProperties() {
        Map<String, Object> map = new HashMap<>();
        map.put("$title", "商品分类品牌馆页面");
        map.put("content_type", "主要页面");
        return map;
    }

    @Override
    public String registerPageUrl() {
        // No page URL is reported for this page.
        return null;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        LogUtil.i("okhttp-----", "erere---" + isVisibleToUser);

    }

}
