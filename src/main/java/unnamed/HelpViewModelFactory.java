package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.Objects;

public final class HelpViewModelFactory implements ViewModelProvider.Factory {

	public final HelpFragment fragment;

	public HelpViewModelFactory(final HelpFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		final ViewModel viewModel;
		// This also matches when a supertype of HelpViewModel is requested.
		if (modelClass.isAssignableFrom(HelpViewModel.class)) {
			final Serializable serializable = fragment.requireArguments().getSerializable("ARG_HELP_TYPE");
			// A missing help type throws NullPointerException, and a value of another type throws
			// ClassCastException.
			final HelpType helpType = (HelpType) Objects.requireNonNull(serializable);
			final IdProviderHolder idProvider = IdProviderHolder.INSTANCE;
			// Lazily create the shared settings store on first use.
			SettingsStore settingsStore = SettingsStore.instance;
			if (settingsStore == null) {
				settingsStore = new SettingsStore();
				SettingsStore.instance = settingsStore;
			}
			viewModel = new HelpViewModel(
				helpType,
				new DownloadDataSource(
					idProvider,
					settingsStore
				)
			);
		} else {
			// Unknown classes are logged and yield null instead of throwing.
			viewModel = null;
			Logger2.log("Unknown ViewModel class");
		}
		return (T) viewModel;
	}
}
