/*
 * Runs one of two click actions, chosen by kind, with its inputs passed as five untyped slots that
 * each branch casts to the types it needs. Kind 0 turns a tapped page entry into fragment
 * arguments. It then pushes either a custom post list or a post detail screen onto HomeActivity.
 * Any other kind validates the first and last name fields held in Compose state, hides the
 * keyboard and sends the new names through the cart view model. A slot holding the wrong type
 * throws ClassCastException when its branch casts it.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import app.obrilix.android.network.models.pagesData.PagesDataItem
import app.obrilix.android.ui.activities.HomeActivity
import app.viewmodels.CartViewModel
import com.obvomex.baselibrary.custompages.AMSPageListValue

/**
 * Slot meaning depends on kind. For 0 the slots are the page list fragment, the tapped item, its
 * id and two item lists. For any other value they are two error flags, two name states and the
 * edit profile fragment.
 */
class ProfileActionRunner(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int,
) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // Opens the listing or detail screen for the tapped page entry
                val fragment = first as PageListFragment
                val item = second as AMSPageListValue
                val itemIdFinal = third as String
                val bundle = Bundle()
                // Taxonomy entries open a filtered post list. The URL appends the post type, the
                // rest base as the query key, then the id and title, as in
                // base/books?genre=7&taxonomy_title=Fiction.
                if (fragment.itemType.isNotEmpty() && fragment.itemType == "taxonomy")
                {
                    val categoryFragment = CustomPostListFragment()
                    bundle.putString("slug", fragment.slug)
                    bundle.putString("postTitle", item.itemTitle)
                    bundle.putString("rest_base", fragment.postType)
                    bundle.putString("taxonomy", fragment.restBase)
                    bundle.putString("id", itemIdFinal)
                    bundle.putString(
                        "url",
                        fragment.defaultData.api_version_info?.api_ams_wc_get_custom_posts?.apiUrl!! + "/" + fragment.postType + "?" + fragment.restBase + "=" + itemIdFinal + "&taxonomy_title=" + item.itemTitle
                    )
                    categoryFragment.arguments = bundle
                    (fragment.requireActivity() as HomeActivity).addFragment(categoryFragment, true)
                }
                else
                {
                    //navigating to post detail page
                    val postFragment = PostDetailFragment()
                    // The id and title used below come from the first page-list value, or from the
                    // first pages data item when that list is empty. If both lists are empty,
                    // indexing throws IndexOutOfBoundsException.
                    val clickedPos = fourth as ArrayList<AMSPageListValue>
                    val clickedPosition = fifth as ArrayList<PagesDataItem>
                    // Tags and menus open the detail screen in custom-API mode, identified by id
                    // and custom title rather than by postId.
                    if (fragment.restBase == "tags" || fragment.restBase == "menus") {
                        bundle.putBoolean("custom_api", true)
                        bundle.putString("post_type", fragment.postType)
                        bundle.putString("rest_base", fragment.restBase)
                        bundle.putString("id", if (clickedPos.isEmpty()) clickedPosition[0].id.toString() else clickedPos[0].itemId)
                        bundle.putString("customTitle", if (clickedPos.isEmpty()) clickedPosition[0].title.toString() else clickedPos[0].itemTitle)
                        bundle.putBoolean("custom_api_page", true)
                    } else if (fragment.slug == "category") {
                        val categoryFragment = CustomPostListFragment()
                        bundle.putString("slug", fragment.slug)
                        bundle.putString("postTitle", item.itemTitle)
                        bundle.putString("rest_base", fragment.postType)
                        bundle.putString("post_type", fragment.postType)
                        bundle.putString("taxonomy", fragment.restBase)
                        bundle.putString("id", itemIdFinal)
                        // Non-post item types query the custom-posts endpoint under the post type.
                        // Posts, or an empty type, use the blogs endpoint. Both filter by
                        // categories=id and pass the title.
                        if (fragment.itemType.isNotEmpty() && fragment.itemType != "posts")
                            bundle.putString("url", fragment.defaultData.api_version_info?.api_ams_wc_get_custom_posts?.apiUrl!! + "/" + fragment.postType + "?" + "categories" + "=" + itemIdFinal + "&category_title=" + item.itemTitle)
                        else
                            bundle.putString("url", fragment.defaultData.api_version_info?.api_ams_wc_get_blogs?.apiUrl!! + "?" + "categories" + "=" + itemIdFinal + "&category_title=" + item.itemTitle)

                        categoryFragment.arguments = bundle
                        (fragment.requireActivity() as HomeActivity).addFragment(categoryFragment, true)
                        // Returning here keeps the post detail push below from also running.
                        return
                    }
                    else {
                        // Plain posts open the detail screen by postId, with fromPost set.
                        bundle.putBoolean("fromPost", true)
                        bundle.putString("postId", itemIdFinal)
                        bundle.putString("postTitle", (if (clickedPos.isEmpty()) clickedPosition[0].title else clickedPos[0].itemTitle).toString())
                    }
                    // Reached by both the tags/menus case and the plain-post case.
                    postFragment.arguments = bundle
                    (fragment.requireActivity() as HomeActivity).addFragment(postFragment, true)
                }
            }
            else -> {
                // Validates the name fields and submits the profile update
                val checkFullName = first as MutableState<Boolean>
                val checkLastName = second as MutableState<Boolean>
                // Both error flags are cleared first, so an earlier error disappears once its
                // field is filled. At most one flag is set again below, and the first name is
                // checked before the last name.
                checkFullName.value = false
                checkLastName.value = false
                val firstNameState = third as MutableState<TextFieldValue>
                if (firstNameState.value.text.isEmpty()) {
                    checkFullName.value = true
                } else {
                    val lastNameState = fourth as MutableState<TextFieldValue>
                    if (lastNameState.value.text.isEmpty()) {
                        checkLastName.value = true
                    } else {
                        val fragment = fifth as EditProfileFragmentCompose
                        val view = fragment.view
                        // Hiding the keyboard needs both the fragment's view and its activity. If
                        // either is missing this step is skipped, but the update still goes ahead.
                        if (view != null) {
                            val activity = fragment.activity
                            if (activity != null) {
                                val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                                inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
                            }
                        }
                        val firstName = firstNameState.value.text
                        val lastName = lastNameState.value.text
                        // The progress bar is shown before the login check, so it appears even
                        // when no request follows.
                        fragment.binding.progressBar.visibility = View.VISIBLE

                        val loginData = fragment.loginData
                        if (loginData != null) {
                            val viewModel = fragment.viewModel as CartViewModel
                            val apiUrl = fragment.defaultData.api_version_info?.api_ams_wc_get_user_profile?.apiUrl!!
                            // Forms the authorization header, as in "Bearer abc123".
                            val token = loginData.token_type + " " + loginData.access_token
                            val fields = HashMap<String, String>()
                            fields["first_name"] = firstName
                            fields["last_name"] = lastName
                            // Only the first and last names are sent. Other profile fields are not
                            // part of this request.
                            viewModel.startCartRequest(apiUrl, token, fields)
                        }
                    }
                }
            }
        }
    }
}
