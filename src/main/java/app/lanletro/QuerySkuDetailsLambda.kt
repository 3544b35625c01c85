/*
 * Rebuilds the repository's word packs with store details and purchase state, then publishes them.
 * Billing ids come from the view model's current packs, but the mapping runs over the repository's
 * own word list, copying each pack with fresh details and an ownership flag. Owning the all-packs
 * bundle marks every pack bought.
 */
package app.lanletro

import game.WordPack

suspend fun QuerySkuDetailsLambda(
   viewModel: WordPackViewModel
) {
   val wordRepository = viewModel.wordPackRepository
   val billingRepository = viewModel.billingRepository
   val packs = viewModel.packs.value ?: emptyList()
   val ids = packs.mapNotNull { it.billingId }
   val skuDetailsById = billingRepository.querySkuDetails(ids)
   val purchasedPacksId = billingRepository.queryPurchases()

   val wordList = wordRepository.wordList
   val isBuyAllPack = "all_word_packs" in purchasedPacksId

   wordList
      .map { pack ->
         val isBought = if (isBuyAllPack) true else pack.billingId in purchasedPacksId
         // Packs with no billing id or no queried result get null details, which the adapter shows
         // as a loading indicator.
         val details = skuDetailsById[pack.billingId]
         WordPack(
            pack.name,
            pack.position,
            pack.words,
            pack.photo,
            pack.description,
            pack.billingId,
            details,
            pack.isFree,
            isBought,
            pack.isNew,
            pack.isHit,
            pack.isUpdated
         )
      }
      // the "all packs" bundle is hidden once it has been bought
      .filter { pack ->
         !(isBuyAllPack && pack.billingId == "all_word_packs")
      }
      .apply {
         wordRepository.wordList = this
         wordRepository.sortAndPublish()
      }
}
