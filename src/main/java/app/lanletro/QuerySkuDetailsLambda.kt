package app.lanletro

import game.WordPack

suspend fun QuerySkuDetailsLambda(
   vm: WordPackViewModel
) {
   val wordRepository = vm.wordPackRepository
   val billingRepository = vm.billingRepository
   // With no packs yet, no ids are queried.
   val packs = vm.packs.value ?: emptyList()
   val ids = packs.mapNotNull { it.billingId }
   val skuDetailsById = billingRepository.querySkuDetails(ids)
   val purchasedPacksId = billingRepository.queryPurchases()

   val wordList = wordRepository.wordList
   // Owning the all_word_packs bundle counts every pack as bought.
   val isBuyAllPack = "all_word_packs" in purchasedPacksId

   wordList
      .map { d ->
         val isBought = if (isBuyAllPack) true else d.billingId in purchasedPacksId
         // Packs without a matching entry keep null details, which the adapter shows as loading.
         val details = skuDetailsById[d.billingId]
         WordPack(
            d.name,
            d.position,
            d.words,
            d.photo,
            d.description,
            d.billingId,
            details,
            d.isFree,
            isBought,
            d.isNew,
            d.isHit,
            d.isUpdated
         )
      }
      // the "all packs" bundle is hidden once it has been bought
      .filter { pack ->
         !(isBuyAllPack && pack.billingId == "all_word_packs")
      }
      .apply {
         // The result replaces the repository list before it is sorted and published.
         wordRepository.wordList = this
         wordRepository.sortAndPublish()
      }
}
