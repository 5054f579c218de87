/*
 * Splits a list of views into pages of up to five, stacks each page vertically in its own
 * LinearLayout, and serves those prebuilt layouts to a ViewPager.
 */
package com.zalbelia.homedoapp.business.findgoods.adapter.detail;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class HuoPinDetailAdapter extends PagerAdapter {
    private Context mContext;
    private List<View> viewList = new ArrayList<>();
    private List<List<View>> mViewListData = new ArrayList<>();

    public HuoPinDetailAdapter(Context context, List<View> mViewList) {
        this.mContext = context;
        mViewListData.clear();
        viewList.clear();

        initList(mViewList);
    }

    private void initList(List<View> mViewList) {
        // Ceiling of size over five: 12 views give 3 pages holding views 0–5, 5–10 and 10–12,
        // while 10 views give exactly 2. An empty list gives no pages.
        int last = (mViewList.size() % 5 == 0) ? (mViewList.size() / 5) : (mViewList.size() / 5 + 1);
        //遍历 将5个数据放进集合中
        for (int i = 0; i < last; i++) {
            if (mViewList.size() >= (i + 1) * 5) {
                mViewListData.add(mViewList.subList(i * 5, (i + 1) * 5));
            } else {
                mViewListData.add(mViewList.subList(i * 5, mViewList.size()));
            }
        }

        //遍历每一页，把该页的view放进一个LinearLayout
        for (int i = 0; i < mViewListData.size(); i++) {
            LinearLayout linearLayout = new LinearLayout(mContext);
            LinearLayout.LayoutParams layoutParams =new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout.setLayoutParams(layoutParams);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            List<View> ListData = mViewListData.get(i);

            //遍历当前 5 个数据（在当前页中）
            for (int k = 0; k < ListData.size(); k++) {
                // A view that already has a parent cannot be added elsewhere, so its old parent is
                // emptied first. That removes every child of that parent, not just this view.
                ViewGroup parent = (ViewGroup) ListData.get(k).getParent();
                if (parent != null) {
                    parent.removeAllViews();
                }
                linearLayout.addView(ListData.get(k));
            }
            viewList.add(linearLayout);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The pages are built once in the constructor, so destroy only detaches the layout and
        // instantiate reattaches the same one.
        container.removeView(viewList.get(position));

    }

    @Override
    public int getCount() {
        return mViewListData.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewList.get(position));

        return viewList.get(position);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page object is the layout itself, so an identity comparison is enough.
        return view == object;
    }
}
