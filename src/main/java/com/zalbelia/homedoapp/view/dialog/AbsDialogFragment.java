/*
 * Base for dialog fragments: before the content is built it removes the dialog's title and lets a
 * touch outside close the dialog. The content view then comes from createView, which by default
 * calls createContentView, so subclasses override either one.
 */
package com.zalbelia.homedoapp.view.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.DialogFragment;

/**
 * 对话框Fragment的基类：去掉标题、点击外部可关闭，内容由子类创建
 */
public abstract class AbsDialogFragment extends DialogFragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Dialog dialog = getDialog();
        if (dialog != null) {
            // 去掉dialog的标题，需要在setContentView()之前
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Applied only when the fragment is shown as a dialog; with no dialog only the content
            // is built.
            dialog.setCanceledOnTouchOutside(true);
        }
        return createView(inflater);
    }

    /**
     * 创建对话框的内容，子类重写此方法或createContentView
     */
    protected View createView(LayoutInflater inflater) {
        return createContentView(inflater);
    }

    /**
     * Returns null by default, so a subclass that overrides neither method gets a dialog with no
     * content view.
     */
    protected View createContentView(LayoutInflater inflater) {
        return null;
    }
}
