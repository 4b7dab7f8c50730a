/*
 * Script callback that ignores both its result string and callback.
 */
package com.mivario.orchestra

import app.injection.ScriptCallback

internal object NoOpCallback : (String, ScriptCallback) -> Unit {

    override fun invoke(result: String, callback: ScriptCallback) {}
}
