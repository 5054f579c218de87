/*
 * Shows a list of photo URLs as a full-screen, swipeable dialog in which every page also has a
 * page counter, a star rating, specification and content texts, and a back button.
 * createContentView copies the six argument values into fields, and the inner adapter reads those
 * fields as it inflates each page, so the arguments must be set before the dialog is shown. A
 * page-change listener rewrites the counter on the newly selected page, which it finds through the
 * position tag the adapter puts on every page view. onStart stretches the window to the display
 * size with a transparent background.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.view.viewpager.MyPhotoViewPager;
import com.zalbelia.homedoapp.view.weight.RatingBar;

import java.util.List;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoViewPager extends AbsDialogFragment {

    /**
     * K_PHOTO_LIST is required, because getCount and the counter text call size on it. Type,
     * specification and content may be absent and then read as null, which TextView shows as empty
     * text.
     */
    public static final String K_PHOTO_LIST = "photoList";
    public static final String K_SHOW_POSITION = "showPosition";
    public static final String K_PHOTO_GRADE = "grade";
    public static final String K_PHOTO_TYPE = "type";
    public static final String K_PHOTO_SPECIFICATION = "specification";
    public static final String K_PHOTO_CONTENT = "content";

    /**
     * These fields are filled once from the arguments in createContentView. They are shared with
     * the adapter and the page listener, so each page shows the values read when the dialog was
     * created.
     */
    private int mUrlPosition;
    private List<String>    mUrlList;
    private TextView mViewpagerIndex;
    private int     mGrade;
    private String  mType;
    private String  mSpecification;
    private String  mContent;

    public static PhotoViewPager newInstance() {
        PhotoViewPager view = new PhotoViewPager();
        return view;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        mUrlPosition = getArguments().getInt(K_SHOW_POSITION, 0);
        mGrade = getArguments().getInt(K_PHOTO_GRADE, 0);
        mType = getArguments().getString(K_PHOTO_TYPE);
        mSpecification = getArguments().getString(K_PHOTO_SPECIFICATION);
        mContent = getArguments().getString(K_PHOTO_CONTENT);
        mUrlList = getArguments().getStringArrayList(K_PHOTO_LIST);

        View view = View.inflate(getActivity(), R.layout.fragment_photoview, null);
        // The variable is final so the anonymous listener can search its children by tag.
        final MyPhotoViewPager viewPager = (MyPhotoViewPager) view.findViewById(R.id.photo_view_pager);
        viewPager.setAdapter(new PhotoViewPageAdapter(mUrlList, getActivity()));
        // ViewPager clamps an index past the end to the last page.
        viewPager.setCurrentItem(mUrlPosition);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Each page view is tagged with its position, so the selected page's own index
                // view is updated rather than that of the most recently built page.
                View page = viewPager.findViewWithTag(position);
                // findViewWithTag returns null when no child page carries the tag, and then the
                // update is skipped.
                if (page != null) {
                    TextView index = (TextView) page.findViewById(R.id.viewpager_index);
                    // The position is zero-based. With five URLs, position 2 gives 2+1 = 3 first,
                    // because int addition runs left to right before the string join, and the
                    // counter shows "3/5".
                    index.setText(position+1+"/"+mUrlList.size());
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();

        // Sized in onStart because the dialog's window exists by then; the full display size plus
        // a transparent background makes the viewer fill the screen.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        Window window = getDialog().getWindow();
        window.setGravity(Gravity.CENTER);
        window.setLayout(dm.widthPixels, dm.heightPixels);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private class PhotoViewPageAdapter extends PagerAdapter {
        private Context         context;
        private List<String>    urlList;

        public PhotoViewPageAdapter(List<String> list, Context context) {
            this.context = context;
            this.urlList = list;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getCount() {
            return urlList.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = View.inflate(context, R.layout.viewpager_item_photo, null);
            // The tag is stored as a boxed Integer. findViewWithTag matches it with equals, so the
            // listener's int position finds this page.
            view.setTag(position);
            PhotoView photoView = (PhotoView) view.findViewById(R.id.photo_view);
            RatingBar mRatingBar = (RatingBar) view.findViewById(R.id.ratingbar);

            mViewpagerIndex = (TextView)view.findViewById(R.id.viewpager_index);
            ImageView leftBackIv = (ImageView)view.findViewById(R.id.left_back_iv);
            TextView goodsParamsTv = (TextView)view.findViewById(R.id.goods_params);
            TextView evaluateContentTv = (TextView)view.findViewById(R.id.evaluate_content);
            RelativeLayout photoTopLayout = (RelativeLayout)view.findViewById(R.id.photo_top);
            LinearLayout photoBottomLayout = (LinearLayout)view.findViewById(R.id.photo_bottom);

            // For a null or empty type, or any value other than "0" or "1", the top and bottom
            // bars keep the visibility set in the layout; both "0" and "1" make them visible.
            if (!TextUtils.isEmpty(mType))
            {
                if ("0".equals(mType))
                {
                    photoTopLayout.setVisibility(View.VISIBLE);
                    photoBottomLayout.setVisibility(View.VISIBLE);
                }
                else if ("1".equals(mType))
                {
                    photoTopLayout.setVisibility(View.VISIBLE);
                    photoBottomLayout.setVisibility(View.VISIBLE);
                }
            }

            // Each page shows its own position.
            mViewpagerIndex.setText(position+1+"/"+mUrlList.size());
            goodsParamsTv.setText(mSpecification);
            evaluateContentTv.setText(mContent);

            // The back icon and a tap on the photo both close the whole dialog.
            leftBackIv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            });

            // The grade is 0 when the argument is absent; setClickable(false) turns off click
            // handling on the bar.
            mRatingBar.setStar(mGrade);
            mRatingBar.setClickable(false);
            photoView.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float v, float v2) {
                    dismiss();
                }
            });

            String url = urlList.get(position);
            GlideLoadUtils.getInstance().glideLoad(context, url, photoView, R.drawable.default_image);

            // The page is attached here because ViewPager expects instantiateItem to add the view
            // itself; the returned view is also the key object that isViewFromObject compares by
            // identity.
            container.addView(view, ViewPager.LayoutParams.MATCH_PARENT, ViewPager.LayoutParams.MATCH_PARENT);
            return view;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }
}
