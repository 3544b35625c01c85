/*
 * Describes a team by name, three photo strings, a default flag and an id, and can be sent through
 * an Android Parcel. writeToParcel and CREATOR must use the same field order, with isDefault
 * carried as an int. The masked constructor and copy share bit positions 1, 2, 4, 8, 16 and 32 for
 * name, photo, photoIsWin, photoIsLose, isDefault and id. The constructor fills defaults only for
 * bits 4 to 32, while copy takes the source's value for every set bit.
 */
package game;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class Team implements Parcelable {
   public static final Parcelable.Creator<Team> CREATOR;
   public final int id;
   public final boolean isDefault;
   public final String name;
   public final String photo;
   public final String photoIsLose;
   public final String photoIsWin;

   static {
      CREATOR = new Parcelable.Creator<Team>() {
         @Override
         public Team createFromParcel(Parcel parcel) {
            // Arguments are read in the order writeToParcel writes them; any nonzero int becomes
            // isDefault true.
            return new Team(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt());
         }

         @Override
         public Team[] newArray(int size) {
            return new Team[size];
         }
      };
   }

   public Team(String name, String photo, String photoIsWin, String photoIsLose, boolean isDefault, int id) {
      this.name = name;
      this.photo = photo;
      this.photoIsWin = photoIsWin;
      this.photoIsLose = photoIsLose;
      this.isDefault = isDefault;
      this.id = id;
   }

   // A set bit in mask takes the default; the win and lose photos default to photo.
   public Team(String name, String photo, String photoIsWin, String photoIsLose, boolean isDefault, int id, int mask) {
      // Bits 1 and 2 change nothing here. Example: mask 12 with photo "p" gives photoIsWin and
      // photoIsLose both "p"; mask 48 gives isDefault false and id 0.
      this(name, photo, (mask & 4) != 0 ? photo : photoIsWin, (mask & 8) != 0 ? photo : photoIsLose, (mask & 16) != 0 ? false : isDefault, (mask & 32) != 0 ? 0 : id);
   }

   // Copies source; a set bit in mask keeps source's value for that field.
   public static Team copy(Team source, String name, String photo, String photoIsWin, String photoIsLose, boolean isDefault, int id, int mask) {
      String newName;
      // Example: mask 33 keeps source's name and id and takes the other four values from the
      // arguments.
      if ((mask & 1) != 0) {
         newName = source.name;
      } else {
         newName = name;
      }

      String newPhoto = photo;
      if ((mask & 2) != 0) {
         newPhoto = source.photo;
      }

      String newPhotoIsWin = photoIsWin;
      if ((mask & 4) != 0) {
         newPhotoIsWin = source.photoIsWin;
      }

      String newPhotoIsLose = photoIsLose;
      if ((mask & 8) != 0) {
         newPhotoIsLose = source.photoIsLose;
      }

      boolean newIsDefault = isDefault;
      if ((mask & 16) != 0) {
         newIsDefault = source.isDefault;
      }

      int newId = id;
      if ((mask & 32) != 0) {
         newId = source.id;
      }

      return new Team(newName, newPhoto, newPhotoIsWin, newPhotoIsLose, newIsDefault, newId);
   }

   /**
    * Zero means the parceled form carries no file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof Team)) {
            return false;
         }

         Team team = (Team)other;
         // areEqual treats two nulls as equal and otherwise uses equals.
         if (!Intrinsics.areEqual(this.name, team.name)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.photo, team.photo)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.photoIsWin, team.photoIsWin)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.photoIsLose, team.photoIsLose)) {
            return false;
         }

         if (this.isDefault != team.isDefault) {
            return false;
         }

         if (this.id != team.id) {
            return false;
         }
      }

      return true;
   }

   public int hashCode() {
      // The four strings are dereferenced directly, so each must be non-null for hashCode to
      // return.
      int nameHash = this.name.hashCode();
      int photoHash = this.photo.hashCode();
      int photoIsWinHash = this.photoIsWin.hashCode();
      int photoIsLoseHash = this.photoIsLose.hashCode();
      int defaultHash = this.isDefault ? 1 : 0;

      // Folds each field hash with multiplier 31 in the order of the constructor arguments.
      return (((((nameHash * 31 + photoHash) * 31 + photoIsWinHash) * 31 + photoIsLoseHash) * 31 + defaultHash) * 31) + Integer.hashCode(this.id);
   }

   public String toString() {
      StringBuilder builder = new StringBuilder("Team(name=");
      builder.append(this.name);
      builder.append(", photo=");
      builder.append(this.photo);
      builder.append(", photoIsWin=");
      builder.append(this.photoIsWin);
      builder.append(", photoIsLose=");
      builder.append(this.photoIsLose);
      builder.append(", isDefault=");
      builder.append(this.isDefault);
      builder.append(", id=");
      builder.append(this.id);
      builder.append(')');
      return builder.toString();
   }

   public void writeToParcel(Parcel out, int flags) {
      out.writeString(this.name);
      out.writeString(this.photo);
      out.writeString(this.photoIsWin);
      out.writeString(this.photoIsLose);
      // Written as 1 or 0; the reader turns any nonzero value back into true.
      out.writeInt(this.isDefault ? 1 : 0);
      out.writeInt(this.id);
   }
}
