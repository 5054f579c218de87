package com.zalbelia.homedoapp.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.ManagerAddressActivityNew;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    /** The address manager lists the delivery addresses of the account, the default one marked. */
    @Test
    public void addressManagerListsTheDeliveryAddresses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/member/getDeliveryAddressList", "{\"respCode\":\"0000\",\"data\":{\"list\":["
                + "{\"daid\":\"1\",\"recipient\":\"张三\",\"mobile\":\"13800000001\",\"provinceName\":\"上海市\",\"cityName\":\"上海市\",\"districtName\":\"黄浦区\",\"address\":\"示例路1号\",\"isDefault\":\"true\"},"
                + "{\"daid\":\"2\",\"recipient\":\"李四\",\"mobile\":\"13800000002\",\"provinceName\":\"江苏省\",\"cityName\":\"南京市\",\"districtName\":\"玄武区\",\"address\":\"示例路2号\",\"isDefault\":\"false\"}]}}");
        ManagerAddressActivityNew activity = Robolectric.buildActivity(ManagerAddressActivityNew.class,
                new Intent(app, ManagerAddressActivityNew.class)).setup().get();

        RecyclerView list = activity.findViewById(R.id.select_address_recycle_view);
        assertTrue(TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 2));
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("张三", ((TextView) first.findViewById(R.id.user_name)).getText().toString());
        assertEquals("默认地址", ((TextView) first.findViewById(R.id.is_defaultAdd_tv)).getText().toString());
    }
}
