/*
 * Turns a Gson tree into the Config model top-down: toConfig reads the root keys and hands each
 * nested object to a private extension for sections, bar buttons, features, web content, login and
 * style. Some of these recurse, such as multi_state buttons and the force_login section. String
 * choices become int codes or model classes, and any unknown string throws
 * IllegalArgumentException, so one bad value aborts the whole parse. Absent optional keys become
 * null, empty lists or fixed defaults. Nothing is kept between calls, so every call builds fresh
 * objects.
 */
package app.config

import app.config2.BarButtonBarcodeScanner
import app.config2.BarButtonBase
import app.config2.BarButtonCart
import app.config2.BarButtonCartActionScript
import app.config2.BarButtonCartActionUrl
import app.config2.BarButtonCartVisualColored
import app.config2.BarButtonCartVisualNonColored
import app.config2.BarButtonMenuHamburger
import app.config2.BarButtonMenuJsScript
import app.config2.BarButtonMenuJsSelector
import app.config2.BarButtonMultiState
import app.config2.BarButtonNativeCallback
import app.config2.BarButtonPosition
import app.config2.BarButtonShortcut
import app.config2.BarButtonToggleJsScript
import app.config2.BarButtonToggleJsSelector
import app.config2.Config
import app.config2.ConfigAuthSelectorsFirstStage
import app.config2.ConfigAuthSelectorsSecondStage
import app.config2.ConfigCheckByScript
import app.config2.ConfigCheckByUrl
import app.config2.ConfigCssItem
import app.config2.ConfigFeature
import app.config2.ConfigFeatureBarcodeScanner
import app.config2.ConfigFeatureCart
import app.config2.ConfigFeatureVoiceSearch
import app.config2.ConfigLoggedInCheck
import app.config2.ConfigLogin
import app.config2.ConfigLoginBase
import app.config2.ConfigLoginForcePreLogin
import app.config2.ConfigLoginInfo
import app.config2.ConfigLoginPersistent
import app.config2.ConfigNavigationBarButtons
import app.config2.ConfigNavigationBarImage
import app.config2.ConfigNavigationBarSection
import app.config2.ConfigScript
import app.config2.ConfigScriptBody
import app.config2.ConfigSection
import app.config2.ConfigSectionsLoading
import app.config2.ConfigSelectorToRemove
import app.config2.ConfigStyle
import app.config2.ConfigWebContents
import app.config2.DefaultConfigImage
import app.config2.MenuItem
import app.image.ConfigImage
import app.webview.util.getConfigBoolean
import app.webview.util.getConfigInt
import app.webview.util.getConfigString
import app.webview.util.optConfigBoolean
import app.webview.util.optConfigFloat
import app.webview.util.optConfigImage
import app.webview.util.optStringOrNull
import app.webview.util.parseExternalLinks
import app.webview.util.parseImage
import app.webview.util.parsePreLoginMatcher
import app.webview.util.parseVoiceSearchPosition
import com.google.gson.JsonObject

/**
 * Reads the app's config JSON (as the YAML environments in assets/config build it) into [Config].
 */
fun JsonObject.toConfig(): Config {
    // Sections are parsed first because the fallback sections_loading needs their count.
    val sections = objects("sections").map { it.toSection() }
    // Arguments are positional, so their order must follow Config's constructor. Without
    // sections_loading, the default opens section 0 and puts every section in one tier: three
    // sections give tiers [[0, 1, 2]]. A missing style is read as an empty object, so a
    // ConfigStyle is always built, while a missing login stays null.
    return Config(
        getConfigInt("schema_version"),
        getConfigInt("config_version"),
        getConfigString("conf_file_url"),
        optConfigBoolean("auto_conf_polling"),
        optNavigationBar() ?: DefaultConfigImage.INSTANCE,
        parseExternalLinks(),
        getAsJsonObject("sections_loading")?.toSectionsLoading() ?: ConfigSectionsLoading(0, listOf(sections.indices.toList())),
        ArrayList(sections),
        getAsJsonObject("login")?.toLogin(),
        (getAsJsonObject("style") ?: JsonObject()).toStyle(),
        getAsJsonObject("custom")
    )
}

/**
 * A missing array gives an empty list, and an element that isn't a JSON object makes asJsonObject
 * throw IllegalStateException.
 */
private fun JsonObject.objects(name: String): List<JsonObject> =
    getAsJsonArray(name)?.map { it.asJsonObject } ?: emptyList()

