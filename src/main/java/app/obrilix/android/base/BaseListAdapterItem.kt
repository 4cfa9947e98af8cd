/*
 * Empty marker interface giving list adapter items one shared type.
 */
package app.obrilix.android.base

interface BaseListAdapterItem
