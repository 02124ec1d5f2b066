/*
 * Creates HelpViewModel instances for a help details fragment by reading the help type from the
 * fragment's arguments and pairing it with premium preferences built from
 * AppSettings.getInstance().
 */
package unnamed;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.io.Serializable;
import java.util.Objects;

public final class HelpViewModelFactory implements ViewModelProvider.Factory {

	public final HelpDetailsFragment fragment;

	public HelpViewModelFactory(final HelpDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public <T extends ViewModel> T create(Class<T> modelClass) {
		final ViewModel viewModel;
		if (modelClass.isAssignableFrom(HelpViewModel.class)) {
			// requireArguments throws when the fragment has no arguments, and requireNonNull
			// throws when the "ARG_HELP_TYPE" entry is missing, so creation fails fast.
			final Serializable serializable = fragment.requireArguments().getSerializable("ARG_HELP_TYPE");
			final HelpType helpType = (HelpType) Objects.requireNonNull(serializable);
			viewModel = new HelpViewModel(
				helpType,
				new PremiumPreferences(AppSettings.getInstance())
			);
		} else {
			// Any other class gets null and a warning instead of an exception.
			viewModel = null;
			android.util.Log.w("HelpViewModelFactory", "Unknown ViewModel class");
		}
		return (T) viewModel;
	}
}
