/*
 * Binds each answer of a question's detail list into a row: author avatar, name, expert badge, a
 * publish-time line and the answer body parsed from HTML. The detailType and isStatus fields then
 * choose which of the best-answer badge, the one_button and two_button actions, and a
 * recommended-goods banner are shown. detailType is "1", "2" or "3"; isStatus only matters for "2"
 * and "3". All three fields are read while a row is bound, so rows already on screen keep their
 * old state until they are bound again. Clicks reach the caller only through CallBackListener.
 */
package com.zalbelia.homedoapp.business.industryknowledge.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import cn.bingoogolapple.bgabanner.BGABanner;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.adapter.CommonRecyclerAdapter;
import com.zalbelia.homedoapp.adapter.CommonViewHolder;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowHomeDetailResult;
import com.zalbelia.homedoapp.business.industryknowledge.bean.KnowRecommendGoodsRusult;
import com.zalbelia.homedoapp.business.industryknowledge.getter.KnowURLTagHandler;
import com.zalbelia.homedoapp.business.news.utils.URLImageParser;
import com.zalbelia.homedoapp.utils.GlideLoadUtils;
import com.zalbelia.homedoapp.utils.SpannableStringUtils;
import com.zalbelia.homedoapp.view.CustomImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * [知家] 详情 adapter
 *
 */

public class KnowDetailAdapter extends CommonRecyclerAdapter<KnowHomeDetailResult.ItemList> {

    /**
     * Starts as "1". bindItem only handles "1", "2" and "3"; any other value leaves the badge,
     * buttons and recommend panel untouched.
     */
    private String detailType = "1";
    /**
     * Null until setListener is called; every click handler checks it, so clicks before then are
     * ignored.
     */
    private CallBackListener listener;
    /**
     * Passed to each KnowURLTagHandler built when an answer's HTML is parsed.
     */
    private FragmentManager fragmentManager;
    /**
     * In types "2" and "3", true hides both action buttons and shows the best-answer badge when
     * getCanBest() is 2; false shows the action buttons instead.
     */
    private boolean isStatus;


    /**
     * Passes null as the initial data to the superclass.
     */
    public KnowDetailAdapter(Context ctx, int layoutId,FragmentManager fragmentManager) {
        super(ctx, null, layoutId);
        this.fragmentManager = fragmentManager;
    }

