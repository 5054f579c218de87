/*
 * Full-screen viewer for one certification image. The title and image URL come from the intent
 * extras "certification_name" and "cer_url", which CompanyInfoActivity sets, and a single tap on
 * the image closes the screen.
 */
package com.zalbelia.homedoapp.user_page;

import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.util.ImageLoader;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class CompanyCertificationActivity extends TitleActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.initTitleActivity(savedInstanceState, R.layout.activity_company_cer);
        initPhotoView();
        TitleBarUtil.setPageName(this,"公司认证");
        LogUtil.log("页面","公司认证");
    }

    @Override
    protected void initContent() {
        // The title comes from the intent, so each certification shows its own name.
        setTitleText(getIntent().getStringExtra("certification_name"));
    }

    private void initPhotoView(){
        PhotoView photoView = (PhotoView) findViewById(R.id.photo_view);
        // Lets a parent view take over a drag once the image reaches its edge.
        photoView.setAllowParentInterceptOnEdge(true);
        photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
            @Override
            public void onViewTap(View view, float x, float y) {
                finish();
            }
        });
        ImageLoader.getInstance().display(getIntent().getStringExtra("cer_url") , photoView);
    }

}
