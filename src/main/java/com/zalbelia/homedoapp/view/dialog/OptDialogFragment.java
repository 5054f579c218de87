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
		// The title field is never assigned in this class, so the text view shows whatever title
		// holds, which may be null.
		View view = View.inflate(getActivity(), R.layout.view_opt_dialog, null);
		((TextView)view.findViewById(R.id.title)).setText(title);
		Button cancel = (Button) view.findViewById(R.id.btn_cancel);
		// Both listeners may be null; the buttons then do nothing and the dialog stays open.
		cancel.setOnClickListener(cancelListener);
		Button confirm = (Button) view.findViewById(R.id.btn_confirm);
		confirm.setOnClickListener(confirmListener);
		return view;
	}
}
