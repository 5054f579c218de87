/*
 * A centered dialog that lets the user pick one option for one of three settings, chosen by the
 * TAG argument: 0, 1 and 2 select the news_download, news_auto_play and news_play_remind arrays.
 * initListener loads that array, whose first item is the description and whose other items fill
 * the three rows in order. It then hides unused rows and checks the row equal to the VALUE
 * argument. A tap on a row goes through changeState, which checks that row, clears the others and
 * passes its text to saveSate. saveSate writes it to AppConfig and to the
 * NewsInformationMyFragment given by setFragment.
 */
package com.zalbelia.homedoapp.business.news.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.config.AppConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsInformationCommentSettingFragment extends DialogFragment implements
        View.OnClickListener {
    private Context context;
    /**
     * Argument key for the setting index; a value outside 0..2 leaves the rows unfilled and with
     * no click listeners.
     */
    public static final String TAG = "key";
    /**
     * Argument key for the currently stored value, which is matched against the options to
     * preselect a row.
     */
    public static final String VALUE = "value";
    private List<RelativeLayout> relList;
    private List<TextView> textList;
    private List<RadioButton> radioList;
    private RelativeLayout mNewsinformation_rl_grade1;
    private TextView mNewsinformation_tv_grade1;
    private RadioButton mNewsinformation_rb_grade1;
    private RelativeLayout mNewsinformation_rl_grade2;
    private TextView mNewsinformation_tv_grade2;
    private RadioButton mNewsinformation_rb_grade2;
    private RelativeLayout mNewsinformation_rl_grade3;
    private TextView mNewsinformation_tv_grade3;
    private RadioButton mNewsinformation_rb_grade3;
    private TextView mNewsinformation_tv_cancel;
    private TextView mTxt_desc;
    /**
     * Setting index from the arguments; it also chooses which AppConfig setter saveSate calls.
     */
    private int tag = -1;
    private NewsInformationMyFragment fragment;
    private List<String[]> listData;
    /**
     * Array of the chosen setting: arrays[0] is the description and arrays[1..] are the options,
     * so row i shows arrays[i + 1].
     */
    private String[] arrays;

    private void bindViews(View view) {
        mTxt_desc = (TextView) view.findViewById(R.id.txt_desc);
        mNewsinformation_rl_grade1 = (RelativeLayout) view.findViewById(R.id.newsinformation_rl_grade1);
        mNewsinformation_tv_grade1 = (TextView) view.findViewById(R.id.newsinformation_tv_grade1);
        mNewsinformation_rb_grade1 = (RadioButton) view.findViewById(R.id.newsinformation_rb_grade1);
        mNewsinformation_rl_grade2 = (RelativeLayout) view.findViewById(R.id.newsinformation_rl_grade2);
        mNewsinformation_tv_grade2 = (TextView) view.findViewById(R.id.newsinformation_tv_grade2);
        mNewsinformation_rb_grade2 = (RadioButton) view.findViewById(R.id.newsinformation_rb_grade2);
        mNewsinformation_rl_grade3 = (RelativeLayout) view.findViewById(R.id.newsinformation_rl_grade3);
        mNewsinformation_tv_grade3 = (TextView) view.findViewById(R.id.newsinformation_tv_grade3);
        mNewsinformation_rb_grade3 = (RadioButton) view.findViewById(R.id.newsinformation_rb_grade3);
        mNewsinformation_tv_cancel = (TextView) view.findViewById(R.id.newsinformation_tv_cancel);
        initListener();
    }


    /**
     * 切换状态，选中指定条目并保存
     *
     * @param index 特定的下标
     */
    private void changeState(int index) {
        // Walks only the rows that hold an option: an array of length 3 has 2 options, so i runs
        // over 0 and 1. An index of -1 unchecks every row. The checked row's text is saved each
        // time, including when it is checked as the initial default.
        for (int i = 0; i < arrays.length - 1; i++) {
            if (index == i) {
                radioList.get(i).setChecked(true);
                saveSate(textList.get(i).getText().toString());
            } else {
                radioList.get(i).setChecked(false);
            }
        }
    }


    private void initListener() {
        if (relList == null) {
            relList = new ArrayList<>();
        }
        if (textList == null) {
            textList = new ArrayList<>();
        }
        if (radioList == null) {
            radioList = new ArrayList<>();
        }
        // Clearing before refilling keeps each list at exactly three entries every time the view
        // is rebuilt.
        relList.clear();
        textList.clear();
        radioList.clear();
        //初始化集合
        relList.add(mNewsinformation_rl_grade1);
        relList.add(mNewsinformation_rl_grade2);
        relList.add(mNewsinformation_rl_grade3);

        textList.add(mNewsinformation_tv_grade1);
        textList.add(mNewsinformation_tv_grade2);
        textList.add(mNewsinformation_tv_grade3);

        radioList.add(mNewsinformation_rb_grade1);
        radioList.add(mNewsinformation_rb_grade2);
        radioList.add(mNewsinformation_rb_grade3);

        if (listData == null) {
            listData = new ArrayList<>();
        }
        listData.clear();
        // context must already be set; onCreateView sets it before calling bindViews.
        String[] download = context.getResources().getStringArray(R.array.news_download);
        String[] autoPlay = context.getResources().getStringArray(R.array.news_auto_play);
        String[] remind = context.getResources().getStringArray(R.array.news_play_remind);
        listData.add(download);
        listData.add(autoPlay);
        listData.add(remind);


        Bundle bundle = getArguments();
        // getInt returns 0 when TAG is missing, so a bundle without it opens the first setting.
        tag = bundle.getInt(TAG);
        String value = bundle.getString(VALUE);

        // An out-of-range tag returns here, before arrays is set and before any click listener is
        // attached.
        if (!(tag >= 0 && tag <= listData.size() - 1)) {
            return;
        }

        arrays = listData.get(tag);
        //隐藏的个数
        for (int i = arrays.length - 1; i < relList.size(); i++) {
            // Rows from index arrays.length - 1 onward have no option: length 3 hides row index 2,
            // and length 4 hides none.
            relList.get(i).setVisibility(View.GONE);
        }
        //设置描述
        mTxt_desc.setText(arrays[0]);

        //设置内容显示
        for (int i = 1; i < arrays.length; i++) {
            textList.get(i - 1).setText(arrays[i]);
        }
        //设置默认选中状态
        List<String> strings = Arrays.asList(arrays);
        if (strings.contains(value)) {
            // Subtracting one turns the array position into a row index; a value equal to the
            // description gives -1, which leaves every row unchecked.
            changeState(strings.indexOf(value) - 1);
        }

        mNewsinformation_rl_grade1.setOnClickListener(this);
        mNewsinformation_rl_grade2.setOnClickListener(this);
        mNewsinformation_rl_grade3.setOnClickListener(this);
        mNewsinformation_tv_cancel.setOnClickListener(this);
    }


    private void saveSate(String value) {
        AppConfig appConfig = AppConfig.getInstance(context);
        // Without a fragment from setFragment nothing is saved, not even to AppConfig.
        if (fragment != null) {
            switch (tag) {
                case 0:
                    //保存
                    appConfig.setDownLoadConfig(value);
                    fragment.setDownLoad(value);
                    break;
                case 1:
                    //保存
                    appConfig.setAutoPlayConfig(value);
                    fragment.setAutoPlay(value);
                    break;
                case 2:
                    //保存
                    appConfig.setRemindConfig(value);
                    fragment.setRemind(value);
                    break;
            }

        }


    }

    @Override
    public void onClick(View v) {
        // The three rows are the only RelativeLayouts given this listener, so indexOf maps the
        // tapped row to 0, 1 or 2.
        if (v instanceof RelativeLayout) {
            RelativeLayout rel = (RelativeLayout) v;
            //点击条目,切换选中状态
            changeState(relList.indexOf(rel));
        } else if (v.getId() == R.id.newsinformation_tv_cancel) {
            dismiss();
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().getAttributes().gravity = Gravity.CENTER;
        // context is taken here because bindViews, called next, reads the string arrays through
        // it.
        context = inflater.getContext();
        View view = inflater.inflate(R.layout.fragment_news_information_text_size_setting, container,
                false);
        bindViews(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Width is the screen width minus 200 pixels, for example 880 on a screen 1080 pixels
        // wide; the height wraps the content.
        getDialog().getWindow().setLayout(width - 200, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    /**
     * Must be called before a row is tapped, because saveSate drops the value when this is null.
     */
    public void setFragment(NewsInformationMyFragment fragment) {
        this.fragment = fragment;
    }


}
