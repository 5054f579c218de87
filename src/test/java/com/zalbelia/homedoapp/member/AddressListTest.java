/*
 * Tests the address manager and its editor against canned server answers: listing with the default
 * marked, adding with the area picked level by level, editing under the address id, and deleting.
 * openList starts the last three tests from the one-address list in ONE_ADDRESS. Screens.tap
 * follows a tap by visible text, and Screens.next picks up the activity it opens. Each test checks
 * the recorded request's method, query or JSON body, then waits for the editor to finish or the
 * list to change.
 */
package com.zalbelia.homedoapp.member;

import static com.zalbelia.homedoapp.Screens.next;
import static com.zalbelia.homedoapp.Screens.open;
import static com.zalbelia.homedoapp.Screens.request;
import static com.zalbelia.homedoapp.Screens.shown;
import static com.zalbelia.homedoapp.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.EditOrAddAdressActivityNew;
import com.zalbelia.homedoapp.activity.member.ManagerAddressActivityNew;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class AddressListTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * A single default address with daid 1 and districtId 310101. The edit test derives its
     * single-address answer from this by string replacement.
     */
    private static final String ONE_ADDRESS = "{\"respCode\":\"0000\",\"data\":{\"list\":[{\"daid\":\"1\",\"recipient\":\"张三\","
            + "\"mobile\":\"13800000001\",\"provinceName\":\"上海\",\"cityName\":\"上海市\",\"districtName\":\"黄浦区\","
            + "\"districtId\":\"310101\",\"address\":\"示例路1号\",\"isDefault\":\"true\"}]}}";

    /** The address manager lists the delivery addresses of the account, only the default one marked 默认地址. */
    @Test
    public void addressManagerListsTheDeliveryAddresses() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        TestServer.answer("/member/getDeliveryAddressList", "{\"respCode\":\"0000\",\"data\":{\"list\":["
                + "{\"daid\":\"1\",\"recipient\":\"张三\",\"mobile\":\"13800000001\",\"provinceName\":\"上海市\",\"cityName\":\"上海市\",\"districtName\":\"黄浦区\",\"address\":\"示例路1号\",\"isDefault\":\"true\"},"
                + "{\"daid\":\"2\",\"recipient\":\"李四\",\"mobile\":\"13800000002\",\"provinceName\":\"江苏省\",\"cityName\":\"南京市\",\"districtName\":\"玄武区\",\"address\":\"示例路2号\",\"isDefault\":\"false\"}]}}");
        ManagerAddressActivityNew activity = open(ManagerAddressActivityNew.class, null);

        RecyclerView list = activity.findViewById(R.id.select_address_recycle_view);
        // The list fills asynchronously, so the test waits for both rows before laying out.
        assertTrue(TestServer.waitUntil(() -> list.getAdapter().getItemCount() == 2));
        // Laying out creates the row views, so findViewByPosition can return them.
        Screens.layOut(list);
        View first = list.getLayoutManager().findViewByPosition(0);
        assertEquals("张三", ((TextView) first.findViewById(R.id.user_name)).getText().toString());
        assertEquals("默认地址", ((TextView) first.findViewById(R.id.is_defaultAdd_tv)).getText().toString());
        // 只有默认地址那一行写着"默认地址"
        View second = list.getLayoutManager().findViewByPosition(1);
        // Screens.find searches a row by its text: the second row shows 设为默认 and not 默认地址.
        assertNull(Screens.find(second, "默认地址"));
        assertNotNull(Screens.find(second, "设为默认"));
    }

    /** The address manager showing the account's one address, 张三's. */
    private static Activity openList() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/member/getDeliveryAddressList", ONE_ADDRESS);
        Activity activity = open(ManagerAddressActivityNew.class, null);
        // Returns only after the address is shown, so taps on its row buttons have a target.
        shown(activity, "张三");
        return activity;
    }

    /** The input of a row of the address editor. */
    private static EditText field(Activity editor, int row) {
        // Each editor row is a layout whose input has the id tv_content.
        return editor.findViewById(row).findViewById(R.id.tv_content);
    }

    /** A new address, its area picked level by level, is sent with what was filled in; the editor closes. */
    @Test
    public void addedAddressIsSent() throws Exception {
        Activity list = openList();
        tap(list, "新增收货地址");
        Activity editor = next(list, EditOrAddAdressActivityNew.class);
        field(editor, R.id.address_person).setText("王五");
        field(editor, R.id.address_mobile).setText("13900000003");
        field(editor, R.id.address_detail).setText("示例路3号");

        // Screens.areas drives the area picker on the area field. The three area requests are then
        // taken in order, with parentId 0, 31 and 32.
        Screens.areas(field(editor, R.id.address_area));
        for (String parent : new String[]{"0", "31", "32"}) {
            assertEquals(parent, request("area/getCityDistrict").getRequestUrl().queryParameter("parentId"));
        }
        // The field shows the three picked names joined with no separator.
        assertEquals("江苏省南京市玄武区", field(editor, R.id.address_area).getText().toString());

        TestServer.answer("/member/addDefAddress", "{\"respCode\":\"0000\"}");
        tap(editor, "保存");
        String body = request("/member/addDefAddress").getBody().readUtf8();
        // The body must carry the typed fields along with districtId 320 from the picker.
        assertTrue(body, body.contains("\"recipient\":\"王五\"") && body.contains("\"mobile\":\"13900000003\"")
                && body.contains("\"districtId\":\"320\"") && body.contains("\"address\":\"示例路3号\""));
        assertTrue(TestServer.waitUntil(editor::isFinishing));
        // The success toast's text sits in its custom view, as on the login form.
        assertEquals("地址添加成功", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_textview)).getText().toString());
    }

    /** The editor shows the chosen address; the changed recipient is sent under the address's id. */
    @Test
    public void editedAddressIsSentUnderItsId() throws Exception {
        Activity list = openList();
        // The two replacements turn the list answer into one whose data is the address itself.
        // {"list":[ is removed and the closing ]}} becomes }, so data goes from {"list":[{...}]}
        // to {...}.
        TestServer.answer("/member/getAddressInfoById", ONE_ADDRESS.replace("{\"list\":[", "").replace("]}}", "}"));
        tap(list, "编辑");
        Activity editor = next(list, EditOrAddAdressActivityNew.class);
        // addressId is 1, the daid of the row that was tapped.
        assertEquals("1", request("/member/getAddressInfoById").getRequestUrl().queryParameter("addressId"));
        shown(editor, "示例路1号");

        field(editor, R.id.address_person).setText("张三丰");
        TestServer.answer("/member/updateDefAddress", "{\"respCode\":\"0000\"}");
        tap(editor, "保存");
        String body = request("/member/updateDefAddress").getBody().readUtf8();
        // defId carries the address id. districtId 310101 is sent as it was loaded, showing that
        // untouched fields are kept.
        assertTrue(body, body.contains("\"defId\":\"1\"") && body.contains("\"recipient\":\"张三丰\"")
                && body.contains("\"districtId\":\"310101\""));
        assertTrue(TestServer.waitUntil(editor::isFinishing));
    }

    /** Delete on a row asks the server to delete that address, which then leaves the list. */
    @Test
    public void deletedAddressLeavesTheList() throws Exception {
        Activity list = openList();
        TestServer.answer("/member/removeMemberAddressById", "{\"respCode\":\"0000\"}");
        tap(list, "删除");

        RecordedRequest sent = request("/member/removeMemberAddressById");
        // The delete goes out as an HTTP DELETE with the id in the query, not in a body.
        assertEquals("DELETE", sent.getMethod());
        assertEquals("1", sent.getRequestUrl().queryParameter("addressId"));
        RecyclerView rows = list.findViewById(R.id.select_address_recycle_view);
        // The row leaves the list once the delete is answered.
        assertTrue(TestServer.waitUntil(() -> rows.getAdapter().getItemCount() == 0));
    }
}
