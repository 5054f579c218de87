package com.zalbelia.homedoapp.view.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;

public class OptDialogFragment extends AbsDialogFragment {
	private View.OnClickListener confirmListener;
	private String title;
	private View.OnClickListener cancelListener;

	@Override
	protected View createView(LayoutInflater inflater) {
		// The title and listeners are read once here, so they are set before the dialog is shown.
		View view = View.inflate(getActivity(), R.layout.view_opt_dialog, null);
		((TextView)view.findViewById(R.id.title)).setText(title);
		Button cancel = (Button) view.findViewById(R.id.btn_cancel);
		// A listener left unset leaves its button doing nothing, and the dialog stays open.
		cancel.setOnClickListener(cancelListener);
		Button confirm = (Button) view.findViewById(R.id.btn_confirm);
		confirm.setOnClickListener(confirmListener);
		return view;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setConfirmListener(View.OnClickListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	public void setCancelListener(View.OnClickListener cancelListener) {
		this.cancelListener = cancelListener;
	}
}
