/*
 * Holds a script, its optional execution value and a label. from builds one from a RawScript,
 * using the file path as the label.
 */
package com.mivario.mobile.support.yaml.v3

import com.mivario.mobile.support.yaml.raw.RawScript

data class ScriptV3 (
    val label : String = "",
    val script : String,
    val execution : String?
){

    companion object{

        fun from(rawScript : RawScript) : ScriptV3{

            return ScriptV3(
                label = "path = '${rawScript.path}'",
                script = rawScript.script,
                execution = rawScript.execution,
                )
        }

    }

}
