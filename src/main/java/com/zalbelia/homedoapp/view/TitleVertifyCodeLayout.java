/*
 * A titled input row where the user types a verification code shown next to it. The constructors
 * inflate the row layout into this view and read the title, hint and width attributes. initViews
 * then looks up the child views, applies those values and wires the listeners; it runs from
 * onFinishInflate for XML inflation, or directly from the one-argument constructor. The expected
 * code is set by setCode or generated by setVertifyBySelf, and isCodeMatch compares it with the
 * current input. Every text change toggles the clear icon and reports the trimmed text to an
 * optional InputCheckListener.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.util.RandomCodeGenerator;

/**
 * 带标题的文本输入框
 */
public class TitleVertifyCodeLayout extends RelativeLayout {

    private TextView titleView;
    private EditText contentInput;
    private TextView codeView;
    private ImageView clearIcon;

    private boolean showTitle;
    private String titleText;

    private String contentHint;

    private float minTitleWidth;

    private InputCheckListener inputCheckListener;

    private RelativeLayout outerLayout;

    private String verifyCode;

    /**
     * Inflation from code never triggers onFinishInflate, so initViews is called here to bind the
     * child views.
     */
    public TitleVertifyCodeLayout(Context context) {
        this(context, null);
        initViews();
    }

    /**
     * Inflates the layout and reads attributes; the one-argument constructor goes through here.
     */
    public TitleVertifyCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // attachToRoot is true, so the inflated children become children of this layout and the
        // findViewById calls in initViews find them.
        LayoutInflater.from(context).inflate(R.layout.view_title_input_code_layout, this, true);
        initAttrs(context, attrs);
    }

    private void initAttrs(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.TitleInputCodeLayout);
        // Attributes are read by index. With no width attribute the field keeps its current value,
        // 0 at this point, so the title gets no minimum width.
        minTitleWidth = array.getDimension(5, minTitleWidth);
        // The title is shown unless the attribute sets it to false.
        showTitle = array.getBoolean(2, true);
        titleText = array.getString(3);
        contentHint = array.getString(0);
        array.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setOnInputCheckListener(InputCheckListener listener) {
        this.inputCheckListener = listener;
    }

    private void dispatchInput(String input) {
        if (inputCheckListener != null) {
            inputCheckListener.onInputCheck(input);
        }
    }

    private void initViews() {
        outerLayout = (RelativeLayout) findViewById(R.id.outer_layout);
        titleView = (TextView) findViewById(R.id.title);
        // The attribute values must already be read when this runs, which the constructor's order
        // of calls ensures.
        if (showTitle) {
            titleView.setVisibility(VISIBLE);
            titleView.setText(titleText);
            titleView.setMinWidth((int) minTitleWidth);
        } else {
            titleView.setVisibility(GONE);
        }

        contentInput = (EditText) findViewById(R.id.input_content);
        contentInput.setHint(contentHint);
        codeView = (TextView) findViewById(R.id.code);
        clearIcon= (ImageView) findViewById(R.id.dele_all_iv);

        bindListeners();
    }

    private void bindListeners() {
        contentInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon is visible only while there is text, including text made only of
                // spaces.
                if(s != null && s.length() > 0){
                    clearIcon.setVisibility(VISIBLE);
                }else{
                    clearIcon.setVisibility(GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The listener gets the trimmed text, so " 12 " arrives as "12" and an all-space
                // entry arrives as an empty string.
                dispatchInput(s.toString().trim());
            }
        });
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text goes through the watcher, which hides the icon and reports an
                // empty string to the listener.
                contentInput.setText("");
            }
        });
    }

    public void setCode(String code){
        this.verifyCode = code;
        codeView.setText(code);
    }
    public void setVertifyBySelf() {
        // Generates a code of length four and shows it, replacing any code set earlier.
        this.verifyCode = String.valueOf(new RandomCodeGenerator().generate(4));
        codeView.setText(verifyCode);
    }
    /**
     * Needs setCode or setVertifyBySelf to have run first. The input is trimmed and compared
     * ignoring case, so with the code "aB3d" the input " AB3D " matches.
     */
    public boolean isCodeMatch() {
        String input = contentInput.getText().toString().trim();
        return verifyCode.equalsIgnoreCase(input);
    }
    /**
     * Both background methods skip the change when the outer layout was not found.
     */
    public void showErrorBackground(){
        if(outerLayout != null){
            outerLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_red_bg_shape));
        }
    }
    public void showNormalBackground(){
        if(outerLayout != null){
            outerLayout.setBackgroundDrawable(getResources().getDrawable(R.drawable.bottom_grey_bg_shape));
        }
    }

    public void setTitle(int resId){
        titleView.setText(resId);
    }

    public void setTitle(String title){
        titleView.setText(title);
    }

    public void setContentHint(int resId){
        contentInput.setHint(resId);
    }

    public void setContentHint(String hint){
        contentInput.setHint(hint);
    }

    public void setContent(String content){
        contentInput.setText(content);
    }
    /**
     * Unlike the value sent to the listener and the one isCodeMatch compares, this text is not
     * trimmed.
     */
    public String getContent(){
        return contentInput.getText().toString();
    }
}
