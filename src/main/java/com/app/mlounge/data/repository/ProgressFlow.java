/*
 * A Flow whose collect behaviour depends on selector. Selectors 0 and 1 forward one source flow to
 * the collector through a CollectorAdapter, with variants 9 and 10 respectively. Any other
 * selector treats source as a Flow array and combines it through combineInternal with
 * CombineArrayFactory and CombineToList. WatchProgressRepository builds it with selector 0 and
 * CombinedProgressRepository with selector 1.
 */
package com.app.mlounge.data.repository;

import com.app.mlounge.data.local.prefs.CollectorAdapter;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.internal.CombineKt;

public final class ProgressFlow implements Flow {
    public final int selector;
    // A Room query flow for selectors 0 and 1, otherwise an array of flows to combine.
    public final Object source;

    public ProgressFlow(Object source, int selector) {
        this.selector = selector;
        this.source = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        int i = this.selector;
        Object obj = this.source;
        switch (i) {
            case 0: {
                Object result = ((Flow) obj).collect(new CollectorAdapter(flowCollector, 9), continuation);
                // collect returns the COROUTINE_SUSPENDED marker when it suspends, and that marker
                // must be passed up unchanged. Any other result means collection has finished and
                // is reported as Unit.
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            case 1: {
                Object result = ((Flow) obj).collect(new CollectorAdapter(flowCollector, 10), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
            default: {
                // The cast requires source to have been passed as a Flow[], so a single Flow given
                // with a selector above 1 throws ClassCastException here.
                Flow[] flows = (Flow[]) obj;
                Object result = CombineKt.combineInternal(flowCollector, flows, new CombineArrayFactory(flows), new CombineToList(), continuation);
                return result != IntrinsicsKt.getCOROUTINE_SUSPENDED() ? Unit.INSTANCE : result;
            }
        }
    }
}
