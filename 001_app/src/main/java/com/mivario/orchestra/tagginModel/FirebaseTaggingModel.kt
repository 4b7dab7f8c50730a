/*
 * Plain holder of order-level tagging values with no Gson annotations; every property is a
 * nullable String, so numeric amounts such as revenue, tax and shipping are kept as text.
 */
package com.mivario.orchestra.tagginModel

data class FirebaseTaggingModel(
    val newCustomer: String?,
    val id: String?,
    val affiliation: String?,
    val revenue: String?,
    val revenueHT: String?,
    val totalQty: String?,
    val tax: String?,
    val shipping: String?,
    val optionpaiement: String?,
    val coupon: String?,
    val currencyCode: String?
)
