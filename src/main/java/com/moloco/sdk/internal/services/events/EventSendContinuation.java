/*
 * Carries the resumption state for EventReporter.send, with slots for a renderer, three requests
 * and a timeout. The constructor fills only service, so owner and the other slots keep their
 * default values until assigned.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.EventRequest;
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAdRenderer;

import unnamed.ContinuationBase;

public final class EventSendContinuation extends ContinuationBase {
    public int invokeSuspendFlags;
    public final EventReporter service;
    public VastAdRenderer renderer;
    public EventRequest primaryRequest;
    public EventRequest secondaryRequest;
    public Object result;
    public EventRequest tertiaryRequest;
    public long timeoutMillis;
    public EventReporter owner;

    public EventSendContinuation(EventReporter owner0, ContinuationBase completion) {
        super(completion);
        this.service = owner0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.invokeSuspendFlags |= 0x80000000;
        return service.send(0L, null, this);
    }
}
