/*
 * Supplies the "auto" row of a player control's track selection list. The row's check mark shows
 * only while none of this adapter's track groups has a selection override. A chosen label is
 * written into the owner's settings adapter.
 */
package unnamed;

import io.bidmachine.media3.ui.R$string;

public final class AutoTrackSelectionAdapter extends TrackSelectionAdapterBase {
    public final PlayerControl owner;

    public AutoTrackSelectionAdapter(PlayerControl playerControl) {
        super(playerControl);
        this.owner = playerControl;
    }

    @Override
    public final void onBindViewHolder(TrackViewHolder trackViewHolder) {
        trackViewHolder.textView.setText(R$string.exo_track_selection_auto);
        PlaybackPlayer player = this.owner.player;
        // fails fast when no player is attached
        player.getClass();
        boolean hasOverride = hasSelectionOverride(((PlayerImpl) player).getTrackSelectionParameters());
        // Visibility 4 is View.INVISIBLE and 0 is View.VISIBLE, so an override on any listed group
        // hides the check but keeps its space.
        trackViewHolder.checkView.setVisibility(hasOverride ? 4 : 0);
        trackViewHolder.itemView.setOnClickListener(new SwitchClickListener(this, 8));
    }

    /**
     * Scans the tracks in order and returns true on the first group found in the overrides map; an
     * empty track list gives false.
     */
    public final boolean hasSelectionOverride(TrackSelectionParameters parameters) {
        for (int i = 0; i < this.tracks.size(); i++) {
            TrackGroup trackGroup = ((TrackInformation) this.tracks.get(i)).tracksGroup.mediaTrackGroup;
            if (parameters.overrides.containsKey(trackGroup)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onTrackSelection(String str) {
        // The label goes into slot 1 of subTexts.
        this.owner.settingsAdapter.subTexts[1] = str;
    }
}
