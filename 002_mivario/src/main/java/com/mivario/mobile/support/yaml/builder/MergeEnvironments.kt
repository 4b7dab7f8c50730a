/*
 * Merges several configuration environments into one and builds the output from the result. The
 * dash-separated name is first checked against the known merged names, then each part is looked up
 * in the config, and the matches are folded left to right before buildOutput runs.
 */
package com.mivario.mobile.support.yaml.builder

import com.google.gson.JsonObject
import com.mivario.mobile.support.yaml.exeptions.ConfigExceptionGenerator
import com.mivario.mobile.support.yaml.raw.Environment

/**
 * Merges the environments named in [environmentNames] (separated by "-") and builds the result from them.
 */
suspend fun InternalConfigBuilderImpl.mergeEnvironments(environmentNames: String): JsonObject {
  val mergedNames = mergedEnvironmentNames
  if (environmentNames !in mergedNames) {
    throw ConfigExceptionGenerator.environmentNameNotFound(environmentNames, mergedNames)
  }

  // Parts with no matching environment are dropped; if none match, reduce throws on the empty
  // list.
  val environments = environmentNames.split("-").mapNotNull { environmentName ->
    config.environments.find { environment ->
      environment.name == environmentName
    }
  }
  // In each sum the later environment's entries come first, and a later non-null output replaces
  // an earlier one. sourceName survives only while output stays null, preferring the later value.
  // For example, "a-b" with both outputs null keeps b's sourceName, or a's if b has none.
  val mergedEnvironment = environments.reduce { previous, environment ->
    val output = environment.output ?: previous.output
    Environment(
      name = "",
      placeholders = environment.placeholders + previous.placeholders,
      cssSources = environment.cssSources + previous.cssSources,
      jsSources = environment.jsSources + previous.jsSources,
      dimension = "",
      output = output,
      sourceName = if (output == null) environment.sourceName ?: previous.sourceName else null
    )
  }

  return buildOutput(mergedEnvironment)
}
