package repository

/** The one repository base under the name this package's callers import. */
typealias BaseRepository = base.BaseRepository
