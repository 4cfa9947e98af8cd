package app.obrilix.android.network.models.countries

/**
 * One country with its states, under the name the profile screen uses.
 */
typealias Countries = CountryDataItem
