/*
 * Shows a swipeable dialog of evaluation photos. The bean's image list, starting position, grade,
 * type, content and specification are packed into arguments for a PhotoViewPager.
 */
package com.zalbelia.homedoapp.jsbridge.h5_parse.action;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.zalbelia.homedoapp.jsbridge.h5_parse.bean.H5Bean;
import com.zalbelia.homedoapp.view.dialog.PhotoViewPager;

import java.util.ArrayList;

/**
 * 点击评价图片时，被触发多张轮播
 */

public class EvalutePhotoAction implements IH5ClickAction {
    private void showViewPagerPhoto(Context context, H5Bean bean){
          Bundle extras = new Bundle();
          // The image list is cast, so the bean must hold an ArrayList for putStringArrayList to
          // accept it.
          extras.putStringArrayList("photoList", (ArrayList<String>) bean.getImgs());
          extras.putInt("showPosition", bean.getImgPosition());
          extras.putInt("grade", bean.getGrade());
          extras.putString("type", bean.getType());
          extras.putString("content", bean.getContent());
          extras.putString("specification", bean.getSpecification());
          PhotoViewPager vp = PhotoViewPager.newInstance();
          vp.setArguments(extras);
          // The context must be an AppCompatActivity to reach its support fragment manager; "ZOOM"
          // is the fragment tag.
          vp.show(((AppCompatActivity) context).getSupportFragmentManager(), "ZOOM");
    }

    @Override
    public void action(Context context, H5Bean bean) {
        showViewPagerPhoto(context,bean);
    }
}
