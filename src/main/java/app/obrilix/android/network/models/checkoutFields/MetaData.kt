/*
 * Gives a list of metadata key-value pairs its own type name.
 */
package app.obrilix.android.network.models.checkoutFields

class MetaData : ArrayList<MetaDataField>()
