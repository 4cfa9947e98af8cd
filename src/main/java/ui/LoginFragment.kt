package ui

/** The login screen; the premium access gate opens it under this name. */
typealias LoginFragment = app.ui.LoginFragment
