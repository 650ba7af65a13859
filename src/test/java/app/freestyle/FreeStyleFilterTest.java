/*
 * Checks how NodeRequestCallback filters the server's nodes before handing FreeStyleItemBean items
 * to its listener. The span decides which size in a node's name is kept, and a node with too new a
 * format version is dropped. filtered builds the same four nodes on each call and records the name
 * and preview URL of each item that comes through.
 */
package app.freestyle;

import static org.junit.Assert.assertEquals;

import com.lib.request.NodeBean;
import com.midelor.freestyle.bean.FreeStyleItemBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/** The free-style templates that the server lists are kept by the widget's size and format version. */
@RunWith(RobolectricTestRunner.class)
public class FreeStyleFilterTest {
    /**
     * Builds a node from a name, a preview URL made from that name, and a resources bean carrying
     * the format version.
     */
    private static NodeBean<FreeStyleItemBean> node(String name, int version) {
        NodeBean<FreeStyleItemBean> node = new NodeBean<>();
        node.name = name;
        node.preview = "https://files.example/preview/" + name + ".png";
        node.resources = new FreeStyleItemBean();
        node.resources.setVersion(version);
        return node;
    }

    /**
     * The four nodes cover each case: a 4x2 template at version 1, a 4x1 at version 2, one without
     * a size, and a 4x2 at version 3, which no span lists.
     */
    private static ArrayList<String> filtered(int span) {
        ArrayList<Object> nodes = new ArrayList<>();
        nodes.add(node("round_4x2", 1));
        nodes.add(node("bar_4x1", 2));
        nodes.add(node("square", 1));
        nodes.add(node("future_4x2", 3));
        ArrayList<String> names = new ArrayList<>();
        new NodeRequestCallback(items -> {
            for (FreeStyleItemBean item : items) {
                // The recorded strings show that each item carries its node's name and preview
                // URL.
                names.add(item.getName() + " " + item.getPreview_url());
            }
        }, span).onResult(nodes);
        return names;
    }

    @Test
    public void spanPicksTheSizeAndNewerFormatsAreDropped() {
        // Span 2 keeps the 4x2 names, yet future_4x2 is still dropped because of its version 3.
        assertEquals("[round_4x2 https://files.example/preview/round_4x2.png]", filtered(2).toString());
        assertEquals("[bar_4x1 https://files.example/preview/bar_4x1.png]", filtered(3).toString());
        // any other span keeps only the templates without a size in their name
        assertEquals("[square https://files.example/preview/square.png]", filtered(1).toString());
    }
}
