package com.mivario.mobile.support.yaml.exported

/**
 * This type is the description of the YAML file loader. As we are able to load files in multiple ways, this type
 * is the one which separates classes which load files from the implementation of the builder.
 */
fun interface FileLoader {
    /**
     * Returns the content of the file at the given path as one string.
     */
    fun loadFrom(filepath: String): String
}
