/*
 * Shows a list of image URLs as a full-screen, swipeable dialog that closes when the photo is
 * tapped. createContentView reads the URL list and the start index from the arguments, builds the
 * pager and passes the list to the inner adapter, which makes one PhotoView page per URL and loads
 * it through GlideLoadUtils. onStart then stretches the dialog window to the display size, and the
 * overridden show adds the fragment with a commit that tolerates saved state.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.viewpager.MyPhotoViewPager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewFragment extends AbsDialogFragment
{
    public static final String K_PHOTO_LIST = "photoList";
    public static final String K_SHOW_POSITION = "showPosition";

    /**
     * Returns an instance with no arguments, so the caller must call setArguments with
     * K_PHOTO_LIST before show; createContentView reads the bundle without a null check.
     */
    public static PhotoViewFragment newInstance()
    {
        PhotoViewFragment view = new PhotoViewFragment();
        return view;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        int position = getArguments().getInt(K_SHOW_POSITION, 0);
        ArrayList<String> photoList = getArguments().getStringArrayList(K_PHOTO_LIST);

        View view = View.inflate(getActivity(), R.layout.fragment_photoview, null);
        MyPhotoViewPager viewPager = (MyPhotoViewPager) view.findViewById(R.id.photo_view_pager);
        viewPager.setAdapter(new PhotoViewPageAdapter(photoList, getActivity()));
        // This runs after setAdapter so the pager knows the page count; ViewPager clamps an
        // out-of-range index, so 7 with three photos opens the last page.
        viewPager.setCurrentItem(position);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();


        // The window exists by onStart, so it can be sized here: full display width and height
        // with a transparent background makes the viewer cover the screen.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(dm.widthPixels, dm.heightPixels);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Override
    public void show(@NonNull FragmentManager manager, @Nullable String tag) {
        // Sets the not-dismissed and shown-by-this-fragment flags that the framework's show would
        // set, because dismiss consults them. A failed field lookup or access is only logged, and
        // the fragment is still added below.
        try {
            // 通过反射修改父类中的 mDismissed 和 mShownByMe 状态字段
            Class tempClass = getClass().getSuperclass();
            if (tempClass == null)
            {
                return;
            }

            Field mDismissedField = tempClass.getDeclaredField("mDismissed");
            Field mShownByMeField = tempClass.getDeclaredField("mShownByMe");
            mDismissedField.setAccessible(true);
            mShownByMeField.setAccessible(true);
            mDismissedField.setBoolean(this, false);
            mShownByMeField.setBoolean(this, true);

        } catch (Exception e) {
            Log.e("DialogFragment", "show", e.fillInStackTrace());
        }

        // commitAllowingStateLoss lets the dialog be added after the host has saved its state,
        // where commit would throw IllegalStateException.
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    /**
     * The key object for each page is the inflated root view itself, which is why isViewFromObject
     * compares identity and destroyItem removes that same view.
     */
    private class PhotoViewPageAdapter extends PagerAdapter
    {
        private Context context;
        private List<String> urlList;

        public PhotoViewPageAdapter(List<String> list, Context context)
        {
            this.context = context;
            this.urlList = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object)
        {
            container.removeView((View) object);
        }

        @Override
        public int getCount()
        {
            return urlList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position)
        {
            View view = View.inflate(context, R.layout.viewpager_item_photoview, null);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            // A tap anywhere on the photo closes the whole dialog fragment.
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float v, float v2)
                {
                    dismiss();
                }
            });
            String url = urlList.get(position);
            GlideLoadUtils.getInstance().glideLoad(context, url, photoView, R.drawable.default_image);

            // ViewPager expects instantiateItem to attach the page itself, so the view is added to
            // the container before it is returned.
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object)
        {
            return view == object;
        }
    }

}
