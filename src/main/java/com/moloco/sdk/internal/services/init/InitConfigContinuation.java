/*
 * Keeps resumption state for InitService.fetchConfig. invokeSuspend stores the resumed value, sets
 * the top bit of invokeSuspendFlags and calls fetchConfig with three nulls and this object.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.publisher.MediationInfo;

import unnamed.ContinuationBase;

public final class InitConfigContinuation extends ContinuationBase {
    public InitService owner;
    public int invokeSuspendFlags;
    public MediationInfo mediationInfo;
    public Object result;

    public MetricsRecorder recorder;
    public String appKey;
    public final InitService initializer;

    /**
     * Only initializer is set here; owner, mediationInfo, recorder and appKey start null.
     */
    public InitConfigContinuation(InitService owner0, ContinuationBase completion) {
        super(completion);
        this.initializer = owner0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.invokeSuspendFlags |= 0x80000000;
        return initializer.fetchConfig(null, null, null, this);
    }
}
