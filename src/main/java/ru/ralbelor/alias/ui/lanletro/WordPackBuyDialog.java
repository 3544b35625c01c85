/*
 * A dialog that shows one word pack for purchase, filled from the wordPack field when its view is
 * created. Its view model comes from the hosting activity through a lazy delegate, so it is the
 * same instance as other users of that activity scope. Cancel and buy each get a
 * WordPackBuyClickListener bound to this dialog, told apart by kind 0 and kind 1.
 */
package ru.ralbelor.alias.ui.lanletro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import app.lanletro.WordPackBuyClickListener;
import app.lanletro.WordPackViewModel;

import databinding.DialogWordPackBuyBinding;

import game.WordPack;

import kotlin.Lazy;
import kotlin.LazyKt;

import ru.ralbelor.alias.R;

/**
 * A pack's name, description, picture and price, with cancel and buy. wordPack is set before the
 * dialog is shown.
 */
public final class WordPackBuyDialog extends DialogFragment {
    /**
     * Evaluated on first access, which must come after the dialog is attached, since
     * requireActivity throws IllegalStateException before that.
     */
    public final Lazy viewModelDelegate;
    public WordPack wordPack;

    public WordPackBuyDialog() {
        this.viewModelDelegate = LazyKt.lazy(() -> new ViewModelProvider(requireActivity(),
                new WordPackViewModel.ViewModelFactory(requireActivity().getApplication())).get(WordPackViewModel.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // wordPack must be set by now, since the lines below read it directly and a null pack
        // throws NullPointerException.
        DialogWordPackBuyBinding binding = DialogWordPackBuyBinding.inflate(inflater, container);
        binding.name.setText(this.wordPack.name);
        binding.description.setText(this.wordPack.description);
        binding.photo.setImageResource(this.wordPack.photo);
        // The price is the buy_for string, a space, then the pack's price text, all joined into
        // one string.
        binding.price.setText(getString(R.string.buy_for) + " " + this.wordPack.details.getPrice());
        binding.cancel.setOnClickListener(new WordPackBuyClickListener(this, 0));
        binding.buy.setOnClickListener(new WordPackBuyClickListener(this, 1));
        return binding.getRoot();
    }
}
