package app.lanletro;

import android.view.View;

import androidx.fragment.app.m_2;

import checks.Preconditions;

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
                m_2 fragment = this.dialog;
                int marker = WordPackBuyDialog.initMarker;
                Preconditions.checkNotNullParameter(fragment, "this$0");
                fragment.a0(false, false);
                return;
            default:
                WordPackBuyDialog this$0 = this.dialog;
                int initMarker = WordPackBuyDialog.initMarker;
                Preconditions.checkNotNullParameter(this$0, "this$0");
                WordPackViewModel viewModel = (WordPackViewModel) this$0.viewModel$delegate.getValue();
                WordPack wordPack = this$0.wordPack;
                // wordPack is assigned after construction. A click before it is set throws instead
                // of purchasing.
                if (wordPack == null) {
                    Preconditions.throwUninitializedProperty("wordPack");
                    throw null;
                }

                // The purchase call comes first, and the dialog is closed only after it returns.
                viewModel.purchase(wordPack, this$0.R());
                this$0.a0(false, false);
                return;
        }
    }
}
