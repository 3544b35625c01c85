/*
 * Holds a win score, a round duration and an away-points flag as an immutable value with
 * field-by-field equality. The mask constructor and copy both read bits 1, 2 and 4 for scoreToWin,
 * roundDuration and awayPoints in that order. The constructor swaps in fixed defaults for set
 * bits, while copy swaps in the source's values.
 */
package game;

public final class Settings {
   public final boolean awayPoints;
   public final long roundDuration;
   public final int scoreToWin;

   public Settings() {
      // Mask 7 sets all three bits, so the passed 0, 0L and false are ignored and the result is
      // 25, 30000, false.
      this(0, 0L, false, 7);
   }

   public Settings(int scoreToWin, long roundDuration, boolean awayPoints) {
      this.scoreToWin = scoreToWin;
      this.roundDuration = roundDuration;
      this.awayPoints = awayPoints;
   }

   // A set bit in mask takes the default: 25 to win, 30000 round duration, no away points.
   public Settings(int scoreToWin, long roundDuration, boolean awayPoints, int mask) {
      this((mask & 1) != 0 ? 25 : scoreToWin, (mask & 2) != 0 ? 30000L : roundDuration, (mask & 4) != 0 ? false : awayPoints);
   }

   // Copies source; a set bit in mask keeps source's value for that field.
   public static Settings copy(Settings source, int scoreToWin, long roundDuration, boolean awayPoints, int mask) {
      // Example: mask 2 with arguments (10, 5L, true) gives source's roundDuration, scoreToWin 10
      // and awayPoints true.
      if ((mask & 1) != 0) {
         scoreToWin = source.scoreToWin;
      }

      if ((mask & 2) != 0) {
         roundDuration = source.roundDuration;
      }

      if ((mask & 4) != 0) {
         awayPoints = source.awayPoints;
      }

      return new Settings(scoreToWin, roundDuration, awayPoints);
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof Settings)) {
         return false;
      } else {
         Settings settings = (Settings)other;
         if (this.scoreToWin != settings.scoreToWin) {
            return false;
         } else if (this.roundDuration != settings.roundDuration) {
            return false;
         } else {
            return this.awayPoints == settings.awayPoints;
         }
      }
   }

   public int hashCode() {
      int scoreHash = Integer.hashCode(this.scoreToWin);
      int durationHash = Long.hashCode(this.roundDuration);
      int awayHash = this.awayPoints ? 1 : 0;

      // Combines the three hashes with multiplier 31 in field order, over the same fields equals
      // compares.
      return (scoreHash * 31 + durationHash) * 31 + awayHash;
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Settings(scoreToWin=");
      builder.append(this.scoreToWin);
      builder.append(", roundDuration=");
      builder.append(this.roundDuration);
      builder.append(", awayPoints=");
      builder.append(this.awayPoints);
      builder.append(')');
      return builder.toString();
   }
}
