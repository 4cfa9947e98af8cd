/*
 * Declares an empty class with no properties or methods, so instances carry nothing.
 */
package app.obrilix.android.network.models.defaultData

class DataWhiteLabelFeature