/**
 * has() is true for a key set to JSON null, so such a key still reaches getConfigInt instead of
 * giving null.
 */
private fun JsonObject.optConfigInt(name: String): Int? = if (has(name)) getConfigInt(name) else null

/**
 * Uses the same presence test as optConfigInt, for booleans: only an absent key yields null.
 */
private fun JsonObject.optBooleanOrNull(name: String): Boolean? = if (has(name)) getConfigBoolean(name) else null

/** 1 centred title, 2 leading title. */
private fun JsonObject.titlePosition(): Int = when (optStringOrNull("title_position")) {
    // A missing key counts as center. The error quotes the raw JSON element, so "right" fails with
    // its quotes shown.
    null, "center" -> 1
    "left" -> 2
    else -> throw IllegalArgumentException("Wrong title position - ${get("title_position")}")
}

/**
 * Returns null only when navigation_bar is absent, since type none gives
 * DefaultConfigImage.INSTANCE. toConfig turns that null into the same instance, whereas toSection
 * keeps the null.
 */
private fun JsonObject.optNavigationBar(): ConfigImage? {
    val bar = getAsJsonObject("navigation_bar") ?: return null
    return when (val type = bar.getConfigString("type")) {
        "none" -> DefaultConfigImage.INSTANCE
        "title" -> ConfigNavigationBarSection(bar.titlePosition())
        "image" -> ConfigNavigationBarImage(parseImage("image", bar), bar.titlePosition())
        else -> throw IllegalArgumentException("Wrong navigation bar type - $type")
    }
}

/**
 * A missing default_section means 0, but missing tiers means an empty list, unlike the
 * all-sections tier toConfig builds when the whole object is absent. Each tier must be an array of
 * ints: [[0], [1, 2]] reads as two tiers.
 */
private fun JsonObject.toSectionsLoading() = ConfigSectionsLoading(
    optConfigInt("default_section") ?: 0,
    getAsJsonArray("tiers")?.map { tier -> tier.asJsonArray.map { it.asInt } } ?: emptyList()
)

/** 1 web, 2 native, 3 login. */
private fun sectionType(type: String?): Int = when (type) {
    // A section without a type is a web section (1).
    null, "web" -> 1
    "native" -> 2
    "login" -> 3
    else -> throw IllegalArgumentException("Wrong section type - $type")
}

/**
 * percentage_before_shown defaults to 100, and absent navigation_buttons give two empty button
 * lists. Section external_links are parsed only when the key exists, so null here differs from the
 * top-level list, which toConfig always parses.
 */
private fun JsonObject.toSection(): ConfigSection {
    return ConfigSection(
        optStringOrNull("title"),
        optConfigImage("image"),
        optConfigImage("active_image"),
        sectionType(optStringOrNull("type")),
        optStringOrNull("url"),
        optConfigInt("percentage_before_shown") ?: 100,
        optConfigBoolean("scrollable_while_loading"),
        optConfigBoolean("show_transition_loader"),
        optConfigBoolean("prevent_zooming"),
        optConfigBoolean("pull_to_refresh"),
        optNavigationBar(),
        (getAsJsonObject("navigation_buttons") ?: JsonObject()).let {
            // Left and right buttons keep their JSON order, and every element goes through
            // toBarButton, so one bad type fails the whole section.
            ConfigNavigationBarButtons(ArrayList(it.objects("left_buttons").map { b -> b.toBarButton() }), ArrayList(it.objects("right_buttons").map { b -> b.toBarButton() }))
        },
        getAsJsonObject("web_content")?.toWebContents(),
        ArrayList(objects("features").map { it.toFeature() }),
        getAsJsonArray("redirect_hints")?.map { it.asString } ?: emptyList<String>(),
        ArrayList(objects("handles_urls").map { parsePreLoginMatcher(it) }),
        if (has("external_links")) parseExternalLinks() else null
    )
}

