package com.zalbelia.homedoapp.view.form;

import android.content.Context;
import android.view.View;

/**
 * 表单中可填写的一项：标题和值
 */
public interface FormField {

    View getView(Context context);

    String getValue();
}
