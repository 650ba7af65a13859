package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ContextThemeWrapper;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sort dialog's rows: one per value, labelled in order, checked where the value is the current sort. */
@RunWith(RobolectricTestRunner.class)
public class ThemeSortAdapterTest {

    @Test
    public void rowsAreLabelledAndOnlyTheCurrentSortIsChecked() {
        ContextThemeWrapper ctx = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        ThemeSortAdapter adapter = new ThemeSortAdapter(new MaterialAlertDialogBuilder(ctx),
                new int[] {0, 2, 1}, 1, new String[] {"Newest", "Popular", "Random"});

        assertEquals(3, adapter.getCount());
        View row = adapter.getView(2, null, null);
        assertEquals("Random", ((TextView) row.findViewById(R.id.titleId)).getText().toString());
        assertTrue(((CheckedTextView) row.findViewById(R.id.checkboxId)).isChecked());
        // a recycled row is reused and re-bound
        View again = adapter.getView(1, row, null);
        assertTrue(again == row);
        assertEquals("Popular", ((TextView) again.findViewById(R.id.titleId)).getText().toString());
        assertFalse(((CheckedTextView) again.findViewById(R.id.checkboxId)).isChecked());
    }
}
