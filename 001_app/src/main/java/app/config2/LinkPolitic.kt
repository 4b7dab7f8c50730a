package app.config2

/** A link presentation code: 1 current web view, 2 modal web view, 3 in-app browser, 4 outside the app. */
typealias LinkPolitic = Int
