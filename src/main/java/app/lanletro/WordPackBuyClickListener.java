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
        // Kind 0 only closes the dialog. Any other kind starts a purchase and then closes the
        // dialog.
        switch (this.kind) {
            case 0:
                DialogFragment fragment = this.dialog;
                int marker = WordPackBuyDialog.initMarker;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.dismiss();
                return;
            default:
                WordPackBuyDialog this$0 = this.dialog;
                int initMarker = WordPackBuyDialog.initMarker;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                WordPackViewModel viewModel = (WordPackViewModel) this$0.viewModel$delegate.getValue();
                WordPack wordPack = this$0.wordPack;
                // wordPack is assigned after construction. A click before it is set throws instead
                // of purchasing.
                if (wordPack == null) {
                    Intrinsics.throwUninitializedProperty("wordPack");
                    throw null;
                }

                // The purchase call comes first, and the dialog is closed only after it returns.
                viewModel.purchase(wordPack, this$0.requireActivity());
                this$0.dismiss();
                return;
        }
    }
}