/** The bar button kinds that the nav bar builds; icon is required except for multi_state. */
private fun JsonObject.toBarButton(): BarButtonBase {
    // id is optional for every type except native_callback, which reads it with getConfigString.
    val id = optStringOrNull("id")
    // icon is lazy, so parseImage runs only in branches that pass icon. multi_state never does, so
    // its own entry needs no icon key.
    val icon by lazy { parseImage("icon", this) }
    // active_icon is read for every type before the type is checked, multi_state included.
    val activeIcon = optConfigImage("active_icon")
    return when (val type = getConfigString("type")) {
        "shortcut" -> BarButtonShortcut(id, getConfigString("url"), icon, activeIcon)
        "toggle_js_selector" -> BarButtonToggleJsSelector(id, getConfigString("js_selector"), optConfigBoolean("hide_button_when_not_available"), icon, activeIcon)
        "toggle_js_script" -> BarButtonToggleJsScript(id, getConfigString("js_script"), icon, activeIcon)
        "menu_js_selector" -> BarButtonMenuJsSelector(id, getConfigString("js_selector"), optConfigBoolean("hide_button_when_not_available"), icon, activeIcon)
        "menu_js_script" -> BarButtonMenuJsScript(id, getConfigString("js_script"), icon, activeIcon)
        "menu_hamburger" -> BarButtonMenuHamburger(
            id,
            ArrayList(objects("menu_items").map { MenuItem(it.getConfigString("title"), it.getConfigString("link"), it.optConfigImage("image")) }),
            icon,
            activeIcon
        )
        "barcode_scanner" -> BarButtonBarcodeScanner(id, getConfigString("url_pattern"), icon, activeIcon)
        "multi_state" -> BarButtonMultiState(id, ArrayList(objects("states").map { it.toBarButton() }), getConfigString("script"))
        "native_callback" -> BarButtonNativeCallback(getConfigString("id"), icon, activeIcon)
        "cart" -> {
            // visual.type sets the position. A color key picks the coloured variant, otherwise the
            // uncoloured one, with the same position.
            val visual = getAsJsonObject("visual")
            val position = when (val p = visual.getConfigString("type")) {
                "right" -> BarButtonPosition.Right
                "center" -> BarButtonPosition.Center
                "badge" -> BarButtonPosition.Badge
                "none" -> BarButtonPosition.None
                else -> throw IllegalArgumentException("Wrong cart button visual type - $p")
            }
            // A url key wins: an action with both url and script becomes a URL action, and script
            // is read only when url is absent.
            val action = getAsJsonObject("action")
            BarButtonCart(
                id,
                visual.optStringOrNull("color")?.let { BarButtonCartVisualColored(position, it) } ?: BarButtonCartVisualNonColored(position),
                if (action.has("url")) BarButtonCartActionUrl(action.getConfigString("url")) else BarButtonCartActionScript(action.getConfigString("script")),
                optConfigBoolean("should_show_zero"),
                icon,
                activeIcon
            )
        }
        else -> throw IllegalArgumentException("Wrong bar button type - $type")
    }
}

/** 1 document_start, 2 document_end, 3 continuous. */
private fun scriptExecution(execution: String?): Int = when (execution) {
    "document_start" -> 1
    // A script without an execution runs at document_end (2).
    null, "document_end" -> 2
    "continuous" -> 3
    else -> throw IllegalArgumentException("Wrong script execution - $execution")
}

/**
 * Each list falls back to empty when its key is missing. Every item's label is optional, and the
 * other strings are required.
 */
private fun JsonObject.toWebContents() = ConfigWebContents(
    optStringOrNull("shopping_cart_counter_selector"),
    objects("selectors_to_remove").map {
        // Each item repeats the key selectors_to_remove for its own required string.
        ConfigSelectorToRemove(
            it.optStringOrNull("label"),
            it.getConfigString("selectors_to_remove"),
            it.optStringOrNull("sub_selector_to_check"),
            it.optStringOrNull("inner_html_to_check")
        )
    },
    objects("css").map {
        ConfigCssItem(it.optStringOrNull("label"), it.getConfigString("selector"), it.getConfigString("properties"))
    },
    objects("scripts").map {
        // The raw script text is wrapped in ConfigScriptBody, and a missing execution falls back
        // as scriptExecution describes.
        ConfigScript(
            it.optStringOrNull("label"),
            ConfigScriptBody(it.getConfigString("script")),
            scriptExecution(it.optStringOrNull("execution"))
        )
    }
)

/**
 * barcode_scanner also reads its position with parseVoiceSearchPosition, so both features share
 * one position format. The cart feature takes only should_show_zero.
 */
private fun JsonObject.toFeature(): ConfigFeature = when (val type = getConfigString("type")) {
    "barcode_scanner" -> ConfigFeatureBarcodeScanner(parseVoiceSearchPosition(this), optStringOrNull("url_pattern"))
    "cart" -> ConfigFeatureCart(optConfigBoolean("should_show_zero"))
    "voice_search" -> ConfigFeatureVoiceSearch(
        parseVoiceSearchPosition(this),
        optConfigImage("icon"),
        optStringOrNull("language"),
        optStringOrNull("url_pattern")
    )
    else -> throw IllegalArgumentException("Wrong feature type - $type")
}

