/*
 * Shows a home card in one of two modes, each set by a setData overload. The list mode shows up to
 * two message rows with title and time, plus a marker for canRead. The vote mode shows a progress
 * bar and two weighted bars with percentage labels. Each overload splits the title across two
 * lines and switches linevf and frame_vf visibility. Clicking the title or the next arrow reports
 * the first message's id through the registered CallBackListener, and clicking the list area
 * reports an item click.
 */
package com.zalbelia.homedoapp.fragment.view.home;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.newhome.bean.AppHomeMessageListResps;
import com.zalbelia.homedoapp.adapter.HomeAllRecommendAdapter;

import java.util.List;

public class MainHomeViewFlipperTextView extends LinearLayout {
    private TextView text_title, text_info1, text_time1, text_info2, text_time2,text_pr_number1,text_pr_number2;
    private LinearLayout line1, line2, line_info;
    private Context context;
    private FrameLayout frame_vf;
    private LinearLayout linevf;
    private CallBackListener listener;
    private List<AppHomeMessageListResps.DataBean.AppHomeMessageRespsBean> data;
    private ProgressBar progress;
    private View view1,view2,view,canReadView;
    public MainHomeViewFlipperTextView(Context context) {
        super(context);
        init(context);
    }

    public MainHomeViewFlipperTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MainHomeViewFlipperTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        // The layout is inflated and bound in every constructor, so all child views are ready as
        // soon as the object exists.
        LayoutInflater.from(context).inflate(R.layout.main_home_vf_text_view, this, true);
        initView();
    }

    private void initView() {
        line_info = findViewById(R.id.line_info);
        frame_vf = findViewById(R.id.frame_vf);
        linevf = findViewById(R.id.line_vf);
        text_title = findViewById(R.id.text_title);
        text_info1 = findViewById(R.id.text_info1);
        text_time1 = findViewById(R.id.text_time1);
        text_info2 = findViewById(R.id.text_info2);
        text_time2 = findViewById(R.id.text_time2);
        line1 = findViewById(R.id.line1);
        line2 = findViewById(R.id.line2);
        ImageView imageView = findViewById(R.id.next);
        // The title and the next arrow report the same thing, the first message's id, and do
        // nothing without a listener or messages.
        text_title.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && data != null && data.size() > 0) {
                    listener.onListener(data.get(0).getMsgId());
                }
            }
        });
        imageView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null && data != null && data.size() > 0) {
                    listener.onListener(data.get(0).getMsgId());
                }
            }
        });
        linevf.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list-area click needs only a listener; it fires even when no messages were
                // set.
                if(listener != null){
                    listener.onItemListener();
                }
            }
        });
        progress = findViewById(R.id.pro_vf);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view = findViewById(R.id.view0);
        canReadView = findViewById(R.id.canRead);
        text_pr_number1 = findViewById(R.id.text_pr_number1);
        text_pr_number2 = findViewById(R.id.text_pr_number2);

        view.setRotation(45);
    }

    public void setData(String title, boolean canRead, List<AppHomeMessageListResps.DataBean.AppHomeMessageRespsBean> data) {
        this.data = data;
        // The title must be non-null. Under 3 characters it stays on one line. An even length
        // splits in half, so "ABCD" becomes "AB\nCD". An odd length puts the extra character
        // first, so "ABCDE" becomes "ABC\nDE".
        if(title.length()<3){
            text_title.setText(title);
        } else if (title.length() % 2 == 0) {
            String endText = title.substring((title.length() / 2));
            String preText = title.substring(0, (title.length() / 2));
            text_title.setText(preText + "\n" + endText);
        } else {
            String endText = title.substring((title.length() / 2 + 1));
            String preText = title.substring(0, (title.length() / 2 + 1));
            text_title.setText(preText + "\n" + endText);
        }
        linevf.setVisibility(VISIBLE);
        frame_vf.setVisibility(GONE);
        // canReadView is shown only when canRead is false.
        if (canRead) {
            canReadView.setVisibility(GONE);
        } else {
            canReadView.setVisibility(VISIBLE);
        }
        // data must be non-null. Only the first two messages are shown. This method sets line1 and
        // line2 visible but never hides them, so with fewer messages a row keeps its earlier
        // visibility.
        if (data.size() > 0) {
            line1.setVisibility(VISIBLE);
            AppHomeMessageListResps.DataBean.AppHomeMessageRespsBean appHomeMessageRespsBean = data.get(0);
            text_info1.setText(appHomeMessageRespsBean.getTitle());
            // The raw time is formatted by HomeAllRecommendAdapter.setTimeDeal before display.
            text_time1.setText(HomeAllRecommendAdapter.setTimeDeal(appHomeMessageRespsBean.getTime()));
        }
        if (data.size() > 1) {
            line2.setVisibility(VISIBLE);
            AppHomeMessageListResps.DataBean.AppHomeMessageRespsBean appHomeMessageRespsBean = data.get(1);
            text_info2.setText(appHomeMessageRespsBean.getTitle());
            text_time2.setText(HomeAllRecommendAdapter.setTimeDeal(appHomeMessageRespsBean.getTime()));

        }
    }

    public interface CallBackListener {
        void onListener(String msgId);

        void onItemListener();
    }

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    public void setData(String title, float rate) {
        // A 4-character title splits 2+2. Any other length splits after the third character, so
        // "ABCDEF" becomes "ABC\nDEF"; a title shorter than 3 characters makes substring throw.
        if (title.length() == 4) {
            String endText = title.substring(2);
            String preText = title.substring(0, 2);
            text_title.setText(preText + "\n" + endText);
        } else {
            String endText = title.substring(3);
            String preText = title.substring(0, 3);
            text_title.setText(preText + "\n" + endText);
        }

        linevf.setVisibility(GONE);
        frame_vf.setVisibility(VISIBLE);
        // rate is treated as a percentage out of 100. The progress value is 100 minus rate,
        // truncated to int, so a rate of 30.7 gives 69.
        progress.setProgress(100-(int)rate);
        // The bars get width 0 with weights rate and 100 minus rate, and the labels are crossed.
        // Example: rate 30 gives view1 weight 30 labelled "70.0%支持", and view2 weight 70 labelled
        // "30.0%支持"; float concatenation adds the ".0".
        view1.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, rate));
        text_pr_number1.setText((100-rate)+"%支持");
        view2.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 100-rate));
        text_pr_number2.setText((rate)+"%支持");

    }
}
