package repository

// Older names of the bookmark repository in api.requests (api, database, network manager).
typealias BookmarkRepository = api.requests.BookmarkRepository2
typealias PostRepository2 = api.requests.BookmarkRepository2
