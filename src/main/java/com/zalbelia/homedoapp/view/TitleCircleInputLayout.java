/*
 * Wraps an EditText with an optional title, a clear button and a bottom background that callers
 * can switch between red and grey. The two-argument constructor reads the title's visibility, text
 * and minimum width and the hint from XML attributes; onFinishInflate then applies them, so those
 * fields are filled before initViews runs. A focus listener and a text watcher share the focused
 * flag, so the clear button shows only while the field is focused and non-empty. Each edit passes
 * the trimmed text to the InputCheckListener. setInputTypeNormal installs a punctuation-blocking
 * filter, and setContent replaces any filter with one that accepts everything.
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

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TitleCircleInputLayout extends RelativeLayout {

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
    /**
     * Mirrors the EditText's focus. The focus listener sets it and updateClearButton reads it,
     * because a text change alone carries no focus state.
     */
    private boolean focused;


    public TitleCircleInputLayout(Context context) {
        super(context);
    }


    public TitleCircleInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_circle_title_input_layout, this, true);

        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleInputLayout);
        // Attributes are read by index from the TitleInputLayout styleable. A missing width falls
        // back to the field's current value, 0, and a missing visibility to false, so the title is
        // hidden unless XML asks for it.
        minTitleWidth = array.getDimension(5, minTitleWidth);
        titleVisible = array.getBoolean(2, false);
        titleText = array.getString(3);
        hintText = array.getString(0);
        // The values are already copied into fields, so the TypedArray can be handed back.
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        LogUtil.log("TAG", "TITLE　input onFinishInflate");
        super.onFinishInflate();
        // Child views exist only once inflation completes, so lookups and listener setup wait for
        // this callback.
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
        clearButton.setVisibility(GONE);
        bindListeners();
    }

    private void updateClearButton() {
        if (focused && !TextUtils.isEmpty(inputView.getText().toString())) {
            clearButton.setVisibility(VISIBLE);
        } else {
            clearButton.setVisibility(GONE);
        }
    }

    private void bindListeners() {
        inputView.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Visibility is decided from hasFocus directly before it is stored, so later text
                // changes see the new focus state. Losing focus uses INVISIBLE, which keeps the
                // button's space, while updateClearButton uses GONE.
                if (hasFocus && !TextUtils.isEmpty(inputView.getText().toString())) {
                    clearButton.setVisibility(VISIBLE);
                } else {
                    clearButton.setVisibility(INVISIBLE);
                }
                focused = hasFocus;
            }
        });
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateClearButton();
                // Listeners receive trimmed text: " ab " arrives as "ab", while the field itself
                // keeps the spaces.
                notifyInputCheck(s.toString().trim());
            }
        });
        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Setting empty text fires afterTextChanged, which hides the button and notifies
                // the listener with an empty string.
                inputView.setText("");
                clearButton.setVisibility(GONE);
            }
        });
    }

    /**
     * Does nothing until initViews has bound inputView.
     */
    public void setInputTypeNormal() {
        if (inputView != null) {
            setEditTextInhibitInputSpeChat(inputView);
        }
    }

    // Rejects any input that contains special characters.
    public static void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end,
                                       Spanned dest, int dstart, int dend) {

                // Any match anywhere in the inserted text rejects the whole insertion. Typing "a"
                // is kept, but pasting "ab@c" inserts nothing, because returning "" replaces the
                // source and returning null keeps it.
                Pattern pattern = Pattern.compile("[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？-]");
                Matcher matcher = pattern.matcher(source.toString());
                if (matcher.find()) return "";
                else return null;
            }
        };
        // setFilters replaces every filter already on the field, including any length limit.
        editText.setFilters(new InputFilter[]{filter});
    }

    public void setInputType(int type) {
        // The field is forced to one line before the caller's input type is applied.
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
        // Null or empty input becomes "", so setText and the cursor move never receive null.
        if (TextUtils.isEmpty(content)) content = "";
        inputView.setText(content);
        // Setting content also removes the special-character filter added by setInputTypeNormal.
        // The cursor goes to the end of the text actually stored, which filters may have shortened.
        inputView.setSelection(inputView.getText().length());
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
        // Also caches the text in inputText; the returned value is read fresh from the field.
        inputText = inputView.getText().toString();
        return inputView.getText().toString();
    }


    public void setRedBackground() {
        // Both background setters skip the change until initViews has bound the outer layout.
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
