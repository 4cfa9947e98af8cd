/** The shared-preferences store and call wrapper under the root-package name callers import. */
typealias StorageUtils = storage.Prefs
