/*
 * Builds the category header of a goods list: a horizontal row of top categories, a horizontal row
 * of subcategories, and a grid that shows the subcategories when the more arrow is tapped. Every
 * constructor inflates the layout and creates the three adapters, so the data setters may be
 * called right after construction. Listeners handed in by the host are kept in fields and pushed
 * into the adapters on every layout pass. setData fills the top row and then the subcategories,
 * and setGridData keeps the grid's list, which the arrow click checks before expanding.
 */
package com.zalbelia.homedoapp.business.findgoods.activity.view.detail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.FindgoodsBottomAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.FindgoodsGridAdapter;
import com.zalbelia.homedoapp.business.findgoods.adapter.detail.FindgoodsTopAdapter;
import com.zalbelia.homedoapp.business.findgoods.bean.search.GetProductListResult;

import java.util.List;

/**
 * 列表分类选项卡头部
 */

public class FindgoodsDivHeadView extends LinearLayout implements View.OnClickListener {

    private RecyclerView rvTop;//头部
    public RecyclerView rBottom;//底部
    public TextView findgoodsTvMoreTag;
    public ImageView findGoodsBottomMore;
    public GridView findgoodsGvMore;
    private ImageView findgoodsIvTopSwitch;
    private FindgoodsTopAdapter topAdapter;
    private FindgoodsBottomAdapter bottomdapter;

    private FindgoodsGridAdapter gridAdapter;

    public FindgoodsDivHeadView(Context context) {
        super(context);
        InitLayut();
    }

    public FindgoodsDivHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        InitLayut();
    }

    public FindgoodsDivHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        // This constructor also runs InitLayut, so the children and adapters are set up before
        // later calls.
        super(context, attrs, defStyleAttr);
        InitLayut();
    }

    /**
     * Looks up the children before the deal methods run, since those methods attach adapters to
     * them; the click listeners go on the switch icon and the more arrow.
     */
    private void InitLayut() {
        LayoutInflater.from(getContext()).inflate(R.layout.findgoods_div_head_layout, this);
        rvTop = (RecyclerView) findViewById(R.id.findgoods_rv_top);
        rBottom = (RecyclerView) findViewById(R.id.findgoods_rv_bottom);
        findgoodsTvMoreTag = (TextView) findViewById(R.id.findgoods_tv_more_tag);
        findGoodsBottomMore = (ImageView) findViewById(R.id.findgoods_bottom_more);
        findgoodsGvMore = (GridView) findViewById(R.id.findgoods_gv_more);
        findgoodsIvTopSwitch = (ImageView) findViewById(R.id.findgoods_iv__top_switch);
        dealMore();//处理更多
        deaTopRv();//处理顶部
        dealBottomRv();
        findgoodsIvTopSwitch.setOnClickListener(this);
        findGoodsBottomMore.setOnClickListener(this);

    }

    private void deaTopRv() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        topAdapter = new FindgoodsTopAdapter();
        rvTop.setLayoutManager(mLayoutManager);
        rvTop.setAdapter(topAdapter);
    }
    private void dealBottomRv() {
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        bottomdapter = new FindgoodsBottomAdapter();
        rBottom.setLayoutManager(mLayoutManager);
        rBottom.setAdapter(bottomdapter);
    }


    private void dealMore() {
        gridAdapter = new FindgoodsGridAdapter(getContext());
        findgoodsGvMore.setAdapter(gridAdapter);
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.findgoods_iv__top_switch:
                // The switch icon only shows a toast here.
                Toast.makeText(getContext(),"切换布局",Toast.LENGTH_SHORT).show();
                break;
            case R.id.findgoods_bottom_more:
                //更多 底部操作的UI
                if (listGridData==null || listGridData.size()<=0){
                    Toast.makeText(getContext(),"没有更多数据",Toast.LENGTH_SHORT).show();
                    return;
                }
                // isOpen true means the grid is collapsed. This branch expands it, keeps the
                // subcategory row's space by making it INVISIBLE rather than GONE, and highlights
                // the entry at the position given through setPosition.
                if (isOpen) {
                    //打开
                    rBottom.setVisibility(INVISIBLE);
                    findGoodsBottomMore.setImageResource(R.drawable.findgoods_result_top_open);
                    findgoodsTvMoreTag.setVisibility(VISIBLE);
                    findgoodsGvMore.setVisibility(VISIBLE);
                    gridAdapter.setClickSel(position);
                    isOpen = false;
                } else {
                    //关闭
                    rBottom.setVisibility(VISIBLE);
                    findGoodsBottomMore.setImageResource(R.drawable.findgoods_result_down);
                    findgoodsTvMoreTag.setVisibility(GONE);
                    findgoodsGvMore.setVisibility(GONE);
                    isOpen = true;
                }
                break;
        }
    }

    /**
     * Starts true, so the first arrow tap expands the grid.
     */
    public boolean isOpen = true;

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        topAdapter.setListener(sListener);
        bottomdapter.setListener(Llistener);
        gridAdapter.setListener(gridListener);
    }

    private FindgoodsTopAdapter.SListener sListener;


    public void setData(List<GetProductListResult.CategoryAllListBean> topBeans,
                        List<GetProductListResult.CategoryAllListBean.CategoryListBean> bottomBeans,List<Boolean> listTopIconIsShow,
                        List<Integer> listTopIconResid) {
        // Null or empty topBeans leaves the top row as it was; the subcategories are always passed
        // on, with grid position 0.
        if (topBeans != null && topBeans.size() > 0) {
            topAdapter.setData(topBeans);
            //默认数据
            topAdapter.setBmpShowIn(listTopIconIsShow).setBmpShowInResId(listTopIconResid);


        }

        setDataBottom(bottomBeans,0);
    }



    public void setDataBottom(List<GetProductListResult.CategoryAllListBean.CategoryListBean>bottomBeans,int position){
        // Null or empty input leaves the row, the grid and the arrow unchanged.
        if (bottomBeans != null && bottomBeans.size() > 0) {
            // The more arrow shows only for more than eight subcategories: 9 items show it, while
            // 8 hide it.
            if (bottomBeans.size()>8){
                findGoodsBottomMore.setVisibility(VISIBLE);
            }else {
                findGoodsBottomMore.setVisibility(GONE);
            }
            bottomdapter.setData(bottomBeans);
            // This position parameter shadows the field set by setPosition, and it goes to the
            // grid adapter along with the data.
            setGridData(bottomBeans,position);
        }
    }

    public void setGridData(List<GetProductListResult.CategoryAllListBean.CategoryListBean>gridBeans, int position) {

        if (gridBeans != null && gridBeans.size() > 0){
            // Storing the list is what lets the arrow click open the grid.
            listGridData = gridBeans;
            gridAdapter.setData(gridBeans,position);
        }
    }

    private List<GetProductListResult.CategoryAllListBean.CategoryListBean> listGridData;

    private FindgoodsBottomAdapter.DataButtonRefrenshListener Llistener;

    public void setListener(FindgoodsBottomAdapter.DataButtonRefrenshListener listener) {
        // Stored for the subcategory adapter and applied at the next onLayout.
        Llistener = listener;
    }

    /**
     * Handed to the grid adapter's setClickSel each time the grid opens.
     */
    private  Integer position;

    public void setPosition(Integer position) {
        this.position = position;
    }

    private FindgoodsGridAdapter.ItemClickListenter gridListener;
    public void setGridListener(FindgoodsGridAdapter.ItemClickListenter l){
        gridListener=l;
    }
    public void setsListener(FindgoodsTopAdapter.SListener listener) {
        sListener = listener;
    }
}
