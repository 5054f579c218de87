/*
 * A bottom dialog offering two choices plus cancel. It builds the content view and forwards taps
 * on the two option views to an optional listener. In onStart it sizes the dialog window.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.fragment.member.AbsSelectPicDialogFragment;

/**
 * 新闻搜索类型选择
 */
public class ChooseNewsSearchTypeFragment extends AbsSelectPicDialogFragment {

    /**
     * May stay null; the option taps then do nothing.
     */
    private OnItemClicklistener onItemClicklistener;

    /**
     * Creates a fragment with no arguments; the listener is set separately through
     * setOnItemClicklistener.
     */
    public static ChooseNewsSearchTypeFragment instance() {
        ChooseNewsSearchTypeFragment fragment = new ChooseNewsSearchTypeFragment();
        return fragment;
    }

    @Override
    protected View createContentView(LayoutInflater inflater) {
        // Inflated with no parent, so the window size comes from onStart rather than from the
        // layout root's params.
        View contentView = inflater.inflate(R.layout.choose_news_search_type_fragment, null);
        TextView tvMale = (TextView) contentView.findViewById(R.id.male);
        TextView tvFemale = (TextView) contentView.findViewById(R.id.female);
        TextView tvCancel = (TextView) contentView.findViewById(R.id.chose_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // The option taps do not dismiss the dialog; only cancel does that here.
        tvMale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onMaleListener();
                }
            }
        });
        tvFemale.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (onItemClicklistener != null) {
                    onItemClicklistener.onFemaleListener();
                }
            }
        });
        return contentView;
    }


    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        //设置dialog的宽度为当前手机屏幕的宽度
        int width = dm.widthPixels;
        int hight = dm.heightPixels;
        // The height is a third of the screen: on a 2340-px-tall display the window gets 780 px.
        hight = hight / 3;
        getDialog().getWindow().setLayout(width, hight);
        // The transparent window background leaves the content view to draw its own background.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void setOnItemClicklistener(OnItemClicklistener onItemClicklistener) {
        this.onItemClicklistener = onItemClicklistener;
    }

    public interface OnItemClicklistener {
        void onMaleListener();

        void onFemaleListener();
    }
}
