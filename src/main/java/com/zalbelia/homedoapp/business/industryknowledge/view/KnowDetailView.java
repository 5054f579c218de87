/*
 * Drives a question detail screen built on a Window. A header view holds the question, its author,
 * counts and two action buttons, and it sits above a vertical list of answers. The constructor
 * binds the title bar, then inflates the header, then creates the adapter and attaches that
 * header. The header must therefore exist before the list is set up. The host pushes data in
 * through updateHeaderView, setKnowListView, addKnowListView and the two notify methods. The
 * notify methods edit the adapter's own item objects and resubmit them. User actions on the title
 * bar, the header buttons and the list rows all come back through one IHomePageViewListener.
 */
package com.zalbelia.homedoapp.business.industryknowledge.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.industryknowledge.adapter.KnowDetailAdapter;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeDetailResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowRecommendGoodsRusult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.view.CustomImageView;

import java.text.MessageFormat;
import java.util.List;

public class KnowDetailView {

    private Context context;
    /**
     * The screen's Window, used only to look up the title bar and list widgets. The header widgets
     * are found in headerView instead.
     */
    private Window view;
    private View headerView;
    private RelativeLayout emptyLayout;
    private TextView title, name, subTitle, readingText, oneButton, twoButton, number,
            searchValue;
    private LinearLayout titleRight, numberLayout;
    private ImageView canExpert;
    private CustomImageView image;
    private IHomePageViewListener listener;
    private View numberLine;
    private KnowDetailAdapter knowDetailAdapter;
    private BGARefreshLayout bgaRefreshLayout;
    /**
     * The last record passed to updateHeaderView, handed back when a header button is tapped. It
     * stays null until that method runs, so early taps report null.
     */
    private KnowHomeDetailResult.DateBean dateBean;
    private FragmentManager fragmentManager;

    public KnowDetailView(Context context, Window view, FragmentManager fragmentManager) {
        this.context = context;
        this.view = view;
        this.fragmentManager = fragmentManager;
        initView();
        initHeaderView();
        initKnowList();
    }

