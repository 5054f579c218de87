/*
 * Lists the gift goods for an item through a GiftGoodsAdapter. The "maizeng" bundle extra carries
 * a list of MaiZengGoods when is_from_goods_detail is true or absent. When that flag is false, it
 * carries refund-order products instead, which are converted into MaiZengGoods one by one.
 */
package com.zalbelia.homedoapp.goods_page;

import android.os.Bundle;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.TitleActivity;
import com.zalbelia.homedoapp.goods_page.adapter.GiftGoodsAdapter;
import com.zalbelia.homedoapp.user_page.bean.UserOrderRefundData;
import com.zalbelia.retrofit_http_library.models.goods.GetProduct_DeatilResult;

import java.util.ArrayList;
import java.util.List;

public class MaiZengActivity extends TitleActivity {
    private ListView listView;
    private List<GetProduct_DeatilResult.MaiZengGoods> goodsList;
    private GiftGoodsAdapter adapter;
    private boolean isFromGoodsDetail=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initListView runs first because initData sets the adapter on listView.
        super.setupContent(savedInstanceState,R.layout.activity_mai_zeng);
        initListView();
        initData();
    }

    private void initListView() {
        listView= (ListView) findViewById(R.id.maizeng_listview);
    }
    private void initData(){
        Bundle bundle = getIntent().getBundleExtra("maizeng");
        isFromGoodsDetail=bundle.getBoolean("is_from_goods_detail",true);
        if (isFromGoodsDetail) {
            goodsList = (List<GetProduct_DeatilResult.MaiZengGoods>) bundle.getSerializable("maizeng");
        }else{
            List<UserOrderRefundData.Product> productList= (List<UserOrderRefundData.Product>) bundle.getSerializable("maizeng");
            goodsList=new ArrayList<>();
            // Each product copies its count, file name, id and name. The id string is parsed to
            // int, so "42" becomes 42 and a non-numeric id throws NumberFormatException.
            for (UserOrderRefundData.Product product:productList) {
                GetProduct_DeatilResult.MaiZengGoods maiZengGoods=new GetProduct_DeatilResult.MaiZengGoods();
                maiZengGoods.setCount(product.getCount());
                maiZengGoods.setFileNameDefault(product.getFileName());
                maiZengGoods.setId(Integer.parseInt(product.getId()));
                maiZengGoods.setName(product.getName());
                goodsList.add(maiZengGoods);
            }
        }
        adapter=new GiftGoodsAdapter(this,goodsList);
        listView.setAdapter(adapter);
    }

    @Override
    protected void initTitleBar() {
        setTitleText("赠品详情");
    }
}
