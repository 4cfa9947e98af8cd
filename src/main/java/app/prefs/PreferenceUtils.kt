package app.prefs

/** The shared-preferences store under the name MultisiteLaunchRunnable imports. */
typealias PreferenceUtils = storage.Prefs
