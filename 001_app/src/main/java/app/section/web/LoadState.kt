/*
 * The LOADING values differ by source, URL or HTML, and by whether they are native.
 */
package app.section.web

/**
 * Where a web section is in loading its page or a native view.
 */
enum class LoadState {
  NOT_LOADED,
  LOADING_URL,
  LOADING_HTML,
  LOADING_NATIVE_URL,
  LOADING_NATIVE_HTML
}
