/*
 * Lazily loaded page fragment for one category id that wraps a LiveSaleLessionView. newInstance
 * stores the cid in the arguments. initView reads it back and builds the view with the fragment's
 * root view. The first visible pass calls the view's initView, and onUserVisible calls its
 * initData.
 */
package com.zalbelia.homedoapp.business.livebroadcast.salegoods;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.livebroadcast.fragment.LiveBaseLazyFragment;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveSaleLessionView;

public class LiveSaleLessonsFragment extends LiveBaseLazyFragment {
  public static final String KEY_CID = "key_cid";
  String cid = "";

  /**
   * Use this factory instead of the constructor so that the cid travels in the arguments bundle
   * and initView can read it.
   */
  public static LiveSaleLessonsFragment newInstance(String cid) {
    LiveSaleLessonsFragment pagefragment = new LiveSaleLessonsFragment();
    Bundle args = new Bundle();
    args.putString(KEY_CID, cid);
    pagefragment.setArguments(args);
    return pagefragment;
  }

  @Override
  protected void onRootViewCreated(View mContentView) {
    super.onRootViewCreated(mContentView);
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
  }

  private LiveSaleLessionView liveLessonsView;

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_live_sale_page;
  }

  @Override
  protected void initData() {

  }

  @Override
  protected void initView(View view) {
    Bundle arguments = getArguments();
    if (arguments != null) {
      // getString returns null when the key is missing, which would replace the empty default.
      cid = arguments.getString(KEY_CID);
    }
    // The view is created here, so it is null for any visibility callback that comes before
    // initView.
    liveLessonsView = new LiveSaleLessionView(getActivity(), view, cid);
  }





  @Override
  public void onClick(View view) {

  }

  @Override
  public void onFirstUserVisible() {
    // Null check covers first visibility arriving before initView.
    if (liveLessonsView != null) {
      liveLessonsView.initView();
    }
  }

  @Override
  public void onUserVisible() {
    if (liveLessonsView != null) {
      liveLessonsView.initData();
    }
  }

  @Override
  public void onFirstUserInvisible() {

  }

  @Override
  public void onUserInvisible() {

  }

  @Override
  public void onDetach() {
    super.onDetach();
  }
}
