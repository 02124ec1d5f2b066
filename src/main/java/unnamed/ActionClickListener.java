/*
 * Routes a click to one of many view-model actions, chosen by the actionId fixed at construction.
 * Most ids emit a flag or event through ByteUtil.emit, some launch a job in the view model's
 * scope, id 4 posts the pager state and id 7 reads the clipboard. Several ids share a target: 0, 3
 * and 13 emit expiryFlag, and 8, 10 and 12 emit bannerDueFlag. One listener instance is built per
 * id, so many buttons can share this class.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipDescription;
import android.content.ClipboardManager;
import android.view.View;

import androidx.lifecycle.ViewModelKt;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the switch branch in onClick; any value outside 0 to 15 falls to the default branch.
     */
    public final int actionId;
    public final MainFragment fragment;

    public ActionClickListener(MainFragment mainFragment, int i) {
        this.actionId = i;
        this.fragment = mainFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        MainFragment fragment = this.fragment;
        switch (i) {
            case 0:
                ByteUtil.emit(fragment.getViewModel().expiryFlag);
                return;
            case 1:
                MainViewModel viewModel = fragment.getViewModel();
                // Dereferences the view model so that a null one fails here with a
                // NullPointerException before any job is launched.
                viewModel.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new LaunchedJob(viewModel, null), 3);
                return;
            case 2:
                MainViewModel viewModel2 = fragment.getViewModel();
                viewModel2.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel2), null, null, new ScopedJob(viewModel2, null), 3);
                return;
            case 3:
                ByteUtil.emit(fragment.getViewModel().expiryFlag);
                return;
            case 4:
                // Posts TRUE when the pager shows its first page and FALSE for any other page.
                if (fragment.getRootBinding().pager.getCurrentItem() == 0) {
                    fragment.getViewModel().offerEvent.post(Boolean.TRUE);
                    return;
                } else {
                    fragment.getViewModel().offerEvent.post(Boolean.FALSE);
                    return;
                }
            case 5:
                ByteUtil.emit(fragment.getViewModel().bannerEvent);
                return;
            case 6:
                ByteUtil.emit(fragment.getViewModel().lifetimeSaleFlag);
                return;
            case 7:
                MainViewModel viewModel3 = fragment.getViewModel();
                ClipboardManager clipboardManager = ((ClipboardHolder) fragment.lazyHeader.getValue()).manager;
                CharSequence text = null;
                // Text is read only when a primary clip exists and its description declares
                // text/plain; otherwise text stays null.
                boolean hasText = clipboardManager.hasPrimaryClip();
                if (hasText) {
                    ClipDescription primaryClipDescription = clipboardManager.getPrimaryClipDescription();
                    hasText = primaryClipDescription != null && primaryClipDescription.hasMimeType("text/plain");
                }
                if (hasText) {
                    ClipData primaryClip = clipboardManager.getPrimaryClip();
                    if (primaryClip != null) {
                        // Only the first clip item is used, and its text can be null when that
                        // item carries no text.
                        ClipData.Item itemAt = primaryClip.getItemAt(0);
                        if (itemAt != null) {
                            text = itemAt.getText();
                        }
                    }
                    text = text == null ? null : text.toString();
                }
                viewModel3.getClass();
                // For example, copied text "ABC" is posted to saleTimerEvent, while a missing or
                // empty clip emits saleDisplayEvent instead.
                if (text == null || text.length() == 0) {
                    ByteUtil.emit(viewModel3.saleDisplayEvent);
                    return;
                } else {
                    viewModel3.saleTimerEvent.post(text);
                    return;
                }
            case 8:
                ByteUtil.emit(fragment.getViewModel().bannerDueFlag);
                return;
            case 9:
                ByteUtil.emit(fragment.getViewModel().bannerEvent2);
                return;
            case 10:
                ByteUtil.emit(fragment.getViewModel().bannerDueFlag);
                return;
            case 11:
                MainViewModel viewModel4 = fragment.getViewModel();
                viewModel4.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel4), null, null, new KindedJob(viewModel4, null, 1), 3);
                return;
            case 12:
                ByteUtil.emit(fragment.getViewModel().bannerDueFlag);
                return;
            case 13:
                ByteUtil.emit(fragment.getViewModel().expiryFlag);
                return;
            case 14:
                ByteUtil.emit(fragment.getViewModel().giftFlag);
                return;
            case 15:
                ByteUtil.emit(fragment.getViewModel().countEvent);
                return;
            // Reached for ids 16 and above and for negative ids, and launches a SwitchJob.
            default:
                MainViewModel viewModel5 = fragment.getViewModel();
                viewModel5.getClass();
                CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel5), null, null, new SwitchJob(viewModel5, null, 1), 3);
                return;
        }
    }
}
