/*
 * Confirmation dialog with a title and cancel and confirm buttons. Callers set the title and both
 * listeners through the setters before the content is built, because createContentView copies the
 * fields into the views only once.
 */
package com.zalbelia.homedoapp.fragment.member;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.view.dialog.AbsDialogFragment;

public class OptDialogFragment extends AbsDialogFragment {

  private String title;
  private View.OnClickListener cancelListener;
  private View.OnClickListener confirmListener;

  public OptDialogFragment() {
  }

  public static OptDialogFragment newInstance() {
    OptDialogFragment fragment = new OptDialogFragment();

    return fragment;
  }

  @Override
  protected View createContentView(LayoutInflater inflater) {
    // Inflated with a null parent, so the dialog base class decides how the returned view is
    // placed.
    View view = View.inflate(getActivity(), R.layout.view_opt_dialog, null);

    TextView tvTitle = view.findViewById(R.id.title);
    tvTitle.setText(title);

    Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
    // Passing a null listener leaves the button with no click action; neither button dismisses the
    // dialog on its own.
    btnCancel.setOnClickListener(cancelListener);

    Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
    btnConfirm.setOnClickListener(confirmListener);

    return view;
  }

  /**
   * Only takes effect if called before createContentView runs; later calls do not update the shown
   * text.
   */
  public void setTitle(String title) {
    this.title = title;
  }

  public void setCancelListener(View.OnClickListener cancelListener) {
    this.cancelListener = cancelListener;
  }

  public void setConfirmListener(
      View.OnClickListener confirmListener) {
    this.confirmListener = confirmListener;
  }
}
