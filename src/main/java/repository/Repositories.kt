package repository

// Older name of the bookmark repository in api.requests.
typealias BookmarkRepository = api.requests.BookmarkRepository
