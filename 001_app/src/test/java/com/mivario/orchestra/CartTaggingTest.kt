/*
 * Drives the cart tab of a started main screen through a page load, then answers the cart page's
 * product-reading script with a JSON array and checks the analytics items the activity builds from
 * it. Each test gets one started screen, which is destroyed after it. The script log shadow must
 * be registered, since the products are handed in through a recorded script callback.
 */
package com.mivario.orchestra

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow

/** A cart page's products are parsed into analytics items. */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ScriptLog::class])
class CartTaggingTest {
    private val screen = startMain()
    private val main = screen.get()

    @After
    fun close() {
        screen.pause().stop().destroy()
    }

    /**
     * Selects tab 4, the cart, and plays a load of the cart URL. It then answers the latest
     * evaluated script that mentions the product attribute with [products]. The lookup throws when
     * no such script ran, and the !! fails when that script had no callback.
     */
    private fun showCart(products: String) {
        main.presenter.tabBarHolder.tabBarManager.selectTab(4, true)
        idle()
        loadPage(main.webView(4), "https://fr.shop.example/cart")
        Shadow.extract<ScriptLog>(main.webView(4)).scripts.last { "data-product-gtm" in it.first }.second!!.onReceiveValue(products)
    }

    /**
     * One product with id 42, quantity 2 and list price 3.5. [variants] is spliced in raw, so an
     * empty string gives an empty variation array.
     */
    private fun product(variants: String) = """{"id":"42","productName":"Cafe","brand":"Orc","quantity":2,
        "variationAttributes":[$variants],"price":{"standard":{"list":{"value":3.5}}}}"""

    @Test
    fun cartPageProductsBecomeAnalyticsItems() {
        showCart("[${product("""{"displayName":"Noir"},{"displayName":"500 g"}""")}]")
        val item = main.cartItems!!.single()
        // Variant names are joined with " - ", so "Noir" and "500 g" become "Noir - 500 g", and
        // the category comes out empty.
        assertEquals(listOf("42", "Cafe", "Noir - 500 g", "Orc", ""),
            listOf("item_id", "item_name", "item_variant", "item_brand", "item_category").map { item.getString(it) })
        assertEquals(3.5, item.getDouble("price"), 0.0)
        assertEquals(2.0, item.getDouble("quantity"), 0.0)
        // A product without variations has an empty variant.
        showCart("[${product("")}]")
        assertEquals("", main.cartItems!!.single().getString("item_variant"))
    }

}
