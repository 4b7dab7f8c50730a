package com.mivario.mobile.support.yaml.js

/**
 * Builds JavaScript snippets by pasting Kotlin values into the script text; the CSS is escaped for
 * the template literal that holds it (backslash, backtick and dollar-brace). The section
 * script assigns document.onreadystatechange, replacing any earlier handler. It adds the class in
 * both the 'interactive' and 'complete' states. Index -1 gives 'fa-section-login' and 3 gives
 * 'fa-section-3'. The CSS guard matches ids by substring, so it finds the style whose id starts
 * with '#'.
 */
internal object BasicScripts {
        /**
         * Script that waits the document load then add a section-specific CSS class
         * into the document body.
         * @param index the current section index, -1 for the login section.
        */
        fun getSectionIndexCssClassScript(index: Int): String = // language=js
            """
            document.onreadystatechange = () => {
                const states = ['interactive', 'complete'];
                if(states.includes(document.readyState)) {
                    const body = document.querySelector('body');
                    if(body) {
                        body.classList.add('fa-section-${if (index == -1) "login" else index}');
                    }
                }
            }
        """.trimIndent()

        /**
         * Script that creates a style tag and inject into the webpage, unless it was already added.
         * @param css: String content of the css style inside a CSS tag.
         * @return a JavaScript snippet.
         */
        fun getCustomCssInjectionScript(css: String): String = // language=js
            """
            if (!document.querySelector('style[id*=FollowAnalytics-custom-added-CSS]')) {
                var style = document.createElement('style');
                style.type = 'text/css';
                style.setAttribute('id', '#FollowAnalytics-custom-added-CSS');
                style.innerHTML = `${escapeTemplateLiteral(css).trimIndent()}`;
                var firstElementChild = document.firstElementChild;
                if(firstElementChild){
                    firstElementChild.appendChild(style);
                }
            }
        """

        /** Escapes text for a JS template literal: backslash, backtick and dollar-brace. */
        fun escapeTemplateLiteral(text: String): String =
            text.replace("\\", "\\\\").replace("`", "\\`").replace("\${", "\\\${")
}
