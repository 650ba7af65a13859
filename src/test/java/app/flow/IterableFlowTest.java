/*
 * Checks that IterableFlow merges the flows of an Iterable into one, built from a coroutine
 * context, a channel capacity and an overflow policy. It also checks that create makes a copy with
 * new settings over the same sources. Values are collected under runBlocking and sorted before
 * comparison, because merging does not fix the order across sources.
 */
package app.flow;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

/** The merged flow of an Iterable of flows: every value of every source comes through. */
@RunWith(RobolectricTestRunner.class)
public class IterableFlowTest {
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static List<Object> collectSorted(Flow flow) throws InterruptedException {
        List<Object> values = (List<Object>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> FlowKt.toList(flow, new ArrayList(), cont));
        Collections.sort((List) values);
        return values;
    }

    @Test
    public void mergesEverySourceAndACopyReadsTheSameSources() throws Exception {
        IterableFlow merged = new IterableFlow(Arrays.asList(FlowKt.flowOf(1, 2), FlowKt.flowOf(3)),
                EmptyCoroutineContext.INSTANCE, Channel.BUFFERED, BufferOverflow.SUSPEND);
        assertEquals(Arrays.asList(1, 2, 3), collectSorted(merged));
        // A rendezvous copy (capacity 0) hands over the same values one by one.
        AbstractFlow copy = merged.create(EmptyCoroutineContext.INSTANCE, Channel.RENDEZVOUS, BufferOverflow.SUSPEND);
        // Collecting the copy after the original still yields every value, because flowOf sources
        // are cold and emit again for each collector.
        assertEquals(Arrays.asList(1, 2, 3), collectSorted(copy));
    }

    @Test
    public void anEmptyIterableEndsWithNoValue() throws Exception {
        IterableFlow merged = new IterableFlow(Collections.emptyList(), EmptyCoroutineContext.INSTANCE,
                Channel.BUFFERED, BufferOverflow.SUSPEND);
        // With no sources, the merged flow completes at once and the collected list stays empty.
        assertEquals(Collections.emptyList(), collectSorted(merged));
    }
}