    /**
     * Inflated with no parent because the adapter places it as the list header. The empty layout
     * belongs to this header, so the "no answers" hint shows below the question rather than
     * replacing it.
     */
    private void initHeaderView() {
        headerView = View.inflate(context, R.layout.know_detail_activity_header, null);
        emptyLayout = headerView.findViewById(R.id.emptyLayout);
        ImageView imgEmpty = headerView.findViewById(R.id.imgEmpty);
        imgEmpty.setImageDrawable(context.getResources().getDrawable(R.drawable.news_null_collect));
        TextView tvEmtyHit = headerView.findViewById(R.id.tvEmtyHit);
        tvEmtyHit.setText("暂无回答");
        title = headerView.findViewById(R.id.title);
        image = headerView.findViewById(R.id.image);
        name = headerView.findViewById(R.id.name);
        canExpert = headerView.findViewById(R.id.can_expert);
        subTitle = headerView.findViewById(R.id.sub_title);
        readingText = headerView.findViewById(R.id.reading_text);
        oneButton = headerView.findViewById(R.id.one_button);
        twoButton = headerView.findViewById(R.id.two_button);
        number = headerView.findViewById(R.id.number);
        numberLayout = headerView.findViewById(R.id.number_layout);
        numberLine = headerView.findViewById(R.id.number_line);
        // Each button reports its current label along with dateBean. The label is what tells the
        // host which action was meant, because updateHeaderView relabels the same two buttons for
        // each detail type.
        oneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonListener(oneButton.getText().toString(), dateBean);
                }
            }
        });
        twoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onButtonListener(twoButton.getText().toString(), dateBean);
                }
            }
        });
    }

    private void initKnowList() {
        bgaRefreshLayout = view.findViewById(R.id.home_refresh);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        RecyclerView projectListView = view.findViewById(R.id.category_home_rv);
        projectListView.setLayoutManager(manager);
        // The fragment manager is passed on to the adapter. headerView must already be inflated
        // here, or setHeaderView would receive null.
        knowDetailAdapter = new KnowDetailAdapter(context, R.layout.know_detail_adapter_item, fragmentManager);
        knowDetailAdapter.setHeaderView(headerView);
        projectListView.setAdapter(knowDetailAdapter);
        // Relays adapter callbacks one to one. The row button callback is renamed
        // onListButtonListener so the host can tell it apart from the header buttons.
        knowDetailAdapter.setListener(new KnowDetailAdapter.CallBackListener() {
            @Override
            public void onGoodsDetailListener(String data) {
                if (listener != null) {
                    listener.onGoodsDetailListener(data);
                }
            }

            @Override
            public void onButtonListener(String title, KnowHomeDetailResult.ItemList itemList) {
                if (listener != null) {
                    listener.onListButtonListener(title, itemList);
                }
            }

            @Override
            public void onCloseRecommendListener(long id) {
                if (listener != null) {
                    listener.onCloseRecommendListener(id);
                }
            }
        });
    }

    /**
     * Binds the title bar. The search box and the share area report to the listener, and the back
     * area finishes the hosting Activity, so the context must be an Activity.
     */
    private void initView() {
        searchValue = view.findViewById(R.id.search_value);
        LinearLayout titleLeftLayout = view.findViewById(R.id.title_left_layout);
        searchValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSearchListener();
                }
            }
        });
        titleLeftLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        titleRight = view.findViewById(R.id.title_right);
        titleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onShareListener();
                }
            }
        });
    }

    /**
     * Appends another page of answers. The empty state and the detail type stay as setKnowListView
     * last set them.
     */
    public void addKnowListView(List<KnowHomeDetailResult.ItemList> collectList) {
        knowDetailAdapter.addData(collectList);
    }

    /**
     * Merges recommended goods into the answers already shown, matching on answer id with a nested
     * loop over both lists. When several entries share an id, the last one wins. A null or empty
     * list changes nothing and refreshes nothing. Example: rows with ids 7 and 9 plus one entry
     * for 9 give new goods to row 9 only, then the whole list is resubmitted.
     */
    public void notifyAdapter(List<KnowRecommendGoodsRusult.DateBean> collectList) {
        if (collectList != null && !collectList.isEmpty()) {
            List<KnowHomeDetailResult.ItemList> datas = knowDetailAdapter.getData();
            for (KnowHomeDetailResult.ItemList data : datas) {
                for (KnowRecommendGoodsRusult.DateBean collect : collectList) {
                    if (data.getAnswerId () == Long.valueOf(collect.getAnswerId())){
                        data.setGoodsRespLists(collect.getGoodsRespList());
                    }
                }
            }
            knowDetailAdapter.setData(datas);
        }
    }

    /**
     * Flags each answer whose id equals the given one as having its recommendation hidden, then
     * resubmits the same list so the adapter redraws. An id with no match leaves every row
     * unchanged but still refreshes.
     */
    public void notifyCloseGoodsAdapter(long id){
        List<KnowHomeDetailResult.ItemList> datas = knowDetailAdapter.getData();
        for (KnowHomeDetailResult.ItemList data : datas) {
                if (data.getAnswerId () == id){
                    data.setRecommendHide(true);
                }
        }
        knowDetailAdapter.setData(datas);
    }

    /**
     * A null or empty list clears the rows and shows the empty hint in the header. Otherwise the
     * detail type and question flag reach the adapter before the data, so rows bind in the current
     * mode. The empty branch leaves those two settings unchanged.
     */
    public void setKnowListView(List<KnowHomeDetailResult.ItemList> collectList, String detailType,boolean hasQuestion) {
        if (collectList == null || collectList.isEmpty()) {
            knowDetailAdapter.clearData();
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            knowDetailAdapter.setDetailType(detailType);
            knowDetailAdapter.setStatus(hasQuestion);
            knowDetailAdapter.setData(collectList);
            emptyLayout.setVisibility(View.GONE);
        }
    }


    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * Fills the header from one record and keeps it for the button callbacks, so dateBean must not
     * be null. The layout depends on detailType. Type 1 shows follow state, the answer count, a
     * write-answer button and share. Type 2 shows edit and delete only while there are no answers.
     * Type 3 shows follow state, an all-answers button and a fixed caption. Any other value still
     * sets the common fields but leaves the buttons and share as they were.
     */
    public void updateHeaderView(KnowHomeDetailResult.DateBean dateBean, String detailType) {
        this.dateBean = dateBean;
        // Reveals the list, and with it the header, once detail data arrives.
        bgaRefreshLayout.setVisibility(View.VISIBLE);
        title.setText(dateBean.getQuestionTitle());
        GlideLoadUtils.getInstance().glideLoad(context, dateBean.getUserIcon(), image, R.drawable.head_touxiang_btn_normal);
        name.setText(dateBean.getCreatedName());
        if (dateBean.isCanExpert()) {
            canExpert.setVisibility(View.VISIBLE);
        } else {
            canExpert.setVisibility(View.GONE);
        }
        StringBuilder stringBuilder = new StringBuilder();
        String lastModifiedTimeFormat = dateBean.getLastModifiedTimeFormat();
        stringBuilder.append("发布于").append("  ")
                .append(dateBean.getLastModifiedTimeFormat());
        String statusName = dateBean.getStatusName();
        // The full line carries the time and then the status. The published-at prefix with the
        // time is passed to findSearch as the part to match, together with the grey color.
        subTitle.setText(SpannableStringUtils.findSearch(Color.parseColor("#CFCFD8"), "发布于" + "  " + lastModifiedTimeFormat + "   " + statusName, stringBuilder.toString()));
        long readNum = dateBean.getReadNum();
        long attNun = dateBean.getAttNum();
        long answerNum = dateBean.getAnswerNum();
        // Builds the counts line; for example, 120, 5 and 3 give "120阅读 · 5关注 · 3回答".
        readingText.setText(readNum + "阅读 · " + attNun + "关注 · " + answerNum + "回答");
        if (TextUtils.equals(detailType, "1")) {
            // A true isCanAtt is drawn as already followed: white text on a filled background with
            // no icon. Otherwise the button gets blue text, an outline and a plus icon.
            if (dateBean.isCanAtt()) {
                oneButton.setText("已关注");
                oneButton.setTextColor(Color.parseColor("#ffffffff"));
                oneButton.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                oneButton.setCompoundDrawables(null, null, null, null);
            } else {
                oneButton.setText("关注");
                oneButton.setTextColor(Color.parseColor("#ff2f7bff"));
                oneButton.setBackground(context.getResources().getDrawable(R.drawable.news_attention_blue_shape));
                Drawable addDrawable = context.getResources().getDrawable(R.drawable.remmend_add);
                // setCompoundDrawables uses the drawable's own bounds, so they are set to its
                // minimum size here; with empty bounds the icon would draw at zero size.
                addDrawable.setBounds(0, 0, addDrawable.getMinimumWidth(), addDrawable.getMinimumHeight());
                oneButton.setCompoundDrawables(addDrawable, null, null, null);
            }
            if (dateBean.getAnswerNum() > 0) {
                // MessageFormat groups digits, so 1234 answers appear as "1,234个回答" in locales
                // that use a comma separator.
                number.setText(MessageFormat.format("{0}个回答", dateBean.getAnswerNum()));
                numberLayout.setVisibility(View.VISIBLE);
                numberLine.setVisibility(View.VISIBLE);
            } else {
                numberLayout.setVisibility(View.GONE);
                numberLine.setVisibility(View.GONE);
            }
            twoButton.setText("写回答");
            titleRight.setVisibility(View.VISIBLE);
        } else if (TextUtils.equals(detailType, "2")) {
            // getAnswerList must be non-null here. Edit and delete appear only while the question
            // has no answers; otherwise both buttons are blanked, stripped of icons and hidden.
            if (dateBean.getAnswerList().getItems() == null || dateBean.getAnswerList().getItems().isEmpty()) {
                oneButton.setText("编辑");
                oneButton.setVisibility(View.VISIBLE);
                Drawable editDrawable = context.getResources().getDrawable(R.drawable.know_detail_edit);
                editDrawable.setBounds(0, 0, editDrawable.getMinimumWidth(), editDrawable.getMinimumHeight());
                oneButton.setCompoundDrawables(editDrawable, null, null, null);
                twoButton.setText("删除");
                twoButton.setVisibility(View.VISIBLE);
                Drawable deleteDrawable = context.getResources().getDrawable(R.drawable.know_detail_delete);
                deleteDrawable.setBounds(0, 0, deleteDrawable.getMinimumWidth(), deleteDrawable.getMinimumHeight());
                twoButton.setCompoundDrawables(deleteDrawable, null, null, null);
            } else {
                oneButton.setText("");
                oneButton.setCompoundDrawables(null, null, null, null);
                oneButton.setVisibility(View.GONE);
                twoButton.setText("");
                twoButton.setCompoundDrawables(null, null, null, null);
                twoButton.setVisibility(View.GONE);
            }
            if (dateBean.getAnswerNum() > 0) {
                number.setText(MessageFormat.format("{0}个回答", dateBean.getAnswerNum()));
                numberLayout.setVisibility(View.VISIBLE);
                numberLine.setVisibility(View.VISIBLE);
            } else {
                numberLayout.setVisibility(View.GONE);
                numberLine.setVisibility(View.GONE);
            }
            titleRight.setVisibility(View.GONE);
        } else if (TextUtils.equals(detailType, "3")) {
            if (dateBean.isCanAtt()) {
                oneButton.setText("已关注");
                oneButton.setTextColor(Color.parseColor("#ffffffff"));
                oneButton.setBackground(context.getResources().getDrawable(R.drawable.login_button_blue_bg));
                oneButton.setCompoundDrawables(null, null, null, null);
            } else {
                oneButton.setText("关注");
                oneButton.setTextColor(Color.parseColor("#ff2f7bff"));
                oneButton.setBackground(context.getResources().getDrawable(R.drawable.news_attention_blue_shape));
                Drawable addDrawable = context.getResources().getDrawable(R.drawable.remmend_add);
                addDrawable.setBounds(0, 0, addDrawable.getMinimumWidth(), addDrawable.getMinimumHeight());
                oneButton.setCompoundDrawables(addDrawable, null, null, null);
            }
            twoButton.setText("全部回答");
            // Type 3 sets only this caption and does not change the visibility of the count row.
            number.setText("我的回答");
            titleRight.setVisibility(View.GONE);
        }
    }

    /**
     * Every user action on the detail screen. The view itself carries out none of them, except
     * finishing the Activity.
     */
    public interface IHomePageViewListener {

        void onSearchListener();

        void onGoodsDetailListener(String data);

        void onButtonListener(String text, KnowHomeDetailResult.DateBean dateBean);

        void onListButtonListener(String text, KnowHomeDetailResult.ItemList dateBean);

        void onShareListener();

        void onCloseRecommendListener(long id);
    }
}
