/*
 * A typed list of SettingsDataItem entries, with no added members.
 */
package app.obrilix.android.network.models.settings

class SettingsData : ArrayList<SettingsDataItem>()
