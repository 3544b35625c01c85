/*
 * Shows word packs as rows with a name, a photo, a price button or loading spinner, a selection
 * mark and a badge. setData computes the diff on a background dispatcher and then, back on the
 * caller's context, replaces the packs and selected lists before dispatching updates. Because
 * dispatchUpdatesTo changes the RecyclerView, setData should be called from the main thread. Row
 * clicks report the holder's current position, and price clicks pass the bound pack to the buy
 * callback.
 */
package app.lanletro

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import diff.TeamDiffCallback
import com.bumptech.glide.Glide
import databinding.RowWordPackBinding
import game.WordPack
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.ralbelor.alias.R

/**
 * Shows word packs and marks those selected; the buy callback goes to each row's holder.
 */
class WordPackAdapter(
    private val onBuyPack: (WordPack) -> Unit
) : RecyclerView.Adapter<WordPackAdapter.WordPackViewHolder>() {

    /**
     * Replaced as a whole by setData; the diff reads its old contents on the background dispatcher
     * before the clear.
     */
    @JvmField val packs: MutableList<WordPack> = mutableListOf()
    @JvmField val selectedPacks: MutableList<WordPack> = mutableListOf()

    /**
     * The id is the position, so it does not follow a pack when the list reorders.
     */
    override fun getItemId(position: Int): Long = position.toLong()

    override fun getItemCount(): Int = packs.size

    override fun onBindViewHolder(holder: WordPackViewHolder, position: Int) {
        val pack = packs[position]
        // Selection is matched by equality against selectedPacks, scanning that list on every bind.
        val isSelect = selectedPacks.contains(pack)
        with(holder) {
            binding.name.text = pack.name
            binding.price.text =
                "${binding.root.context.getString(R.string.buy_for)} ${pack.details?.price}"
            binding.photo.clipToOutline = true
            // Reads the holder's position at click time rather than capturing position, because
            // diff moves can shift a row without rebinding it.
            binding.root.setOnClickListener { onPositionClick(absoluteAdapterPosition) }
            // Captures the pack bound now; the price is visible only for unbought, non-free packs
            // that have details.
            binding.price.setOnClickListener { onBuyClick(pack) }
            if (isSelect)
                binding.isSelect.visibility = View.VISIBLE
            else
                binding.isSelect.visibility = View.GONE

            Glide.with(binding.root).load(pack.photo).centerCrop().into(binding.photo)
            // For example, a paid pack with null details shows the spinner and no price until a
            // later setData supplies details.
            if (pack.isBought || pack.isFree) {
                binding.price.visibility = View.GONE
                binding.loadingIndicator.visibility = View.GONE
            } else if (pack.details == null) {
                binding.price.visibility = View.GONE
                binding.loadingIndicator.visibility = View.VISIBLE
            } else {
                binding.price.visibility = View.VISIBLE
                binding.loadingIndicator.visibility = View.GONE
            }
            val res = binding.root.context
            // Only one badge shows, in the order new, hit, updated; a pack that is both new and
            // hit shows the new label.
            if (pack.isNew) {
                binding.hint.visibility = View.VISIBLE
                binding.hint.text = res.getString(R.string.neww)
            } else if (pack.isHit) {
                binding.hint.visibility = View.VISIBLE
                binding.hint.text = res.getString(R.string.hit)
            } else if (pack.isUpdated) {
                binding.hint.visibility = View.VISIBLE
                binding.hint.text = res.getString(R.string.updated)
            } else {
                binding.hint.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WordPackViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.row_word_pack, parent, false)
        val binding = RowWordPackBinding.bind(view)
        return WordPackViewHolder(binding, SelectItemAdapter(this) as (Int) -> Unit, onBuyPack)
    }


    suspend fun setData(new: List<WordPack>, ownedPacks: List<WordPack>) {
        // The old list is still intact here, because it is cleared only after the diff finishes.
        val diffResult = withContext(Dispatchers.Default) {
            DiffUtil.calculateDiff(TeamDiffCallback(packs, new, 1))
        }

        // The lists are swapped before the dispatch, so the notifications describe the contents
        // the adapter now holds.
        packs.clear()
        packs.addAll(new)
        this.selectedPacks.clear()
        this.selectedPacks.addAll(ownedPacks)

        diffResult.dispatchUpdatesTo(this)
    }

    class WordPackViewHolder(
        val binding: RowWordPackBinding,
        val onPositionClick: (Int) -> Unit,
        val onBuyClick: (WordPack) -> Unit
    ) : RecyclerView.ViewHolder(binding.root)
}