    @Override
    protected void bindItem(final CommonViewHolder holder, int position, final KnowHomeDetailResult.ItemList item) {
        // A null item returns before any view is touched.
        if(item == null){
            return;
        }

        CustomImageView imageView = holder.getView(R.id.image);
        GlideLoadUtils.getInstance().glideLoad(context, item.getUserIcon(), imageView,R.drawable.head_touxiang_btn_normal);

        holder.setText(R.id.name, item.getCreatedName());

        if(item.isCanExpert()){
            holder.setViewVisibilityOrGoneStatus(R.id.can_expert,true);
        }else{
            holder.setViewVisibilityOrGoneStatus(R.id.can_expert,false);
        }

        StringBuilder sb = new StringBuilder();
        // Builds "发布于", two spaces and the formatted time, then passes that same string to
        // SpannableStringUtils.findSearch as both the text and the search term.
        String time1 = item.getLastModifiedTimeFormat();
        ((TextView) holder.getView(R.id.title)).setText(SpannableStringUtils.findSearch(Color.parseColor("#CFCFD8"),"发布于"+"  "+time1,sb.append("发布于").append("  ").append(item.getLastModifiedTimeFormat()).toString()));

        TextView textView = holder.getView(R.id.content);

        // Non-empty answer HTML is parsed with URLImageParser as the image getter and
        // KnowURLTagHandler as the tag handler; the empty gainHeight callback ignores the reported
        // picture height.
        if(!TextUtils.isEmpty(item.getAnswerContent())){
            CharSequence sequence = Html.fromHtml(item.getAnswerContent(),new URLImageParser(context,textView, new URLImageParser.HeightLisntenerInterface() {

                @Override
                public void gainHeight(int picHeight) {

                }
            }),new KnowURLTagHandler(context,fragmentManager));
            textView.setText(sequence);
            // LinkMovementMethod is needed for link spans in the parsed text to react to taps.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setVisibility(View.VISIBLE);
        }else{
            // An empty answer is cleared and set GONE so the body takes no space.
            textView.setText("");
            textView.setVisibility(View.GONE);
        }

        // Type "1": the badge follows getCanBest() == 2, both action buttons are hidden, and the
        // goods banner may be shown.
        if(TextUtils.equals(detailType,"1")){
            if(2 == item.getCanBest()){
                holder.setViewVisibilityOrGoneStatus(R.id.best_answer,true);
            }else{
                holder.setViewVisibilityOrGoneStatus(R.id.best_answer,false);
            }
            holder.setViewVisibilityOrGoneStatus(R.id.one_button,false);
            holder.setViewVisibilityOrGoneStatus(R.id.two_button,false);
            BGABanner bgaBanner = holder.getView(R.id.recommend_goods);
            List<KnowRecommendGoodsRusult.GoodsRespList> res = item.getGoodsRespLists();
            // The recommend panel is shown only when the goods list is non-null and non-empty and
            // isRecommendHide() is false; every other path sets recommend_layout GONE.
            if(res != null && !res.isEmpty()){
                if(!item.isRecommendHide()){
                    // Splits the goods into pages of two. For example, 5 goods give
                    // [[g0,g1],[g2,g3],[g4]], which is 3 banner pages; auto-play is turned off.
                    List<List<KnowRecommendGoodsRusult.GoodsRespList>>   data = subListByCount(res,2);
                    bgaBanner.setAutoPlayAble(false);
                    if(data!=null&&data.size()>0){
                        bgaBanner.setData(R.layout.know_recommend_goods_item,data,null);
                    }
                    // A new DetailRecommendAdapter is made on each bind; its callback forwards the
                    // tapped goods id to onGoodsDetailListener.
                    DetailRecommendAdapter adapter = new DetailRecommendAdapter(context);
                    adapter.setListener(new DetailRecommendAdapter.OnCallBackListener() {
                        @Override
                        public void onCallBackListener(String id) {
                            if(listener != null){
                                listener.onGoodsDetailListener(id);
                            }
                        }
                    });
                    bgaBanner.setAdapter(adapter);
                    // The close button only reports the item's answerId to the listener; this
                    // handler changes no view itself.
                    holder.getView(R.id.recommend_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if(listener != null){
                                listener.onCloseRecommendListener(item.getAnswerId());
                            }
                        }
                    });
                    holder.setViewVisibilityOrGoneStatus(R.id.recommend_layout,true);
                }else{
                    holder.setViewVisibilityOrGoneStatus(R.id.recommend_layout,false);
                }

            }else{
                holder.setViewVisibilityOrGoneStatus(R.id.recommend_layout,false);
            }

            
        }else if(TextUtils.equals(detailType,"2")){
            // Type "2": with isStatus true it shows the badge rule of type "1" without any goods;
            // with isStatus false only one_button is shown, labelled "选为最佳".
            if(isStatus){
                if(2 == item.getCanBest()){
                    holder.setViewVisibilityOrGoneStatus(R.id.best_answer,true);
                }else{
                    holder.setViewVisibilityOrGoneStatus(R.id.best_answer,false);
                }
                holder.setViewVisibilityOrGoneStatus(R.id.one_button,false);
                holder.setViewVisibilityOrGoneStatus(R.id.two_button,false);
            }else{
                holder.setText(R.id.one_button,"选为最佳");
                TextView button1 = holder.getView(R.id.one_button);
                // Clears any icon, such as the edit icon that a type "3" bind sets on this same
                // view, so only the label shows.
                button1.setCompoundDrawables(null,null,null,null);
                holder.setViewVisibilityOrGoneStatus(R.id.best_answer,false);
                holder.setViewVisibilityOrGoneStatus(R.id.one_button,true);
                holder.setViewVisibilityOrGoneStatus(R.id.two_button,false);
            }


        }else if(TextUtils.equals(detailType,"3")){
            // Type "3": with isStatus false both buttons show, labelled "编辑" and "删除" with their
            // icons, and the badge is hidden.
            if(isStatus){
                if(2 == item.getCanBest()){
                    holder.setViewVisibilityOrGoneStatus(R.id.best_answer,true);
                }else{
                    holder.setViewVisibilityOrGoneStatus(R.id.best_answer,false);
                }
                holder.setViewVisibilityOrGoneStatus(R.id.one_button,false);
                holder.setViewVisibilityOrGoneStatus(R.id.two_button,false);
            }else{
                TextView button1 = holder.getView(R.id.one_button);
                button1.setText("编辑");
                Drawable drawable=context.getResources().getDrawable(R.drawable.know_detail_edit);
                // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be
                // set first or the icon has zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                button1.setCompoundDrawables(drawable,null,null,null);
                TextView button2 = holder.getView(R.id.two_button);
                button2.setText("删除");
                Drawable drawable1=context.getResources().getDrawable(R.drawable.know_detail_delete);
                drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                button2.setCompoundDrawables(drawable1,null,null,null);
                holder.setViewVisibilityOrGoneStatus(R.id.best_answer,false);
                holder.setViewVisibilityOrGoneStatus(R.id.one_button,true);
                holder.setViewVisibilityOrGoneStatus(R.id.two_button,true);
            }

        }


        // Each button reports its current label together with the item, so the listener tells
        // actions apart by label text. Changing the labels above changes what it receives.
        // Handlers are attached in every type, even when the buttons are hidden.
        holder.getView(R.id.one_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    String buttonName = ((TextView)holder.getView(R.id.one_button)).getText().toString();
                    listener.onButtonListener(buttonName,item);
                }
            }
        });
        holder.getView(R.id.two_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener != null){
                    String buttonName = ((TextView)holder.getView(R.id.two_button)).getText().toString();
                    listener.onButtonListener(buttonName,item);
                }
            }
        });
    }

    /**
     * Read on each bind; call notifyDataSetChanged or rebind rows for the change to show.
     */
    public void setDetailType(String detailType){
        this.detailType = detailType;
    }

    /**
     * 设置回调函数
     *
     * @param listener
     */
    public void setListener(CallBackListener listener) {
        this.listener = listener;
    }

    /**
     * Stored in isStatus and read only in types "2" and "3".
     */
    public void setStatus(boolean status){
        isStatus = status;
    }

    /**
     * onButtonListener receives the tapped button's label text; onGoodsDetailListener receives the
     * id forwarded from DetailRecommendAdapter; onCloseRecommendListener receives the answer id.
     */
    public static interface CallBackListener {

        void onButtonListener(String buttonName,KnowHomeDetailResult.ItemList item);
        void onGoodsDetailListener(String url);
        void onCloseRecommendListener(long answerId);
    }

    /**
    * 描述：按每组数量将列表分割成多个子列表
    * @param str		要分割的列表
    * @param subLength	每个子列表的最大长度
    * @return List<List<KnowRecommendGoodsRusult.GoodsRespList>>
    */
    public  List<List<KnowRecommendGoodsRusult.GoodsRespList>> subListByCount(List<KnowRecommendGoodsRusult.GoodsRespList> str, int subLength){
        // Pages are subList views backed by str, not copies. If str is empty or subLength is not
        // positive, the result is a single page holding str itself, so an empty input still gives
        // a list of size 1.
        List<List<KnowRecommendGoodsRusult.GoodsRespList>> result = new ArrayList<>();
        int len = str.size();

        if(len > 0 && subLength > 0){
            // Ceiling division: len 5 and subLength 2 give 5/2 = 2, and the remainder 1 raises
            // count to 3.
            int count = len/subLength;

            if(len % subLength != 0){
                count += 1;
            }

            for(int i = 0; i < count; i++){
                List<KnowRecommendGoodsRusult.GoodsRespList> subs;
                // The last page runs to len, so it may hold fewer than subLength items.
                if(i == count - 1){
                    subs = str.subList(subLength * i, len);
                }else{
                    subs = str.subList(subLength * i, subLength * (i + 1));
                }
                result.add(subs);
            }
        }else{
            result.add(str);
        }

        return result;
    }

}
