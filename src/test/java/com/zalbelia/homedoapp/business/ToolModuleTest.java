/*
 * Checks the tool search list under Robolectric against a local TestServer. Each test answers
 * /tool/search with canned JSON and opens the list through search() with a keyword. It then
 * inspects the outgoing request or what the list shows: a normal result, a business error code, or
 * a tool whose package is installed.
 */
package com.zalbelia.homedoapp.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalbelia.homedoapp.R;
import com.zalbelia.homedoapp.Screens;
import com.zalbelia.homedoapp.TestServer;
import com.zalbelia.homedoapp.business.toolmodule.activity.ToolSearchListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ToolModuleTest {

    @After
    public void tearDown() {
        Screens.closeAll();
    }

    /**
     * The keyword is the only extra. The list searches as soon as it opens, so answers have to be
     * registered before this call.
     */
    private static Activity search(String keyword) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ToolSearchListActivity.class);
        intent.putExtra(ToolSearchListActivity.KEY_WORD, keyword);
        return Screens.open(ToolSearchListActivity.class, intent);
    }

    /** A tool search asks for the keyword and lists the tool groups the server answers. */
    @Test
    public void toolSearchListsTheToolsFound() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        TestServer.answer("/tool/search", "{\"respCode\":\"0000\",\"data\":[{\"cid\":3,\"name\":\"计算工具\","
                + "\"toolList\":[{\"categoryId1\":3}]}]}");
        Activity activity = search("计算器");

        // The keyword travels as the keyWord query parameter of the request URL.
        assertEquals("计算器", TestServer.takeRequest().getRequestUrl().queryParameter("keyWord"));
        RecyclerView list = activity.findViewById(R.id.list_view);
        // Waits for the answer to be bound. With results present, the refresh layout holding the
        // list stays visible.
        assertTrue(Screens.waitClock(() -> list.getAdapter().getItemCount() == 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.refresh_layout).getVisibility());
    }

    /** A business error goes to onFailed: the empty layout shows the server's message. */
    @Test
    public void businessErrorShowsEmptyLayoutWithMessage() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        // Any respCode other than 0000 counts as a business error, and its respDesc is the text
        // the empty layout must show.
        TestServer.answer("/tool/search", "{\"respCode\":\"9999\",\"respDesc\":\"工具服务维护中\"}");
        Activity activity = search("计算器");

        TextView hint = activity.findViewById(R.id.tvEmtyHit);
        assertTrue(Screens.waitClock(() -> "工具服务维护中".equals(hint.getText().toString())));
    }

    /** A tool whose app is on the phone offers 打开 in the search list, not 安装. */
    @Test
    public void installedToolOffersOpen() throws Exception {
        TestServer.start(RuntimeEnvironment.getApplication());
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.calc";
        // Robolectric's package manager shadow now reports this package as installed. It matches
        // the packageName in the answer, so the row offers to open the tool rather than install
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(installed);
        TestServer.answer("/tool/search", "{\"respCode\":\"0000\",\"data\":[{\"cid\":3,\"name\":\"计算工具\","
                + "\"toolList\":[{\"name\":\"计算器\",\"packageName\":\"com.example.calc\",\"pcType\":0}]}]}");
        Activity activity = search("计算器");

        Screens.shown(activity, "打开");
    }
}
