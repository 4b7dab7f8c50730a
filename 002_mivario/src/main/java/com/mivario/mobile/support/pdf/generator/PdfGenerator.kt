/*
 * Turns a markdown file into a PDF by building a pandoc command from the shared companion config
 * and passing it to executeShell.
 */
package com.mivario.mobile.support.pdf.generator

import com.mivario.mobile.support.shell.executeShell

class PdfGenerator {

    fun generatePdf(markdownPath: String, pdfPath: String) {
        val command = with(mutableListOf<String>()) {
            add(config.pandoc)
            // The engine flag is added only when pdfEngine is set; otherwise no such flag is
            // passed.
            config.pdfEngine?.let { add("--pdf-engine=$it") }
            add(markdownPath)
            add("-o")
            add(pdfPath)
            this
        }.toList()
        executeShell(command)
    }

    class Config internal constructor() {
        var pandoc = "pandoc"
        var pdfEngine: String? = null
    }

    companion object {
        var config = Config()
            private set

        fun dropConfigToDefault() {
            config = Config()
        }
    }
}
