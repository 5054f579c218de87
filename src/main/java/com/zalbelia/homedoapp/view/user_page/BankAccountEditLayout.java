/*
 * A form row for a bank card number that regroups the digits into blocks of four, separated by
 * spaces, as the user types and keeps the cursor near where it was. The TextWatcher measures the
 * text and counts its spaces before each change, decides in onTextChanged whether to reformat, and
 * then rebuilds the text in afterTextChanged. The displayed text, spaces included, is cached in
 * content, and getContent strips the spaces. The delete icon follows focus, the text and the
 * canEditing flag.
 */
package com.zalbelia.homedoapp.view.user_page;

import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.zalbelia.homedoapp.R;

public class BankAccountEditLayout extends RelativeLayout {
    /**
     * 标题
     */
    public TextView titleView;
    /**
     * 内容输入框
     */
    public EditText contentEdit;
    /**
     * 卡片图标
     */
    public ImageView cardEnclosureIcon;
    /**
     * 删除图标
     */
    public ImageView deleteIcon;
    private String hint;
    private String content;
    private int spaceCount = 0;// 空格数

    // 是否可编辑
    private boolean canEditing = true;
    private int contentColorRes = 0;
    private int inputType = -1;

    public BankAccountEditLayout(Context context) {
        super(context);
    }

