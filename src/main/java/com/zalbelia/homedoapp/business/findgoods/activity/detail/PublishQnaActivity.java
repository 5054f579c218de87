/*
 * Screen for posting a customer question about a product: the user picks one consultation type
 * from a grid, types the question and taps commit. onCreate reads the goods and SKU ids from the
 * Intent. initView wires the views, the grid selection and a loading dialog, and initData
 * registers callbacks on PublishQnaNewDataGetter. A commit must pass login, type and length
 * checks; it then shows the loading dialog and calls requestAdd. The success callback closes the
 * dialog, shows a confirmation and finishes, while the failure callback closes it and shows the
 * message. The type list is shared by the activity and the grid adapter.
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
import com.zalbelia.homedoapp.business.findgoods.bean.detail.AdvisoryTypeBean;
import com.zalbelia.homedoapp.business.findgoods.getter.detail.PublishQnaNewDataGetter;
import com.zalbelia.homedoapp.utils.CheckLoginTask;
import com.zalbelia.homedoapp.utils.DialogTool;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.ToastUtils;
import com.zalbelia.homedoapp.view.dialog.MoreDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 发布 客户咨询
 */
public class PublishQnaActivity extends NewBaseActivity {

    /**
     * Intent extra keys read in onCreate; both values are forwarded unchanged to requestAdd.
     */
    public static final String KEY_GOODS_ID = "goodsId";
    public static final String KEY_SKU_ID = "skuId";

    private ImageView advisoryTitleLeft;
    private TextView advisoryTitle;
    private ImageView advisoryTitleRight;
    private GridView advisoryGridList;
    private EditText advisoryInput;
    private Button advisoryCommit;
    private MoreDialog moreDialog;

    /**
     * Null until initView fills it, and getTypeId iterates it, so getTypeId can only run after
     * initView.
     */
    private List<AdvisoryTypeBean> beanList = null;
    private PublishQnaNewDataGetter mDataGetter;
    /**
     * Created in initView. Only the two data-getter callbacks dismiss it.
     */
    private Dialog mDialog;

    private String goodsId;
    private String skuId;

    /**
     * Builds the five grid types in display order. The first starts selected, so a type id exists
     * before any tap. The second constructor argument is the id that getTypeId returns and
     * requestAdd receives.
     */
    private List<AdvisoryTypeBean> initAdapterData() {
        List<AdvisoryTypeBean> adapterData = new ArrayList<>();
        adapterData.add(new AdvisoryTypeBean("商品介绍", "1", true));
        adapterData.add(new AdvisoryTypeBean("库存及配送", "2", false));
        adapterData.add(new AdvisoryTypeBean("支付方法", "4", false));
        adapterData.add(new AdvisoryTypeBean("发票及配送", "8", false));
        adapterData.add(new AdvisoryTypeBean("其他", "18", false));
        return adapterData;
    }

    /**
     * Trimmed, so leading and trailing spaces do not count toward the minimum length checked on
     * commit.
     */
    public String getContent() {
        return advisoryInput.getText().toString().trim();
    }

    /**
     * Returns the id of the first selected type, or an empty string when none is selected. The
     * commit handler treats the empty string as a missing choice.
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
        mDataGetter = new PublishQnaNewDataGetter(this);
        mDataGetter.setOnPublishQnaDataListener(new PublishQnaNewDataGetter.IPublishQnaDataGetterListener() {
            @Override
             public void onSuccessAdd() {
                // Both callbacks dismiss the non-cancelable loading dialog; no other code closes
                // it.
                mDialog.dismiss();
                ToastUtils.showDeleteGoodsDialog(PublishQnaActivity.this, null, "提交成功");
                finish();
            }

            @Override
            public void onFailAdd(String msg) {
                mDialog.dismiss();
                ToastUtils.show(msg);
            }
        });
    }



    @Override
    protected void initView() {
        // Pads the title bar down by the status bar height, because onCreate makes the status bar
        // transparent and lets content draw behind it.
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
                // The menu dialog is built on the first tap and reused afterwards. Its cancel
                // listener dismisses it on an outside touch or back press.
                if (moreDialog == null) {
                    moreDialog = new MoreDialog(PublishQnaActivity.this);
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
                // The isShowing guard stops repeated taps from showing the dialog twice.
                if (!moreDialog.isShowing()) {
                    moreDialog.show();
                }
            }
        });

        advisoryCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order: login, then type, then length. A false login result
                // stops the commit before any request is sent.
                if (!CheckLoginTask.checkIsLogin(PublishQnaActivity.this, 0)) {
                    return;
                }
                if (TextUtils.isEmpty(getTypeId())) {
                    ToastUtils.showSmallCenter("请选择咨询类型");
                    return;
                }
                String conInput = getContent();
                // Length counts trimmed characters. For example, "how big?" is 8 characters and is
                // rejected, while a 10-character question passes.
                if (conInput.length() < 10) {
                    ToastUtils.showSmallCenter("问题不能小于10个字");
                    return;
                }
                // Shown before the request and closed only by the callbacks, so it stays up until
                // a result arrives.
                mDialog.show();
                // getContent is read again here and returns the same trimmed text that passed the
                // length check.
                mDataGetter.requestAdd(goodsId, getTypeId(), getContent(),skuId);
            }
        });

        advisoryInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The button is enabled for any non-empty text, even spaces only; the trimmed
                // length check on commit still rejects such input.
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
                // Enforces a single selection. Every bean is reset, and only the one whose name
                // equals the tapped name stays selected; the five names are distinct, so exactly
                // one remains. notifyDataSetChanged redraws the grid from the same list object.
                AdvisoryTypeBean item = beanList.get(position);
                for (AdvisoryTypeBean bean : beanList) {
                    bean.setSelected(TextUtils.equals(bean.getName(), item.getName()));
                }
                adapter.notifyDataSetChanged();
            }
        });

        // Non-cancelable, so the back key cannot close the loading dialog while a request is
        // pending.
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
        // Runs before super.onCreate. It lets the window draw its own status bar background,
        // clears translucent status and makes the bar transparent; the padding in initView
        // compensates for this.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && getWindow() != null) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        super.onCreate(savedInstanceState);
        //获取参数
        goodsId = getIntent().getStringExtra(KEY_GOODS_ID);
        // Either value is null if the caller omits the extra, and is then forwarded as null to
        // requestAdd.
        skuId = getIntent().getStringExtra(KEY_SKU_ID);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // StatusBarUtils.setStatusFont receives true in onResume and false here, so its effect
        // holds only while this screen is in front.
        StatusBarUtils.setStatusFont(this, false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        StatusBarUtils.setStatusFont(this, true);
    }



    /**
     * Grid adapter over the activity's type list. It keeps the same list reference, so selection
     * changes made by the click listener appear after notifyDataSetChanged.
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
            // A view is inflated only when none is recycled. The holder stored in the tag caches
            // the name view so later calls skip findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = View.inflate(PublishQnaActivity.this, R.layout.advisory_list_item, null);
                holder.itemNameView = (TextView) convertView.findViewById(R.id.itme_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            AdvisoryTypeBean item = getItem(position);
            // Each branch sets both the background and the text colour, so a recycled cell never
            // keeps the previous item's selection style.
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
