/*
 * Holds an attribute array for reading styled attributes, where array order fixes each value's
 * index.
 */
package styleable;

import ru.ralbelor.alias.R;

public final class StyleableAttrs {
   /**
    * Index 0 is the button tint, index 1 the useMaterialThemeColors flag.
    */
   public static final int[] MATERIAL_CHECK_BOX = new int[]{R.attr.buttonTint, R.attr.useMaterialThemeColors};
}
