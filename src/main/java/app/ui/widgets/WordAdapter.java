/*
 * Lists words as switches, one per word with its checked state, backed by a list of word-state
 * pairs. Each holder gets a WordStateFunction bound to this adapter. Each bind attaches a
 * WordSwitchListener that carries the row's pair, so toggling a switch writes a new pair for that
 * position back into the list.
 */
package app.ui.widgets;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import binding.RowWordBinding;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.switchmaterial.SwitchMaterial;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.Pair;
import kotlin.Unit;

import ru.ralbelor.alias.R;

public final class WordAdapter extends RecyclerView.Adapter
{

    /**
     * Toggles replace entries through set, so the size, and with it the row count, stays the same.
     */
    public final List<Pair<String, Boolean>> words;

    public WordAdapter() {
        this.words = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.words.size();
    }
    
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {
        final WordViewHolder holder = (WordViewHolder)viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Pair wordWithState = this.words.get(position);
        Intrinsics.checkNotNullParameter(wordWithState, "wordWithState");
        holder.binding.wordSwitch.setText((CharSequence)wordWithState.getFirst());
        holder.binding.wordSwitch.setChecked((Boolean)wordWithState.getSecond());
        // A new listener on each bind replaces the one a recycled holder carried, so the captured
        // pair belongs to this row.
        holder.binding.wordSwitch.setOnCheckedChangeListener(new WordSwitchListener(holder, wordWithState));
    }
    
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_word, parent, false);
        Objects.requireNonNull(view, "rootView");

        // The inflated row's root is itself the switch, so it is passed to the binding as both the
        // root and the switch.
        final SwitchMaterial switchMaterial = (SwitchMaterial)view;
        final RowWordBinding binding = new RowWordBinding(switchMaterial, switchMaterial);
        // No notify call follows a toggle: the switch already shows the new state, and only the
        // list entry is updated.
        final WordStateFunction onStateChanged = new WordStateFunction(this);

        return new WordViewHolder(binding, onStateChanged);
    }
    
    public static final class WordViewHolder extends RecyclerView.ViewHolder
    {
        public final RowWordBinding binding;
        public final Function2<Integer, Pair<String, Boolean>, Unit> onStateChanged;
        
        public WordViewHolder(final RowWordBinding binding, final Function2<? super Integer, ? super Pair<String, Boolean>, Unit> onStateChanged) {
            super(binding.rootView);
            this.binding = binding;
            this.onStateChanged = (Function2<Integer, Pair<String, Boolean>, Unit>)(Function2)onStateChanged;
        }
    }
}
