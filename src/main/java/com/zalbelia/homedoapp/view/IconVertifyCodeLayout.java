/*
 * A code-entry field with an optional icon, a clear button, a text view that shows a code, and a
 * button that changes that code. The XML constructor inflates the layout and reads the styled
 * attributes before onFinishInflate runs initViews and binds the listeners. When verifyBySelf is
 * set, clicking change generates a new code locally; otherwise it notifies the
 * OnChangeClickListener. setCode displays a code supplied from outside. Every text change reports
 * the trimmed input to the optional InputCheckListener.
 */
package com.zalbelia.homedoapp.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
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
import com.zalbelia.homedoapp.util.RandomCodeGenerator;

public class IconVertifyCodeLayout extends RelativeLayout {
    private RelativeLayout outerLayout;
    private ImageView icon;
    private EditText inputView;
    private TextView codeView;
    private TextView changeButton;
    private ImageView clearButton;

    private float iconSize;
    private boolean showIcon;
    private String hint;
    private Bitmap iconBitmap;
    /**
     * Last code displayed, set by either setCode or setVertifyBySelf.
     */
    private String code;
    private InputCheckListener inputCheckListener;

    private OnChangeClickListener changeListener;

    public void setChangeListener(OnChangeClickListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Inflates nothing and reads no attributes, so the child fields are set only if initViews
     * later runs.
     */
    public IconVertifyCodeLayout(Context context) {
        super(context);
    }

    public IconVertifyCodeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_icon_input_code_layout, this, true);
        readAttributes(context, attrs);
    }

    /**
     * Declared without an initializer, so the value that readAttributes assigns during
     * construction is kept.
     */
    private boolean verifyBySelf;

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconInputCodeLayout);
        iconSize = typedArray.getDimension(4, iconSize);
        showIcon = typedArray.getBoolean(6, false);
        iconBitmap = BitmapFactory.decodeResource(context.getResources(), typedArray.getResourceId(5, 0));
        hint = typedArray.getString(1);
        // An absent attribute gives false, so by default the change button defers to
        // changeListener.
        verifyBySelf = typedArray.getBoolean(0,false);
        typedArray.recycle();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setOnInputCheckListener(InputCheckListener inputCheckListener) {
        this.inputCheckListener = inputCheckListener;
    }

    private void notifyInputCheck(String content) {
        if (inputCheckListener != null) {
            inputCheckListener.onInputCheck(content);
        }
    }

    private void initViews() {
        outerLayout = (RelativeLayout) findViewById(R.id.outer_layout);
        icon = (ImageView) findViewById(R.id.icon);
        if (showIcon) {
            icon.setVisibility(VISIBLE);
            icon.setImageBitmap(iconBitmap);
        } else {
            icon.setVisibility(GONE);
        }
        inputView = (EditText) findViewById(R.id.input_content);
        // Logs the hint read from the attributes before applying it.
        LogUtil.info("tuxingyanzhengma","----"+hint);
        inputView.setHint(hint);
        codeView = (TextView) findViewById(R.id.code);
        clearButton=(ImageView)findViewById(R.id.dele_all_iv);
        changeButton = (TextView) findViewById(R.id.change);
        bindListeners();
    }

    private void bindListeners() {
        inputView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The clear button follows the text alone, not focus: it is shown for any
                // non-empty text and hidden when the text is empty. Its state before the first
                // edit comes from the layout XML.
                if(charSequence!=null&&charSequence.length()>0){
                    clearButton.setVisibility(View.VISIBLE);
                }else {
                    clearButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Reported trimmed, so " 12 " arrives as "12".
                notifyInputCheck(editable.toString().trim());
            }
        });

        clearButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Emptying the text fires the watcher, which hides this button and reports an
                // empty string.
                inputView.setText("");
            }
        });

        changeButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // verifyBySelf takes precedence, so a registered changeListener is not called
                // while it is true. With neither set, the click does nothing.
                if(verifyBySelf){
                    setVertifyBySelf();
                }else if(changeListener != null){
                    changeListener.onChangeClick();
                }
            }
        });
    }
    public void setCode(String code){
        this.code = code;
        codeView.setText(code);
    }
    /**
     * Public, so callers can also use it to show an initial code. The generator's result for 4 is
     * converted with String.valueOf, then both stored and displayed.
     */
    public void setVertifyBySelf(){
        RandomCodeGenerator randomCodeGenerator=new RandomCodeGenerator();
        this.code = String.valueOf(randomCodeGenerator.generate(4));
        codeView.setText(code);
    }
    public void setTitle(int resId){
        icon.setImageResource(resId);
    }
    public void setContentHint(int resId){
        inputView.setHint(resId);
    }
    public void setContentHint(String hint){
        inputView.setHint(hint);
    }
    /**
     * Unlike the password layout, this neither moves the caret nor requests focus.
     */
    public void setContent(String content){
        inputView.setText(content);
    }

    public interface OnChangeClickListener{
        void onChangeClick();
    }
}
