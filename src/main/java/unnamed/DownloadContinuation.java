/*
 * Holds the suspended state of the owner's isAlreadyDownloaded and, when resumed, records the
 * result and calls that method again, passing itself.
 */
package unnamed;

import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo;

public final class DownloadContinuation extends ContinuationBase {
   public DownloadInfo downloadInfo;
   public int label;
   public Object result;
   public final DownloadInfoWorkerDelegate owner;

   public DownloadContinuation(DownloadInfoWorkerDelegate owner, ContinuationBase continuation) {
      super(continuation);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The sign bit marks the call below as a resumption.
      this.label |= Integer.MIN_VALUE;
      return this.owner.isAlreadyDownloaded((DownloadInfo)null, this);
   }
}
