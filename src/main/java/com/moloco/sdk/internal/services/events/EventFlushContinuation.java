/*
 * Holds the resumption state for EventReporter.flush: invokeSuspend records the value it is
 * resumed with, sets the top bit of invokeSuspendFlags, and calls flush again with this object as
 * the last argument.
 */
package com.moloco.sdk.internal.services.events;

import unnamed.ContinuationBase;

public final class EventFlushContinuation extends ContinuationBase {
    public String key;

    public int invokeSuspendFlags;
    public final EventReporter owner;
    public Object result;

    public EventFlushContinuation(EventReporter owner0, ContinuationBase completion) {
        super(completion);
        this.owner = owner0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.invokeSuspendFlags |= 0x80000000;
        return owner.flush(0L, null, null, this);
    }
}
