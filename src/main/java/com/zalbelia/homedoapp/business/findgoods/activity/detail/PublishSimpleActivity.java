/*
 * Screen for submitting a customer question about a product through SubmitRequestionRequest. The
 * user picks one type in a grid and types a question of 4 to 200 characters. onCreate reads the
 * goods id from the Intent. initView sets up the views, single selection, validation and a loading
 * dialog, and initData attaches the request listener. A valid commit shows the loading dialog and
 * calls requestQuestion. onSuccess closes the dialog, shows a confirmation and finishes; onFailed
 * closes it and shows the error text. The type list object is shared between the activity and its
 * grid adapter.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.detail;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.NewBaseActivity;
import com.zalbelia.homedoapp.bean.StringResult;
import com.zalbelia.homedoapp.business.findgoods.bean.detail.AdvisoryTypeBean;
import com.zalbelia.homedoapp.business.findgoods.net.request.SubmitRequestionRequest;
import com.zalbelia.homedoapp.retrofit.base.BaseHttpRequest;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布客户咨询
 */
public class PublishSimpleActivity extends NewBaseActivity {

    /**
     * Intent extra key; its value becomes the goodsId argument of requestQuestion.
     */
    public static final String KEY_GOODS_ID = "goodsId";

    private ImageView advisoryTitleLeft;
    private TextView advisoryTitle;
    private ImageView advisoryTitleRight;
    private GridView advisoryGridList;
    private EditText advisoryInput;
    private Button advisoryCommit;
    private MoreDialog moreDialog;

    /**
     * Filled in initView. getTypeId loops over it, so it needs initView to have run first.
     */
    private List<AdvisoryTypeBean> beanList = null;
    /**
     * Created in initData. Its listener is the only code that dismisses mDialog.
     */
    private SubmitRequestionRequest submitRequestionRequest;
    private Dialog mDialog;

    private String goodsId;


    /**
     * The five types in grid order, with the first preselected so a type id is ready before any
     * tap. The second argument is the string id that getTypeId returns, for example "payment" for
     * the third entry.
     */
    private List<AdvisoryTypeBean> initAdapterData() {
        List<AdvisoryTypeBean> adapterData = new ArrayList<>();
        adapterData.add(new AdvisoryTypeBean("商品介绍", "item", true));
        adapterData.add(new AdvisoryTypeBean("库存及配送", "store_delivery", false));
        adapterData.add(new AdvisoryTypeBean("支付问题", "payment", false));
        adapterData.add(new AdvisoryTypeBean("发票及配送", "invoice", false));
        adapterData.add(new AdvisoryTypeBean("其他", "other", false));
        return adapterData;
    }

    /**
     * Trimmed, so surrounding whitespace is ignored by the 4-to-200 length rule on commit.
     */
    public String getContent() {
        return advisoryInput.getText().toString().trim();
    }

    /**
     * Returns the first selected type's id, or an empty string if nothing is selected. The commit
     * handler rejects the empty string with a toast.
     */
    public String getTypeId() {
        for (AdvisoryTypeBean bean : beanList) {
            if (bean.isSelected()) {
                return bean.getTypeId();
            }
        }
        return "";
    }

    @Override
    protected void initData() {
        submitRequestionRequest = new SubmitRequestionRequest(this);
        submitRequestionRequest.setListener(new BaseHttpRequest.IRequestListener<StringResult>() {
            @Override
            public void onSuccess(StringResult data) {
                // Both outcomes close the loading dialog first, because it cannot be cancelled by
                // the user.
                mDialog.dismiss();
                ToastUtils.showDeleteGoodsDialog(PublishSimpleActivity.this, null, "提交成功");
                finish();
            }

            @Override
            public void onFailed(String errorMsg, int errorCode) {
                mDialog.dismiss();
                ToastUtils.show(errorMsg);
            }
        });
    }



    @Override
    protected void initView() {
        // Pushes the title bar below the status bar by its height, since onCreate lets content
        // draw under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int statusBarHeight = StatusBarUtils.getStatusBarHeight(this);
            View viewById = findViewById(R.id.layout_title);
            viewById.setPadding(0,statusBarHeight,0,0);
        }
        advisoryTitleLeft = (ImageView) findViewById(R.id.advisory_title_left);
        advisoryTitle = (TextView) findViewById(R.id.advisory_title);
        advisoryTitleRight = (ImageView) findViewById(R.id.advisory_title_right);
        advisoryGridList = (GridView) findViewById(R.id.advisory_grid_list);
        advisoryInput = (EditText) findViewById(R.id.advisory_input);
        advisoryCommit = (Button) findViewById(R.id.advisory_commit);

        advisoryTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        advisoryTitle.setText("发表咨询");
        advisoryTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Lazily creates the menu dialog once and reuses it. The cancel listener hides it
                // on an outside touch or back press.
                if (moreDialog == null) {
                    moreDialog = new MoreDialog(PublishSimpleActivity.this);
                    moreDialog.setCanceledOnTouchOutside(true);
                    moreDialog.setCancelable(true);
                    moreDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                        @Override
                        public void onCancel(DialogInterface dialog) {
                            if (moreDialog.isShowing()) {
                                moreDialog.dismiss();
                            }
                        }
                    });
                }
                // Skips show() when the dialog is already visible, so repeated taps are harmless.
                if (!moreDialog.isShowing()) {
                    moreDialog.show();
                }
            }
        });

        advisoryCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validation order: login, then type, then length. Returning early sends no
                // request and leaves the loading dialog hidden.
                if (!CheckLoginTask.checkIsLogin(PublishSimpleActivity.this, 0)) {
                    return;
                }
                if (TextUtils.isEmpty(getTypeId())) {
                    ToastUtils.showSmallCenter("请选择咨询类型");
                    return;
                }
                String conInput = getContent();
                // Both bounds are inclusive on the trimmed text. "abc" (3) and a 201-character
                // text are rejected, while "abcd" (4) and a 200-character text are accepted.
                if (conInput.length() < 4||conInput.length()>200) {
                    ToastUtils.showSmallCenter("问题不能小于4个字或者大于200个字");
                    return;
                }
                // The dialog stays up until onSuccess or onFailed dismisses it.
                mDialog.show();
                // getContent is evaluated again and returns the same trimmed text that passed the
                // length check.
                submitRequestionRequest.requestQuestion(getTypeId(),getContent(),goodsId,1);
            }
        });

        advisoryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Enables the button for any non-empty text, including whitespace only; the
                // trimmed check on commit still catches that case.
                if (TextUtils.isEmpty(s)) {
                    advisoryCommit.setEnabled(false);
                    advisoryCommit.setBackground(getResources().getDrawable(R.drawable.blue_no_choose_shape));
                } else {
                    advisoryCommit.setEnabled(true);
                    advisoryCommit.setBackground(getResources().getDrawable(R.drawable.login_button_blue_bg));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        beanList = initAdapterData();
        final AdvisoryTyAdapter adapter = new AdvisoryTyAdapter(beanList);
        // adapter 的点击事件
        advisoryGridList.setAdapter(adapter);
        advisoryGridList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Single selection by name. Every bean is reset, and only the one matching the
                // tapped name stays selected; the names are distinct, so exactly one remains. The
                // adapter holds the same list, so notifyDataSetChanged shows the change.
                AdvisoryTypeBean item = beanList.get(position);
                for (AdvisoryTypeBean bean : beanList) {
                    bean.setSelected(TextUtils.equals(bean.getName(), item.getName()));
                }
                adapter.notifyDataSetChanged();
            }
        });


        // Non-cancelable, so the back key cannot hide it while a submission is in flight.
        mDialog = DialogTool.createLoaddingDialog(this);
        mDialog.setCancelable(false);
    }

    @Override
    protected void initListeners() {

    }


    @Override
    protected int getActivityLayoutId() {
        return R.layout.activity_publish_qna;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Executes before super.onCreate. It sets the status bar to be drawn by the window, clears
        // translucent status and makes the bar transparent; initView's top padding offsets this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        //获取参数
        goodsId = getIntent().getStringExtra(KEY_GOODS_ID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // setStatusFont gets false on pause and true on resume, so its effect applies only while
        // this screen is in the foreground.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }


    /**
     * Adapter over the activity's type list. It shares that list reference, so selection flags set
     * by the click listener show after notifyDataSetChanged.
     */
    private class AdvisoryTyAdapter extends BaseAdapter {

        private List<AdvisoryTypeBean> beanList;

        AdvisoryTyAdapter(List<AdvisoryTypeBean> beanList) {
            this.beanList = beanList;
        }

        @Override
        public int getCount() {
            return beanList == null ? 0 : beanList.size();
        }

        @Override
        public AdvisoryTypeBean getItem(int position) {
            return beanList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Inflates a cell only when no view is recycled. The ViewHolder in the tag keeps the
            // name view for reuse.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(PublishSimpleActivity.this, R.layout.advisory_list_item, null);
                holder.itemNameView = (TextView) convertView.findViewById(R.id.itme_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AdvisoryTypeBean item = getItem(position);
            // Background and text colour are reset in both branches, so a reused cell cannot keep
            // a stale selected look.
            if (item.isSelected()) {
                holder.itemNameView.setBackground(getResources().getDrawable(R.drawable.advisory_list_item_pressed));
                holder.itemNameView.setTextColor(Color.parseColor("#2F7BFF"));
            } else {
                holder.itemNameView.setBackground(getResources().getDrawable(R.drawable.advisory_list_item_bg));
                holder.itemNameView.setTextColor(Color.parseColor("#555555"));
            }

            holder.itemNameView.setText(item.getName());
            return convertView;
        }

        class ViewHolder{
            TextView itemNameView;
        }
    }
}
