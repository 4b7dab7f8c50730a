/*
 * States whether the app can be updated remotely, and links the "conf_file_url" only when
 * "auto_conf_polling" is true.
 */
package com.mivario.mobile.support.md.generator.blocks

import com.mivario.mobile.support.md.generator.MarkdownBlock
import com.mivario.mobile.support.md.getH1
import com.mivario.mobile.support.md.getLink
import com.google.gson.JsonObject

class RemoteConfigBlock(private val config: JsonObject) : MarkdownBlock() {

    override fun generate() {
        // Both keys are read unconditionally, so the config is expected to hold them. The URL is
        // read even when polling is off, but it is then not shown.
        val confFileUrl: String = config.get("conf_file_url").asString
        val autoConfPolling = config.get("auto_conf_polling").asBoolean
        add(getH1("Remote configuration"))
        add("\n")
        if (autoConfPolling) {
            add("The application can be updated remotely using an update of the file at this url:\n\n")
            add(getLink(confFileUrl))
        } else {
            add("The application **CAN'T** be updated remotely")
        }
        add("\n\n")
    }

}
