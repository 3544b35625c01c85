package app.ui.widgets;

import android.widget.CompoundButton;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function2;

import kotlin.Pair;

/**
 * Reports a switch change to the holder's callback. The holder's adapter position is passed as the index,
 * together with a new pair of the same word and the new checked state.
 */
public final class WordSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final WordAdapter.WordViewHolder holder;
    public final Pair wordWithState;
    
    @Override
    public final void onCheckedChanged(final CompoundButton button, final boolean isChecked) {
        final WordAdapter.WordViewHolder holder = this.holder;
        final Pair wordWithState = this.wordWithState;
        Intrinsics.checkNotNullParameter(holder, "this$0");
        Intrinsics.checkNotNullParameter(wordWithState, "$wordWithState");
        final Function2 onStateChanged = holder.onStateChanged;
        final Integer position = holder.getAdapterPosition();
        final Object word = wordWithState.getFirst();
        final Boolean checked = isChecked;
        // The original pair is not modified; a new pair carrying the switch state replaces it.
        onStateChanged.invoke(position, new Pair<>(word, checked));
    }

    public WordSwitchListener(final WordAdapter.WordViewHolder holder, final Pair wordWithState) {
        this.holder = holder;
        this.wordWithState = wordWithState;
    }
}
