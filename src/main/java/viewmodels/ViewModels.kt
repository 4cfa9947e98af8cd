package viewmodels

// Older names of view models in app.viewmodels.
typealias ProductViewModel = app.viewmodels.ProductViewModel
typealias UserProfileViewModel = app.viewmodels.ProfileEditViewModel
typealias PostViewModel = app.viewmodels.PostViewModel2
