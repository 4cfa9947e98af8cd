package utils

/** The shared-preferences store and call wrapper under the name this package's callers import. */
typealias StorageUtils = storage.Prefs
