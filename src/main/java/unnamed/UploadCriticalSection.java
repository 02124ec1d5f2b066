/*
 * Packages one of two queries on uploader.c for a transport context so that SynchronizationGuard
 * can run it as a critical section. Action 0 returns hasPendingEventsFor that context, and any
 * other action returns loadBatch for it.
 */
package unnamed;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

public final class UploadCriticalSection implements SynchronizationGuard.CriticalSection {
    public final int action;
    public final Uploader uploader;
    public final TransportContext transportContext;

    public UploadCriticalSection(final Uploader uploader, final TransportContext transportContext, final int action) {
        this.action = action;
        this.uploader = uploader;
        this.transportContext = transportContext;
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        switch (this.action) {
            case 0:
                // The boolean result is boxed because execute returns Object.
                return this.uploader.c.hasPendingEventsFor(this.transportContext);
            default:
                return this.uploader.c.loadBatch(this.transportContext);
        }
    }
}
