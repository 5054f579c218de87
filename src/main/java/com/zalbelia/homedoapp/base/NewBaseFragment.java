/*
 * Gives fragments a shared shell: onCreateView inflates a base layout, nests the subclass layout
 * from getContentLayoutId inside its content frame, and keeps handles to the error and empty
 * overlays. The lifecycle then calls initView with that shell root from onViewCreated and initData
 * from onActivityCreated, so views are set up before data loading starts. A loading dialog is
 * built from the context saved in onAttach. Helpers toggle the dialog and the empty overlay and
 * start NewBaseActivity subclasses.
 */
package com.zalbelia.homedoapp.base;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;

public abstract class NewBaseFragment extends Fragment implements View.OnClickListener {

    protected Context mContext;
    /**
     * Because inflate is called with attachToRoot true, this holds mFraLayoutContent itself, not
     * the root view of the subclass layout.
     */
    public View fragmentView;
    /**
     * The whole shell, set in setContentView; this is what initView receives and what getView
     * later returns.
     */
    private View rootView;
    private RelativeLayout mRelLayoutBase;
    private FrameLayout mFraLayoutContent;
    private RelativeLayout errorLayout;
    private RelativeLayout emptyLayout;
    private ImageView imgEmpty;
    private TextView tvEmpty;

    private LoadingDialog mLoadingBar;
    private TextView tvEmtyHit;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext=context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return setContentView(inflater);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The dialog exists only from here on, so showLoadingBar or hideLoadingBar called earlier
        // do nothing because of their null checks.
        mLoadingBar = DialogTool.createProgressDialog(mContext);
        initView(rootView);
    }

    protected abstract void initView(View rootView);

    protected abstract void initData();

    protected abstract int getContentLayoutId();

    /**
     * Valid only while the fragment has a view, since getView is null before onCreateView; the
     * cast is unchecked, so a wrong target type fails with ClassCastException where the result is
     * assigned.
     */
    protected <T extends View> T findViewById2(@IdRes int id) {
        return (T) getView().findViewById(id);
    }


    protected void setEmptyImage(int src) {
        // A value of -1 means keep the current image.
        if(src==-1){
            return;
        }
        imgEmpty=(ImageView)emptyLayout.findViewById(R.id.imgEmpty);
        imgEmpty.setImageResource(src);
    }

    protected void setEmptyText(String msg){
        // A null or empty message leaves the current text in place.
        if(TextUtils.isEmpty(msg)){
            return;
        }
        tvEmpty=(TextView)emptyLayout.findViewById(R.id.tvEmtyHit);
        tvEmpty.setText(msg);
    }


    protected void showLoadingBar(){
        if (mLoadingBar!= null && !mLoadingBar.isShowing()) {
            mLoadingBar.show(getActivity(), mLoadingBar);
        }
    }

    protected void startTargetActivity(Context context, Class<? extends NewBaseActivity> clazz){
        context.startActivity(new Intent(context, clazz));
    }

    protected void startTargetActivityWithBundle(Context mContext,Class<? extends NewBaseActivity> clazz,Bundle bundle){
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        mContext.startActivity(intent);
    }

    public void hideEmptyLayout() {
        emptyLayout.setVisibility(View.GONE);
    }

    public void hideLoadingBar(){
        if(mLoadingBar != null && mLoadingBar.isShowing()){
            mLoadingBar.dismiss(getActivity(), mLoadingBar);
        }
    }

    /**
     * The request is started on the host activity, so the result arrives in the activity's
     * onActivityResult, not in this fragment.
     */
    protected void startTargetActivityForResult(Context mContext,Class<? extends  NewBaseActivity> clazz,Bundle bundle,int RequestCode){
        Intent intent = new Intent(mContext, clazz);
        intent.putExtras(bundle);
        getActivity().startActivityForResult(intent,RequestCode);
    }

    public  View setContentView(LayoutInflater inflater) {
        rootView = inflater.inflate(R.layout.base_fragment_base,null);
        mRelLayoutBase = rootView.findViewById(R.id.relLayoutBase);
        mFraLayoutContent =  rootView.findViewById(R.id.fraLayoutContent);
        fragmentView = LayoutInflater.from(getActivity()).inflate(getContentLayoutId(), mFraLayoutContent, true);
        errorLayout = (RelativeLayout) rootView.findViewById(R.id.errorLayout);
        emptyLayout = (RelativeLayout) rootView.findViewById(R.id.emptyLayout);
        // Clears the cached hint view so that after the view is recreated, showEmptyLayout looks
        // it up again in the new shell instead of using the old one.
        tvEmtyHit = null;

        // Runs after every shell field is assigned, so overrides may use them.
        onRootViewCreated(rootView);
        return rootView;
    }
    protected void onRootViewCreated(View view) {
        // no-op
    }

    public void showEmptyLayout(String msg) {
        emptyLayout.setVisibility(View.VISIBLE);
        // Looked up once per inflated view and then cached.
        if(tvEmtyHit == null){
            tvEmtyHit = (TextView) emptyLayout.findViewById(R.id.tvEmtyHit);
        }

        // An empty message keeps whatever text the hint already shows.
        if(!TextUtils.isEmpty(msg)){
            tvEmtyHit.setText(msg);
        }
    }

    public void showEmptyLayout(){
        emptyLayout.setVisibility(View.VISIBLE);
    }

}
