/*
 * Shows the profile of a service's publisher. On creation it requests the service detail for the
 * id passed in the launch intent under "uId". When the reply arrives, showServiceDetail fills the
 * job tag grid, the avatar, the name, the join date and the verification badges. showServiceDetail
 * runs only from the request's success callback. A failure shows the server message as a toast and
 * leaves the layout unfilled.
 */
package com.zalbelia.homedoapp.cps.need;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.home_page.adapter.JobTagAdapter;
import com.zalbelia.homedoapp.cps.home_page.bean.ServiceDetailData;
import com.zalbelia.homedoapp.cps.net.service.ServiceDetailRequest;
import com.zalbelia.homedoapp.util.CityUtil;
import com.zalbelia.homedoapp.util.ImageLoaderUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TimeFormatUtil;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.homedoapp.view.CustomImageView;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public class NeedProvidActivity extends BlueTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be set here before loadServiceDetail runs, because the success path
        // later looks up views by id in this layout.
        super.setupActivity(savedInstanceState, R.layout.activity_need_provid);

       loadServiceDetail();

    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("发布方");
    }

    private void loadServiceDetail() {
        LogUtil.log("13213", "0   ");
        ServiceDetailRequest request = new ServiceDetailRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                // The result is cast straight to ServiceDetailData, so any other object delivered
                // by the request would throw a ClassCastException here.
                onServiceDetailLoaded((ServiceDetailData) result);
            }

            public void onServiceDetailLoaded(ServiceDetailData data) {
                showServiceDetail(data);
            }

            @Override
            public void onFailed(String msg, int key) {
                ToastUtil.show(msg);
            }
        });
        // The id comes from the "uId" extra; if the caller did not supply it, null is passed to
        // execute.
        String svc_guid = getIntent().getStringExtra("uId");
        request.execute(svc_guid);
    }


    private void showServiceDetail(ServiceDetailData d) {

        //需求

        JobTagAdapter jobTagAdapter = new JobTagAdapter();
        GridView gridView1 = (GridView) findViewById(R.id.job_tab);
        gridView1.setAdapter(jobTagAdapter);
        // The job description string is split into a list by CityUtil.splitToList, and that list
        // becomes the adapter's data for the job_tab grid.
        jobTagAdapter.setData(CityUtil.splitToList(d.getJobDescription()));

        // 用户头像
        final CustomImageView userIcon = (CustomImageView) findViewById(R.id.user_icon);
        // A null or empty avatar URL skips the image loader and shows the pic_icon placeholder
        // directly.
        if (TextUtils.isEmpty(d.getUserAvatar())) {
            userIcon.setImageResource(R.drawable.pic_icon);
        } else {
            ImageLoaderUtil.getInstance().displayImage(d.getUserAvatar(), userIcon, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    // The placeholder is shown while loading and again on failure, so a slow or
                    // broken URL still leaves the default icon in place.
                    userIcon.setImageResource(R.drawable.pic_icon);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    userIcon.setImageResource(R.drawable.pic_icon);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view,
                                              Bitmap loadedImage) {
                    // A completed load whose URI is empty falls back to the placeholder instead of
                    // showing the returned bitmap.
                    if (TextUtils.isEmpty(imageUri)) {
                        userIcon.setImageResource(R.drawable.pic_icon);
                    } else {
                        userIcon.setImageBitmap(loadedImage);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }
        //用户姓名
        TextView userNameTv = (TextView) findViewById(R.id.user_name);
        TextView userAddTimeTv = (TextView) findViewById(R.id.user_add_time);

        userAddTimeTv.setText(TimeFormatUtil.formatDate(d.getJoinTime()) + "加入");
        userNameTv.setText(d.getUserName());

        ImageView mImageVerfied = (ImageView) findViewById(R.id.is_renzheng);

        ImageView mVerfiedImg = (ImageView) findViewById(R.id.renzheng_icon);
        // Both badge views are shown only when the auth value is exactly the string "20". Calling
        // equals on the literal means a null value hides them instead of throwing.
        if ("20".equals(d.getIsRealNameAuth())) {
            mImageVerfied.setVisibility(View.VISIBLE);
            mVerfiedImg.setVisibility(View.VISIBLE);
        } else {
            mImageVerfied.setVisibility(View.GONE);
            mVerfiedImg.setVisibility(View.GONE);
        }
    }

}
