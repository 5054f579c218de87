package com.zalbelia.homedoapp.cps.release;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.base.BlueTitleActivity;
import com.zalbelia.homedoapp.cps.need.adapter.RecordItemAdapter;
import com.zalbelia.homedoapp.cps.net.bean.InvoiceListBean;
import com.zalbelia.homedoapp.cps.net.user_page.InvoiceListRequest;
import com.zalbelia.homedoapp.util.ToastUtil;
import com.zalbelia.retrofit_http_library.base.BaseHttpRequest;

/**
 * CPS_提交需求_提交页_【发票页】：不需要发票、填写个人发票，或选用已有的单位发票信息
 * 返回时 "5555" 为 0不需要，1个人发票，2单位发票
 */
public class InvoiceInfoActivity extends BlueTitleActivity {

    private static final int REQUEST_DETAIL = 1;
    private static final int REQUEST_COMPANY = 2;

    private RecordItemAdapter<InvoiceListBean.InvoiceBean> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setupActivity(savedInstanceState, R.layout.activity_cps_invoice_info);
        initViews();
        loadInvoices();
    }

    private void initViews() {
        findViewById(R.id.invoice_info_not_need).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                data.putExtra("invoice.type", "不需要发票");
                data.putExtra("5555", 0);
                setResult(RESULT_OK, data);
                finish();
            }
        });
        findViewById(R.id.invoice_info_personal).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(InvoiceInfoActivity.this, InvoiceDetailInfoActivity.class), REQUEST_DETAIL);
            }
        });
        adapter = new RecordItemAdapter<InvoiceListBean.InvoiceBean>(this) {
            @Override
            protected void bindItem(ItemHolder holder, InvoiceListBean.InvoiceBean item) {
                holder.set(holder.title, item.getInvoiceTitle());
                holder.set(holder.status, item.getInvoiceType());
                holder.set(holder.content, item.getCompanyName());
                holder.set(holder.time, "");
                holder.set(holder.amount, "");
            }
        };
        ListView listView = (ListView) findViewById(R.id.cps_list_view);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(InvoiceInfoActivity.this, InvoiceCompanyInfoActivity.class);
                intent.putExtra("invoice.id", adapter.getItem(position).getInvoiceId());
                startActivityForResult(intent, REQUEST_COMPANY);
            }
        });
    }

    private void loadInvoices() {
        InvoiceListRequest request = new InvoiceListRequest(this);
        request.setListener(new BaseHttpRequest.IRequestListener() {
            @Override
            public void onSuccess(Object result) {
                adapter.setItems(((InvoiceListBean) result).getInvoiceList());
            }

            @Override
            public void onFailed(String message, int code) {
                ToastUtil.show(message);
            }
        });
        request.request();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data == null) {
            return;
        }
        // 个人发票页以 RESULT_OK 返回，单位发票页以 36 返回
        if (requestCode == REQUEST_DETAIL && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        } else if (requestCode == REQUEST_COMPANY && resultCode == 36) {
            data.putExtra("5555", 2);
            setResult(RESULT_OK, data);
            finish();
        }
    }

    @Override
    protected void onLoginSuccess() {
        setTitleText("发票信息");
    }
}
