/*
 * Keeps loaded ads in a map keyed by string and offers a helper that makes a Handler on the
 * calling thread.
 */
package com.moloco.sdk.internal.unity_bridge.internal;

import android.os.Handler;
import android.os.Looper;

import android.util.Log;
import java.util.HashMap;

public final class AdRegistry {
    public final HashMap<String, Object> ads;

    public AdRegistry() {
        ads = new HashMap<>();
    }

    /**
     * Binds to the calling thread's Looper, which need not be the main one. On a thread without a
     * Looper it logs an error and returns null, so callers must check the result.
     */
    public static Handler createMainHandler() {
        Looper looper = Looper.myLooper();
        if (looper != null) {
            return new Handler(looper);
        }
        Thread currentThread = Thread.currentThread();
        Log.e("AdRegistry", "Can't create handler inside thread "
                + currentThread + " that has not called Looper.prepare()");
        return null;
    }
}
