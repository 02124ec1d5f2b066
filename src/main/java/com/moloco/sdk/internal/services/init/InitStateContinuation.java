/*
 * Holds resumption state for InitService.fetchState. Each invokeSuspend stores the resumed value
 * in result, sets the top bit of invokeSuspendFlags and calls fetchState with two nulls and this
 * object.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.MetricsEvent;
import com.moloco.sdk.acm.recorder.MetricsRecorder;

import unnamed.ContinuationBase;

public final class InitStateContinuation extends ContinuationBase {
    public Object result;
    public MetricsRecorder metrics;
    public MetricsEvent recorder;
    public final InitService initializer;
    public int invokeSuspendFlags;

    public InitStateContinuation(InitService self0, ContinuationBase completion) {
        super(completion);
        this.initializer = self0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // The flag bit is set before the call, so fetchState sees it on this continuation when it
        // runs.
        this.invokeSuspendFlags |= 0x80000000;
        return initializer.fetchState(null, null, this);
    }
}
