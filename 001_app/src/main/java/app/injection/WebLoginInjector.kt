/*
 * Turns a Config into the injections a web view runs for login handling and page tweaks. These
 * cover finder scripts for login forms, submit listeners, biometric and username-prefill
 * injections, logged-in state checks, element hiding and CSS. The Config-driven create methods
 * return NoopInjection.INSTANCE when login data or the relevant flag is missing, so callers get an
 * Injection rather than null. jsFiles and cssFiles are state held between calls: replaceInjections
 * and saveInjections fill them, and getAllInjections turns them into asset injections, so it
 * returns an empty list until those have run. The companion builds the finder scripts and style
 * injections these methods share.
 */
package app.injection

import app.repository.Repository
import app.common.AppConstants
import biometrics.BiometricsManager
import app.config2.Config
import app.config2.ConfigLoggedInCheck.ConfigLoggedInCheckByScript
import app.config2.ConfigLoggedInCheck.ConfigLoggedInCheckByUrl
import app.config2.ConfigCssItem
import app.config2.ConfigLoginInfo
import app.config2.ConfigScript
import app.config2.ConfigScriptExecution
import app.config2.ConfigSelectorToRemove
import app.config2.ConfigUtils
import app.login.BiometricsLoginInjection
import app.login.BiometricsSessionInjection
import app.login.LoginInjection
import preferences.Preferences
import app.login.SubmitListenerInjection
import app.login.UsernameFillInjection
import app.section.web.MultiCallback
import api.ApiClient
import api.AppConfig
import app.tabbar.TabSelectionHandler

 class WebLoginInjector(
    private val assetsLoader: Repository,
    private val sessionStateRepository: ApiClient,
    @JvmField val loginInfoRepository: AppConfig,
    private val biometricsManager: BiometricsManager,
    private val biometricsStarterClient: Preferences
) :
    InjectionRepository {

    /**
     * Asset paths of scripts injected at Start, replaced as a whole by replaceInjections.
     */
    private val jsFiles = ArrayList<String>()
    /**
     * Asset paths of stylesheets, replaced as a whole by saveInjections and read by
     * getAllInjections.
     */
    private val cssFiles = ArrayList<String>()

    override fun filterInjections(scripts: List<ConfigScript>): ArrayList<ScriptInjection> =
        scripts.mapTo(ArrayList(scripts.size)) {
            ScriptInjection(
                script = it.body.script,
                type = when (ConfigScriptExecution.values()[ConfigUtils.decrement(it.execution)]) {
                    ConfigScriptExecution.BeforeLoading -> Injection.InjectionPhase.Start
                    ConfigScriptExecution.AfterLoading -> Injection.InjectionPhase.End
                    ConfigScriptExecution.Continuously -> Injection.InjectionPhase.Continuous
                }
            )
        }

    /**
     * Each LoginInjection gets its own JsInjectionSingleShot, so each stage's tab handler runs at
     * most once per instance. If login is enabled but getLoginData() returns null, the !! throws
     * NullPointerException.
     */
    override fun getInjections(config: Config): List<Injection> {
        val login = config.login
        return if (login != null && login.isEnabled()) {
            mutableListOf<Injection>().apply {
                add(
                    LoginInjection(
                        buildFindLoginElements(login.getLoginData()!!),
                        JsInjectionSingleShot(TabSelectionHandler(loginInfoRepository)),
                        loginInfoRepository
                    )
                )

                // This non-null check is what makes buildSecondStageSelector return a string for
                // the !! below.
                if (login.getLoginData()!!.authSelectorsSecondStage != null) {
                    add(
                        LoginInjection(
                            buildSecondStageSelector(login.getLoginData()!!)!!,
                            JsInjectionSingleShot(TabSelectionHandler(loginInfoRepository)),
                            loginInfoRepository
                        )
                    )
                }
            }
        } else {
            emptyList()
        }
    }

    /**
     * Always returns exactly two entries: the first-stage listener, then the second-stage
     * listener. A NoopInjection.INSTANCE stands in for either one that does not apply.
     */
    override fun getInjectionsFor(config: Config): ArrayList<Injection> {
        val injections = ArrayList<Injection>()
        val login = config.login
        val loginData = login?.getLoginData()

        // Missing login data counts as form detection being disabled, through the elvis fallback
        // to false.
        injections.add(
            if (login != null && loginData?.isFormDetectionEnabled ?: false)
                SubmitListenerInjection(
                    buildFindLoginElements(loginData!!),
                    JsInjectionSingleShot("window.FABuild.internal.addLoginSubmitListener()")
                )
            else
                NoopInjection.INSTANCE
        )

        // Added whenever second-stage selectors exist, without checking isFormDetectionEnabled.
        injections.add(
            if (loginData?.authSelectorsSecondStage != null)
                SubmitListenerInjection(
                    buildSecondStageSelector(loginData)!!,
                    JsInjectionSingleShot("window.FABuild.internal.addLoginSubmitListener()")
                )
            else
                NoopInjection.INSTANCE
        )

        return injections
    }

    override fun getAllInjections(): ArrayList<Injection> =
        run {
            val injections = ArrayList<Injection>()
            // Assets are read again on every call, so changes to jsFiles take effect on the next
            // call.
            for (js in jsFiles) {
                injections.add(
                    ScriptInjection(
                        script = assetsLoader.readAsset(js),
                        type = Injection.InjectionPhase.Start
                    )
                )
            }

            for (css in cssFiles) {
                // The style name is the lowercased file name up to its first dot. For example,
                // "styles/Main.Theme.css" gives "main", and the style element id becomes "main"
                // plus the fixed suffix.
                val styleName = css.lowercase().split("/").last()
                    .split("\\.".toRegex()).first()
                injections.add(createCssInjection(styleName, assetsLoader.readAsset(css)))
            }
            injections
        }

    /**
     * Builds a biometric session injection only when biometrics are enabled. canHavePasswordFill
     * is the inverse of login.isEnabled(), so it is true only when getInjections is not adding its
     * own LoginInjection entries.
     */
    override fun createSessionInjection(config: Config): Injection {
        val login = config.login
        val loginData = login?.getLoginData()
        return if (login != null && loginData?.isBiometricsEnabled ?: false) BiometricsSessionInjection(
            finder = buildFindLoginElements(loginData!!),
            nextUrl = buildSecondStageSelector(loginData),
            passwordFillInjection = JsInjectionSingleShot(TabSelectionHandler(loginInfoRepository)),
            loginButtonTapInjection = if (loginData.authSelectorsSecondStage != null)
                JsInjectionSingleShot(TabSelectionHandler(loginInfoRepository))
            else
                null,
            appConfig = loginInfoRepository,
            biometricsManager = biometricsManager,
            canHavePasswordFill = !(login.isEnabled())
        )
        else NoopInjection.INSTANCE
    }

    override fun createUrlInjection(config: Config): Injection {
        val login = config.login
        val loginData = login?.getLoginData()

        // Yields a username-fill injection only when the login data asks for the user name to be
        // pre-filled.
        return if (login != null && loginData != null && loginData.shouldPreFillUserName)
            UsernameFillInjection(
                buildFindLoginElements(loginData),
                if (loginData.shouldPreFillUserName) {
                    JsInjectionSingleShot(
                        MultiCallback(
                            this,
                        )
                    )
                } else {
                    JsInjectionSingleShot("")
                }
            )
        else
            NoopInjection.INSTANCE
    }

    /**
     * Returns Noop only when the login or its data is null. Unlike createSessionInjection, it does
     * not check the biometrics flag.
     */
    override fun createInjectionOfType(type: Int, config: Config): Injection {
        return config.login?.getLoginData()?.let {
            BiometricsLoginInjection(
                type,
                biometricsStarterClient,
                buildFindLoginElements(it),
                buildSecondStageSelector(it),
                JsInjectionSingleShot(TabSelectionHandler(loginInfoRepository)),
                if (it.authSelectorsSecondStage != null) JsInjectionSingleShot(
                    TabSelectionHandler(
                        loginInfoRepository
                    )
                )
                else null,
                loginInfoRepository,
                biometricsManager,
                canHavePasswordFill = !(config.login.isEnabled())
            )
        } ?: NoopInjection.INSTANCE
    }

    /**
     * The parameter shadows the constructor field of the same name. createInjection passes that
     * field in.
     */
    override fun createInjectionWithState(
        config: Config,
        sessionStateRepository: ApiClient
    ): Injection =
        config.login?.let {
            // URL checks compile the success and logout strings into patterns. Script checks use
            // the configured script, or the generic state call when it is empty. Any other check
            // kind gives Noop.
            when (val loggedInStateCheck = it.getLoggedInStateCheck()) {
                is ConfigLoggedInCheckByUrl -> UrlStateInjection(
                    loggedInStateCheck.loginSuccessCheck.toPattern(),
                    loggedInStateCheck.logoutCheck.toPattern(),
                    sessionStateRepository
                )

                is ConfigLoggedInCheckByScript -> {
                    val loginCheckByScript = loggedInStateCheck.scriptCheck
                    LoginStateInjection(
                        if (loginCheckByScript.script.isNotEmpty())
                            loginCheckByScript.script
                        else
                            "FABuild.internal.login.genericLoginState();",
                        sessionStateRepository
                    )
                }

                else -> NoopInjection.INSTANCE
            }
        } ?: NoopInjection.INSTANCE

    override fun createInjection(config: Config): Injection =
        createInjectionWithState(config, sessionStateRepository)

    /**
     * Reads its asset on each call; the same holds for getDefaultScript and getFallbackScript.
     */
    override fun getInitScript(): ScriptInjection =
        ScriptInjection(
            assetsLoader.readAsset("interface_login_state.js"),
            Injection.InjectionPhase.Start
        )

    override fun getDefaultScript(): ScriptInjection =
        ScriptInjection(
            assetsLoader.readAsset("interface.js"),
            Injection.InjectionPhase.Start
        )

    override fun getFallbackScript(): ScriptInjection =
        ScriptInjection(
            assetsLoader.readAsset("interface_exported_api.js"),
            Injection.InjectionPhase.Continuous
        )

    /**
     * Builds one continuous script per selector. Each script hides every matching element whose
     * own innerHTML, or the innerHTML of its first sub-selector match, contains the text as a
     * whole word, in any case. For example, selector "div.ad" with text "Sponsored" and no
     * sub-selector hides each div.ad whose HTML contains "sponsored".
     */
    override fun mergeInjections(selectors: List<ConfigSelectorToRemove>): ArrayList<ScriptInjection> {
        val injections = ArrayList<ScriptInjection>(selectors.size)
        for (selector in selectors) {
            val script: String = StringBuilder().let {
                val selectorToRemove = AppConstants.escape(selector.selectorToRemove)
                val subSelector = selector.subSelectorToCheck
                // The text is matched as it is written: its regex characters are escaped.
                val textToCheck = selector.innerHtmlToCheck.replace(Regex("[\\\\^$.*+?()\\[\\]{}|/]"), "\\\\$0")
                it.append("var elems = document.querySelectorAll('$selectorToRemove');")
                it.append("elems.forEach(function(elem) {")

                when {
                    subSelector.isEmpty() -> {
                        it.append(
                            when {
                                // With neither a sub-selector nor text, every element the selector
                                // matches is hidden.
                                textToCheck.isEmpty() -> "if (true) {"
                                else -> "if (/\\b$textToCheck\\b/i.test(elem.innerHTML)) {"
                            }
                        )
                    }

                    else -> {
                        it.append("var sub = elem.querySelector('${AppConstants.escape(subSelector)}');")
                        it.append(
                            when {
                                // With a sub-selector but no text, an element is hidden as soon as
                                // it contains a match for the sub-selector.
                                textToCheck.isEmpty() -> "if (!!sub) {"
                                else -> "if (!!sub && /\\b$textToCheck\\b/i.test(sub.innerHTML)) {"
                            }
                        )
                    }
                }

                // Closes the if block and the forEach callback, then the forEach call. The
                // 'important' priority makes display none win over ordinary page rules.
                it.append(
                    "elem" + ".style.setProperty('display', 'none', 'important'); }" +
                            "})"
                )
            }.toString()
            injections.add(
                ScriptInjection(
                    script,
                    Injection.InjectionPhase.Continuous
                )
            )
        }

        return injections
    }

    /**
     * All items are joined with spaces into one stylesheet. The empty name gives the unsuffixed
     * id, so every call shares that one style element.
     */
    override fun combineScripts(css: List<ConfigCssItem>): ScriptInjection =
        createCssInjection("", css.joinToString(" ", transform = cssRule))

    override fun saveInjections(list: ArrayList<String>) {
        cssFiles.clear()
        cssFiles.addAll(list)
    }

    override fun replaceInjections(list: ArrayList<String>) {
        jsFiles.clear()
        jsFiles.addAll(list)
    }

    internal companion object {
        /**
         * Because of the id check in the script, the first style with a given id stays in place:
         * repeated continuous runs add nothing, and later CSS under the same id is not applied to
         * that page.
         */
        fun createCssInjection(name: String, css: String): ScriptInjection {
            val id = if (name.isNotEmpty()) "$name-FollowAnalytics-added-CSS" else
                "FollowAnalytics-added-CSS"
            // The CSS is escaped before it is placed inside the JavaScript template literal below.
            val css = AppConstants.escape(css)

            val js = """
            if (!document.querySelector('#$id')) {
                var style = document.createElement('style');
                style.type = 'text/css';
                style.setAttribute('id', '$id');
                style.innerHTML = `$css`;
                var firstElementChild = document.firstElementChild;
                if(firstElementChild){
                    firstElementChild.appendChild(style);
                }
            }
        """

            return ScriptInjection(
                js,
                Injection.InjectionPhase.Continuous
            )
        }

        /**
         * Without first-stage selectors, this falls back to the generic element search. With them,
         * require throws IllegalArgumentException if the form or submit selector is empty, or if
         * both username and password are empty; a null password counts as empty.
         */
        private fun buildFindLoginElements(
            loginData: ConfigLoginInfo
        ): String = loginData.authSelectorsFirstStage?.run {
            require(formSelector.isNotEmpty() && (passwordFieldSelector?.isNotEmpty() ?: false || usernameFieldSelector.isNotEmpty()) && submitButtonSelector.isNotEmpty()) {
                "Config has partial selectors for the first stage login. Form, submit button, login/password/both are required."
            }
            """
            window.FABuild.internal.findLoginElementsFromSelectors("${AppConstants.escape(formSelector)}", "${AppConstants.escape(usernameFieldSelector)}", ${passwordFieldSelector?.let { "\"${AppConstants.escape(it)}\"" } ?: "null"}, "${AppConstants.escape(submitButtonSelector)}")
        """.trimIndent()
        } ?: "window.FABuild.internal.findLoginElements();"

        /**
         * Returns null when there is no second stage. Otherwise the script passes null for the
         * username, and the password selector is used unchecked, even if it is empty.
         */
        private fun buildSecondStageSelector(loginData: ConfigLoginInfo): String? =
            loginData.authSelectorsSecondStage?.run {
                """
                 window.FABuild.internal.findLoginElementsFromSelectors("${AppConstants.escape(formSelector)}", null, "${AppConstants.escape(passwordFieldSelector)}", "${AppConstants.escape(submitButtonSelector)}")
         """.trimIndent()
            }
    }
}

/** A stylesheet item as its CSS rule, through NameValueFormatter. */
private val cssRule: (ConfigCssItem) -> CharSequence = { NameValueFormatter.formatter.invoke(it) as String }
