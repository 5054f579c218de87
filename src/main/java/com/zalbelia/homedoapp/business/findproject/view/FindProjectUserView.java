/*
 * Drives the user page of the project-finding section: a RecyclerView list with a profile header
 * row on top. The constructor inflates the header, binds its widgets and gives it to a
 * FindProjectUserInfoAdapter as the list header. The owner then calls setListener and, depending
 * on login state, setNoLoginView or setLoginView and updateHeaderData, plus updateListData for the
 * rows. Every click is forwarded to the IHomePageViewListener only once one has been set.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.adapter.FindProjectUserInfoAdapter;
import com.zalbelia.homedoapp.business.findsomeone.bean.FindManpowerBean;
import com.zalbelia.homedoapp.business.findsomeone.bean.UserInfoList;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;

import java.util.List;

/**
 * The type Find project user view.
 */
public class FindProjectUserView {
    private Context context;
    /**
     * Root view of the page; it must contain the category_home_rv RecyclerView.
     */
    private View    view;

    private TextView name;
    private ImageView imageView;
    private TextView remark;
    private TextView perfectInformation;
    /**
     * Inflated once without a parent and handed to the adapter, which shows it as the list header.
     */
    private View mHeaderView;
    /**
     * Null until setListener is called; every click handler checks it first.
     */
    private IHomePageViewListener listener;
    private FindProjectUserInfoAdapter findProjectUserInfoAdapter;

    /**
     * Instantiates a new Find project user view.
     *
     * @param context the context
     * @param view    the view
     */
    public FindProjectUserView(Context context, View view) {
        this.context = context;
        this.view = view;

        initView();
    }

    /**
     * Both the avatar image and the whole header_layout send onSettingListener. Only the
     * perfect_information text sends onPerfectInformation.
     */
    private void initHeaderInfo(View headerView) {
        imageView = headerView.findViewById(R.id.image);
        name = headerView.findViewById(R.id.name);
        remark = headerView.findViewById(R.id.remark);
        perfectInformation = headerView.findViewById(R.id.perfect_information);

        perfectInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onPerfectInformation();
                }
            }
        });

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onSettingListener();
                }
            }
        });

        LinearLayout headerLayout = headerView.findViewById(R.id.header_layout);
        headerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    listener.onSettingListener();
                }
            }
        });

    }

    private void initHeaderView(){
        // A null parent leaves the header unattached here; the adapter places it in the list.
        mHeaderView = View.inflate(context, R.layout.find_project_user_header_view, null);
        initHeaderInfo(mHeaderView);
    }

    private void initUserInfoList(View view) {
        LinearLayoutManager linearLayout = new LinearLayoutManager(context);
        RecyclerView listRv = view.findViewById(R.id.category_home_rv);
        listRv.setLayoutManager(linearLayout);
        // The adapter is created with the row layout resource. Row clicks come back through
        // OnItemListener.
        findProjectUserInfoAdapter = new FindProjectUserInfoAdapter(context, R.layout.find_project_user_info_item);
        listRv.setAdapter(findProjectUserInfoAdapter);
        findProjectUserInfoAdapter.setListener(new FindProjectUserInfoAdapter.OnItemListener() {
            @Override
            public void onItemListener(UserInfoList.ItemList itemList) {
                if(listener != null){
                    // Passes on the tapped row's ItemList unchanged.
                    listener.onItemClick(itemList);
                }

            }
        });
        // Relies on mHeaderView already being inflated, which initView guarantees.
        findProjectUserInfoAdapter.setHeaderView(mHeaderView);
    }

    /**
     * The header must be built first. Reversing the two calls would hand the adapter a null header
     * view.
     */
    private void initView() {
        initHeaderView();
        initUserInfoList(view);
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Sets login view.
     */
    public void setLoginView(){
        // Logged-in reset: default avatar and blank name and remark. The visibility of
        // perfectInformation is left as it was.
        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.head_touxiang_btn_normal, imageView, R.drawable.head_touxiang_btn_normal);
        name.setText("");
        remark.setText("");
    }

    /**
     * Sets no login view.
     */
    public void setNoLoginView() {
        // Logged-out state: default icon with its own fallback drawable and two fixed prompt
        // texts. The perfect-information entry is hidden.
        GlideLoadUtils.getInstance().glideLoad(context, R.drawable.icon_find_default, imageView, R.drawable.default_image);
        name.setText("立即登录");
        remark.setText("前往更多「我的」管理 >");
        perfectInformation.setVisibility(View.GONE);
    }

    /**
     * Update header data.
     *
     * @param dataBean the data bean
     */
    public void updateHeaderData(FindManpowerBean.DataBean dataBean) {
        // dataBean must not be null. A null or empty name shows as "". The avatar falls back to
        // the default head drawable.
        GlideLoadUtils.getInstance().glideLoad(context, dataBean.getUserIcon(), imageView, R.drawable.head_touxiang_btn_normal);
        name.setText(TextUtils.isEmpty(dataBean.getName()) ? "" : dataBean.getName());
        // TextUtils.equals is null-safe: an accountType of "1" shows the company name (or "") and
        // reveals the perfect-information entry. For null or "2", the fixed uncertified text is
        // shown and visibility is not changed.
        if(TextUtils.equals(dataBean.getAccountType(), "1")){
            remark.setText(TextUtils.isEmpty(dataBean.getCompanyName()) ? "" : dataBean.getCompanyName());
            perfectInformation.setVisibility(View.VISIBLE);
        }else{
            remark.setText("未认证公司");
        }

    }

    /**
     * Update list data.
     *
     * @param userInfoList the user info list
     */
    public void updateListData(List<UserInfoList> userInfoList) {
        // A null or empty list clears the adapter, so rows from an earlier load do not stay on
        // screen. For example, passing null after three rows leaves only the header.
        if(userInfoList == null || userInfoList.isEmpty()){
            findProjectUserInfoAdapter.clearData();
        }else{
            findProjectUserInfoAdapter.setData(userInfoList);
        }
    }

    /**
     * The interface I home page view listener.
     */
    public interface IHomePageViewListener {

        /**
         * On item click.
         *
         * @param bean the bean
         */
        void onItemClick(UserInfoList.ItemList bean);

        /**
         * On perfect information.
         */
        void onPerfectInformation();

        /**
         * On setting listener.
         */
        void onSettingListener();
    }
}
