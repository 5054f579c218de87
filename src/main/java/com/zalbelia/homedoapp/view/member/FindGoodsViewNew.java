/*
 * Drives a form with a description field, a contact person, a phone number and a photo grid. The
 * three text fields share one TextWatcher, which enables the submit button only while all of them
 * hold non-blank text. Submitting first checks the description length and the phone format, then
 * hands the trimmed values and the adapter's picture list to FindGoodsListener. Adding pictures is
 * delegated: the grid's add slot asks the listener to pick one, and the host passes it back
 * through setSelectPic.
 */
package com.zalbelia.homedoapp.view.member;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.member.AddPic3PhotosAdapter;
import com.zalbelia.homedoapp.utils.StatusBarUtils;
import com.zalbelia.homedoapp.utils.StringTypeVertifyUtil;
import com.zalbelia.homedoapp.utils.ToastUtils;

import java.util.List;

public class FindGoodsViewNew  {

    private Context context;


    private GridView mGridView;
    AddPic3PhotosAdapter picAdapter;
    private EditText headerEt;
    private EditText personEt;
    private EditText phoneEt;
    private Button submitBtn;

    private FindGoodsListener mListener;


    public void setFindGoodsListener(FindGoodsListener listener) {
        this.mListener = listener;
    }

    /**
     * Implemented by the host; both calls are skipped while no listener is set.
     */
    public interface FindGoodsListener {
        void selectPic();

        /**
         * Arguments arrive in the order person, phone, description and pictures, with the
         * description passed as content.
         */
        void btnClicked(String name, String phone, String content, List<String> picList);
    }


    /**
     * context must be an Activity, because initView casts it to read the status-bar height.
     */
    public FindGoodsViewNew(Context context, Window cw) {
        this.context = context;
        initView(cw);
    }

    /**
     * Forwards a picked picture to the grid adapter. It can only be called after the constructor
     * has run, since the constructor creates picAdapter.
     */
    public void setSelectPic(String url) {
        picAdapter.addPic(url);
    }

    private void initView(Window cw) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            int StatusBarHeight = StatusBarUtils.getStatusBarHeight((Activity) context);
            cw.findViewById(R.id.layout_title).setPadding(0, StatusBarHeight, 0, 0);
        }

        mGridView = cw.findViewById(R.id.select_pic_gv);
        // The adapter starts with a null list; pictures are added only through setSelectPic.
        picAdapter = new AddPic3PhotosAdapter(context, null);
        mGridView.setAdapter(picAdapter);
        picAdapter.setAddPicAdapterClickListener(new AddPic3PhotosAdapter.IAddPicAdapterListener() {
            @Override
            public void addPic() {
                if (mListener != null) {
                    mListener.selectPic();
                }
            }
        });

        headerEt = cw.findViewById(R.id.header_et);
        phoneEt = cw.findViewById(R.id.phone_et);
        personEt = cw.findViewById(R.id.person_et);
        submitBtn = cw.findViewById(R.id.submit_btn);
        initListener();

    }

    private void initListener() {
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The trimmed description must be 10 to 500 characters inclusive. For example, 9
                // characters shows the toast, while 10 or 500 go on to the phone check.
                if (headerEt.getText().toString().trim().length() >= 10 && headerEt.getText().toString().trim().length() <= 500) {
                    // A failed phone check stops submission without calling the listener.
                    if (!StringTypeVertifyUtil.isMobile(phoneEt.getText().toString().trim())) {
                        ToastUtils.show("请输入正确的手机号码");
                        return;
                    }
                    if (mListener != null) {
                        mListener.btnClicked(personEt.getText().toString().trim(), phoneEt.getText().toString().trim(), headerEt.getText().toString().trim(), picAdapter.getPicList());
                    }
                } else {
                    ToastUtils.show("字数需超过10个字符，小于500字");
                }
            }
        });
        // textWatcher is assigned by a field initializer, so it already exists when the
        // constructor reaches this point.
        headerEt.addTextChangedListener(textWatcher);
        phoneEt.addTextChangedListener(textWatcher);
        personEt.addTextChangedListener(textWatcher);

    }


    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            checkBtnState();
        }
    };

    /**
     * Runs only after an edit, so before any typing the button keeps the enabled state set in the
     * layout.
     */
    private void checkBtnState() {
        if (TextUtils.isEmpty(headerEt.getText().toString().trim()) || TextUtils.isEmpty(personEt.getText().toString().trim()) || TextUtils.isEmpty(phoneEt.getText().toString().trim())) {
            submitBtn.setEnabled(false);
        } else {
            submitBtn.setEnabled(true);
        }
    }
}
