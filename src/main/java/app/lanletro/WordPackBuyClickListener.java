/*
 * One click listener class serves the buy dialog's buttons, which are told apart by kind. Kind 0
 * only closes the dialog. Every other kind asks the dialog's view model to purchase the dialog's
 * word pack in the host activity and then closes the dialog.
 */
package app.lanletro;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import game.WordPack;

import ru.ralbelor.alias.ui.lanletro.WordPackBuyDialog;

public final class WordPackBuyClickListener implements View.OnClickListener {
    public final int kind;
    public final WordPackBuyDialog dialog;

    public WordPackBuyClickListener(WordPackBuyDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                DialogFragment fragment = this.dialog;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            default:
                WordPackBuyDialog buyDialog = this.dialog;
                Intrinsics.checkNotNullParameter(buyDialog, "this$0");
                WordPackViewModel viewModel = (WordPackViewModel) buyDialog.viewModelDelegate.getValue();
                WordPack wordPack = buyDialog.wordPack;
                // An unset wordPack raises Kotlin's UninitializedPropertyAccessException, so no
                // purchase is attempted.
                if (wordPack == null) {
                    Intrinsics.throwUninitializedProperty("wordPack");
                    throw null;
                }

                // requireActivity throws IllegalStateException when the dialog is not attached, so
                // the purchase is started before dismiss.
                viewModel.purchase(wordPack, buyDialog.requireActivity());
                buyDialog.dismiss();
                return;
        }
    }
}
