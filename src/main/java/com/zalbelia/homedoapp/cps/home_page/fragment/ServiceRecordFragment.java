/*
 * Shows the service scope for the id passed in at creation as a grid of service types and a
 * swipeable pager of scope images, with the selected scope's name in a text view. onViewCreated
 * first builds the loading dialog, the parallel name and image lists and both adapters, then sends
 * one ServiceRecordRequest. That order matters because the success callback writes into all of
 * them. On success, each scope item adds its name and its image at the same index, which lets the
 * page listener look up a name by page position.
 */
package com.zalbelia.homedoapp.cps.home_page.fragment;

import android.app.Dialog;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseFragment;
import com.zalbelia.homedoapp.cps.need.adapter.ServiceTypeAdapter;
import com.zalbelia.homedoapp.cps.home_page.bean.ServiceScopeData;
import com.zalbelia.homedoapp.cps.net.homepage.ServiceRecordRequest;
import com.zalbelia.homedoapp.util.CityUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.NoScrollGridView;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link ServiceRecordFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class ServiceRecordFragment extends BaseFragment {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Stays null when the fragment was created without arguments, and in that case null is sent as
     * the request parameter.
     */
    private String param;

    private LoadingDialog loadingDialog;
    private ServiceTypeAdapter serviceTypeAdapter;

    private TextView qualificationText;
    /**
     * Parallel to scopeImages: entries are added in pairs, so index i in both lists describes the
     * same scope item.
     */
    private List<String> scopeNames;
    private List<String> scopeImages;
    private ServiceImageAdapter imageAdapter;

    public ServiceRecordFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param param1 Parameter 1.
     * @return A new instance of fragment ServiceRecordFragment.
     */
    public static ServiceRecordFragment newInstance(String param1) {
        // Passing the value through arguments rather than a field keeps it available when the
        // system recreates the fragment through the empty constructor.
        ServiceRecordFragment fragment = new ServiceRecordFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            param = getArguments().getString(ARG_PARAM1);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_service_record, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupNoNetworkLayout(view);
        // Must run after setupNoNetworkLayout, because the request callback uses the dialog, lists
        // and adapters created there.
        refreshData();
    }

    private void refreshData() {
        // When the loading object is a Dialog it is shown through VdsAgent.showDialog from the
        // analytics SDK; otherwise show is called on it directly.
        if (!(loadingDialog instanceof Dialog)) {
            loadingDialog.show();
        } else {
            VdsAgent.showDialog((Dialog) loadingDialog);
        }

        ServiceRecordRequest request = new ServiceRecordRequest(getActivity());
        request.setListener(new BaseHttpRequest.IRequestListener<ServiceScopeData>() {
            @Override
            public void onSuccess(ServiceScopeData data) {
                loadingDialog.dismiss();
                if (data != null) {
                    LogUtil.log("getServiceScope", "--------     " + data.getServiceScope());
                    LogUtil.log("getServiceScope", "--------     " + CityUtil
                            .formatScope(data.getServiceScope()));
                    // The raw service scope goes through CityUtil.formatScope before the grid
                    // shows it. The two log lines above print the raw form and the formatted form.
                    serviceTypeAdapter.setItems(CityUtil.formatScope(data.getServiceScope()));
                    // A null or empty scope list leaves the pager and the qualification text
                    // untouched.
                    if (data.getScopeList() != null && data.getScopeList().size() > 0) {
                        for (ServiceScopeData.ScopeItem scopeItem : data.getScopeList()) {
                            scopeNames.add(scopeItem.getScopeName());
                            scopeImages.add(scopeItem.getScopeImage());
                        }
                        // The adapter keeps this same list object, so its page count follows
                        // scopeImages. The first name is then shown to match the pager's initial
                        // page 0.
                        imageAdapter.setImages(scopeImages);
                        if (null != scopeNames && scopeNames.size() > 0) {
                            qualificationText.setText("" + scopeNames.get(0));
                        }
                    }
                }
            }

            @Override
            public void onFailed(String failedMsg, int failedCode) {
                // A failure only hides the loader and shows the server message. The grid and the
                // pager keep whatever they held before.
                loadingDialog.dismiss();
                ToastUtil.show(failedMsg);
            }
        });
        request.requestData(param);
    }

    private void setupNoNetworkLayout(View view) {
        // Creates the loader and the empty lists before the views are wired, so the page listener
        // and the callback find them ready.
        loadingDialog = DialogUtil.createLoading(getActivity());
        loadingDialog.setMessage("");
        scopeNames = new ArrayList<>();
        scopeImages = new ArrayList<>();
        initServiceType(view);
        initPager(view);
    }

    private void initPager(View view) {
        ViewPager viewPager = (ViewPager) view.findViewById(R.id.vp_icon);
        qualificationText = (TextView) view.findViewById(R.id.qualification);
        imageAdapter = new ServiceImageAdapter();
        viewPager.setAdapter(imageAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int arg0) {
                // Page position maps directly to scopeNames. For example, selecting page 2 shows
                // the name added with the third scope item, whose image sits at scopeImages index
                // 2.
                qualificationText.setText("" + scopeNames.get(arg0));
            }
        });
    }

    private void initServiceType(View view) {
        NoScrollGridView serviceType = (NoScrollGridView) view.findViewById(R.id.service_type);
        serviceTypeAdapter = new ServiceTypeAdapter();
        serviceType.setAdapter(serviceTypeAdapter);
    }

    /**
     * Declares no methods, and the listener field below is only ever cleared, in onDetach.
     */
    public interface ServiceRecordListener {

    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    private ServiceRecordListener listener;

    /**
     * Pager adapter that creates one ImageView per page and loads the URL at that position through
     * the shared ImageLoader.
     */
    class ServiceImageAdapter extends PagerAdapter {

        private List<String> images;

        public void setImages(List<String> images) {
            // Null or empty input is ignored, so the previous images and page count stay as they
            // were.
            if (null != images && images.size() > 0) {
                this.images = images;
                notifyDataSetChanged();
            }
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getCount() {
            return images == null ? 0 : images.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(getActivity());
            // With no images the count is 0, so the pager does not normally ask for a page. If it
            // does, null is returned and nothing is added to the container.
            if (null == images || 0 == images.size()) {
                imageView = null;
            } else {
                ImageLoader.getInstance().displayImage(images.get(position), imageView);
                container.addView(imageView);
            }
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view added in instantiateItem. The object passed in is that same
            // ImageView, which also serves as the page key.
            container.removeView((View)object);
        }
    }
}
