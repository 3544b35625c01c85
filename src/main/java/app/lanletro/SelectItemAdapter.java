/*
 * Bound one-argument reference to WordPackAdapter.selectItem. It toggles the pack at the given
 * index in the adapter's selectedPacks and then rebinds only that row.
 */
package app.lanletro;

import kotlin.jvm.functions.Function1;

import game.WordPack;

import kotlin.Unit;

import kotlin.jvm.internal.FunctionReference;

public final class SelectItemAdapter extends FunctionReference implements Function1 {
    public SelectItemAdapter(Object receiver) {
        super(1, receiver, WordPackAdapter.class, "selectItem", "selectItem(I)V", 0);
    }

    @Override
    public Object invoke(Object argument) {
        int index = ((Number) argument).intValue();
        WordPackAdapter adapter = (WordPackAdapter) this.receiver;
        WordPack pack = adapter.packs.get(index);
        if (adapter.selectedPacks.contains(pack)) {
            adapter.selectedPacks.remove(pack);
        } else {
            adapter.selectedPacks.add(pack);
        }

        // A count of 1 with a null payload rebinds only the tapped row, so for index 3 just row 3
        // is redrawn.
        adapter.notifyItemRangeChanged(index, 1, null);
        return Unit.INSTANCE;
    }
}
