/*
 * Shows a paged goods list for an inside-purchase category or keyword taken from the launching
 * intent. The user can refresh, sort, filter, load more pages and search again. All queries go
 * through one GoodsListRequest built from one GoodsListParamsHolder: each user action changes
 * fields on that holder and sends it again, and the listener installed in loadGoodsList receives
 * every response. GoodsListPresenter owns the list view and calls back into this activity through
 * GoodsListView. A search screen started for result replaces the keyword and restarts from page
 * one.
 */
package com.zalbelia.homedoapp.inside_Purchase;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.account.AccountManager;
import com.zalbelia.homedoapp.base.SearchTitleActivity;
import com.zalbelia.homedoapp.request.goods.list.GoodsListRequest;
import com.zalbelia.homedoapp.find_goods_history_buy.NewRelationActivity;
import com.zalbelia.homedoapp.business.findgoods.activity.detail.GoodsDetailActivity;
import com.zalbelia.homedoapp.goods_page.bean.GoodsListParamsHolder;
import com.zalbelia.homedoapp.goods_page.bean.SearchGoodsListData;
import com.zalbelia.homedoapp.inside_Purchase.view.GoodsListPresenter;
import com.zalbelia.homedoapp.util.ChatUtil;
import com.zalbelia.homedoapp.util.CommitDialogUtil;
import com.zalbelia.homedoapp.util.DialogUtil;
import com.zalbelia.homedoapp.utils.LogUtil;
import com.zalbelia.homedoapp.util.TitleBarUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

import java.util.List;

