/*
 * Describes a word pack: its name, position, word list, photo id, description, billing id with
 * optional SkuDetails, and availability and marker flags. It is an immutable value with equality
 * and hashing over all twelve fields. The masked constructor replaces chosen arguments with
 * defaults before delegating to the full constructor.
 */
package game;

import com.android.billingclient.api.SkuDetails;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class WordPack {
   public final String billingId;
   public final String description;
   public final SkuDetails details;
   public final boolean isBought;
   public final boolean isFree;
   public final boolean isHit;
   public final boolean isNew;
   public final boolean isUpdated;
   public final String name;
   public final int photo;
   public final int position;
   public final List<String> words;

   public WordPack(String name, int position, List<String> words, int photo, String description, String billingId, SkuDetails details, boolean isFree, boolean isBought, boolean isNew, boolean isHit, boolean isUpdated) {
      this.name = name;
      this.position = position;
      this.words = words;
      this.photo = photo;
      this.description = description;
      this.billingId = billingId;
      this.details = details;
      this.isFree = isFree;
      this.isBought = isBought;
      this.isNew = isNew;
      this.isHit = isHit;
      this.isUpdated = isUpdated;
   }

   // A set bit in mask takes the default for that field; details is always null here.
   public WordPack(String name, int position, List<String> words, int photo, String description, String billingId, SkuDetails details, boolean isFree, boolean isBought, boolean isNew, boolean isHit, boolean isUpdated, int mask) {
      // Mask bits 8, 16, 32, 128, 256, 512, 1024 and 2048 select defaults for photo (0),
      // description (a single space), billingId (null) and the five flags (false). Name, position
      // and words are always passed through. Example: mask 40 gives photo 0 and billingId null
      // while keeping description.
      this(name, position, words, (mask & 8) != 0 ? 0 : photo, (mask & 16) != 0 ? " " : description, (mask & 32) != 0 ? null : billingId, null, (mask & 128) != 0 ? false : isFree, (mask & 256) != 0 ? false : isBought, (mask & 512) != 0 ? false : isNew, (mask & 1024) != 0 ? false : isHit, (mask & 2048) != 0 ? false : isUpdated);
   }

   public boolean equals(Object other) {
      // The same instance short-circuits to true; otherwise all twelve fields must match in turn.
      if (this != other) {
         if (!(other instanceof WordPack)) {
            return false;
         }

         WordPack pack = (WordPack)other;
         if (!Intrinsics.areEqual(this.name, pack.name)) {
            return false;
         }

         if (this.position != pack.position) {
            return false;
         }

         // For lists areEqual falls through to List.equals, which compares elements in order.
         if (!Intrinsics.areEqual(this.words, pack.words)) {
            return false;
         }

         if (this.photo != pack.photo) {
            return false;
         }

         if (!Intrinsics.areEqual(this.description, pack.description)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.billingId, pack.billingId)) {
            return false;
         }

         // details is compared with equals too, so packs differing only in their SkuDetails are
         // unequal; two null details match.
         if (!Intrinsics.areEqual(this.details, pack.details)) {
            return false;
         }

         if (this.isFree != pack.isFree) {
            return false;
         }

         if (this.isBought != pack.isBought) {
            return false;
         }

         if (this.isNew != pack.isNew) {
            return false;
         }

         if (this.isHit != pack.isHit) {
            return false;
         }

         if (this.isUpdated != pack.isUpdated) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // name, words and description are dereferenced directly and must be non-null; billingId and
      // details may be null and then hash as 0.
      int nameHash = this.name.hashCode();
      int positionHash = Integer.hashCode(this.position);
      int wordsHash = this.words.hashCode();
      int photoHash = Integer.hashCode(this.photo);
      int descriptionHash = this.description.hashCode();
      String billingId = this.billingId;
      int billingIdHash;
      if (billingId == null) {
         billingIdHash = 0;
      } else {
         billingIdHash = billingId.hashCode();
      }

      SkuDetails details = this.details;
      int detailsHash = 0;
      if (details != null) {
         detailsHash = details.hashCode();
      }

      // Each field hash is folded with multiplier 31 in constructor order, and each flag below
      // adds 1 when true before the next multiplication. Example: two packs differing only in
      // isUpdated differ in hash by exactly 1.
      int result = ((((((nameHash * 31 + positionHash) * 31 + wordsHash) * 31 + photoHash) * 31 + descriptionHash) * 31 + billingIdHash) * 31 + detailsHash) * 31;
      result = (result + (this.isFree ? 1 : 0)) * 31;
      result = (result + (this.isBought ? 1 : 0)) * 31;
      result = (result + (this.isNew ? 1 : 0)) * 31;
      result = (result + (this.isHit ? 1 : 0)) * 31;
      return result + (this.isUpdated ? 1 : 0);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("WordPack(name=");
      builder.append(this.name);
      builder.append(", position=");
      builder.append(this.position);
      builder.append(", words=");
      builder.append(this.words);
      builder.append(", photo=");
      builder.append(this.photo);
      builder.append(", description=");
      builder.append(this.description);
      builder.append(", billingId=");
      builder.append(this.billingId);
      builder.append(", details=");
      builder.append(this.details);
      builder.append(", isFree=");
      builder.append(this.isFree);
      builder.append(", isBought=");
      builder.append(this.isBought);
      builder.append(", isNew=");
      builder.append(this.isNew);
      builder.append(", isHit=");
      builder.append(this.isHit);
      builder.append(", isUpdated=");
      builder.append(this.isUpdated);
      builder.append(')');
      return builder.toString();
   }
}
