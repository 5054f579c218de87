/*
 * Shows a confirm dialog with cancel and confirm buttons. Cancel only dismisses it. Confirm calls
 * the ConfirmListener set through setConfirmListener and then dismisses. Callers create it with
 * newInstance and should set the listener before the user can tap.
 */
package com.zalbelia.homedoapp.zjb.recharge;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

public class RechargeCancelDialogFragment extends AbsDialogFragment {
	private Button cancelButton;
	private Button confirmButton;

	public void setConfirmListener(ConfirmListener confirmListener) {
		this.confirmListener = confirmListener;
	}

	private ConfirmListener confirmListener;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public static RechargeCancelDialogFragment newInstance() {
		return new RechargeCancelDialogFragment();
	}

	@Override
	protected View createView(LayoutInflater inflater) {
		View view = inflater.inflate(R.layout.fragment_rechargei, null);
		cancelButton = (Button) view.findViewById(R.id.ios_dialog_cancel);
		confirmButton = (Button) view.findViewById(R.id.ios_dialog_confirm);
		cancelButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		confirmButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 确定
				if (confirmListener != null) {
					confirmListener.onConfirm();
					dismiss();
				}
			}
		});
		return view;
	}

	public interface ConfirmListener {
		void onConfirm();
	}
}
