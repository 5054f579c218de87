/*
 * Binds the news search screen's views, found by id in a Window, to one outside
 * IHomePageViewListener. Clicks on the search bar, the type-choice dialog, the two tabs and the
 * list items become listener calls, each carrying the trimmed label from searchText as the search
 * type. The caller sends results back through updateGoodsList, addGoodsList and updateSearchTitle.
 * searchText's label and selectId are the shared state: the label decides whether the tab strip
 * shows, and selectId decides which tab is highlighted and which repeated clicks are skipped.
 */
package com.zalbelia.homedoapp.business.news.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.news.activity.NewsSearchListActivity;
import com.zalbelia.homedoapp.business.news.adapter.NewsSearchListAdapter;
import com.zalbelia.homedoapp.business.news.bean.NewsSearchListResult;
import com.zalbelia.homedoapp.refreshlayout.BGARefreshLayout;

import java.util.List;

public class NewsSearchListView {
    private Context context;
    private BGARefreshLayout bgaRefreshLayout;
    private NestedScrollView emptyView;
    private NewsSearchListAdapter newsSearchListAdapter;
    private IHomePageViewListener listener;
    private TextView searchEdit;
    private TextView searchText;
    private ImageView clearIv;
    private LinearLayout newsTitle;
    private TextView article,video;
    private View articleLine,videoLine;
    /**
     * Holds the view id of the highlighted tab, and is set only by setNewsTitleStyle. It stays 0
     * until that method first runs.
     */
    private int selectId;
    private ChooseNewsSearchTypeFragment dialogFragment;

    /**
     * The three init steps only look up views and attach handlers. The context must be an
     * Activity, because the back and cancel handlers cast it to one. Until setListener is called,
     * every click that would report to the listener does nothing.
     */
    public NewsSearchListView(Context context,Window window){
        this.context=context;
        initSearchTitle(window);
        initTabLayoutView(window);
        initListView(window);
    }

