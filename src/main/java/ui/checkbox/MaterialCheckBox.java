/*
 * Check box that resolves its style through a material theme overlay, applies an explicit button
 * tint from styled attributes, and can instead tint itself from theme colours. The constructor
 * reads attribute 0 as a tint list and attribute 1 as the useMaterialThemeColors flag.
 * onAttachedToWindow then applies the theme tint when the flag is on and no tint is set. The theme
 * tint list is built once and cached in themeTintList.
 */
package ui.checkbox;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import com.google.android.material.color.MaterialColors;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;

import com.google.android.material.resources.MaterialResources;

import ru.ralbelor.alias.R;

import styleable.StyleableAttrs;

import com.google.android.material.internal.ThemeEnforcement;

public class MaterialCheckBox extends AppCompatCheckBox {
   // {state_enabled, state_checked} combinations, one per tint colour
   public static final int[][] STATES = new int[][]{{16842910, 16842912}, {16842910, -16842912}, {-16842910, 16842912}, {-16842910, -16842912}};
   public ColorStateList themeTintList;
   public boolean useMaterialThemeColors;

   public MaterialCheckBox(Context context, AttributeSet attrs) {
      super(MaterialThemeOverlay.wrap(context, attrs, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox), attrs, R.attr.checkboxStyle);
      // Uses the overlay-wrapped context from the view, so attributes resolve against the overlay
      // theme.
      context = this.getContext();
      TypedArray array = ThemeEnforcement.obtainStyledAttributes(context, attrs, StyleableAttrs.MATERIAL_CHECK_BOX, R.attr.checkboxStyle, R.style.Widget_MaterialComponents_CompoundButton_CheckBox);
      if (array.hasValue(0)) {
         this.setButtonTintList(MaterialResources.getColorStateList(context, array, 0));
      }

      this.useMaterialThemeColors = array.getBoolean(1, false);
      // The TypedArray must be recycled once both values are read.
      array.recycle();
   }

   private ColorStateList getMaterialThemeColorsTintList() {
      if (this.themeTintList == null) {
         int[][] states = STATES;
         int[] colors = new int[states.length];
         int activated = MaterialColors.getColor(this, R.attr.colorControlActivated);
         int surface = MaterialColors.getColor(this, R.attr.colorSurface);
         int onSurface = MaterialColors.getColor(this, R.attr.colorOnSurface);
         // Each colour is layered over surface: activated at full strength for enabled checked,
         // onSurface at 0.54 for enabled unchecked and at 0.38 for both disabled states, in STATES
         // order.
         colors[0] = MaterialColors.layer(surface, activated, 1.0F);
         colors[1] = MaterialColors.layer(surface, onSurface, 0.54F);
         colors[2] = MaterialColors.layer(surface, onSurface, 0.38F);
         colors[3] = MaterialColors.layer(surface, onSurface, 0.38F);
         this.themeTintList = new ColorStateList(states, colors);
      }

      return this.themeTintList;
   }

   @Override
   public void onAttachedToWindow() {
      super.onAttachedToWindow();
      // A tint set in XML or code takes precedence over the theme colours.
      if (this.useMaterialThemeColors && this.getButtonTintList() == null) {
         this.setUseMaterialThemeColors(true);
      }

   }

   public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
      this.useMaterialThemeColors = useMaterialThemeColors;
      ColorStateList tintList;
      if (useMaterialThemeColors) {
         tintList = this.getMaterialThemeColorsTintList();
      } else {
         tintList = null;
      }

      this.setButtonTintList(tintList);
   }
}
