/*
 * Lets the user pick interest tags after launch, then moves on to MainActivity. initData asks
 * UserTagGetter for tag groups and shows them through UserTagAdapter. The confirm button gathers
 * every checked tag id from mList and saves them through the same getter, whose successSave
 * callback opens MainActivity. Skip and a failed tag load go straight to MainActivity, as does
 * confirm when no groups were loaded; each of these paths finishes this screen.
 */
package com.zalbelia.homedoapp.activity.launcher;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.activity.MainActivity;
import com.zalbelia.homedoapp.adapter.UserTagAdapter;
import com.zalbelia.homedoapp.base.NewTitleActivity;
import com.zalbelia.homedoapp.bean.CommonStringResult;
import com.zalbelia.homedoapp.bean.UserTagBean;
import com.zalbelia.homedoapp.getter.UserTagGetter;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.microquation.linkedme.android.LinkedME;

import java.util.ArrayList;
import java.util.List;

public class UserTagActivity extends NewTitleActivity {

    private TextView skipBt;
    private RelativeLayout titleLayout;
    private RecyclerView userTagRv;
    private UserTagGetter mUserTagGetter;
    /**
     * Tag groups shown in the list. It starts empty and is replaced only by a non-empty server
     * list, so getCheckedTag walks the same groups the adapter was given.
     */
    private List<UserTagBean.DateBean.TagList> mList = new ArrayList<>();
    private UserTagAdapter mTagAdapter;
    private TextView bottomTipTv;
    private TextView startMainBt;
    /**
     * Ids of checked tags, collected by getCheckedTag and passed to saveTags; created in initView.
     */
    private List<String> mTagIds;

    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_user_tag;
    }

    @Override
    protected void initView() {
        super.initView();
        setMiddleTitleOnly(getString(R.string.user_tag_title));
        skipBt = (TextView) findViewById(R.id.start_bt);
        titleLayout = (RelativeLayout) findViewById(R.id.title_layout);
        userTagRv = (RecyclerView) findViewById(R.id.user_tag_rv);
        bottomTipTv = (TextView) findViewById(R.id.bottom_tip_tv);
        startMainBt = (TextView) findViewById(R.id.start_main_bt);
        mTagIds = new ArrayList<>();

        startMainBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCheckedTag();
            }
        });

        skipBt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entryMainActivity();
            }
        });

        // The title bar is padded by the status bar height because onCreate lets content draw
        // under the transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
    }

    /**
     * Finishing here means Back from MainActivity does not return to tag selection.
     */
    private void entryMainActivity() {
        Intent intent1 = new Intent(this, MainActivity.class);
        startActivity(intent1);
        finish();
    }

    private void getCheckedTag() {
        // With no groups loaded there is nothing to choose, so the user moves on without saving.
        if(mList == null || mList.isEmpty()) {
            entryMainActivity();
            return;
        }

        // Gathers the tids of checked tags across all groups in order. For example, groups [A: t1
        // checked, t2 unchecked] and [B: t3 checked] give [t1, t3]. A group with no tags is
        // skipped.
        for(int i = 0 ; i < mList.size() ; i++){
            List<UserTagBean.DateBean.TagList.CustomizedTagsList> customizedTagsList
                    = mList.get(i).getCustomizedTagsList();
            if (customizedTagsList.isEmpty()){
                continue;
            }
            for (int j = 0 ; j < customizedTagsList.size() ; j++) {
                if (customizedTagsList.get(j).isCheck()){
                    mTagIds.add(customizedTagsList.get(j).getTid());
                }
            }
        }

        // At least one tag is required; with none checked, a toast is shown and the screen stays
        // open.
        if(mTagIds.isEmpty()){
            ToastUtils.showSmallCenter(getString(R.string.user_tag_tips));
            return ;
        }
        // MainActivity opens from the successSave callback, not here.
        mUserTagGetter.saveTags(mTagIds);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Lets content draw under a transparent status bar. Unlike PrivacyActivity, no
        // light-status-bar flag is set here; initView calls StatusBarUtils.setStatusFont instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        LinkedME.getInstance().setImmediate(false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {

        mUserTagGetter = new UserTagGetter(this);
        mUserTagGetter.setListener(new UserTagGetter.RequestListener() {
            @Override
            public void failed(String msg, int code) {
                entryMainActivity();
            }

            @Override
            public void success(UserTagBean result) {
                // A missing result or missing data leaves the default title and an empty list, so
                // confirming later goes straight to MainActivity.
                if(result == null || result.getData() == null) {
                    return;
                }

                UserTagBean.DateBean bean = result.getData();
                // Title and subtitle are applied even when the list turns out empty.
                bottomTipTv.setText(bean.getSubTitle());
                setMiddleTitleOnly(bean.getTitle());

                if(bean.getList().isEmpty()){
                    return;
                }

                mList = bean.getList();
                mTagAdapter.setData(mList);
            }

            @Override
            public void successSave(CommonStringResult result) {
                entryMainActivity();
            }
        });
        // mTagAdapter is created after this call, and success reads it, so the response must
        // arrive only after initData returns.
        mUserTagGetter.requestTagList();

        mTagAdapter = new UserTagAdapter(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        userTagRv.setLayoutManager(manager);
        userTagRv.setAdapter(mTagAdapter);
    }
}
