/*
 * Handles clicks on the word pack chooser, with kind selecting the action. Kind 0 forwards to the
 * fragment's onBackClick. Any other kind takes the packs selected in the chooser's adapter, stores
 * them as the game's sections in the app container and moves to the game settings screen. If
 * nothing is selected, it shows a long toast asking for a selection instead.
 */
package app.lanletro;

import android.view.View;
import android.widget.Toast;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import java.util.List;

import ru.ralbelor.alias.R;
import ru.ralbelor.alias.ui.lanletro.WordPackChooserFragment;
import ru.ralbelor.alias.utils.NavAnimations;

import extensions.AppExtensions;

public final class WordPackChooserClickListener implements View.OnClickListener {
    public final int kind;
    public final WordPackChooserFragment chooser;

    public WordPackChooserClickListener(WordPackChooserFragment chooser, int kind) {
        this.kind = kind;
        this.chooser = chooser;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WordPackChooserFragment fragment = this.chooser;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.onBackClick();
                return;
            default:
                WordPackChooserFragment chooser = this.chooser;
                Intrinsics.checkNotNullParameter(chooser, "this$0");
                // toList takes a snapshot, so later taps in the adapter do not change the list
                // already handed to setSections.
                List packs = CollectionsKt.toList(chooser.getAdapter().selectedPacks);
                if (!packs.isEmpty()) {
                    AppExtensions.getContainer(chooser.requireActivity()).getGame().setSections(packs);
                    NavHostFragment.findNavController(chooser).navigate(R.id.gameSettingsFragment, null, NavAnimations.slideFromRight);
                    return;
                } else {
                    // With nothing selected the game is left untouched and the user stays on this
                    // screen.
                    Toast.makeText(chooser.requireContext(), chooser.getResources().getString(R.string.toast_select_pack), Toast.LENGTH_LONG).show();
                    return;
                }
        }
    }
}
