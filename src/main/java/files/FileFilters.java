/*
 * Static holder for one shared FilenameFilter constant, with no other members.
 */
package files;

import java.io.FilenameFilter;

public final class FileFilters {
   /**
    * Accepts every file name.
    */
   public static final FilenameFilter FILENAME_FILTER = (dir, name) -> true;
}
