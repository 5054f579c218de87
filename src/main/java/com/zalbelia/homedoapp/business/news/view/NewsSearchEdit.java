/*
 * An EditText whose onKeyPreIme logs the release of the back key and returns false for it, so that
 * event is reported as not consumed, while all other keys go through the normal EditText handling.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.widget.EditText;

@SuppressLint("AppCompatCustomView")
public class NewsSearchEdit extends EditText {
    public NewsSearchEdit(Context context) {
        super(context);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {

        // Only the ACTION_UP half of a back press reaches this branch. The parent method still
        // runs, but its result is dropped, so this release is always reported as not handled.
        if(KeyEvent.KEYCODE_BACK == keyCode && event.getAction() == KeyEvent.ACTION_UP){
            Log.e("NEWSEDIT","===================hide");
            super.onKeyPreIme(keyCode, event);
            return false;
        }

        return super.onKeyPreIme(keyCode, event);
    }

    public NewsSearchEdit(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewsSearchEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
