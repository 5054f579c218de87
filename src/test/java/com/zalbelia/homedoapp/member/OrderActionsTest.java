/*
 * Tests the footer buttons of the goods order list under Robolectric, plus the complaint page
 * reached from an order. openOrders answers the order list with the single order 2001 and the
 * button list with the given texts, then opens UserOrdersActivity. tapButton scrolls until a
 * button text is found and taps it. Each test then answers the endpoints its action calls and
 * follows it through popups, dialogs and started screens to the request it sends. Bodies are
 * matched as JSON text with contains, except the receipt confirmation, which is compared whole.
 */
package com.zalbelia.homedoapp.member;

import static com.zalbelia.homedoapp.Screens.find;
import static com.zalbelia.homedoapp.Screens.next;
import static com.zalbelia.homedoapp.Screens.open;
import static com.zalbelia.homedoapp.Screens.request;
import static com.zalbelia.homedoapp.Screens.shown;
import static com.zalbelia.homedoapp.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.activity.member.ComplainOnlineActivity;
import com.zalbelia.homedoapp.activity.member.NewGoodsReplyActivity;
import com.zalbelia.homedoapp.activity.member.OrderEvaluateActivity;
import com.zalbelia.homedoapp.activity.member.OrderExpressListActivity;
import com.zalbelia.homedoapp.activity.member.OrderReturnOrChangeActivity;
import com.zalbelia.homedoapp.activity.member.OrderReturnSelectActivity;
import com.zalbelia.homedoapp.activity.member.UserOrdersActivity;
import com.zalbelia.homedoapp.bean.member.UserOrderData;
import com.zalbelia.homedoapp.view.member.OnLineComplainInputView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import okhttp3.mockwebserver.RecordedRequest;

/**
 * 我的订单列表：订单底部的按钮（由 /order/orderButtonList 给出）各自发起的操作
 */
@RunWith(RobolectricTestRunner.class)
public class OrderActionsTest {

    @After
    public void tearDown() {
        // Closes all screens after each test, so started Intents and popups do not carry into the
        // next test.
        Screens.closeAll();
    }

