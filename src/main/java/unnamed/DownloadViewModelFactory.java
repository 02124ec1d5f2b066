/*
 * Builds a ScanViewModel for a fragment. It wires a download repository over the shared database,
 * a new download manager and device storage, and adds a file storage built from the same context.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Objects;

import ru.melronia.tiktok.downloader.core.data.database.AppDatabase;

public final class DownloadViewModelFactory implements ViewModelProvider.Factory {
    public final ViewModelHolder fragment;

    public DownloadViewModelFactory(ViewModelHolder fragment) {
        this.fragment = fragment;
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Throws NullPointerException for a null class before any check.
        modelClass.getClass();
        // isAssignableFrom also accepts any supertype of ScanViewModel, such as ViewModel itself.
        if (modelClass.isAssignableFrom(ScanViewModel.class)) {
            AppServices services = AppServices.INSTANCE;
            AppDatabase database = AppDatabase.INSTANCE;
            DownloadManagerImpl downloadManager = new DownloadManagerImpl();
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // create must run while it is attached.
            Fragment host = this.fragment;
            Context context = host.requireContext();
            DeviceStorage storage = new DeviceStorage(Objects.requireNonNull(context));
            DownloadRepository repository = new DownloadRepository(database, downloadManager, storage);
            Context context1 = host.requireContext();
            context1.getClass();
            FileStorage fileStorage = new FileStorage(context1, 3);
            return new ScanViewModel(repository, fileStorage);
        }

        // Any other class is reported through Logger2 and null is returned.
        Logger2.report("Unknown ViewModel class");
        return null;
    }
}
