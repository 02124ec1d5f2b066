/*
 * Holds resumption state for InitFetcher.fetch, with slots for metrics, config, SDK info, context
 * and options. invokeSuspend records the resumed value, sets the top bit of invokeSuspendFlags and
 * re-enters fetch with nulls and this object.
 */
package com.moloco.sdk.internal.services.init;

import com.moloco.sdk.acm.MetricsEvent;
import com.moloco.sdk.acm.recorder.MetricsRecorder;
import com.moloco.sdk.internal.services.InitConfig;
import com.moloco.sdk.internal.services.SdkInfo;

import unnamed.ContinuationBase;

public final class InitFetchContinuation extends ContinuationBase {
    public int invokeSuspendFlags;
    public final InitFetcher initializer;
    public Object result;
    public MetricsRecorder metrics;
    public Object context;
    public InitConfig config;
    public MetricsEvent recorder;
    public SdkInfo sdk;
    public Object options;
    public InitFetcher owner;

    /**
     * Sets only initializer, which is the object whose fetch is re-entered; owner is a separate
     * slot that stays null until assigned.
     */
    public InitFetchContinuation(InitFetcher owner0, ContinuationBase completion) {
        super(completion);
        this.initializer = owner0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.invokeSuspendFlags |= 0x80000000;
        return initializer.fetch(null, null, null, this);
    }
}
