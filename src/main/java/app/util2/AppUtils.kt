package app.util2

/** The repository base under the name four repositories extend. */
typealias AppUtils = base.BaseRepository
