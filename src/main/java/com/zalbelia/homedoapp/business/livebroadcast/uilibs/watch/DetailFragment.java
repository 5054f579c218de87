/*
 * Shows a live course's details panel (a LiveZBDetailsTextView) inside the watch screen and hands
 * its play tap to the hosting WatchActivity. newInstance stores an int type in the arguments, and
 * onCreateView reads it back, so it is set before onActivityCreated uses it to choose a view tag
 * and a trypanel value. The panel is then set up with the class id parsed from the application
 * params and filled from the activity intent's "key_detail" extra. After that, refreshLoginData
 * and updateButtomState push updates into the same panel.
 */
package com.zalbelia.homedoapp.business.livebroadcast.uilibs.watch;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BaseApplication;
import com.zalbelia.homedoapp.business.livebroadcast.bean.LiveDetailsBean;
import com.zalbelia.homedoapp.business.livebroadcast.uilibs.BasePresenter;
import com.zalbelia.homedoapp.business.livebroadcast.view.LiveZBDetailsTextView;

public class DetailFragment extends Fragment implements WatchContract.DetailView{
    /**
     * Argument key under which newInstance stores the type and onCreateView reads it back.
     */
    private static final String KEY= "key_int";

    /**
     * Type 1 and type 2 each set their own tag. Any other value leaves the panel untagged, with
     * trypanel 0.
     */
    private int type;
    private LiveZBDetailsTextView mLive_lztv_bottom;

    public static DetailFragment newInstance(int type) {

        DetailFragment livePagerFragment = new DetailFragment();

        Bundle bundle = new Bundle();
        bundle.putInt(KEY, type);
        livePagerFragment.setArguments(bundle);
        return livePagerFragment;
    }


    /**
     * 是否关注属性
     */
    public boolean isFollow(){
        // Reads the state straight from the panel, which is only found in onActivityCreated.
        return mLive_lztv_bottom.getFollowStatus();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mLive_lztv_bottom = getView().findViewById(R.id.live_lztv_bottom);
        // Passed to initView: type 1 gives -2, and every other type gives 0.
        int trypanel=0;
        if(type==1)
        {
            trypanel=-2;
            mLive_lztv_bottom.setTag("zalbelia_0");

        }else if(type==2)
        {
            mLive_lztv_bottom.setTag("zalbelia_1");
        }


        // classId is held as a string, so a non-numeric value throws NumberFormatException here.
        mLive_lztv_bottom.initView(Integer.parseInt(BaseApplication.param.classId), trypanel,getActivity());


        // Without this extra the panel keeps whatever initView gave it.
        LiveDetailsBean detailsBean = (LiveDetailsBean) getActivity().getIntent().getSerializableExtra("key_detail");
        if (detailsBean !=null){
            mLive_lztv_bottom.setData(detailsBean);
        }

        mLive_lztv_bottom.setClickPlay(new LiveZBDetailsTextView.clickPlayInterface() {
            @Override
            public void play() {
               //播放直播
                if (getActivity() != null && getActivity() instanceof WatchActivity){
        			((WatchActivity)getActivity()).dealRedPackage();
                    ((WatchActivity) getActivity()).action();
                    ((WatchActivity) getActivity()).setBgImg("",false,true,true);
        		}
        		
            }
        });


    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent, so only a null Bundle gives the
            // default of 1.
            type =  arguments.getInt(KEY);
        }else{
            type = 1;
        }
        return inflater.inflate(R.layout.detail_fragment,null);
    }

    /**
     * 登录后刷新数据
     */
    public void refreshLoginData(LiveDetailsBean detailsBean) {
        // A null bean leaves the current panel data in place.
        if (detailsBean != null) {
            mLive_lztv_bottom.setData(detailsBean);
        }
    }

    public void updateButtomState(boolean isWatchReplay){
        // The null check turns calls made before onActivityCreated into no-ops.
        if(mLive_lztv_bottom!=null) {
            mLive_lztv_bottom.updateRightState(isWatchReplay);
        }
    }

    @Override
    public void setPresenter(BasePresenter presenter) {
    }
}
