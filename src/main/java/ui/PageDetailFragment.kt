package ui

/**
 * A CMS page by id ("pageId", "pageTitle"): the post detail screen already loads and renders pages
 * for these arguments, so the page list opens it under this name.
 */
typealias PageDetailFragment = app.ui.PostDetailFragment
