/*
 * Holds one cart line item as it is read from JSON. Each property carries a serialized-name
 * annotation, imported under the alias b_2, that binds it to the exact JSON key, so Kotlin names
 * can differ from keys such as oms_return_declarations or orc_productType. Nested JSON objects go
 * into the named types Availability, Price, Images and others.
 */
package com.mivario.orchestra.tagginModel

import com.google.gson.annotations.SerializedName as b_2

/**
 * The keys UUID and uuid differ only by case and fill two separate properties, uUID and uuid.
 * Properties typed Any or List<Any> hold whatever generic values Gson builds for that JSON.
 * Category is the only nullable property.
 */
data class CartItem(
    @b_2("availability")
    val availability: Availability,
    @b_2("available")
    val available: Boolean,
    @b_2("bonusProductLineItemUUID")
    val bonusProductLineItemUUID: Any,
    @b_2("bonusProducts")
    val bonusProducts: Any,
    @b_2("brand")
    val brand: String,
    @b_2("category")
    val category: Category?,
    @b_2("defaultVariantId")
    val defaultVariantId: String,
    @b_2("dimension12")
    val dimension12: String,
    @b_2("discountLineItems")
    val discountLineItems: List<Any>,
    @b_2("giftCardDetails")
    val giftCardDetails: Any,
    @b_2("giftRegistryItem")
    val giftRegistryItem: Boolean,
    @b_2("giftRegistryItemTag")
    val giftRegistryItemTag: Any,
    @b_2("gtmCategory")
    val gtmCategory: String,
    @b_2("id")
    val id: String,
    @b_2("images")
    val images: Images,
    @b_2("isBonusProductLineItem")
    val isBonusProductLineItem: Boolean,
    @b_2("isGift")
    val isGift: Boolean,
    @b_2("isOrderable")
    val isOrderable: Boolean,
    @b_2("masterId")
    val masterId: String,
    @b_2("oms_return_declarations")
    val omsReturnDeclarations: List<Any>,
    @b_2("options")
    val options: List<Any>,
    @b_2("orc_isClubCard")
    val orcIsClubCard: Boolean,
    @b_2("orc_is_gift_card")
    val orcIsGiftCard: Boolean,
    @b_2("orc_productType")
    val orcProductType: OrcProductType,
    @b_2("preOrderUUID")
    val preOrderUUID: Any,
    @b_2("price")
    val price: Price,
    @b_2("priceTotal")
    val priceTotal: PriceTotal,
    @b_2("productName")
    val productName: String,
    @b_2("productType")
    val productType: String,
    @b_2("quantity")
    val quantity: Int,
    @b_2("quantityOptions")
    val quantityOptions: QuantityOptions,
    @b_2("renderedPrice")
    val renderedPrice: String,
    @b_2("renderedPromotions")
    val renderedPromotions: String,
    @b_2("shipmentUUID")
    val shipmentUUID: String,
    @b_2("UUID")
    val uUID: String,
    @b_2("uuid")
    val uuid: String,
    @b_2("variationAttributes")
    val variationAttributes: List<VariationAttribute>
)
