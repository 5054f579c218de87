/*
 * Binds the "my rights" screen. Header views show the avatar, name, VIP date, status, level icon
 * and remaining design count, above a RecyclerView backed by MyRightProjectAdapter. setViewData
 * fills the header and then hands the same data to the adapter. The avatar is loaded with
 * Universal Image Loader and falls back to a default drawable. Refresh and reload callbacks from
 * the adapter are forwarded to an IMyRihgtsViewActionListener, which must be set before they fire.
 * failRequest stops the refresh layout's animations.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.MyRightProjectAdapter;
import com.zalbelia.homedoapp.adapter.member.MyRightsAdapter;
import com.zalbelia.homedoapp.bean.member.MyRightsInterestsData;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.utils.NumberUtil;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.view.CustomImageView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 我的权益视图
 */

public class MyRightsNewView implements MyRightProjectAdapter.OnItemClickListener{

    private MyRightProjectAdapter mAdapter;
    public RecyclerView mRecyclerView;
    /**
     * Header views are assigned in initHeaderView and filled in setViewData.
     */
    CustomImageView avatarView;
        TextView userNameView;
 TextView  vipDateView;
        TextView  vipStatusView;
        ImageView levelIconView;
        TextView  surplusNumView ;
    private Context context;
    private BGARefreshLayout mrefresh;
    private IMyRihgtsViewActionListener mListener;
    /**
     * These are constant strings, which lets them serve as case labels in the grade switch.
     */
    private final String VIP1 = "V1";
    private final String VIP2 = "V2";
    private final String VIP3 = "V3";
    private final String VIP4 = "V4";
    private final String VIP5 = "V5";

    /**
     * initView uses the parameter c directly; the field is assigned afterwards and is read by
     * setViewData for the image loader.
     */
    public MyRightsNewView(Window view,Context c) {
        initView(view,c);
        context = c;

    }

    private void initHeaderView(Window view)
    {

             avatarView=(CustomImageView)view.findViewById(R.id.user_avater_url_iv);
             userNameView=(TextView) view.findViewById(R.id.user_name_tv);
             vipDateView=(TextView) view.findViewById(R.id.user_vip_date);
             vipStatusView=(TextView) view.findViewById(R.id.status);
             levelIconView=(ImageView) view.findViewById(R.id.user_level_iv);
            surplusNumView = (TextView) view.findViewById( R.id.desigh_surplus_num);

    }

    private void initView(Window view,Context c) {

        // Lollipop and later pad the title bar by the status-bar height; the cast requires an
        // Activity context.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) c);
            view.findViewById(R.id.layout_title).setPadding(0, statusBarHeight, 0, 0);
        }
        // The refresh layout gets no delegate here; it is used only to end animations in
        // failRequest.
        mrefresh = (BGARefreshLayout) view.findViewById(R.id.rl_recyclerview_refresh);
        /** 初始化RecyclerView控件 **/
        mRecyclerView = (RecyclerView) view.findViewById(R.id.my_rights_recycle_view);
        initHeaderView(view);
        LinearLayoutManager mManager = new LinearLayoutManager(c);
        /**
         * 设置布局管理器
         */
        mRecyclerView.setLayoutManager(mManager);
        mAdapter = new MyRightProjectAdapter();
        // Item and refresh callbacks from the adapter come back to this class.
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 判断等级是否过期
     */
    private void isOverdue(MyRightsInterestsData data,int lv ,int LVoverdue){
        // A null status hides the icon. A status containing the expired marker text gets the
        // overdue drawable, and any other status gets the normal one.
        if(data.getVipStatus() == null)
            levelIconView.setVisibility(View.GONE);
        else if(data.getVipStatus().contains("已过期"))
            levelIconView.setImageResource(LVoverdue);
        else
            levelIconView.setImageResource(lv);
    }

    @Override
    public void onRefresh() {
        // Forwards directly, so a listener must already be set.
        mListener.onRefresh();
    }

    /**
     * 重新加载
     */
    @Override
    public void againLoading() {
        mListener.againLoading();
    }

    /**
     * 失败时请求回调
     */
    public void failRequest() {
        mrefresh.endRefreshing();
        mrefresh.endLoadingMore();
    }

    /**
     * 监听事件接口
     */
    public static interface IMyRihgtsViewActionListener {
        public void onRefresh();

        public void onLoad();

        public void onItemClickListener();

        void onItemClickListener(int position, MyRightsAdapter adapter);

        public void againLoading();
    }

    /**
     * 设置监听
     */
    public void setOnMyRihgtsAdapterViewActionListener(IMyRihgtsViewActionListener mListener) {
        this.mListener = mListener;
    }

    public void setViewData(MyRightsInterestsData data ,boolean isLoad){
        // A null result leaves every view as it was.
        if(data == null)
            return;
        String endDate;
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this.context));
        ImageLoader.getInstance().displayImage(data.getFileName(),avatarView, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                // On a failed load the default head drawable replaces the avatar.
                avatarView.setImageResource(R.drawable.head_touxiang_btn_normal);
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // An empty image URI also shows the default head drawable rather than the loaded
                // bitmap.
                if (TextUtils.isEmpty(imageUri)) {
                    avatarView.setImageResource(R.drawable.head_touxiang_btn_normal);
                } else {
                    avatarView.setImageBitmap(loadedImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });

        // String concatenation turns a null account name into the text "null".
        userNameView.setText(""+data.getAccountName());
        LogUtil.e("1212",data.getAccountName());
        endDate = data.getEndDate();
        vipDateView.setText("VIP有效期:"+endDate);
        vipStatusView.setText("状态:"+data.getVipStatus());

          surplusNumView.setText(NumberUtil.formatToOnePoint(data.getDesignCount()));

          // A null grade leaves the level icon as it was; unknown grades hide it in the default
          // branch.
          if(data.getGradeName() != null) {
              LogUtil.e("1212", data.getGradeName());
              switch (data.getGradeName()) {
                  case VIP1:
                      isOverdue(data, R.drawable.lv_1,R.drawable.lv1_overdue);
                      break;
                  case VIP2:
                      isOverdue(data, R.drawable.lv_2,R.drawable.lv2_overdue);
                      break;
                  case VIP3:
                      isOverdue(data, R.drawable.lv_3,R.drawable.lv3_overdue);
                      break;
                  case VIP4:
                      isOverdue(data, R.drawable.lv_4,R.drawable.lv4_overdue);
                      break;
                  case VIP5:
                      isOverdue(data, R.drawable.lv_5,R.drawable.lv5_overdue);
                      break;
                  // The top grade label uses the superfine icon and the sixth-level overdue
                  // drawable.
                  case "特级":
                      isOverdue(data, R.drawable.lv_superfine_icon,R.drawable.lv6_overdue);
                      break;
                  default:
                      levelIconView.setVisibility(View.GONE);
              }
          }
          // The adapter is updated last, receiving the same data plus the isLoad flag.
          mAdapter.setData(data,isLoad);
    }

    /**
     * Item clicks from the adapter are ignored here.
     */
    @Override
    public void onItemClickListener(int position) {

    }

}