private fun JsonObject.toLogin(): ConfigLogin {
    // Stages come by position: the first auth_selectors entry is the first stage, the second entry
    // the second stage, and further entries are ignored. One entry leaves secondStage null, and
    // none leaves both null.
    val selectors = objects("auth_selectors")
    val firstStage = selectors.getOrNull(0)?.let {
        ConfigAuthSelectorsFirstStage(
            it.getConfigString("form"),
            it.getConfigString("login"),
            it.getConfigString("password"),
            it.getConfigString("submit")
        )
    }
    val secondStage = selectors.getOrNull(1)?.let {
        ConfigAuthSelectorsSecondStage(it.getConfigString("form"), it.getConfigString("password"), it.getConfigString("submit"))
    }
    // This one info object goes into whichever ConfigLogin variant is returned below.
    val info = ConfigLoginInfo(
        optConfigBoolean("form_detection"),
        optConfigBoolean("pre_fill_username"),
        optConfigBoolean("biometrics"),
        optConfigBoolean("use_default_credentials"),
        optStringOrNull("default_username"),
        optStringOrNull("default_password"),
        firstStage,
        secondStage,
        optStringOrNull("target_logged_in_url")
    )
    val check = getAsJsonObject("logged_in_state_check")?.toLoggedInCheck()
    val forceLogin = getAsJsonObject("force_login")
    val persistent = optConfigBoolean("persistent")
    // force_login takes precedence over persistent: with both set, the result is
    // ConfigLoginForcePreLogin, which still receives persistent = true. Only without force_login
    // does persistent choose ConfigLoginPersistent.
    return when {
        // The force_login section goes through toSection, so every section default and error
        // applies to it.
        forceLogin != null -> ConfigLoginForcePreLogin(
            info,
            forceLogin.getAsJsonObject("section")?.toSection(),
            ArrayList(forceLogin.objects("urls_to_hide").map { parsePreLoginMatcher(it) }),
            check,
            persistent
        )
        persistent -> ConfigLoginPersistent(info, check)
        else -> ConfigLoginBase(info, check)
    }
}

/**
 * A script key wins over URL matching. In the URL form both matchers are optional, so an empty
 * object gives a check with two nulls.
 */
private fun JsonObject.toLoggedInCheck(): ConfigLoggedInCheck =
    if (has("script")) {
        ConfigLoggedInCheck.ConfigLoggedInCheckByScript(ConfigCheckByScript(getConfigString("script")))
    } else {
        ConfigLoggedInCheck.ConfigLoggedInCheckByUrl(
            getAsJsonObject("login_success")?.let { parsePreLoginMatcher(it) },
            getAsJsonObject("logout")?.let { parsePreLoginMatcher(it) }
        )
    }

/**
 * Every key is optional, and arguments follow ConfigStyle's constructor order. The two translucent
 * flags use optBooleanOrNull, so an absent key stays null.
 */
private fun JsonObject.toStyle() = ConfigStyle(
    optStringOrNull("global_background_color"),
    optStringOrNull("tab_bar_background_color"),
    optStringOrNull("tab_bar_selected_color"),
    optStringOrNull("tab_bar_unselected_color"),
    optStringOrNull("tab_bar_badge_color"),
    optStringOrNull("nav_bar_background_color"),
    optStringOrNull("nav_bar_title_color"),
    optStringOrNull("nav_bar_button_color"),
    optBooleanOrNull("tab_bar_translucent"),
    optBooleanOrNull("nav_bar_translucent"),
    optConfigFloat("nav_bar_title_image_width"),
    optConfigFloat("nav_bar_title_image_height"),
    optConfigFloat("nav_bar_side_margin"),
    optConfigFloat("nav_bar_button_width"),
    optConfigFloat("nav_bar_button_height"),
    optConfigFloat("nav_bar_button_margins"),
    optConfigFloat("nav_bar_button_spacing"),
    optStringOrNull("nav_bar_cart_button_text_color"),
    optConfigFloat("nav_bar_cart_button_font_size"),
    optConfigFloat("nav_bar_cart_button_text_top_offset"),
    optConfigFloat("nav_bar_title_font_size"),
    optConfigFloat("tab_bar_font_size"),
    optStringOrNull("side_menu_item_text_color"),
    optConfigFloat("side_menu_item_font_size"),
    optStringOrNull("side_menu_divider_color"),
    optStringOrNull("side_menu_background_color")
)
