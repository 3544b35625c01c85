/*
 * Each time insets are dispatched, replaces the view's whole padding with the current bar and
 * cutout insets, overriding any padding set in the layout.
 */
package insets;

import android.view.View;
import android.view.WindowInsets;

import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsCompat;

import ru.ralbelor.alias.ui.MainActivity;

/**
 * Pads the full-screen activity's root by the system bars and the display cutout, so no content
 * lies under them.
 */
public final class InsetsListener implements View.OnApplyWindowInsetsListener {
    public final MainActivity activity;

    public InsetsListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
        // Both kinds merge per side: a 24 px status bar and an 80 px top cutout give a top padding
        // of 80.
        Insets bars = WindowInsetsCompat.toWindowInsetsCompat(insets, view)
                .getInsets(WindowInsetsCompat.Type.systemBars() | WindowInsetsCompat.Type.displayCutout());
        view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        // Returned unconsumed, so child views still receive the insets.
        return insets;
    }
}
