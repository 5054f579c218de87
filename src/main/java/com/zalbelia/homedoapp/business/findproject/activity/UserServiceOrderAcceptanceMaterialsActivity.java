/*
 * Shows the construction-materials acceptance screen for one order and keeps its scene images and
 * single proof image in sync with the server. The order id from the intent loads a
 * SceneImageBean.DataBean, which is kept in DataBean and handed to the view. Picked images queue
 * in result and upload one at a time. Each returned URL is written into DataBean, and once the
 * queue is empty the whole bean is submitted through AcceptanceUploadRequest. Deleting an image or
 * the proof also edits DataBean and resubmits it, and every submit, whether it succeeds or fails,
 * reloads the scene data so the view matches the server.
 */
package com.zalbelia.homedoapp.business.findproject.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageBean;
import com.zalbelia.homedoapp.business.findproject.bean.SceneImageMultiltem;
import com.zalbelia.homedoapp.business.findproject.net.request.AcceptanceUploadRequest;
import com.zalbelia.homedoapp.business.findproject.net.request.SceneImageRequest;
import com.zalbelia.homedoapp.business.findproject.view.UserServiceOrderAcceptanceMaterialsView;
import com.zalbelia.homedoapp.net.http.upload.FileSaveReturnCmd;
import com.zalbelia.homedoapp.net.request.upload.FileSaveReturnRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.utils.UrlUtil;
import com.zalbelia.homedoapp.view.dialog.LoadingDialog;
import com.zalbelia.homedoapp.view.dialog.PhotoViewFragment;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class UserServiceOrderAcceptanceMaterialsActivity extends NewBaseActivity implements UserServiceOrderAcceptanceMaterialsView.IHomePageViewListener {
    public static final int REQUEST_CODE_SETTING = 1010;
    /**
     * finish() always returns this code with an empty intent, whichever way the screen closes.
     */
    public static final int RESULT_CODE_SETTING = 1011;
    /**
     * Extra keys, used both for reading this screen's intent and for the intent that opens the
     * agreement screen.
     */
    public static final String TYPE = "type";
    public static final String ID = "id";
    private String type;
    private String id;
    private ImageView left_back_iv;
    private TextView title;
    /**
     * Static handle set to the current activity in initView.
     */
    public static UserServiceOrderAcceptanceMaterialsActivity instance = null;
    private UserServiceOrderAcceptanceMaterialsView userServiceOrderAcceptanceMaterialsView;
    private ImageView right_share_iv;
    private SceneImageRequest sceneImageRequest;
    /**
     * Null until the scene-image request succeeds; it is edited in place and then sent whole on
     * every submit.
     */
    private SceneImageBean.DataBean DataBean;
    private AcceptanceUploadRequest acceptanceUploadRequest;
    private TextView top_right_text;
    private RelativeLayout titleLayout;

    /**
     * 文件上传服务
     */
    private FileSaveReturnRequest mFileSaveRequest;
    /**
     * Queue of images still waiting to upload; the head is removed only after its upload succeeds.
     */
    private List<LocalMedia> result;
    /**
     * Chooses where the next uploaded URL goes: true replaces the proof URL, false appends to the
     * scene URLs.
     */
    private boolean isProof = false;

    private Dialog mProgressDialog;


    private void showLoadDialog(int flag) {
        if (mProgressDialog == null) {
            mProgressDialog = DialogTool.createProgressDialog(this);
            String tip = "";
            if (flag == 0) {
                tip = "上传中...";
            } else if (flag == 1) {
                tip = "发布中...";
            } else if (flag == 2) {
                tip = "保存中...";
            } else {
                tip = "请稍等...";
            }
            ((LoadingDialog) mProgressDialog).setMessage(tip);
        }
        if (!mProgressDialog.isShowing()) {
            mProgressDialog.show();
        }
    }

    @Override
    public void finish() {
        Intent intent = new Intent();
        setResult(RESULT_CODE_SETTING, intent);
        super.finish();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        sceneImageRequest = new SceneImageRequest(this);
        sceneImageRequest.setListener(new BaseHttpRequest.IRequestListener<SceneImageBean>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showNormalCenter("获取现场施工图失败");
            }

            @Override
            public void onSuccess(SceneImageBean data) {
                if (data!=null&&data.getData()!=null) {
                    DataBean = data.getData();
                    userServiceOrderAcceptanceMaterialsView.updateInfoList(data.getData());
                }else {
                    ToastUtils.showNormalCenter("获取现场施工图失败");
                }
            }
        });
        // id is the string read from the intent in initView; Long.valueOf throws if it is null or
        // not numeric.
        sceneImageRequest.request(Long.valueOf(id));

        mFileSaveRequest = new FileSaveReturnRequest(this);
        // A failed upload neither removes the head of result nor calls uploadImg again, so the
        // chain stops there and no acceptance submit is sent.
        mFileSaveRequest.setListener(new BaseHttpRequest.IRequestListener<String>() {
            @Override
            public void onFailed(String msg, int code) {
                Log.w("error", msg + code);
                ToastUtils.showSmallCenter("图片上传失败");
            }


            @Override
            public void onSuccess(String data) {
                // With several images queued for the proof, each success overwrites proofUrl, so
                // the last upload wins.
                if (isProof){
                    DataBean.setProofUrl(data);
                }else {
                    List<String> listUrl = DataBean.getSceneUrls();
                    listUrl.add(data);
                    DataBean.setSceneUrls(listUrl);
                }
                // Dropping the finished head and calling uploadImg again chains the uploads one by
                // one until the queue empties.
                result.remove(0);
                uploadImg();
            }
        });

        acceptanceUploadRequest = new AcceptanceUploadRequest(this);
        // Both outcomes re-fetch the scene data, so after a rejected submit the view falls back to
        // the server's copy instead of the locally edited bean.
        acceptanceUploadRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onFailed(String msg, int code) {
                ToastUtils.showSmallCenter(msg);
                sceneImageRequest.request(Long.valueOf(id));
            }

            @Override
            public void onSuccess(StringResult data) {
                sceneImageRequest.request(Long.valueOf(id));
            }
        });
    }

    @Override
    protected void initView() {
        instance = this;
        title = (TextView) findViewById(R.id.title_middle_tv);
        left_back_iv = (ImageView) findViewById(R.id.title_left_back_iv);
        top_right_text = (TextView) findViewById(R.id.top_right_text);
        titleLayout = (RelativeLayout) findViewById(R.id.layout_title);
        title.setText("施工材料验收");
        left_back_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Submit requires at least one scene image. Type "1" only closes the screen; any other
        // type opens the agreement screen with type "2" and the same id.
        top_right_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // DataBean is only assigned after the scene-image request succeeds, so a tap
                // before then is turned away.
                if (DataBean == null) {
                    ToastUtils.showNormalCenter("获取现场施工图失败");
                    return;
                }
                if (DataBean.getSceneUrls().size() == 0) {
                    ToastUtils.showSmallCenter("请上传施工现场图");
                    return;
                } else {
                    if ("1".equals(type)) {
                        finish();
                    } else {
                        Intent intent = new Intent(UserServiceOrderAcceptanceMaterialsActivity.this, UserServiceOrderAgreementActivity.class);
                        intent.putExtra(TYPE, "2");
                        intent.putExtra(ID, id);
                        startActivity(intent);
                    }
                }
            }
        });
        // onCreate lets the layout extend under the status bar, so the title bar is padded by the
        // status-bar height to stay below it, and dark status-bar text is requested.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            titleLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
            StatusBarUtils.setStatusFont(this, true);
        }
        if (getIntent() != null) {
            type = getIntent().getStringExtra(TYPE);
            id = getIntent().getStringExtra(ID);
        }
        // Only type "1" gets a different right-hand label; other types keep the label from the
        // layout.
        if ("1".equals(type)) {
            top_right_text.setText("去提交");
        }
        userServiceOrderAcceptanceMaterialsView = new UserServiceOrderAcceptanceMaterialsView(this, getWindow(), "1");
        userServiceOrderAcceptanceMaterialsView.setmListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so the transparent, full-screen status bar
        // applies before the content is laid out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // 透明状态栏，布局延伸到状态栏下方
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);

        // When the launching intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, this new instance
        // closes right after creation.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        }
    }


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_user_service_order_acceptance_materials;
    }

    @Override
    public void onDelete(List<SceneImageMultiltem> mDataItem, int position) {
        List<String> listUrl = DataBean.getSceneUrls();
        listUrl.remove(position);
        DataBean.setSceneUrls(listUrl);
        acceptanceUploadRequest.request(id, DataBean);
    }

    @Override
    public void onProof() {
        ArrayList<String> mlist = new ArrayList<>();
        mlist.add(DataBean.getProofUrl());
        PhotoViewFragment fragment;
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("photoList", mlist);
        bundle.putInt("showPosition", 1);
        fragment = PhotoViewFragment.newInstance();
        fragment.setArguments(bundle);
        fragment.show(getSupportFragmentManager(), "ZOOM");
    }

    @Override
    public void onProofAdd(List<LocalMedia> result) {
        this.result = result;
        isProof = true;
        uploadImg();
    }

    @Override
    public void onProofDelete() {
        // Clears the proof URL locally, then submits the bean so the server drops it too.
        DataBean.setProofUrl(null);
        acceptanceUploadRequest.request(id, DataBean);
    }

    @Override
    public void onUpImg(List<LocalMedia> result) {
        this.result = result;
        isProof = false;
        uploadImg();
    }

    /**
     * Uploads the head of result, preferring its compressed path when non-empty and otherwise its
     * original path. Once the queue is empty it sends one acceptance submit. Example: two scene
     * images upload first, then second, the second success empties the queue, and this call
     * submits the bean once with both URLs appended.
     */
    public void uploadImg() {
        if (result.size() > 0) {
            String imagePath = TextUtils.isEmpty(result.get(0).getCompressPath()) ? UrlUtil.getPathFromUriPath(result.get(0).getPath()) : UrlUtil.getPathFromUriPath(result.get(0).getCompressPath());
            if (mFileSaveRequest != null) {
                mFileSaveRequest.requestFileSave(imagePath, FileSaveReturnCmd.FileDicType.findproject.name());
            }

        } else {
            acceptanceUploadRequest.request(id, DataBean);
        }
    }
}
