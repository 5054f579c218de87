/*
 * Fragment that offers three registration choices (company, personal, other) and hands the user's
 * pending identity data to the host activity. newInstance stores userId, unionId, platform, phone,
 * code and name in the arguments bundle, and onCreate reads them back into fields. onAttach
 * requires the host to implement the listener interface. onViewCreated binds the views first and
 * then starts HebiInfoRequest, whose success callback fills a tips list and sizes an icon by item
 * count. Each button forwards the stored values to its matching listener callback, and the calls
 * are skipped once the fragment is detached.
 */
package com.zalbelia.homedoapp.fragment.user.login;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.RegisterTipsAdapter;
import com.zalbelia.homedoapp.base.TitleFragment;
import com.zalbelia.homedoapp.bean.user.login.HebiInfoResult;
import com.zalbelia.homedoapp.net.request.user.login.HebiInfoRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.retrofit.base.HttpConfig;
import com.zalbelia.homedoapp.share.SharePlatform;
import com.zalbelia.homedoapp.utils.DimensUtils;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class BindingRegisterFragment extends TitleFragment {

    /**
     * The bundle keys are shared by newInstance for writing and onCreate for reading, so changing
     * one side alone loses that value.
     */
    public static final String KEY_USER_ID = "user.id";

    public static final String KEY_UNION_ID = "user.union.id";

    public static final String KEY_PLATFORM = "platform";

    public static final String KEY_PHONE = "phone";

    public static final String KEY_CODE = "code";

    public static final String KEY_CLASS_NAME = "name";

    private LinearLayout registerTipsLayout;

    private ImageView hebiIconImg;

    private RecyclerView registerRv;

    /**
     * Rebuilt with a fresh listener by every requestData call.
     */
    private HebiInfoRequest hebiInfoRequest;

    private LinearLayout companyRegister, personalRegister, otherRegister;

    private String userId, unionId, phoneNum, code, name;

    private SharePlatform platform;

    /**
     * Set in onAttach and cleared in onDetach, which is why each click handler checks it for null.
     */
    private OnBindingRegisterFragmentListener mListener;

    public interface OnBindingRegisterFragmentListener {
        void onRegisterNext(String userId, String unionId, SharePlatform platform, String phoneNum, String code);

        void onRegisterCompanyNext(String userId, String unionId, SharePlatform platform, String phoneNum, String code);

        void onRegisterOtherNext(String userId, String unionId, SharePlatform platform, String phoneNum, String code);
    }

    public static BindingRegisterFragment newInstance(String userId, String unionId, SharePlatform platform, String phoneNum, String code, String name) {
        BindingRegisterFragment fragment = new BindingRegisterFragment();
        Bundle args = new Bundle();
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_UNION_ID, unionId);
        // putSerializable only compiles because SharePlatform is Serializable, and onCreate casts
        // it back from getSerializable.
        args.putSerializable(KEY_PLATFORM, platform);
        args.putString(KEY_PHONE, phoneNum);
        args.putString(KEY_CODE, code);
        args.putString(KEY_CLASS_NAME, name);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The fragment framework recreates fragments through this empty constructor, and the values
     * survive only because they travel in the arguments bundle.
     */
    public BindingRegisterFragment() {
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A host without the interface fails right at attach with a RuntimeException instead of
        // later on a button press.
        if (activity instanceof OnBindingRegisterFragmentListener) {
            mListener = (OnBindingRegisterFragmentListener) activity;
        } else {
            throw new RuntimeException(activity.toString()
                    + " must implement OnNewLoginFragmentListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_binding_register, container, false);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference stops the click handlers from calling into an activity the
        // fragment no longer belongs to.
        mListener = null;
    }


    @Override
    protected void initContent() {
        setTitle(getString(R.string.fast_register));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments every field stays null, and those nulls are passed to the listener as
        // they are.
        if (getArguments() != null) {
            userId = getArguments().getString(KEY_USER_ID);
            unionId = getArguments().getString(KEY_UNION_ID);
            platform = (SharePlatform) getArguments().getSerializable(KEY_PLATFORM);
            phoneNum = getArguments().getString(KEY_PHONE);
            code = getArguments().getString(KEY_CODE);
            name = getArguments().getString(KEY_CLASS_NAME);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before requestData because the success callback writes to the views it
        // looks up.
        initView(view);

        requestData();
    }

    private void requestData() {
        initHebiRequest();

        hebiInfoRequest.getHebiInfo();
    }

    private void initHebiRequest() {
        hebiInfoRequest = new HebiInfoRequest(getContext());
        hebiInfoRequest.setListener(new BaseHttpRequest.IRequestListener<HebiInfoResult>() {
            @Override
            public void onFailed(String msg, int resultCode) {
                // A failed request only shows the message; the tips area keeps its layout state.
                ToastUtils.showSmallCenter(msg);
            }

            @Override
            public void onSuccess(HebiInfoResult result) {
                // A null context means the fragment was detached before the response arrived, and
                // dp2px and the adapter both need a context.
                if (getContext() == null) {
                    return;
                }
                if (result != null && result.getData() != null) {
                    List<HebiInfoResult.DataBean.Items> items = result.getData().getItems();
                    String imgUrl = result.getData().getImgUrl();

                    // The adapter is built before branching but only attached when there is at
                    // least one item.
                    RegisterTipsAdapter adapter = new RegisterTipsAdapter(getContext(), R.layout.register_tip_item);

                    if (items.isEmpty()) {
                        // INVISIBLE hides the tips but keeps their space in the layout, unlike
                        // GONE.
                        registerTipsLayout.setVisibility(View.INVISIBLE);
                    } else if (items.size() == 1) {
                        registerTipsLayout.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hebiIconImg.getLayoutParams();

                        // A single tip gets a 21dp icon, while two or more get 35dp; the rest of
                        // both branches is identical.
                        layoutParams.width = DimensUtils.dp2px(getContext(), 21f);
                        layoutParams.height = DimensUtils.dp2px(getContext(), 21f);

                        hebiIconImg.setLayoutParams(layoutParams);
                        GlideLoadUtils.getInstance().glideLoad(getActivity(), imgUrl, hebiIconImg);

                        adapter.setTextColor(1);
                        adapter.setData(items);

                        registerRv.setLayoutManager(new LinearLayoutManager(getContext()));
                        registerRv.setAdapter(adapter);

                    } else if (items.size() > 1) {
                        registerTipsLayout.setVisibility(View.VISIBLE);

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) hebiIconImg.getLayoutParams();

                        layoutParams.width = DimensUtils.dp2px(getContext(), 35f);
                        layoutParams.height = DimensUtils.dp2px(getContext(), 35f);

                        hebiIconImg.setLayoutParams(layoutParams);
                        GlideLoadUtils.getInstance().glideLoad(getActivity(), imgUrl, hebiIconImg);

                        adapter.setTextColor(1);
                        adapter.setData(items);

                        registerRv.setLayoutManager(new LinearLayoutManager(getContext()));
                        registerRv.setAdapter(adapter);
                    }
                }
            }
        });
    }


    /**
     * 初始化布局
     *
     * @param view view
     */
    private void initView(View view) {
        // On Lollipop and later, the title layout is padded at the top by the status bar height so
        // its content is not drawn under the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(getActivity());
            view.findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
            StatusBarUtils.setStatusFont(getActivity(), true);
        }

        hebiIconImg = view.findViewById(R.id.hebi_icon_img);
        registerTipsLayout = view.findViewById(R.id.register_tips);
        registerRv = view.findViewById(R.id.register_rv);
        companyRegister = view.findViewById(R.id.company_register_button);
        personalRegister = view.findViewById(R.id.personal_register_button);
        otherRegister = view.findViewById(R.id.other_register_button);

        ImageView loginLogo = view.findViewById(R.id.login_icon_layout);
        String keyLoginLogoM = HttpConfig.newInstance(getActivity()).getKeyLoginLogoM();
        // The server-configured logo key is loaded, with zalbelia_login_logo as the fallback
        // drawable.
        GlideLoadUtils.getInstance().glideLoad(getActivity(), keyLoginLogoM, loginLogo, R.drawable.zalbelia_login_logo);

        // The three buttons differ only in which listener method receives the same five stored
        // values; name is not passed.
        companyRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onRegisterCompanyNext(userId, unionId, platform, phoneNum, code);
                }
            }
        });

        personalRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onRegisterNext(userId, unionId, platform, phoneNum, code);
                }
            }
        });

        otherRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mListener) {
                    mListener.onRegisterOtherNext(userId, unionId, platform, phoneNum, code);
                }
            }
        });


    }

}
