/*
 * Keeps the resumption state for UserTracker.track, which takes only this continuation.
 * invokeSuspend saves the resumed value, sets the top bit of invokeSuspendFlags and calls track
 * again, while first and second hold values between runs.
 */
package com.moloco.sdk.internal.services.usertracker;

import unnamed.ContinuationBase;

public final class UserTrackerContinuation extends ContinuationBase {
    public int invokeSuspendFlags;
    public Object second;
    public final UserTracker tracker;
    public Object result;
    public Object first;

    public UserTrackerContinuation(UserTracker tracker0, ContinuationBase completion) {
        super(completion);
        this.tracker = tracker0;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        this.invokeSuspendFlags |= 0x80000000;
        return tracker.track(this);
    }
}
