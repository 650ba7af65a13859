/*
 * Runs ColorUpdateRunnable directly against a ColorSectionController that it reaches through a
 * TaskHandler's extra field. Redraws are counted by adapters whose data observer increments a
 * counter on each onChanged. With an active event and the last flag true, the run publishes true
 * on the section's live data, stores the selected option on the tapped list, and redraws the
 * tapped, previous and other non-primary lists once each. It also clears the event. With the flag
 * false and no event, only the tapped list redraws, and lists held only in holders stay untouched.
 */
package com.android.customization.model.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.task.TaskHandler;
import list.ListAdapterHolder;

/** After a colour apply: the section's state, the lists shown and the event that ran. */
@RunWith(RobolectricTestRunner.class)
public class ColorUpdateRunnableTest {

    /** Counts how often a list was told to redraw. */
    static final class CountingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Incremented by the observer on each onChanged, which notifyDataSetChanged triggers.
         */
        int changes;

        /**
         * The adapter registers its own observer, so changes are counted without any RecyclerView
         * attached.
         */
        CountingAdapter() {
            registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onChanged() {
                    changes++;
                }
            });
        }

        /**
         * These lists never show items: the count is 0, so no holder is ever created or bound.
         */
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(android.view.ViewGroup parent, int viewType) {
            return null;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 0;
        }
    }

    /**
     * Each holder gets a fresh counting adapter, so redraw counts are kept per list.
     */
    private static ListAdapterHolder list() {
        ListAdapterHolder holder = new ListAdapterHolder();
        holder.adapter = new CountingAdapter();
        return holder;
    }

    /**
     * The cast holds only for holders made by list().
     */
    private static int changes(ListAdapterHolder holder) {
        return ((CountingAdapter) holder.adapter).changes;
    }

    @Test
    public void aWholePickerEventRedrawsEveryOtherListOnce() {
        ColorSectionController section = new ColorSectionController(
                new ColorLoader(RuntimeEnvironment.getApplication(), "color_cfg", false));
        ColorOption chosen = new DefaultColorOption("Default");
        section.selectedOption = chosen;
        ListAdapterHolder tapped = list();
        ListAdapterHolder previous = list();
        ListAdapterHolder other = list();
        ListAdapterHolder primary = list();
        section.holders.add(previous);
        section.holders.add(other);
        section.holders.add(primary);
        section.primaryHolder = primary;
        // The section reaches the runnable only through the handler's extra field.
        TaskHandler handler = new TaskHandler(0, false);
        handler.extra = section;
        // A non-null active event makes the run redraw the other lists, and the event is cleared
        // afterwards.
        ColorSectionController.activeEvent = new CalendarEvent();

        new ColorUpdateRunnable(1, handler, tapped, previous, true).run();

        assertEquals(Boolean.TRUE, section.dataHolder.getLiveData().getValue());
        assertSame(chosen, tapped.option);
        assertEquals(1, changes(tapped));
        assertEquals(1, changes(previous));
        assertEquals(1, changes(other));
        // The primary holder is in holders, yet it is left out of the redraw.
        assertEquals(0, changes(primary));
        assertNull(ColorSectionController.activeEvent);
    }

    @Test
    public void withoutAnEventOnlyTheTwoListsRedraw() {
        ColorSectionController section = new ColorSectionController(
                new ColorLoader(RuntimeEnvironment.getApplication(), "color_cfg", false));
        ListAdapterHolder tapped = list();
        ListAdapterHolder other = list();
        section.holders.add(other);
        TaskHandler handler = new TaskHandler(0, false);
        handler.extra = section;

        // The same holder passed as both tapped and previous is redrawn once, not twice.
        new ColorUpdateRunnable(1, handler, tapped, tapped, false).run();

        assertEquals(Boolean.FALSE, section.dataHolder.getLiveData().getValue());
        assertEquals(1, changes(tapped));
        assertEquals(0, changes(other));
    }
}
