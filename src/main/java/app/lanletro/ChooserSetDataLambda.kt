/*
 * Hands new packs and the game's sections to the chooser's adapter, then scrolls the list to the
 * top.
 */
package app.lanletro

import game.WordPack
import ru.ralbelor.alias.ui.lanletro.WordPackChooserFragment
import extensions.container

suspend fun ChooserSetDataLambda(
    fragment: WordPackChooserFragment,
    new: List<WordPack>
) {
    with(fragment) {
        adapter.setData(new, requireActivity().container.getGame().sections)
        binding.rv.layoutManager?.scrollToPosition(0)
    }
}
