/*
 * Labelled text input whose clear button shows whenever the field has text, whatever the focus.
 * The constructor reads attributes that set the title (shown by default), its minimum width and
 * the hint. Views are bound in onFinishInflate for XML inflation, or straight after construction
 * by the one-argument constructor. Each edit refreshes the clear button and sends the trimmed text
 * to the InputCheckListener. setContent installs a pass-through filter while it sets the text, and
 * the outer layout's background can be switched between red and grey.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.LogUtil;

public class TitleInputLayout extends RelativeLayout {

    private TextView titleView;


    private EditText inputView;


    private ImageView clearButton;

    private RelativeLayout outerLayout;


    private float minTitleWidth;


    private boolean titleVisible;


    private String hintText;


    private String titleText;

    private String inputText;

    private InputCheckListener checkListener;


    public TitleInputLayout(Context context) {
        // Delegating with null attrs inflates the layout and reads the attribute fallbacks; this
        // constructor then binds the views itself.
        this(context, null);
        initViews();
    }


    public TitleInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_title_input_layout, this, true);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleInputLayout);
        minTitleWidth = array.getDimension(5, minTitleWidth);
        // Indexed styleable reads. Unlike the circle variants, the title defaults to visible, and
        // a missing width stays 0.
        titleVisible = array.getBoolean(2, true);
        titleText = array.getString(3);
        hintText = array.getString(0);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        LogUtil.log("TAG", "TITLE　input onFinishInflate");
        super.onFinishInflate();
        initViews();
    }

    public void setOnInputCheckListener(InputCheckListener l) {
        checkListener = l;
    }

    private void notifyInputCheck(String content) {
        if (checkListener != null) {
            checkListener.onInputCheck(content);
        }
    }

    private void initViews() {
        LogUtil.log("TAG", "TITLE　input init");
        outerLayout = (RelativeLayout) findViewById(R.id.outer_layout);
        titleView = (TextView) findViewById(R.id.title);
        if (titleVisible) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(titleText);
            titleView.setMinWidth((int) minTitleWidth);
        } else {
            titleView.setVisibility(GONE);
        }
        inputView = (EditText) findViewById(R.id.input_content);
        inputView.setHint(hintText);
        clearButton = (ImageView) findViewById(R.id.del_button);

        // Sets the button's starting state from any text already in the field, so an empty field
        // starts with the button hidden.
        updateClearButton();

        bindListeners();
    }

    private void updateClearButton() {
        // Empty text uses INVISIBLE, which keeps the button's space in the row: "" hides it and
        // "a" shows it.
        if (TextUtils.isEmpty(inputView.getText().toString())) {
            clearButton.setVisibility(INVISIBLE);
        } else {
            clearButton.setVisibility(VISIBLE);
        }
    }

    private void bindListeners() {

        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    // The refresh runs both before and after each edit; the later call in
                    // afterTextChanged decides the final state.
                    updateClearButton();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
                // Listeners receive trimmed text: " ab " arrives as "ab".
                notifyInputCheck(s.toString().trim());
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing fires the watcher, which sets the button INVISIBLE and notifies with
                // ""; the next line then makes it GONE.
                inputView.setText("");
                clearButton.setVisibility(GONE);
            }
        });
    }

    public void setInputType(int type) {
        inputView.setSingleLine();
        inputView.setInputType(type);
    }

    public void setTitle(int sid) {
        titleView.setText(sid);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setContentHint(int sid) {
        inputView.setHint(sid);
    }

    public void setContentHint(String hint) {
        inputView.setHint(hint);
    }

    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) content = "";
        inputView.setText(content);
        // The cursor goes to the end of the normalised string, which the check above keeps from
        // being null.
        inputView.setSelection(content.length());
        // Accept all input, replacing any earlier filter.
        inputView.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {
                return null;
            }
        }});
    }

    public String getInputText() {
        // Caches the text in inputText; the returned value is read fresh from the field.
        inputText = inputView.getText().toString();
        return inputView.getText().toString();
    }


    public void setRedBackground() {
        // Both background setters do nothing until initViews has bound the outer layout.
        if (outerLayout != null) {
            outerLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_red_bg_shape));
        }
    }


    public void setGreyBackground() {
        if (outerLayout != null) {
            outerLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_grey_bg_shape));
        }
    }

}
