package com.chartboost.sdk.impl;

import android.util.Log;

public interface zi {
    // Starts progress updates.
    void a(long j);

    void a();

    interface b {
        long a();
    }

    abstract class a {
        // Default-argument bridge: bit 0 of the mask selects the default value 500.
        public static void a(zi progressUpdater, long j, int i, Object obj) {
            // A non-null obj marks a super call, which only logs; just the null path forwards to
            // a(long).
            if (obj == null) {
                // Bit 0 set replaces any passed j with 500.
                if ((i & 1) != 0) {
                    j = 500;
                }
                progressUpdater.a(j);
                return;
            }
            Log.i("zi", "Super calls with default arguments not supported in this target, function: startProgressUpdate");
        }
    }
}