public class InsidePurchaseGoodsListActivity extends SearchTitleActivity
        implements
        GoodsListPresenter.GoodsListView {

    /**
     * Filled from the comma-separated "category.id" extra; both are empty strings when that extra
     * is absent.
     */
    private String categoryId ,subCategoryId ;
    private GoodsListPresenter presenter;
    private Dialog loadingDialog;
    private GoodsListParamsHolder paramsHolder;
    /**
     * Its listener is set in loadGoodsList and stays in place, so the refresh, sort, filter and
     * paging methods only call request and rely on that listener.
     */
    private GoodsListRequest goodsListRequest;
    private String searchKeyword;
    /**
     * Set by onLoadMore so the next successful response is appended rather than replacing the
     * list; cleared when that request succeeds or fails.
     */
    private boolean loadingMore = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.initActivity(savedInstanceState, R.layout.activity_inside_purchase_goods_list);
        // Read before initViews because initParams copies this keyword into the request
        // parameters.
        searchKeyword =getIntent().getStringExtra("onSearch");

        initViews();
        loadGoodsList();
        TitleBarUtil.setTitle(this,getResources().getString(R.string.goods_list));
        LogUtil.log("页面", "商品列表");
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void initViews() {
        initParams();
        setInputFocusable(false);
        showMenuWithoutCallback(false);
        if (TextUtils.isEmpty(getIntent().getStringExtra("onSearch"))){
            setInputHint(AccountManager.getInstance(InsidePurchaseGoodsListActivity.this).getDefaultKeyword());
        }else{
            setInputHint(getIntent().getStringExtra("onSearch"));
        }
        loadingDialog = DialogUtil.createLoadingDialog(this);
        // The flag passed here is true only when the second part of "category.id" equals "3", so
        // initParams must have run first.
        presenter = new GoodsListPresenter(this, getWindow(), "3".equals(subCategoryId), categoryId);
        presenter.setView(this);
        goodsListRequest = new GoodsListRequest(this, true);
    }

    @Override
    protected void onInputClicked(String keyword) {
        Intent    mIntent = new Intent(this,NewRelationActivity.class);
        mIntent.putExtra("onSearch",searchKeyword);
        mIntent.putExtra("is.neicai",true);
        mIntent.putExtra("from.list",true);
        // The 2024 request code is matched in onActivityResult, which applies the keyword chosen
        // on the search screen.
        startActivityForResult(mIntent, 2024);

    }

    @Override
    protected void onKeywordSearch(String keyword) {
    }

    @Override
    protected void onTextChanged2(String text) {

    }

    private void initParams() {
        paramsHolder = new GoodsListParamsHolder();
        String catepories = getIntent().getStringExtra("category.id");
        if (!TextUtils.isEmpty(catepories)){
            // For an extra such as "12,3", categoryId becomes "12" and subCategoryId "3"; the
            // value is expected to hold at least two comma-separated parts.
            categoryId = catepories.split(",")[0];
            subCategoryId = catepories.split(",")[1];
        }else{
            categoryId = "";
            subCategoryId ="";
        }
        paramsHolder.setBrandIds(categoryId);
        paramsHolder.setCategoryIds(searchKeyword);
        paramsHolder.setPageNo(1);
        paramsHolder.setPageSize(10);
        // In this class the tag-ids field carries the sort direction, "asc" or "desc", and starts
        // as "desc".
        paramsHolder.setTagIds("desc");
    }

    private void loadGoodsList() {
        // The listener below dismisses this dialog on both success and failure.
        loadingDialog.show();
        goodsListRequest.setListener(new BaseHttpRequest.IRequestListener<SearchGoodsListData>() {
            @Override
            public void onSuccess(SearchGoodsListData result) {
                handleResult(result);
            }

            @Override
            public void onFailed(String msg, int errCode) {
                showNoNetworkError(msg);
                loadingMore = false;
                loadingDialog.dismiss();
            }

            public void handleResult(SearchGoodsListData result) {
                //商品列表返回code=2时，商品列表返回的数据列商品独立详情页数据
                if("2".equals(result.getCode())){
                    Intent intent = new Intent();
                    intent.putExtra("goodsId",result.getMsg());
                    intent.setClass(InsidePurchaseGoodsListActivity.this, GoodsDetailActivity.class);
                    startActivity(intent);
                    InsidePurchaseGoodsListActivity.this.finish();
                }else{//解析返回的商品列表的json数据
                    if(result.getGoodsListData() != null){
                        // The 10 passed to the presenter matches the page size set in initParams.
                        if (loadingMore){
                            loadingMore = false;
                            presenter.appendGoodsList(result.getGoodsListData(),
                                    10);
                        }else{
                            presenter.showGoodsList(result.getGoodsListData(),
                                    10);
                        }
                    }

                }
                // Cleared on every path, including a null list, so the next refresh or sort
                // replaces the list instead of appending to it.
                loadingMore = false;
                loadingDialog.dismiss();

            }

        });
        goodsListRequest.request(paramsHolder);
    }

    @Override
    protected void requestDataFromServer() {
        loadGoodsList();
    }

    @Override
    public void onRefresh() {
        // reset params
        paramsHolder.setSortBy("");
        paramsHolder.setTagIds("desc");
        paramsHolder.setPageNo(1);
        loadingDialog.show();
        // Uses the listener installed by loadGoodsList; the sort key is cleared and the direction
        // goes back to "desc" on page 1.
        goodsListRequest.request(paramsHolder);
    }

    @Override
    public void onPriceSort(boolean ascending) {
        // reset params
        loadingDialog.show();
        String direction = ascending ? "asc" : "desc";
        // Sort key "2" is used for price and "1" for sales; the direction goes into the tag-ids
        // field and the page resets to 1.
        paramsHolder.setSortBy("2");
        paramsHolder.setTagIds(direction);
        paramsHolder.setPageNo(1);
        goodsListRequest.request(paramsHolder);
    }

    @Override
    public void onSalesSort(boolean ascending) {
        // reset params
        loadingDialog.show();
        String direction = ascending ? "asc" : "desc";
        paramsHolder.setSortBy("1");
        paramsHolder.setTagIds(direction);
        paramsHolder.setPageNo(1);
        goodsListRequest.request(paramsHolder);
    }

    @Override
    public void onRefreshFirstPage() {
        // Unlike onRefresh, this keeps the current sort and filters and shows no loading dialog.
        paramsHolder.setPageNo(1);
        goodsListRequest.request(paramsHolder);
    }

    @Override
    public void onLoadMore() {
        // The page number is read back and incremented, e.g. page 1 becomes 2; loadingMore makes
        // the listener append the result instead of replacing the list.
        int pageNo = Integer.valueOf(paramsHolder.getPageNo());
        pageNo += 1;
        paramsHolder.setPageNo(pageNo);
        loadingMore = true;
        goodsListRequest.request(paramsHolder);
    }

    @Override
    public void onContactService() {
        ChatUtil.startChat(this, null, "");
    }

    @Override
    public void onShowCommitDialog() {
        CommitDialogUtil.showDialog(this);
    }

    @Override
    public void onShowError(String hint) {
        showNoNetworkError(hint);
    }

    @Override
    public void onFilterChanged(List<GoodsListParamsHolder.FilterProperty> filters) {
        // The page number is reset here, so the filtered results start from the first page.
        paramsHolder.setFilterProperties(filters);
        paramsHolder.setPageNo(1);
        loadingDialog.show();
        goodsListRequest.request(paramsHolder);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_CANCELED leaves the current search unchanged.
        if(resultCode == RESULT_CANCELED)
            return;
        switch (requestCode){
            case 2024:
                if(data != null) {
                    // The keyword chosen on the search screen replaces the current one and is
                    // shown as the hint.
                    searchKeyword = data.getStringExtra("onSearch");
                    setInputHint(searchKeyword);

                    // The presenter is reset and the parameters are rebuilt from the launch
                    // intent, then the brand-ids field is cleared so the new keyword is searched
                    // without the launch category; loadGoodsList then sends page 1 with the "desc"
                    // direction.
                    presenter.reset();
                    initParams();
                    paramsHolder.setBrandIds("");
                    loadGoodsList();
                }
                break;
        }
    }
}
