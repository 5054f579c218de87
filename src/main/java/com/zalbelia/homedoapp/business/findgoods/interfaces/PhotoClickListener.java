/*
 * Opens a PhotoViewFragment dialog over a list of image URLs, starting at a chosen index. Both
 * click methods share the one list field. The path variant refills that list with a single path
 * and shows index 0, and setImgList swaps in a different list.
 */
package com.zalbelia.homedoapp.business.findgoods.interfaces;

import android.content.Context;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;

import java.util.ArrayList;
import java.util.List;

public class PhotoClickListener implements IOnPhotoClickListener {

    private int urlPosition;
    private Context context;
    private List<String> urlList;

    public PhotoClickListener(Context context,List<String> urlList) {
        this.context=context;
        this.urlList=urlList;
    }

    @Override
    public void onPhotoClick(int position) {
        LogUtil.e("bigPhoto",position+"        ");
        Bundle bundle=new Bundle();
        // The cast needs the held list to be an ArrayList at runtime.
        bundle.putStringArrayList("photoList",(ArrayList<String>) urlList);
        bundle.putInt("showPosition",position);  //第一次显示在这个哪个position位置
        PhotoViewFragment fragment=PhotoViewFragment.newInstance();
        fragment.setArguments(bundle);
        // The context must be a FragmentActivity, since the dialog is shown through its support
        // fragment manager under the tag "ZOOM".
        fragment.show(((FragmentActivity)context).getSupportFragmentManager(),"ZOOM");
    }
    public void setImgList(List<String> imgList){
        // A null argument is replaced by a new empty list, so the field is never set to null here.
        if (imgList==null){
            imgList=new ArrayList<>();
        }
        urlList=imgList;
    }

    public PhotoClickListener(Context context) {
        this.context=context;
        this.urlList=new ArrayList<>();
    }

    @Override
    public void onPhotoClick(String path) {
        // The held list is cleared in place, so any list handed in through the constructor or
        // setImgList loses its contents as well.
        urlList.clear();
        urlList.add(path);
        onPhotoClick(0);
    }
}
