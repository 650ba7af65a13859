/*
 * Checks that SortAdapter, whether built from a context or from a MaterialAlertDialogBuilder,
 * makes one row per value with its label in titleId. Only the row whose value equals the stored
 * sort has its checkboxId checked.
 */
package store.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SortAdapterTest {

    /** The row whose value is the stored sort is the one checked, from a builder or a context. */
    @Test
    public void checksTheRowOfTheStoredSort() {
        Context context = RuntimeEnvironment.getApplication();
        // A MaterialAlertDialogBuilder is made from this context below, and Material components
        // check that the context has a MaterialComponents theme.
        context.setTheme(R.style.Theme_MaterialComponents_DayNight_Dialog_Alert);
        int[] values = {0, 1, 2, 3};
        String[] labels = {"Hot", "Random", "New", "Name"};
        // The arguments are values, the stored value 2 and labels; the row at position 2, "New",
        // is the one expected checked. The last int is not checked here.
        SortAdapter fromContext = new SortAdapter(context, values, 2, labels, 1);
        // The stored value here is 0, so row 0, "Hot", is the one expected checked.
        SortAdapter fromBuilder = new SortAdapter(new MaterialAlertDialogBuilder(context), values, 0, labels, 0);
        FrameLayout parent = new FrameLayout(context);

        assertEquals(4, fromContext.getCount());
        // A null convertView makes the adapter inflate a new row.
        View row = fromContext.getView(2, null, parent);
        assertEquals("New", ((TextView) row.findViewById(R.id.titleId)).getText().toString());
        assertTrue(((CheckedTextView) row.findViewById(R.id.checkboxId)).isChecked());
        // a recycled row is reused and unchecked when its value is not the stored one
        assertFalse(((CheckedTextView) fromContext.getView(1, row, parent).findViewById(R.id.checkboxId)).isChecked());
        assertTrue(((CheckedTextView) fromBuilder.getView(0, null, parent).findViewById(R.id.checkboxId)).isChecked());
    }
}
