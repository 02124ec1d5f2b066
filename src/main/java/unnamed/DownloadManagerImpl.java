/*
 * Starts downloads by saving the download info as JSON in settings storage under a fresh random
 * UUID, then queueing WorkManager work under that same UUID. loadDownloadInfo reads the same
 * storage key back and parses it into a DownloadInfo. download saves before it queues, so the info
 * is stored before any work exists under that id.
 */
package unnamed;

import android.content.Context;

import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import java.util.Objects;
import java.util.UUID;

import kotlin.Pair;

import ru.melronia.tiktok.downloader.main.App;
import ru.melronia.tiktok.downloader.services.download.delegate.media.entity.DownloadInfo;
import ru.melronia.tiktok.downloader.services.download.worker.DownloadWorker;

public final class DownloadManagerImpl implements DownloadManager2 {
    public final WorkManager workManager;
    public final SettingsStore storage;

    public DownloadManagerImpl() {
        App app = App.instance;
        Context context = AppHolder.get().getApplicationContext();
        WorkManager workManager1 = WorkManager.getInstance(context);
        this.workManager = workManager1;
        // Settings storage built on the application context; requireNonNull throws here if that
        // context is null.
        this.storage = new SettingsStore(Objects.requireNonNull(context));
    }

    @Override
    public final void download(DownloadInfo info) {
        ErrorReporter.instance.log("DownloadManagerImpl:download");
        // A random UUID string, so enqueueDownloadWork can parse it back with UUID.fromString for
        // the request id.
        String downloadId = UUID.randomUUID().toString();
        String infoJson = JsonHelper.toJson(info);
        // Stored under the pair (downloadId, KEY_DOWNLOAD_INFO), the same pair loadDownloadInfo
        // reads.
        this.storage.putString(downloadId, "KEY_DOWNLOAD_INFO", infoJson);
        this.enqueueDownloadWork(downloadId);
    }

    /**
     * The id must be a UUID string: any other value makes UUID.fromString throw
     * IllegalArgumentException before anything is queued.
     */
    public final void enqueueDownloadWork(String downloadId) {
        // The download id plus KEY_FORCE_DOWNLOAD_ALL fixed to false; the loop copies both pairs
        // into the input data.
        Pair[] pairs = new Pair[]{new Pair<>("KEY_DOWNLOAD_ID", downloadId), new Pair<>("KEY_FORCE_DOWNLOAD_ALL", Boolean.FALSE)};
        Data.Builder builder = new Data.Builder();
        for (int i = 0; i < 2; i++) {
            Pair pair = pairs[i];
            builder.put((String) pair.getFirst(), pair.getSecond());
        }
        Data inputData = builder.build();
        // A one-time request for DownloadWorker. The worker receives only the id and the flag, not
        // the info itself.
        // The request runs under the download's id, so that the downloads screen can cancel it.
        OneTimeWorkRequest workRequest = new OneTimeWorkRequest.Builder(DownloadWorker.class).setId(UUID.fromString(downloadId)).setInputData(inputData).build();
        this.workManager.enqueue(workRequest);
    }

    @Override
    public final DownloadInfo loadDownloadInfo(String downloadId) {
        String infoJson = this.storage.getString(downloadId, "KEY_DOWNLOAD_INFO");
        // If no JSON is stored for this id, for example one never passed through download, the
        // method returns null instead of failing.
        if (infoJson == null) {
            return null;
        }
        JsonValueMapper mapper = new JsonValueMapper();
        mapper.configure(JsonFeature.FAIL_ON_UNKNOWN_PROPERTIES);
        return (DownloadInfo) mapper.readValue(DownloadInfo.class, infoJson);
    }
}
