package com.velririo.ads.billing

/**
 * Returns false when ownerIdInApp is empty. Otherwise it is true when any owned purchase matches
 * an item of type 1.
 */
fun AppPurchase.isPurchasedInAppWithoutItem(): Boolean {
    // Check if no purchased InApp products available
    if (ownerIdInApp.isEmpty()) {
        return false
    }

    // Collect the IDs of the items of type 1
    val ownedProductIds = purchaseItems
        .filter { it.type == 1 }
        .map { it.itemId }

    // Check if any InApp purchase matches the available products
    return ownerIdInApp.matched(ownedProductIds)
}

infix fun List<PurchaseResult>.matched(productIds: List<String>): Boolean {
    // True when some purchase lists at least one id found in productIds. An empty receiver or
    // empty productIds gives false.
    return any { purchase -> purchase.productId.any { it in productIds } }
}
