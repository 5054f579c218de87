/*
 * Shows a bottom sheet for choosing one of three metric labels and returns the choice through a
 * listener. The chosen label lives in the type field: the constructor seeds it, initData marks the
 * matching row's image, and each row click overwrites it. A row click also switches all three
 * images so only that row shows efficacy_select. The bottom button passes type to the listener, if
 * one is set, and then always dismisses.
 */
package com.zalbelia.homedoapp.business.adsystem.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.zalbelia.homedoapp.R;

public class AdSystemEfficacyDataDialog extends Dialog {
    private Context context;
    private Window win = null;
    /**
     * Currently chosen metric label; it is compared against fixed label strings and handed back
     * unchanged on confirm.
     */
    private String type;
    private mListener mListener;
    private ImageView imgBack;
    private LinearLayout line_exposure;
    private ImageView img_exposure;
    private  LinearLayout line_click;
    private ImageView img_click;
    private LinearLayout line_cover;
    private ImageView img_cover;
    private TextView text_button;
    private EditText number;


    public AdSystemEfficacyDataDialog(@NonNull Context context, String type) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.type = type;
        // init must run before setContentView because requestFeature is accepted only before
        // content is added. initView then binds the views that initData reads.
        init();
        setContentView(R.layout.ad_system_efficacy_dialog);
        initView();
        initData();
        initEvent();
    }


    private void init() {
        win = this.getWindow();
        if (win != null) {
            win.requestFeature(Window.FEATURE_NO_TITLE);
            // Zero decor padding lets the MATCH_PARENT width reach the screen edges.
            win.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams lp = win.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.windowAnimations = R.style.BottomInAndOutStyle;

            lp.gravity = Gravity.BOTTOM;
            win.setAttributes(lp);
        }
    }

    /**
     * Sets the selected image on one row only; the other two keep whatever the layout gives them
     * until a row is tapped.
     */
    private void initData() {
        if ("曝光量".equals(type)) {
            img_exposure.setImageResource(R.drawable.efficacy_select);
        } else if ("点击量".equals(type)) {
            img_click.setImageResource(R.drawable.efficacy_select);
        } else {
            // Any type other than the first two labels, including null, marks the cover row. The
            // type itself is not changed, so confirming without a tap returns the original value.
            img_cover.setImageResource(R.drawable.efficacy_select);
        }
    }

    private void initEvent() {
    }

    private void initView() {
        imgBack = findViewById(R.id.img_back);
        line_exposure = findViewById(R.id.line_exposure);
        img_exposure = findViewById(R.id.img_exposure);
        line_click = findViewById(R.id.line_click);
        img_click = findViewById(R.id.img_click);
        line_cover = findViewById(R.id.line_cover);
        img_cover = findViewById(R.id.img_cover);
        text_button = findViewById(R.id.text_button);
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
            // Each row handler writes the label and all three images together, keeping exactly one
            // row marked after any tap.
            line_exposure.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "曝光量";
                    img_exposure.setImageResource(R.drawable.efficacy_select);
                    img_click.setImageResource(R.drawable.efficacy_select_no);
                    img_cover.setImageResource(R.drawable.efficacy_select_no);
                }
            });
            line_click.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "点击量";
                    img_exposure.setImageResource(R.drawable.efficacy_select_no);
                    img_click.setImageResource(R.drawable.efficacy_select);
                    img_cover.setImageResource(R.drawable.efficacy_select_no);
                }
            });
            line_cover.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    type = "覆盖人次";
                    img_exposure.setImageResource(R.drawable.efficacy_select_no);
                    img_click.setImageResource(R.drawable.efficacy_select_no);
                    img_cover.setImageResource(R.drawable.efficacy_select);
                }
            });
            text_button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A missing listener is tolerated here; the dialog still closes and the choice
                    // is dropped.
                    if (mListener != null) {
                        mListener.selectType(type);
                    }
                    dismiss();
                }
            });
    }

    public interface mListener {
        void selectType(String type);
    }
    public void setListener(mListener listener) {
        mListener = listener;
    }
}
