/*
 * Gives a list of CountryDataItem its own named type, adding no members to ArrayList.
 */
package app.obrilix.android.network.models.countries

class CountryData : ArrayList<CountryDataItem>()
