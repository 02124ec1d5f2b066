/*
 * Scores one track of a track group against selector parameters and a caption and audio language,
 * then orders candidates by those scores. The constructor derives fields from format support,
 * selection and role flags, the first preferred language with a positive score, and the
 * audio-language match. It sets rank to 1 only when the track is supported and eligible.
 * compareCandidates chains the fields with Guava's ComparisonChain, so true flags and higher
 * scores generally compare greater.
 */
package unnamed;

import com.google.common.collect.ComparisonChain;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Ordering;

public final class RankedCandidate extends TrackInfo implements Comparable {
   public final int prefixIndex;
   public final int prefixScore;
   public final boolean isPreferred;
   public final boolean isMain;
   public final boolean isSecondary;
   public final int matchScore;
   public final int rank;
   public final int lengthScore;
   public final boolean hasExtraFlag;

   public RankedCandidate(int rendererIndex, TrackGroup group, int trackIndex, SelectorParameters parameters, int formatSupport, String audioLanguage, String captionLanguage) {
      super(rendererIndex, group, trackIndex);
      int ineligible = 0;
      isPreferred = CapabilityUtils.isFormatSupported(formatSupport, false);
      int selectionFlags = this.format.selectionFlags;
      int ignoredFlags = parameters.ignoredSelectionFlags;
      ImmutableList preferredLanguages = parameters.preferredLanguages;
      // Selection flags listed in ignoredSelectionFlags are masked out before the bit tests on
      // bits 1 and 2.
      int maskedFlags = selectionFlags & ~ignoredFlags;
      isMain = (maskedFlags & 1) != 0;
      isSecondary = (maskedFlags & 2) != 0;
      ImmutableList languages;
      // An explicit caption language replaces the preferences. With no preferences at all, a
      // single empty string is tried.
      if (captionLanguage != null) {
         languages = ImmutableList.of(captionLanguage);
      } else if (preferredLanguages.isEmpty()) {
         languages = ImmutableList.of("");
      } else {
         languages = preferredLanguages;
      }

      int index = 0;
      int maxValue;
      int score;

      // first language that scores above zero
      while(true) {
         int size = languages.size();
         maxValue = Integer.MAX_VALUE;
         // When no language scores above zero, index becomes Integer.MAX_VALUE and score becomes
         // 0. For example, preferences [en, fr] where only fr matches give index 1.
         if (index >= size) {
            score = 0;
            index = Integer.MAX_VALUE;
            break;
         }

         score = TrackSelector2.getFormatSupport(this.format, (String)languages.get(index), false);
         if (score > 0) {
            break;
         }

         ++index;
      }

      prefixIndex = index;
      prefixScore = score;
      int requiredRoleFlags;
      if (captionLanguage != null) {
         requiredRoleFlags = 1088;
      } else {
         requiredRoleFlags = 0;
      }

      int roleFlags = this.format.roleFlags;
      Ordering ordering = TrackSelector2.ordering;
      // When roleFlags is non-zero and equals the required mask, lengthScore is Integer.MAX_VALUE;
      // otherwise it counts the shared bits. A required mask of 0 therefore always gives 0.
      lengthScore = roleFlags == 0 || roleFlags != requiredRoleFlags ? Integer.bitCount(requiredRoleFlags & roleFlags) : maxValue;
      hasExtraFlag = (this.format.roleFlags & 1088) != 0;
      boolean noAudioLanguage = TrackSelector2.normalizeLanguage(audioLanguage) == null;
      matchScore = TrackSelector2.getFormatSupport(this.format, audioLanguage, noAudioLanguage);
      // A track is eligible when any of these holds: a preferred language matched; no preferences
      // were set and the role flags overlap; isMain is set; or isSecondary is set and the audio
      // match is positive.
      int eligible = prefixScore <= 0 && (!preferredLanguages.isEmpty() || lengthScore <= 0) && !isMain && (!isSecondary || matchScore <= 0) ? 0 : 1;
      // Rank is 1 only when the support check passes, with exceeding capabilities allowed if the
      // parameters permit it, and the track is eligible; otherwise rank is 0.
      rank = CapabilityUtils.isFormatSupported(formatSupport, parameters.exceedCapabilities) && eligible != 0 ? 1 : ineligible;
   }

   @Override
   public final int getScore() {
      return rank;
   }

   @Override
   public final boolean matches(TrackInfo other) {
      RankedCandidate candidate = (RankedCandidate)other;
      return false;
   }

   public final int compareCandidates(RankedCandidate other) {
      // Supported tracks win first. Next, a lower prefixIndex wins because the natural order is
      // reversed, so index 0 beats index 2.
      ComparisonChain chain = ComparisonChain.start().compareFalseFirst(isPreferred, other.isPreferred).compare(prefixIndex, other.prefixIndex, Ordering.natural().reverse());
      int otherPrefixScore = other.prefixScore;
      int ownPrefixScore = prefixScore;
      // The isSecondary order depends on this candidate's prefix score. With a score of 0, a
      // secondary track wins; otherwise a non-secondary track wins.
      chain = chain.compare(ownPrefixScore, otherPrefixScore).compare(lengthScore, other.lengthScore).compareFalseFirst(isMain, other.isMain).compare(isSecondary, other.isSecondary, ownPrefixScore == 0 ? Ordering.natural() : Ordering.natural().reverse()).compare(matchScore, other.matchScore);
      // The extra role flag breaks ties only when this candidate has a lengthScore of 0, and then
      // a track without that flag compares greater.
      if (lengthScore == 0) {
         chain = chain.compareTrueFirst(hasExtraFlag, other.hasExtraFlag);
      }

      return chain.result();
   }

   @Override
   public final int compareTo(Object other) {
      return this.compareCandidates((RankedCandidate)other);
   }
}
