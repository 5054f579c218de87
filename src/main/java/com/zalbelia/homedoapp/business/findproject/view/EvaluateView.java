/*
 * Binds a review screen in a Window with three star ratings, a text comment and a submit button,
 * editable only when isEdit is "0". setDataInfo supplies the record that the rating listeners and
 * getDataBean write into, so it must be called before the user rates or the caller reads results.
 * Submit only notifies CallBackListener; the caller then reads the edited record through
 * getDataBean.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.AppRaiSeDetailResult;
import com.zalbelia.homedoapp.business.news.utils.BanRecycleDealInterface;
import com.zalbelia.homedoapp.utils.StringUtils;
import com.zalbelia.homedoapp.view.weight.RatingBar;

import java.util.Locale;

public class EvaluateView {
    private Context context;
    private Window view;
    private String isEdit;
    private LinearLayout layoutView;
    private RatingBar ratingBarOne;
    private RatingBar ratingBarTwo;
    private RatingBar ratingBarThree;
    private TextView ratingValueOne;
    private TextView ratingValueTwo;
    private TextView ratingValueThree;
    private EditText evaluateInput;
    private TextView inputNumber;
    private AppRaiSeDetailResult.DataBean dataBean;

    public EvaluateView(Context context, Window view, String isEdit) {
        this.context = context;
        this.view = view;
        this.isEdit = isEdit;
        initView(isEdit);
    }

    /**
     * Looks up the widgets, wires the listeners, and sets whether the screen can be edited; any
     * isEdit value other than "0" makes it read-only.
     */
    private void initView(String isEdit) {
        ratingBarOne = (RatingBar) view.findViewById(R.id.rating_bar_one);
        ratingValueOne = (TextView) view.findViewById(R.id.rating_value_one);
        ratingBarTwo = (RatingBar) view.findViewById(R.id.rating_bar_two);
        ratingValueTwo = (TextView) view.findViewById(R.id.rating_value_two);
        ratingBarThree = (RatingBar) view.findViewById(R.id.rating_bar_three);
        ratingValueThree = (TextView) view.findViewById(R.id.rating_value_three);
        evaluateInput = (EditText) view.findViewById(R.id.evaluate_input);
        inputNumber = (TextView) view.findViewById(R.id.input_number);
        TextView submit = (TextView) view.findViewById(R.id.input_submit);
        layoutView = (LinearLayout) view.findViewById(R.id.layout_view);

        // Each bar writes its score straight into dataBean as it changes, and updates the label
        // beside it.
        ratingBarOne.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingValueOne.setText(String.format("%s分", StringUtils.subZero(String.valueOf(RatingCount))));
                dataBean.setConstructionScore(RatingCount);
            }
        });
        ratingBarTwo.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingValueTwo.setText(String.format("%s分", StringUtils.subZero(String.valueOf(RatingCount))));
                dataBean.setServiceScore(RatingCount);
            }
        });
        ratingBarThree.setOnRatingChangeListener(new RatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(float RatingCount) {
                ratingValueThree.setText(String.format("%s分", StringUtils.subZero(String.valueOf(RatingCount))));
                dataBean.setTimeScore(RatingCount);
            }
        });
        evaluateInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String input = evaluateInput.getText().toString().trim();
                inputNumber.setText(String.format(Locale.CHINA,"%d/150", input.length()));
            }
        });
        submit.setOnClickListener(new BanRecycleDealInterface() {
            @Override
            public void banRecycleClick(View v) {
                if (listener != null) {
                    listener.onSubmitListener();
                }
            }
        });
        if (TextUtils.equals(isEdit, "0")) {
            ratingBarOne.setClickable(true);
            ratingBarTwo.setClickable(true);
            ratingBarThree.setClickable(true);
            evaluateInput.setEnabled(true);
            inputNumber.setVisibility(View.VISIBLE);
            submit.setVisibility(View.VISIBLE);
        } else {
            ratingBarOne.setClickable(false);
            ratingBarTwo.setClickable(false);
            ratingBarThree.setClickable(false);
            evaluateInput.setEnabled(false);
            inputNumber.setVisibility(View.GONE);
            submit.setVisibility(View.GONE);
        }

    }

    /**
     * The comment text is copied into the record only here, so the record holds the latest text
     * just after this call.
     */
    public AppRaiSeDetailResult.DataBean getDataBean() {
        dataBean.setContent(evaluateInput.getText().toString().trim());
        return dataBean;
    }

    /**
     * Keeps a reference to the record, shows the hidden layout, and sets each bar and label from
     * its score.
     */
    public void setDataInfo(AppRaiSeDetailResult.DataBean dataBean) {
        this.dataBean = dataBean;

        layoutView.setVisibility(View.VISIBLE);
        ratingBarOne.setStar((float) dataBean.getConstructionScore());
        ratingValueOne.setText(String.format("%s分", StringUtils.subZero(String.valueOf(dataBean.getConstructionScore()))));
        ratingBarTwo.setStar((float) dataBean.getServiceScore());
        ratingValueTwo.setText(String.format("%s分", StringUtils.subZero(String.valueOf(dataBean.getServiceScore()))));
        ratingBarThree.setStar((float) dataBean.getTimeScore());
        ratingValueThree.setText(String.format("%s分", StringUtils.subZero(String.valueOf(dataBean.getTimeScore()))));
        evaluateInput.setText(TextUtils.isEmpty(dataBean.getContent()) ? "" : dataBean.getContent());
        // In read-only mode with isEdit "1", an empty comment hides the input entirely rather than
        // showing a blank box.
        if (TextUtils.equals(isEdit, "1") && TextUtils.isEmpty(dataBean.getContent())) {
            evaluateInput.setVisibility(View.GONE);
        } else {
            evaluateInput.setVisibility(View.VISIBLE);
        }

    }


    public interface CallBackListener {
        void onSubmitListener();

    }

    private CallBackListener listener;

    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

}