    /** Opens the goods order list with one order, 2001, whose footer carries these buttons. */
    private UserOrdersActivity openOrders(String... buttons) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        // Both answers are registered before the screen opens, so the order list and its buttons
        // are ready when first requested.
        TestServer.answer("/order/getAggregationOrderList", "{\"respCode\":\"0000\",\"data\":{\"list\":[{"
                + "\"orderId\":\"2001\",\"shopName\":\"五金店\",\"amount\":\"99.50\",\"goodsCount\":\"1\","
                + "\"goodsInfoAresp\":[{\"goodsName\":\"螺栓\",\"price\":\"9.95\",\"count\":\"10\",\"promotionType\":\"0\"}]}]}}");
        // String.join builds the buttons array, so ("确认收货") gives ["确认收货"] and ("a", "b") gives
        // ["a","b"].
        TestServer.answer("/order/orderButtonList", "{\"respCode\":\"0000\",\"data\":{\"orderStatus\":\"待收货\","
                + "\"buttons\":[\"" + String.join("\",\"", buttons) + "\"]}}");
        return open(UserOrdersActivity.class, null);
    }

    /** Taps the order's button with this text, the list scrolled to it as a user would. */
    private static void tapButton(Activity activity, String text) throws InterruptedException {
        RecyclerView list = activity.findViewById(R.id.user_order_rv);
        // The order and its buttons load asynchronously, so each poll scrolls to the last item and
        // looks for the text again until it appears or waitUntil returns false.
        assertTrue(text, TestServer.waitUntil(() -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            return find(activity, text) != null;
        }));
        tap(activity, text);
    }

    /** 订单类型：点标题打开类型菜单，选虚拟订单后标题显示虚拟订单，菜单收起 */
    @Test
    public void orderTypeMenuSwitchesToVirtualOrders() throws Exception {
        UserOrdersActivity activity = openOrders("取消订单");

        // Clicking the title's middle layout opens the order type menu as a popup window.
        activity.findViewById(R.id.title_middle_layout).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        find(popup.getContentView(), "虚拟订单").performClick();

        // The chosen type shows in order_type_tv, and the popup must be dismissed.
        assertEquals("虚拟订单", ((TextView) activity.findViewById(R.id.order_type_tv)).getText().toString());
        assertFalse(popup.isShowing());
    }

    /** 取消订单：在原因弹窗里确定，请求带订单号和原因，随后提示订单已取消 */
    @Test
    public void cancelSendsTheChosenReason() throws Exception {
        UserOrdersActivity activity = openOrders("取消订单");
        // The first reason in this answer is the one sent when 确定 is tapped without a choice.
        TestServer.answer("/order/cancelOrderRemark", "{\"respCode\":\"0000\",\"data\":[\"不想要了/暂无需求\",\"地址填错了\"]}");
        TestServer.answer("/order/cancelOrder", "{\"respCode\":\"0000\"}");

        tapButton(activity, "取消订单");
        // The popup is held in a one-element array because the lambda can only change state
        // through an effectively final variable.
        PopupWindow[] popup = new PopupWindow[1];
        assertTrue(TestServer.waitUntil(() -> {
            popup[0] = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            return popup[0] != null && popup[0].isShowing();
        }));
        tap(popup[0], "确定");

        String body = request("/order/cancelOrder").getBody().readUtf8();
        // The body holds order 2001 and the first reason, 不想要了/暂无需求.
        assertTrue(body, body.contains("\"orderId\":\"2001\"") && body.contains("\"remark\":\"不想要了/暂无需求\""));
        assertTrue(TestServer.waitUntil(() -> "订单已取消".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** 确认收货：确认后按订单号请求，提示已确认收货并打开评价页 */
    @Test
    public void confirmReceiptSendsTheOrderAndOpensTheReview() throws Exception {
        UserOrdersActivity activity = openOrders("确认收货");
        TestServer.answer("/order/sureOrderAfter", "{\"respCode\":\"0000\"}");

        tapButton(activity, "确认收货");
        // The confirmation dialog is waited for before its 确定 is tapped.
        assertTrue(TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null));
        tap(ShadowDialog.getLatestDialog(), "确定");

        String body = request("/order/sureOrderAfter").getBody().readUtf8();
        // The whole body is compared, so the order id "2001" must go out as the number 2001 inside
        // an orderIds array.
        assertEquals("{\"orderIds\":[2001]}", body);
        assertTrue(TestServer.waitUntil(() -> "已确认收货".equals(ShadowToast.getTextOfLatestToast())));
        Intent review = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderEvaluateActivity.class.getName(), review.getComponent().getClassName());
        // The review screen's url must end with the order id 2001.
        assertTrue(review.getStringExtra("url").endsWith("2001"));
    }

    /** 查看物流：物流页按订单号请求，列出每个包裹的状态、快递公司和运单号 */
    @Test
    public void logisticsListsTheParcelsOfTheOrder() throws Exception {
        UserOrdersActivity activity = openOrders("查看物流");
        TestServer.answer("/express/appLogisticsList", "{\"respCode\":\"0000\",\"data\":[{\"stateDesc\":\"运输中\","
                + "\"expressCompany\":\"顺丰\",\"expressNumber\":\"SF123\",\"name\":\"螺栓\",\"insertTime\":\"1500000000\"}]}");

        tapButton(activity, "查看物流");
        // 查看物流 must start OrderExpressListActivity, which sends its own request.
        Activity express = next(activity, OrderExpressListActivity.class);

        RecordedRequest sent = request("/express/appLogisticsList");
        // The logistics request carries orderId=2001 as a query parameter.
        assertEquals("2001", sent.getRequestUrl().queryParameter("orderId"));
        shown(express, "运输中");
        // The company is shown inside full-width brackets, and the number follows the label 运单号：.
        assertNotNull(find(express, "（顺丰）"));
        assertNotNull(find(express, "运单号：SF123"));
    }

    /** 申请退换：勾上商品又取消勾选，再点标题栏"取消"后，"选择商品"仍可点，用户能重新选择 */
    @Test
    public void selectGoodsStaysUsableAfterCancel() throws Exception {
        UserOrdersActivity activity = openOrders("申请退换");
        TestServer.answer("/order/applyRefundList", "{\"respCode\":\"0000\",\"data\":{\"goodsList\":[{\"mainId\":\"0\","
                + "\"price\":\"9.95\",\"goodsName\":\"螺栓\",\"count\":\"10\",\"productId\":\"301\",\"orderItemId\":\"401\","
                + "\"waitReturnCount\":\"10\",\"isReturn\":\"true\"}]}}");
        tapButton(activity, "申请退换");
        Activity choose = next(activity, OrderReturnOrChangeActivity.class);
        shown(choose, "螺栓");
        View selectGoods = choose.findViewById(R.id.return_select_goods_btn);
        // After the select button is clicked, the first row's select_pro_item is clicked twice,
        // which ticks it and then unticks it.
        selectGoods.performClick();
        View box = ((ViewGroup) choose.findViewById(R.id.return_goods_lv)).getChildAt(0).findViewById(R.id.select_pro_item);
        box.performClick();
        box.performClick();

        tap(choose, "取消");
        // After 取消, the select button must be both visible and enabled again.
        assertTrue(selectGoods.isShown() && selectGoods.isEnabled());
    }

    /** 申请退换：商品带两件赠品时，退换页在商品下列出两件赠品 */
    @Test
    public void returnPageListsEveryGiftOfTheGoods() throws Exception {
        UserOrdersActivity activity = openOrders("申请退换");
        // The two free gifts point at the main goods through mainId 301, the main goods'
        // productId.
        TestServer.answer("/order/applyRefundList", "{\"respCode\":\"0000\",\"data\":{\"goodsList\":[{\"mainId\":\"0\","
                + "\"price\":\"9.95\",\"goodsName\":\"螺栓\",\"count\":\"10\",\"productId\":\"301\",\"orderItemId\":\"401\","
                + "\"waitReturnCount\":\"10\",\"isReturn\":\"true\"},"
                + "{\"mainId\":\"301\",\"price\":\"0\",\"goodsName\":\"扳手\",\"count\":\"1\"},"
                + "{\"mainId\":\"301\",\"price\":\"0\",\"goodsName\":\"垫片\",\"count\":\"2\"}]}}");

        tapButton(activity, "申请退换");
        Activity choose = next(activity, OrderReturnOrChangeActivity.class);
        shown(choose, "螺栓");
        // Each gift is listed as its name, x and its count, so 扳手 with count 1 shows as 扳手x1.
        assertNotNull(find(choose, "扳手x1"));
        assertNotNull(find(choose, "垫片x2"));
    }

    /** 在线投诉：从相册选两张图片再提交，两张都上传，投诉带着两张图片的地址 */
    @Test
    public void complaintSendsEveryUploadedPicture() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestServer.start(app);
        Screens.logIn();
        // Every upload gets the same answer, so both pictures come back as /complaint/p.png.
        TestServer.answer("/long-polling/upload", "{\"respCode\":\"0000\",\"data\":{\"url\":\"/complaint/p.png\"}}");
        TestServer.answer("/member/complaints/addOrdertComplaint", "{\"respCode\":\"0000\"}");
        // Camera and storage permissions are granted up front, so the permission checks on this
        // path pass.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A real 4 by 4 PNG is written to the files directory, so the picked Uri points to a file
        // that can be decoded and uploaded.
        File picture = new File(app.getFilesDir(), "complaint.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        UserOrderData order = new UserOrderData();
        order.setOrderNo("2001");
        // The order reaches the complaint screen as a UserOrderData extra under INTENT_ORDER_ID,
        // holding only the order number 2001.
        ComplainOnlineActivity complain = open(ComplainOnlineActivity.class, new Intent(app, ComplainOnlineActivity.class)
                .putExtra(ComplainOnlineActivity.INTENT_ORDER_ID, order));

        ((EditText) complain.findViewById(R.id.tv_content)).setText("螺纹损坏，无法拧入螺母");
        ((OnLineComplainInputView) complain.findViewById(R.id.input_the_contact)).setinputTitleText("张三");
        ((OnLineComplainInputView) complain.findViewById(R.id.input_contact_phone_number)).setinputTitleText("13800000001");
        // Two rounds run, each tapping grid cell i, choosing 相册 in the dialog and returning the
        // PNG as the gallery result.
        for (int i = 0; i < 2; i++) {
            // The grid is laid out again each round, so cell i exists before getChildAt(i) is
            // called.
            Screens.layOut(complain.getWindow().getDecorView());
            ((GridView) complain.findViewById(R.id.select_pic_gv)).getChildAt(i).findViewById(R.id.iv_gallery).performClick();
            // The main looper is idled so that the chooser dialog is showing before 相册 is tapped.
            shadowOf(Looper.getMainLooper()).idle();
            tap(ShadowDialog.getLatestDialog(), "相册");
            Intent pick = shadowOf(complain).getNextStartedActivity();
            // The chooser's Intent is answered with RESULT_OK and the PNG's file Uri, as the
            // gallery would answer it.
            shadowOf(complain).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        }
        tap(complain, "提交");

        // The screen finishing marks the end of the uploads and the submit, and only then is the
        // complaint body read.
        assertTrue(TestServer.waitUntil(complain::isFinishing));
        String body = request("/member/complaints/addOrdertComplaint").getBody().readUtf8();
        // Both uploaded addresses must be in fileName, joined by a comma.
        assertTrue(body, body.contains("\"fileName\":\"/complaint/p.png,/complaint/p.png\""));
    }

    /** 申请退换：没勾商品时确定只提示；勾选后选退货、填写提交，请求带订单、商品、默认地址和说明 */
    @Test
    public void returnApplyAsksForGoodsThenSendsTheApplication() throws Exception {
        UserOrdersActivity activity = openOrders("申请退换");
        TestServer.answer("/order/applyRefundList", "{\"respCode\":\"0000\",\"data\":{\"goodsList\":[{\"mainId\":\"0\","
                + "\"price\":\"9.95\",\"goodsName\":\"螺栓\",\"count\":\"10\",\"productId\":\"301\",\"orderItemId\":\"401\","
                + "\"waitReturnCount\":\"10\",\"isReturn\":\"true\"}]}}");
        TestServer.answer("/member/getDeliveryAddressList", "{\"respCode\":\"0000\",\"data\":{\"list\":[{\"daid\":\"1\","
                + "\"recipient\":\"张三\",\"mobile\":\"13800000001\",\"address\":\"示例路1号\",\"isDefault\":\"true\"}]}}");
        TestServer.answer("/order/returnsApply", "{\"respCode\":\"0000\"}");

        tapButton(activity, "申请退换");
        Activity choose = next(activity, OrderReturnOrChangeActivity.class);
        // The return list is requested for order 2001.
        assertEquals("2001", request("/order/applyRefundList").getRequestUrl().queryParameter("orderId"));
        shown(choose, "螺栓");
        choose.findViewById(R.id.return_select_goods_btn).performClick();
        choose.findViewById(R.id.return_confirm_btn).performClick();
        // The toast has its own view, so its text is read from toast_textview instead of from
        // ShadowToast's text.
        assertEquals("请至少选择一件商品哦！", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(R.id.toast_textview)).getText().toString());
        // No screen is started while no goods is ticked.
        assertNull(shadowOf(choose).getNextStartedActivity());

        ((ViewGroup) choose.findViewById(R.id.return_goods_lv)).getChildAt(0).findViewById(R.id.select_pro_item).performClick();
        choose.findViewById(R.id.return_confirm_btn).performClick();
        // With the first goods ticked, confirm starts OrderReturnSelectActivity.
        Activity select = next(choose, OrderReturnSelectActivity.class);
        // 点在"退货"字上，由它所在的那一行接收
        tap(select, "退货");
        Activity apply = next(select, NewGoodsReplyActivity.class);
        // The default address from the delivery list is shown on the form; its recipient here is
        // 张三.
        shown(apply, "张三");
        apply.findViewById(R.id.cb_bill).performClick();
        ((EditText) apply.findViewById(R.id.tv_content_remark)).setText("螺纹损坏，无法拧入螺母");
        tap(apply, "提交");

        String body = request("/order/returnsApply").getBody().readUtf8();
        // The body must carry the order, the goods' productId 301, the default address's
        // recipient, the typed remark, and the serviceType that follows from the 退货 choice.
        assertTrue(body, body.contains("\"orderId\":\"2001\"") && body.contains("\"productId\":\"301\"")
                && body.contains("\"recipient\":\"张三\"") && body.contains("\"remark\":\"螺纹损坏，无法拧入螺母\"")
                && body.contains("\"serviceType\":\"2\""));
        // Success is shown as a dialog containing 提交成功：, and it is polled for because it follows
        // the answer.
        assertTrue(TestServer.waitUntil(() -> ShadowDialog.getLatestDialog() != null
                && find(ShadowDialog.getLatestDialog(), "提交成功：") != null));
    }
}
