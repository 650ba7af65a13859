/*
 * Fetches the compose widget's style list from the stub server through
 * Request.Companion.requestData and turns the returned nodes into ClockFreeStyleBean objects with
 * ComposeWidgetReqUtil.parseNode. The callback gathers nodes from both onResult and onUpgrade, and
 * a latch holds the test thread until onUpgrade or onFail arrives. The single style it expects
 * must carry its name, preview address, column span and the current version.
 */
package com.model.s.launcher.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.lib.request.NodeBean;
import com.lib.request.Request;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.ClassRule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServerRule;

/** The compose widget's style list: the styles the server lists, turned into style beans. */
@RunWith(RobolectricTestRunner.class)
public class ComposeWidgetStylesTest {
    /**
     * As a class rule, the stub server runs once for every test in the class.
     */
    @ClassRule
    public static final StubServerRule server = new StubServerRule();

    @Test
    public void composeStylesFromTheServerTakeTheNodesNameAndPreview() throws Exception {
        final CountDownLatch done = new CountDownLatch(1);
        final ArrayList<NodeBean<ClockFreeStyleBean>> nodes = new ArrayList<>();
        // One-element array so the anonymous callback can store the failure in a variable the test
        // can read.
        final Throwable[] fail = new Throwable[1];
        Request.Companion.requestData(RuntimeEnvironment.getApplication(), "https://files.example/clowwck/",
                "compose_widget_cfgww", "cmn-freestyle333", new Request.Callback<NodeBean<ClockFreeStyleBean>>() {
                    @Override public void onRawResponse(String str) { }
                    // onResult does not release the latch; the test waits until onUpgrade or
                    // onFail.
                    @Override public void onResult(ArrayList<NodeBean<ClockFreeStyleBean>> list) { nodes.addAll(list); }
                    @Override public void onFail(Throwable t) { fail[0] = t; done.countDown(); }
                    @Override public void onUpgrade(ArrayList<NodeBean<ClockFreeStyleBean>> list) { nodes.addAll(list); done.countDown(); }
                }, TypeToken.getParameterized(NodeBean.class, ClockFreeStyleBean.class).getType());
        // Fails with "no reply" if neither callback arrives within 20 seconds.
        assertTrue("no reply", done.await(20, TimeUnit.SECONDS));
        assertNull(fail[0]);

        ArrayList<ClockFreeStyleBean> styles = ComposeWidgetReqUtil.parseNode(nodes);
        assertEquals(1, styles.size());
        assertEquals("freestyle_1", styles.get(0).getName());
        assertEquals("https://storage.provider.example/preview/freestyle.zip?v1", styles.get(0).getPreivewUrl());
        assertEquals(2, styles.get(0).getSpan_x());
        // The parsed style must carry ClockFreeStyleBean.sLastVersion as its version.
        assertEquals(ClockFreeStyleBean.sLastVersion, styles.get(0).getVersion());
    }
}