    public BankAccountEditLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.view_item_form_child_bankaccount_edit, this, true);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    private void initViews() {
        this.titleView = (TextView) findViewById(R.id.tv_title);
        this.contentEdit = (EditText) findViewById(R.id.tv_content);
        this.cardEnclosureIcon = (ImageView) findViewById(R.id.iv_card_enclosure);
        this.deleteIcon = (ImageView) findViewById(R.id.iv_del);
        bindListeners();
    }

    private void bindListeners() {
        // 输入框的输入监听器,每4位数字插入一个空格
        contentEdit.addTextChangedListener(new TextWatcher() {
            // This watcher state is reset in beforeTextChanged for each edit; spaceCount here
            // counts the spaces present before the change.
            int beforeLength = 0;// 修改之前的长度
            int afterLength = 0;// 修改之后的长度
            boolean needsFormat = false;// 标记是否需要修改
            int cursorPos = 0;// emittext光标当前的位置（非常重要 否则改变后光标没有跟随位置）
            private char[] chars;// 格式化后的全部字符
            private StringBuffer buffer = new StringBuffer();// 修改后全程字符
            int spaceCount = 0;// 空格数

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                beforeLength = s.length();// 修改前字符串长度
                if (buffer.length() > 0) {
                    // 清空缓存
                    buffer.delete(0, buffer.length());
                }
                spaceCount = 0;// 初始化空格数
                for (int i = 0; i < s.length(); i++) {
                    if (s.charAt(i) == ' ') {
                        // 如果为空格 空格数加1
                        spaceCount++;
                    }
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                afterLength = s.length();// 获取当前字符串的长度
                buffer.append(s.toString());// 当前字符串
                // The needsFormat guard stops the setText inside afterTextChanged from
                // reformatting again. During that nested change needsFormat is still true, so this
                // branch resets it instead. An edit that keeps the length the same, or leaves
                // three characters or fewer, is not reformatted.
                if (afterLength != beforeLength && (afterLength > 3)
                        && needsFormat == false) {
                    // 长度有变化且大于3,且不在格式化过程中
                    needsFormat = true;
                } else {
                    needsFormat = false;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

                int spaces = 0;// 现在空格数

                if (needsFormat) {
                    cursorPos = contentEdit.getSelectionEnd();// 改变之后光标选择的位置
                    int i = 0;
                    // The loop advances only when no character is deleted, so two spaces in a row
                    // are both removed.
                    while (i < buffer.length()) {
                        if (buffer.charAt(i) == ' ') {
                            buffer.deleteCharAt(i);// 删除所有空格
                            continue;
                        }
                        i++;
                    }
                    // 每隔4位数加一个空格
                    for (int j = 0; j < buffer.length(); j++) {
                        // Because inserted spaces shift later indexes, 4, 9, 14 and so on fall
                        // between groups of four: "1234567890" becomes "1234 5678 90". There are
                        // only six gaps, so digits after the 24th run together after the sixth
                        // space.
                        if (j == 4 || j == 9 || j == 14 || j == 19 || j == 24 || j == 29) {
                            buffer.insert(j, ' ');
                            spaces++;
                        }
                    }
                    // The cursor moves right only when spaces were added. Example: deleting the
                    // "5" from "1234 5" leaves "1234 ", which strips to "1234" with no spaces, so
                    // the cursor at 5 is not shifted and is then clamped to 4.
                    if (spaces > spaceCount) {
                        // 光标按新增的空格数后移
                        cursorPos += (spaces - spaceCount);
                    }
                    chars = new char[buffer.length()];
                    buffer.getChars(0, buffer.length(), chars, 0);
                    String str = buffer.toString();
                    if (cursorPos > str.length()) {
                        // 光标长度最大等于字符串长度
                        cursorPos = str.length();
                    } else if (cursorPos < 0) {
                        // 最小为0
                        cursorPos = 0;
                    }
                    contentEdit.setText(str);
                    Editable etable = contentEdit.getText();
                    // Without restoring the selection, setText would leave the cursor at the start
                    // instead of after the edited digit.
                    Selection.setSelection(etable, cursorPos);
                    needsFormat = false;
                }
                if (!TextUtils.isEmpty(s.toString()) && canEditing) {
                    deleteIcon.setVisibility(View.VISIBLE);
                } else {
                    deleteIcon.setVisibility(View.INVISIBLE);
                }
                // The cached text includes the display spaces; getContent removes them.
                content = s.toString();
                updateDeleteIcon();
            }
        });
        contentEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // 失去焦点时光标移到开头,获得焦点时移到末尾
                if (!hasFocus) {
                    contentEdit.setSelection(0);
                } else {
                    contentEdit.setSelection(contentEdit.getText().length());
                }
                updateDeleteIcon();
            }
        });
        deleteIcon.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Clearing through setText runs the watcher, which resets content to "" and hides
                // the icon.
                contentEdit.setText("");
            }
        });
    }

    private void updateDeleteIcon() {
        if (!contentEdit.hasFocus() || TextUtils.isEmpty(content)) {
            deleteIcon.setVisibility(View.INVISIBLE);
        } else {
            deleteIcon.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 设置input type
     */
    public void setInputType(int inputType){
        this.inputType = inputType;
    }
    /**
     * 设置是否可编辑
     */
    public void setCanEditing(boolean editing) {
        // canEditing also keeps the delete icon hidden in afterTextChanged while editing is
        // disabled.
        canEditing = editing;
        if (null != contentEdit) {
            contentEdit.setEnabled(editing);
        }
    }

    /**
     * 设置编辑框颜色
     */
    public void setContentColorRes(int colorRes) {
        contentColorRes = colorRes;
        if (null != contentEdit) {
            // Resolves the resource id to a colour int, which setTextColor expects.
            contentEdit.setTextColor(getResources().getColor(colorRes));
        }
    }


    /**
     * 设置提示文字信息
     */
    public void setTextHint(String hint) {
        // A null or empty hint is ignored and the previous hint stays.
        if (!TextUtils.isEmpty(hint)) {
            this.hint = hint;
            if (null != contentEdit) {
                contentEdit.setHint(hint);
            }
        }
    }

    /**
     * 获取输入框内容
     */
    public String getContent() {
        // Splits on single spaces and joins the parts, so "1234 5678 9" becomes "123456789"; a
        // null content returns null.
        if (content != null) {
            // 去掉content中的空格
            String[] split = content.split(" ");
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < split.length; i++) {
                sb.append(split[i]);
            }
            return sb.toString();
        }
        return content;
    }

    /**
     * 设置编辑框内容
     */
    public void setContent(String content) {
        // When the field exists, setText fires the watcher, which may reformat the text and
        // overwrite content.
        this.content = content;
        if (null != contentEdit) {
            contentEdit.setText(content);
        }

    }

    /**
     * 设置标题信息
     */
    public void setTitle(String strTitle) {
        // The title is not stored, so a call made before onFinishInflate has no effect.
        if (null != titleView) {
            titleView.setText(strTitle);
        }
    }
}
