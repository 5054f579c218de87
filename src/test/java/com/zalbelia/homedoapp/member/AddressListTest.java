package com.zalbelia.homedoapp.member;

import static com.zalbelia.homedoapp.member.Views.find;
import static com.zalbelia.homedoapp.member.Views.next;
import static com.zalbelia.homedoapp.member.Views.open;
import static com.zalbelia.homedoapp.member.Views.request;
import static com.zalbelia.homedoapp.member.Views.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.EditOrAddAdressActivityNew;
import com.zalbelia.homedoapp.activity.member.ManagerAddressActivityNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    @After
    public void tearDown() {
        Views.closeAll();
    }

    private static final String ONE_ADDRESS = "{\"respCode\":\"0000\",\"data\":{\"list\":[{\"daid\":\"1\",\"recipient\":\"张三\","
            + "\"mobile\":\"13800000001\",\"provinceName\":\"上海\",\"cityName\":\"上海市\",\"districtName\":\"黄浦区\","
            + "\"districtId\":\"310101\",\"address\":\"示例路1号\",\"isDefault\":\"true\"}]}}";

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

    /** The address manager showing the account's one address, 张三's. */
    private static Activity openList() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/member/getDeliveryAddressList", ONE_ADDRESS);
        Activity activity = open(ManagerAddressActivityNew.class, null);
        shown(activity, "张三");
        return activity;
    }

    /** The input of a row of the address editor. */
    private static EditText field(Activity editor, int row) {
        return editor.findViewById(row).findViewById(R.id.tv_content);
    }

    /** The area picker's answer listing one area under its parent. */
    private static String area(long id, long parent, String name) {
        return "{\"respCode\":\"0000\",\"data\":[{\"pid\":" + id + ",\"parentId\":" + parent + ",\"name\":\"" + name + "\"}]}";
    }

    /** Taps an area once the picker lists it; the areas under it are answered with next. */
    private static void pick(PopupWindow picker, String area, String next) throws InterruptedException {
        View[] name = new View[1];
        assertTrue(area, TestServer.waitUntil(() -> (name[0] = find(picker.getContentView(), area)) != null));
        if (next != null) {
            TestServer.answer("area/getCityDistrict", next);
        }
        ((View) name[0].getParent()).findViewById(R.id.choose_layout).performClick();
    }

    /** A new address, its area picked level by level, is sent with what was filled in; the editor closes. */
    @Test
    public void addedAddressIsSent() throws Exception {
        Activity list = openList();
        ((View) shown(list, "新增收货地址").getParent()).performClick();
        Activity editor = next(list, EditOrAddAdressActivityNew.class);
        field(editor, R.id.address_person).setText("王五");
        field(editor, R.id.address_mobile).setText("13900000003");
        field(editor, R.id.address_detail).setText("示例路3号");

        TestServer.answer("area/getCityDistrict", area(31, 0, "上海"));
        field(editor, R.id.address_area).performClick();
        PopupWindow picker = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        pick(picker, "上海", area(3101, 31, "上海市"));
        pick(picker, "上海市", area(310101, 3101, "黄浦区"));
        pick(picker, "黄浦区", null);
        for (String parent : new String[]{"0", "31", "3101"}) {
            assertEquals(parent, request("area/getCityDistrict").getRequestUrl().queryParameter("parentId"));
        }
        assertEquals("上海上海市黄浦区", field(editor, R.id.address_area).getText().toString());

        TestServer.answer("/member/addDefAddress", "{\"respCode\":\"0000\"}");
        ((View) shown(editor, "保存").getParent()).performClick();
        String body = request("/member/addDefAddress").getBody().readUtf8();
        assertTrue(body, body.contains("\"recipient\":\"王五\"") && body.contains("\"mobile\":\"13900000003\"")
                && body.contains("\"districtId\":\"310101\"") && body.contains("\"address\":\"示例路3号\""));
        assertTrue(TestServer.waitUntil(editor::isFinishing));
        assertEquals("地址添加成功", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_textview)).getText().toString());
    }

    /** The editor shows the chosen address; the changed recipient is sent under the address's id. */
    @Test
    public void editedAddressIsSentUnderItsId() throws Exception {
        Activity list = openList();
        TestServer.answer("/member/getAddressInfoById", ONE_ADDRESS.replace("{\"list\":[", "").replace("]}}", "}"));
        ((View) shown(list, "编辑").getParent()).performClick();
        Activity editor = next(list, EditOrAddAdressActivityNew.class);
        assertEquals("1", request("/member/getAddressInfoById").getRequestUrl().queryParameter("addressId"));
        shown(editor, "示例路1号");

        field(editor, R.id.address_person).setText("张三丰");
        TestServer.answer("/member/updateDefAddress", "{\"respCode\":\"0000\"}");
        ((View) shown(editor, "保存").getParent()).performClick();
        String body = request("/member/updateDefAddress").getBody().readUtf8();
        assertTrue(body, body.contains("\"defId\":\"1\"") && body.contains("\"recipient\":\"张三丰\"")
                && body.contains("\"districtId\":\"310101\""));
        assertTrue(TestServer.waitUntil(editor::isFinishing));
    }

    /** Delete on a row asks the server to delete that address, which then leaves the list. */
    @Test
    public void deletedAddressLeavesTheList() throws Exception {
        Activity list = openList();
        TestServer.answer("/member/removeMemberAddressById", "{\"respCode\":\"0000\"}");
        ((View) shown(list, "删除").getParent()).performClick();

        RecordedRequest sent = request("/member/removeMemberAddressById");
        assertEquals("DELETE", sent.getMethod());
        assertEquals("1", sent.getRequestUrl().queryParameter("addressId"));
        RecyclerView rows = list.findViewById(R.id.select_address_recycle_view);
        assertTrue(TestServer.waitUntil(() -> rows.getAdapter().getItemCount() == 0));
    }
}
