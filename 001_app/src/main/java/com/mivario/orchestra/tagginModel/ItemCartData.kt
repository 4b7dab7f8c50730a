/*
 * Cart line for tagging; only price and qty are non-null, and both are Strings.
 */
package com.mivario.orchestra.tagginModel

data class ItemCartData(
    val id:String?,
    val name:String?,
    val categ:String?,
    val variant:String?,
    val brand:String?,
    val price:String,
    val qty:String
)
