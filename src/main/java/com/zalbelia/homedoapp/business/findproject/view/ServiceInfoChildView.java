/*
 * Renders one attribute row of a service item: a main name, an optional second name, a count with
 * its unit, an optional price and an optional divider line. setData fills all of them from a
 * DemandOfferBean.Attributes.
 */
package com.zalbelia.homedoapp.business.findproject.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.business.findproject.bean.DemandOfferBean;
import com.zalbelia.homedoapp.utils.StringUtils;

public class ServiceInfoChildView extends LinearLayout {
    private Context context;
    private TextView name;
    private TextView subName;
    private TextView number;
    private TextView price;
    private TextView line;

    public ServiceInfoChildView(Context context) {
        super(context);
        init(context);
    }

    public ServiceInfoChildView(Context context,@Nullable AttributeSet attrs) {
        super(context,attrs);
        init(context);
    }

    public ServiceInfoChildView(Context context,@Nullable AttributeSet attrs,int defStyleAttr) {
        super(context,attrs,defStyleAttr);
        init(context);
    }

    private void init(Context context){
        this.context = context;
        LayoutInflater.from( context).inflate(R.layout.service_info_child_view,this,true);
        initView();
    }

    private void initView(){
        name = findViewById( R.id.name );
        subName = findViewById( R.id.sub_name );
        number = findViewById( R.id.number );
        price = findViewById( R.id.price );
        line = findViewById( R.id.line );
    }

    /**
     * A null bean leaves the row unchanged. When styleType is "1" the price is hidden; any other
     * value shows it after a yuan sign. The second name is hidden when it is empty, and isShowLine
     * toggles the divider. The list view passes false for an item's first attribute row and true
     * for the rest.
     */
    public void setData(DemandOfferBean.Attributes bean,boolean isShowLine,String styleType){
        if(bean == null){
            return;
        }
        if( TextUtils.equals(styleType,"1") ){
            price.setVisibility( View.GONE );
        }else {
            price.setText( String.format("¥%s",StringUtils.subZeroAndDot(bean.getTotalSalePrice())) );
            price.setVisibility( View.VISIBLE );
        }
        name.setText( TextUtils.isEmpty( bean.getAttribute1Name() ) ? "":bean.getAttribute1Name() );
        subName.setText( TextUtils.isEmpty( bean.getAttribute2Name() ) ? "":bean.getAttribute2Name() );
        subName.setVisibility( TextUtils.isEmpty( bean.getAttribute2Name() ) ? View.GONE:View.VISIBLE );
        // %d needs an integral count; for example, count 3 with unit "pcs" reads "x3pcs".
        number.setText( String.format("x%d%s",bean.getCount(),bean.getUnit()) );
        line.setVisibility( isShowLine ? View.VISIBLE:View.GONE );
    }
}
