/*
 * Checks that ThemeSortAdapter builds one dialog row per sort value, labelled from the label at
 * the same position. Only the row whose value equals the saved sort is checked, and a row view
 * passed back in as the convert view is reused.
 */
package app.feed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.model.s10.launcher.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeSortAdapterTest {

    @Test
    public void rowsFollowTheValuesAndOnlyTheSavedSortIsChecked() {
        // The Material dialog builder reads its attributes from a Material Components theme, so
        // one is wrapped around the application context.
        ContextThemeWrapper context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(context);
        String[] labels = {"Newest", "Hottest", "Most liked", "Random"};
        // The values 0 to 3 line up with the labels by position and 2 is the saved value, so only
        // the third row, Most liked, should be checked.
        ThemeSortAdapter adapter = new ThemeSortAdapter(builder, new int[] {0, 1, 2, 3}, 2, labels);

        assertEquals(4, adapter.getCount());
        FrameLayout parent = new FrameLayout(context);
        for (int i = 0; i < 4; i++) {
            View row = adapter.getView(i, null, parent);
            assertEquals(labels[i], ((TextView) row.findViewById(R.id.titleId)).getText().toString());
            CheckedTextView check = row.findViewById(R.id.checkboxId);
            if (i == 2) {
                assertTrue(check.isChecked());
            } else {
                assertFalse(check.isChecked());
            }
        }
        // A recycled row is reused, not inflated again.
        View row = adapter.getView(0, null, parent);
        // The row made for position 0 is passed as the convert view for position 1, and the same
        // object must come back, compared by reference.
        assertTrue(row == adapter.getView(1, row, parent));
    }
}
