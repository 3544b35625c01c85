/*
 * Declares chained put methods that store a boolean, int, long or object under a name and may
 * throw IOException; all four are marked deprecated.
 */
package prefs;

import java.io.IOException;

public interface KeyValueEditor {
   @Deprecated
   KeyValueEditor putBoolean(String name, boolean value) throws IOException;

   @Deprecated
   KeyValueEditor putInt(String name, int value) throws IOException;

   @Deprecated
   KeyValueEditor putLong(String name, long value) throws IOException;

   @Deprecated
   KeyValueEditor putObject(String name, Object value) throws IOException;
}
