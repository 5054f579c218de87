/*
 * Drives the search title bar of the red-envelope goods search screen. The constructor looks up
 * the back, cancel, edit and clear views in the given Window and wires their handlers. A search
 * fires through IHomePageViewListener from either the cancel layout or the keyboard search action,
 * and only with trimmed, non-empty text. A TextWatcher shows the clear icon only while the trimmed
 * text is non-empty. The listener is attached after construction through setListener, and the
 * context must be the hosting Activity because the back button casts it in order to call finish.
 */
package com.zalbelia.homedoapp.business.shopstreet.view;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

/**
 * 超级红包搜索页面
 */
public class EnvelopesGoodsSearchView {

    private Context context;
    private EditText editText;
    private ImageView clearIv;

    public EnvelopesGoodsSearchView(Context context, Window window) {
        this.context = context;
        initTitle(window);
    }

    /**
     * This stays null until setListener is called, and both search paths skip the callback while
     * it is null.
     */
    private IHomePageViewListener listener;


    /**
     * 收起键盘
     */
    private void hideSoftInput(Window window) {
        // The decor view's token identifies the whole window, so no focused child view is needed
        // to close the keyboard.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
    }


    private void initTitle(final Window window) {
        LinearLayout backLayout = window.findViewById(R.id.back);
        LinearLayout cancelLayout = window.findViewById(R.id.cancel);
        editText = window.findViewById(R.id.search_edit);
        clearIv = window.findViewById(R.id.clear_iv);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideSoftInput(window);
                ((Activity) context).finish();
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel layout runs the search. Whitespace-only input such as "  " trims to
                // empty and is ignored.
                String value = editText.getText().toString().trim();
                if (TextUtils.isEmpty(value))
                    return;
                if (listener != null) {
                    listener.onSearchBtnListener(value);
                }
            }
        });

        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text triggers the TextWatcher, which hides clearIv, and the cursor
                // moves back to the start.
                editText.setText("");
                editText.setSelection(0);
            }
        });

        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Every editor action ends by returning true, so the default IME handling is
                // consumed even for actions other than search.
                switch (i) {
                    case EditorInfo.IME_ACTION_SEARCH:
                        String value = editText.getText().toString().trim();
                        if (TextUtils.isEmpty(value)) {
                            return true;
                        }
                        if (listener != null) {
                            listener.onSearchBtnListener(value);
                        }
                        break;
                }
                return true;
            }
        });
        // textWatcher is a field initializer, and Java runs those before the constructor body, so
        // it is already set when the constructor calls initTitle.
        editText.addTextChangedListener(textWatcher);
    }


    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            setCameraDeleteBtnVisibility(editable.toString().trim());
        }
    };


    private void setCameraDeleteBtnVisibility(String input) {
        clearIv.setVisibility(input.isEmpty() ? View.GONE : View.VISIBLE);
    }


    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    public interface IHomePageViewListener {

        void onSearchBtnListener(String value);

    }

    public void updateSearchValue(String value) {
        // A null value becomes empty text. The text change runs the watcher, so the clear icon
        // follows the new value.
        editText.setText(TextUtils.isEmpty(value) ? "" : value);
    }
}