    private void initSearchTitle(Window window){
        LinearLayout backLayout=window.findViewById(R.id.back);
        LinearLayout cancelLayout=window.findViewById(R.id.cancel);
        searchEdit=window.findViewById(R.id.search_edit);
        clearIv=window.findViewById(R.id.clear_iv);
        searchText=window.findViewById(R.id.search_text);
        ImageView searchTextImage=window.findViewById(R.id.search_text_image);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity) context).finish();
            }
        });
        // Tapping the search field does not change its text. It passes the current type label and
        // the keyword to the listener, both trimmed.
        searchEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    String searchType=searchText.getText().toString().trim();
                    listener.onOnclickSearchTextListener(searchType,searchEdit.getText().toString().trim());
                }
            }
        });
        // Only the type label is reported. The text and the clear icon are left for the listener
        // to change.
        clearIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    String searchType=searchText.getText().toString().trim();
                    listener.onClearSearchTextListener(searchType);
                }
            }
        });
        searchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSearchTypeDialog();
            }
        });
        searchTextImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooseSearchTypeDialog();
            }
        });
    }

    /**
     * The dialog and its item handler are built on the first call and reused after that. It is
     * shown only when it is not already visible and the context is a NewsSearchListActivity; any
     * other context makes this a no-op.
     */
    private void chooseSearchTypeDialog(){
        if (dialogFragment==null){
            dialogFragment=ChooseNewsSearchTypeFragment.instance();
            dialogFragment.setOnItemClicklistener(new ChooseNewsSearchTypeFragment.OnItemClicklistener() {
                @Override
                public void onMaleListener() {
                    if (dialogFragment!=null){
                        dialogFragment.dismiss();
                    }
                    // Picking the type that is already shown only closes the dialog. For example,
                    // with the label "资讯" and the same item picked, there is no relabel and no
                    // callback.
                    if (TextUtils.equals( searchText.getText(),"资讯")){
                        return;
                    }
                    searchText.setText("资讯");
                    // Switching to "资讯" shows the tab strip with the article tab selected
                    // (newsType 0) before the listener is told.
                    updateNewsTitle("资讯",0);
                    if (listener!=null){
                        listener.onChangeSearchTypeListener("资讯");
                    }
                }

                @Override
                public void onFemaleListener() {
                    if (dialogFragment!=null){
                        dialogFragment.dismiss();
                    }
                    if (TextUtils.equals( searchText.getText(),"媒体号")){
                        return;
                    }
                    searchText.setText("媒体号");
                    // For "媒体号", updateNewsTitle hides the tab strip and marks the article tab as
                    // selected.
                    updateNewsTitle("媒体号",0);
                    if (listener!=null){
                        listener.onChangeSearchTypeListener("媒体号");
                    }
                }
            });
        }
        if (!dialogFragment.isVisible()&&context instanceof NewsSearchListActivity){
            dialogFragment.show(((NewsSearchListActivity)context).getSupportFragmentManager(), "news_search_type_choose");
        }
    }

    private void initTabLayoutView(Window window){
        newsTitle=window.findViewById(R.id.news_title);
        article=window.findViewById(R.id.article);
        articleLine=window.findViewById(R.id.article_line);
        video=window.findViewById(R.id.video);
        videoLine=window.findViewById(R.id.video_line);
        article.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the tab that is already selected is ignored, so the same type is not
                // reported twice.
                if (selectId==v.getId()){
                    return;
                }
                setNewsTitleStyle(v.getId());
                if (listener!=null){
                    String searchText=NewsSearchListView.this.searchText.getText().toString().trim();
                    // The article tab reports newsType 0 and the video tab reports 1, the same
                    // codes updateNewsTitle reads.
                    listener.onChangeNewsTypeListener(searchText,0);
                }
            }
        });
        video.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectId==v.getId()){
                    return;
                }
                setNewsTitleStyle(v.getId());
                if (listener!=null){
                    String searchText=NewsSearchListView.this.searchText.getText().toString().trim();
                    listener.onChangeNewsTypeListener(searchText,1);
                }
            }
        });
    }

    private void initListView(Window window){
        emptyView=window.findViewById(R.id.empty_view);
        bgaRefreshLayout=window.findViewById(R.id.refresh_layout);
        RecyclerView listView=window.findViewById(R.id.list_view);
        LinearLayoutManager manager=new LinearLayoutManager(context);
        manager.setOrientation(RecyclerView.VERTICAL);
        listView.setLayoutManager(manager);
        newsSearchListAdapter=new NewsSearchListAdapter();
        listView.setAdapter(newsSearchListAdapter);
        // Adapter events are forwarded unchanged. If no listener is set, they are dropped.
        newsSearchListAdapter.setListener(new NewsSearchListAdapter.CallBackListener() {
            @Override
            public void onItemListener(int position, NewsSearchListResult.ItemList goods) {
                if (listener!=null){
                    listener.onItemListener(position,goods);
                }
            }

            @Override
            public void onDopListener(int position, NewsSearchListResult.ItemList goods, View view) {
                if (listener!=null){
                    listener.onDopListener(position,goods,view);
                }
            }

            @Override
            public void onAttentionListener(int position, NewsSearchListResult.ItemList goods, AttentionView attentionView) {
                if (listener!=null){
                    listener.onAttentionListener(position,goods,attentionView);
                }
            }
        });
    }

    /**
     * selectId is updated first, so the repeated-click checks see the new tab. Any id other than
     * R.id.article styles the video tab as selected.
     */
    private void setNewsTitleStyle(int id){
        selectId=id;
        if (id==R.id.article){
            article.setTextColor(Color.parseColor("#2F7BFF"));
            articleLine.setVisibility(View.VISIBLE);
            video.setTextColor(Color.parseColor("#1E1F22"));
            videoLine.setVisibility(View.INVISIBLE);
        }else{
            article.setTextColor(Color.parseColor("#1E1F22"));
            articleLine.setVisibility(View.INVISIBLE);
            video.setTextColor(Color.parseColor("#2F7BFF"));
            videoLine.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the "资讯" type shows the tabs. For example, ("资讯", 1) shows the strip with video
     * highlighted, and ("媒体号", 1) hides it with article marked as selected.
     */
    private void updateNewsTitle(String searchType, int newsType){
        if (TextUtils.equals( searchType,"资讯")){
            newsTitle.setVisibility(View.VISIBLE);
            setNewsTitleStyle(newsType==0?R.id.article:R.id.video);
        }else{
            newsTitle.setVisibility(View.GONE);
            setNewsTitleStyle(R.id.article);
        }
    }

    public void setListener(IHomePageViewListener listener) {
        this.listener = listener;
    }

    /**
     * A non-empty list replaces the adapter's data and shows the refresh layout. A null or empty
     * list hides the list and shows emptyView instead.
     */
    public void updateGoodsList(List<NewsSearchListResult.ItemList> goods){
        if (goods!=null&&!goods.isEmpty()){
            emptyView.setVisibility(View.GONE);
            newsSearchListAdapter.setData(goods);
            bgaRefreshLayout.setVisibility(View.VISIBLE);
        }else{
            bgaRefreshLayout.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Null or empty pages are ignored. The list and empty views keep their current visibility, so
     * this is meant to follow an updateGoodsList that showed results.
     */
    public void addGoodsList(List<NewsSearchListResult.ItemList> goods){
        if (goods!=null&&!goods.isEmpty()){
            newsSearchListAdapter.updateData(goods);
        }
    }

    /**
     * An empty keyword leaves the field, the adapter's keyword and the clear icon as they were. An
     * empty type label leaves the label and the tab state as they were.
     */
    public void updateSearchTitle(String keyword,String searchText, int newsType){
        if (!TextUtils.isEmpty(keyword)){
            searchEdit.setText(keyword);
            newsSearchListAdapter.setKeyword(keyword);
            clearIv.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(searchText)){
            this.searchText.setText(searchText);
            updateNewsTitle(searchText,newsType);
        }
    }

    public void notifyAdapterList(){
        if (newsSearchListAdapter!=null){
            newsSearchListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Every searchType passed here is the trimmed text of the type label. newsType uses 0 for
     * article and 1 for video.
     */
    public interface IHomePageViewListener {

        void onItemListener(int position, NewsSearchListResult.ItemList goods);

        void onDopListener(int position, NewsSearchListResult.ItemList goods, View view);

        void onAttentionListener(int position, NewsSearchListResult.ItemList goods, AttentionView attentionView);

        void onClearSearchTextListener(String searchType);

        void onOnclickSearchTextListener(String searchType, String keyword);

        void onChangeNewsTypeListener(String searchType, int newsType);

        void onChangeSearchTypeListener(String searchType);

    }
}
