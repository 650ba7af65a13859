/*
 * Checks the icon pack picker with no pack folder granted, shown on a bare FragmentActivity. It
 * lists only the built-in pack, binds that pack's name into a row, and on a click hands the
 * DocumentFile to the observer and dismisses itself. The main looper is idled after showing and
 * after the click, so the fragment work and list updates posted there finish before the
 * assertions.
 */
package app.iconedit.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/** The icon studio's icon-pack picker (job 63, the logo sheet's pack choice). */
@RunWith(RobolectricTestRunner.class)
public class IconPackSelectDialogTest {

    @Test
    public void withNoPackFolderGrantedOnlyTheBuiltInPackIsListedAndPickingItClosesTheDialog() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IconPackSelectDialog dialog = new IconPackSelectDialog();
        List<DocumentFile> picked = new ArrayList<>();
        // The observer is a Kotlin function type, so the lambda must return Unit.INSTANCE. It
        // records each file picked.
        dialog.setObserver(file -> {
            picked.add(file);
            return Unit.INSTANCE;
        });
        dialog.show(activity.getSupportFragmentManager(), "IconPackSelectDialog");
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = dialog.binding.recyclerView;
        IconPackAdapter adapter = (IconPackAdapter) list.getAdapter();
        assertEquals(1, adapter.getItemCount());
        assertEquals("Default", adapter.getCurrentList().get(0).getName());

        // A holder is created with view type 0 and bound directly, inside a fresh FrameLayout, so
        // the row binding is checked on its own.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        adapter.onBindViewHolder(holder, 0);
        assertEquals("Default", ((IconPackHolder) holder).nameView.getText().toString());

        holder.itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, picked.size());
        assertEquals("Default", picked.get(0).getName());
        // isAdded being false shows that the click dismissed the dialog.
        assertFalse(dialog.isAdded());
    }
}
