/*
 * Empty interfaces that group key categories by name; neither Keys nor any of its fourteen nested
 * interfaces declares a member.
 */
package app.obrilix.android.utililty

interface Keys {

    interface ViewType

    interface CategoryShapes

    interface AppType

    interface AppProductType

    interface Api

    interface LayoutAlignmentTypes

    interface Fragments

    interface Codes

    interface Extras

    interface SocialLoginIconsTypes

    interface CustomFieldDataTypes

    interface AdvertisementType

    interface Prefs

    interface Sorting
}
