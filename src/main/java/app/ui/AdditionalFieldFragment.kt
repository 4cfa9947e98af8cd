/*
 * Builds a checkout screen of extra order fields from the cached checkout field list, adding one
 * view per field according to its type and writing what the user enters back into that field's
 * value. If no field list is cached, it shows a single note box instead. The submit button
 * collects the values by field name, saves them as string pairs, and then either goes straight to
 * the shipping method step for a guest, or sets auth cookies, fetches the profile with the locally
 * stored billing and shipping data, saves it and then opens that step. The flags isLoaderShowing,
 * wasDataLoaded and wasUserFetched are shared by the click handler and every observer. They stop a
 * second submit while a request runs, and they decide which emitted results still act.
 */
package app.ui

import android.app.Application
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.ui.graphics.toArgb
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LifecycleOwner
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentAdditionalFieldBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.checkoutFields.CheckoutFieldData
import app.obrilix.android.network.models.checkoutFields.CustomCheckoutField
import app.obrilix.android.network.models.checkoutFields.MultipleOptionData
import app.obrilix.android.network.models.checkoutFields.MetaDataField
import app.theme.hideKeyboard
import app.theme.showSnackbar
import com.google.gson.Gson
import app.obrilix.android.network.models.defaultData.DefaultData
import app.obrilix.android.network.models.login.LoginData
import base.BaseFragment
import core.BaseRepository
import api.requests.AccountApiHolder
import app.viewmodels.AccountViewModel
import app.viewmodels.CheckoutAddressViewModel
import app.viewmodels.RewardPointsViewModel
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.titlebar.AMSTitleBarListener
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import com.obvomex.baselibrary.utils.AMSViewUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * AccountViewModel runs the cookie and profile requests, through the AccountApiHolder built in
 * getRepository.
 */
class AdditionalFieldFragment :
    BaseFragment<AccountViewModel, FragmentAdditionalFieldBinding, AccountApiHolder>() {
    /**
     * Set in onViewCreated. Its api_version_info supplies the URLs for both submit requests, so it
     * must be loaded before the button can be tapped.
     */
    private lateinit var defaultData: DefaultData
    /**
     * A null value means no one is logged in. fetchAuthCookies then skips every request.
     */
    private var loginData: LoginData? = null
    /**
     * When this is null or has no additional field list, the fallback note box is used. The field
     * objects in it are changed in place by the input listeners and read again at submit.
     */
    private var checkoutFields: CheckoutFieldData? = null
    /**
     * True from a submit until that submit ends in success or failure. Cookie success only moves
     * on to the profile request while it is set, and address success only closes the screen while
     * it is set.
     */
    private var wasDataLoaded: Boolean = false
    /**
     * Cleared by each submit. The first profile emission after a submit sets it again.
     */
    private var wasUserFetched: Boolean = false
    /**
     * Blocks a second submit while requests run. The failure and error observers only show a
     * message while it is set, so an old value held by an observable does not produce a snackbar.
     */
    private var isLoaderShowing: Boolean = false
    private var fontScale: Float = 0f
    /**
     * Both view models are scoped to the activity, so their state is shared with the other screens
     * of that activity.
     */
    private val addressViewModel by activityViewModels<CheckoutAddressViewModel>()
    private val sharedViewModel by activityViewModels<RewardPointsViewModel>()
    /**
     * The theme colours are read once, when the fragment object is created.
     */
    private val defaultBackgroundColor = AMSThemeColorUtils.getDefaultBackgroundColor()
    private val defaultPrimaryColor = AMSThemeColorUtils.getDefaultPrimaryColor()
    private val defaultSecondaryColor = AMSThemeColorUtils.getDefaultSecondaryColor()

    override fun inflateBinding(
        inflater: LayoutInflater, container: ViewGroup?
    ): FragmentAdditionalFieldBinding {
        return FragmentAdditionalFieldBinding.inflate(inflater, container, false)
    }

    override fun getViewModelClass(): Class<AccountViewModel> {
        return AccountViewModel::class.java
    }

    /**
     * Each call builds a new repository around an API instance made by remoteDataSource.
     */
    override fun getRepository(): BaseRepository {
        return AccountApiHolder(remoteDataSource.buildApi(ApiInterface::class.java))
    }

    override fun getApplication2(): Application {
        return requireActivity().application
    }

    /**
     * Shows the form and the button and hides the no-internet image. onRelease does the reverse.
     */
    override fun onInitialize() {
        binding.ivNoInternet.visibility = View.GONE
        binding.nestedScrollView.visibility = View.VISIBLE
        binding.amsButton.visibility = View.VISIBLE
    }

    override fun onRelease() {
        binding.ivNoInternet.visibility = View.VISIBLE
        binding.nestedScrollView.visibility = View.GONE
        binding.amsButton.visibility = View.GONE
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both values come from the ApiData cache. loginData decides later whether submit takes
        // the logged-in path or the guest path.
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        loginData = ApiData.getInstance().getLoginData(requireContext())

        binding.amsTitleBar.apply {
            setTitleBarStaticHeading(getString(R.string.additionInfoTitle))
            setTitleBarListener(object : AMSTitleBarListener {
                override fun onClickLeftIcon() {
                    hideKeyboard()
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }

                override fun onClickRightIcon() {

                }

                override fun onImageLoaded(status: Boolean) {}
            })
        }

        binding.clParent.setBackgroundColor(defaultBackgroundColor.toArgb())
        // This runs before the field rows below are added, so it only reaches views from the
        // inflated layout.
        if (AMSFontUtils.getHasDynamicFonts()) {
            applyTypefaceToChildren(binding.root)
        }

        checkoutFields = ApiData.getInstance().getCheckoutFields(requireContext())

        val fields = this@AdditionalFieldFragment.checkoutFields?.checkout_additional_fields

        val secondaryColor = defaultSecondaryColor

        // Fallback case: the built-in text area is shown, and at submit its text is sent under the
        // key order_note.
        if (fields == null) {
            binding.llContainer.visibility = View.GONE

            val tAreaBinding = binding.layoutCustomFieldTextArea
            tAreaBinding.llTextAreaParent.visibility = View.VISIBLE
            // The layout also holds a textarea field's own label and box, unused here.
            listOf(R.id.tv_label, R.id.et).forEach { tAreaBinding.root.findViewById<View>(it).visibility = View.GONE }

            // The translated text arrives through the callback, and the label and hint are only
            // set when it does.
            AMSLanguageUtils.downloadLanguageStaticModel(
                staticText = getString(R.string.txtAdditionalInfo)
            ) {
                tAreaBinding.tvLabel.text = it
            }

            tAreaBinding.tvLabel.setTextColor(secondaryColor.toArgb())

            AMSLanguageUtils.downloadLanguageStaticModel(
                staticText = getString(R.string.txtNote)
            ) {
                tAreaBinding.etValue.hint = it

            }
        } else {
            this@AdditionalFieldFragment.checkoutFields?.checkout_additional_fields?.let { fields ->
                binding.llContainer.visibility = View.VISIBLE
                binding.layoutCustomFieldTextArea.llTextAreaParent.visibility = View.GONE

                // Each field is dispatched on its exact type string. A type not listed here adds
                // no view, but its existing value is still sent at submit if it is not null.
                fields.forEach { field ->
                    when (field.type) {
                        "text" -> {
                            // Text and password fields share one helper. The keyboard is chosen
                            // there from the custom field's own type.
                            addTextInputField(field) { field.value = it }
                        }

                        "password" -> {
                            addTextInputField(field) { field.value = it }
                        }

                        "heading" -> {
                            // A heading only displays text. The untranslated name is shown first
                            // and is replaced only by a non-empty translation. It never sets a
                            // value.
                            val tv = addFieldView(R.layout.layout_custom_field_heading)
                            val tv1 = tv.findViewById<TextView>(R.id.tv_heading)

                            tv1.text = field.getCustomField(requireContext()).fieldName

                            AMSLanguageUtils.downloadLanguageModel(
                                modelName = field.getCustomField(requireContext()).fieldName
                            ) {
                                if (it.isNotEmpty()) {
                                    tv1.text = it
                                }
                            }

                            tv1.setTextColor(defaultPrimaryColor.toArgb())

                        }

                        "select" -> {
                            // The translated name is placed as the text of the dropdown itself, so
                            // it shows until an option is picked.
                            val view = addFieldView(R.layout.layout_custom_field_spinner)
                            val tv = view.findViewById<AutoCompleteTextView>(R.id.spinner_field)

                            tv.setTextColor(defaultPrimaryColor.toArgb())

                            AMSLanguageUtils.downloadLanguageModel(
                                modelName = field.getCustomField(requireContext()).fieldName
                            ) {
                                if (it.isNotEmpty()) {
                                    tv.setText(it)
                                }
                            }

                            // A field without options gets an empty list, so its dropdown opens
                            // with nothing to pick.
                            val options =
                                field.options ?: ArrayList()
                            val adapter = FontArrayAdapter(
                                requireContext(), R.layout.layout_spinner_item, options
                            )
                            // The value stored is the adapter item at the picked position, which
                            // is the option object itself.
                            tv.setOnItemClickListener { parent, _, position, _ ->
                                field.value = parent.getItemAtPosition(position)
                            }
                            tv.setAdapter(adapter)
                            adapter.notifyDataSetChanged()
                            // Returning false lets the normal touch handling run after the
                            // dropdown is opened.
                            tv.setOnTouchListener { _, _ ->
                                tv.showDropDown()
                                false
                            }
                        }

                        "multiselect" -> {
                            val view = addFieldView(R.layout.layout_custom_field_multi_select)
                            val tv = view.findViewById<TextInputLayout>(R.id.tv_layout)
                            val et = view.findViewById<EditText>(R.id.et)

                            AMSLanguageUtils.downloadLanguageModel(
                                modelName = field.getCustomField(requireContext()).fieldName
                            ) {
                                if (it.isNotEmpty()) {
                                    tv.hint = it

                                }
                            }
                            tv.setHintTextColor(ColorStateList.valueOf(secondaryColor.toArgb()))
                            et.setTextColor(defaultPrimaryColor.toArgb())
                            // The raw name is set after the translation is requested. It stays
                            // unless the translation callback runs after this line.
                            tv.hint = field.getCustomField(requireContext()).fieldName

                            // Each option is wrapped as unselected. The listener gets a new list
                            // on each click, but the wrapper objects inside it are the same ones
                            // every time.
                            val options = field.options as ArrayList<String>? ?: ArrayList()
                            val options1 = options.mapTo(ArrayList()) { o -> MultipleOptionData(o, false) }

                            // The multi-choice dialog is opened by OptionSearchClickListener. The
                            // values it returns become field.value.
                            et.setOnClickListener {
                                OptionSearchClickListener(
                                    et, ArrayList<Any?>(options1), this@AdditionalFieldFragment, { selectedValues ->
                                    field.value = selectedValues
                                }, 0).onClick(it)
                            }
                        }

                        "date" -> {
                            val view = addFieldView(R.layout.layout_custom_field_date)
                            val tv = view.findViewById<TextInputLayout>(R.id.tv_layout)
                            val date = view.findViewById<TextInputEditText>(R.id.et)

                            tv.setHintTextColor(ColorStateList.valueOf(secondaryColor.toArgb()))
                            date.setTextColor(defaultPrimaryColor.toArgb())

                            AMSLanguageUtils.downloadLanguageModel(
                                modelName = field.getCustomField(requireContext()).fieldName
                            ) {
                                if (it.isNotEmpty()) {
                                    date.hint = it
                                    tv.hint = it
                                }
                            }

                            // TYPE_NULL keeps the soft keyboard from opening. The value can only
                            // be entered through the picker.
                            date.inputType = InputType.TYPE_NULL
                            // A tap and a gain of focus both open the picker. The first tap on an
                            // unfocused box can trigger both listeners.
                            date.setOnClickListener {
                                showDatePicker { selectedDate ->
                                    date.setText(selectedDate)
                                    field.value = selectedDate
                                }
                            }

                            // The keyboard is hidden on both gaining and losing focus.
                            date.setOnFocusChangeListener { _, hasFocus ->
                                hideKeyboard()

                                if (hasFocus) {
                                    showDatePicker { selectedDate ->
                                        date.setText(selectedDate)
                                        field.value = selectedDate
                                    }
                                }
                            }
                        }

                        "radio" -> {
                            // The label gets the translated name, and each option becomes a
                            // RadioButton appended in list order.
                            val view = addFieldView(R.layout.layout_custom_field_rb)
                            val tv = view.findViewById<TextView>(R.id.tv_label)
                            val rbgrp = view.findViewById<RadioGroup>(R.id.rb_grp)

                            tv.setTextColor(secondaryColor.toArgb())

                            AMSLanguageUtils.downloadLanguageModel(
                                modelName = field.getCustomField(requireContext()).fieldName
                            ) {
                                if (it.isNotEmpty()) {
                                    tv.text = it
                                }
                            }
                            val options = field.options
                            options?.forEach {
                                val rbItem = RadioButton(requireContext())
                                // A generated id is needed because RadioGroup tracks its checked
                                // button by view id.
                                rbItem.id = View.generateViewId()
                                val params = RadioGroup.LayoutParams(
                                    RadioGroup.LayoutParams.MATCH_PARENT,
                                    RadioGroup.LayoutParams.WRAP_CONTENT
                                )
                                // These margins and this padding are raw pixels, not dp. Only the
                                // text size is scaled, at 14sp.
                                params.setMargins(0, 30, 0, 0)
                                rbItem.setPadding(15, 0, 0, 0)
                                rbItem.layoutParams = params
                                rbItem.text = it
                                rbItem.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                                rbItem.setButtonDrawable(R.drawable.radio_button_state)
                                rbgrp.addView(rbItem)
                            }

                            // With null options the group has no buttons and no listener.
                            options?.let {
                                rbgrp.setOnCheckedChangeListener { group, checkedId ->
                                    // Generated view ids are not positions, so look up the button's index
                                    val index = group.indexOfChild(group.findViewById<View>(checkedId))
                                    // For example, the third button added has child index 2, so
                                    // options[2] is stored. An index outside the list stores
                                    // nothing.
                                    it.getOrNull(index)?.let { option ->
                                        field.value = option
                                    }
                                }
                            }
                        }

                        "checkbox" -> {
                            // The value is a Boolean, set only once the box is toggled. A box
                            // never touched keeps whatever value the field already had.
                            val view = addFieldView(R.layout.layout_custom_field_cb)

                            val cb = view.findViewById<CheckBox>(R.id.cb_field)
                            cb.setTextColor(defaultPrimaryColor.toArgb())
                            AMSLanguageUtils.downloadLanguageModel(
                                modelName = field.getCustomField(requireContext()).fieldName
                            ) {
                                if (it.isNotEmpty()) {
                                    cb.text = it
                                }
                            }
                            cb.setOnCheckedChangeListener { _, value ->
                                field.value = value
                            }
                        }

                        "textarea" -> {
                            // This uses the same layout as the fallback note box, with the other
                            // pair of views hidden.
                            val view = addFieldView(R.layout.layout_custom_field_textarea)
                            val tv = view.findViewById<TextView>(R.id.tv_label)
                            val et = view.findViewById<EditText>(R.id.et)
                            // The layout also holds the fallback note box and its label, unused here.
                            listOf(R.id.etValue, R.id.tvLabel).forEach { view.findViewById<View>(it).visibility = View.GONE }

                            tv.setTextColor(secondaryColor.toArgb())
                            et.setTextColor(defaultPrimaryColor.toArgb())
                            // Two translations are requested: the name for the label and hint, and
                            // the placeholder for the hint. A placeholder translation that is not
                            // empty replaces the hint, but which one ends up shown depends on
                            // which callback runs last.
                            AMSLanguageUtils.downloadLanguageModel(
                                modelName = field.getCustomField(requireContext()).fieldName
                            ) {
                                if (it.isNotEmpty()) {
                                    tv.text = it
                                    et.hint = it
                                }
                            }
                            AMSLanguageUtils.downloadLanguageModel(
                                modelName = field.placeholder ?: ""
                            ) {
                                if (it.isNotEmpty()) {
                                    et.hint = it
                                }
                            }
                            // The whole text is stored after every change, so the value always
                            // matches the box.
                            et.doAfterTextChanged {
                                field.value = it.toString()
                            }
                        }

                    }
                }
            }
        }

        // The progress view is dismissed on every emission, but the screen is only left when a
        // submit is in progress.
        addressViewModel.success.observe(viewLifecycleOwner) {
            AMSViewUtils.dismissProgressDialog(binding.rlProgressBar)

            if (it) {
                if (wasDataLoaded) {
                    requireActivity().onBackPressedDispatcher.onBackPressed()
                }
            }
        }

        // The failure and error observers act only while isLoaderShowing is set. They clear both
        // flags so the button works again.
        addressViewModel.failure.observe(viewLifecycleOwner) {
            AMSViewUtils.dismissProgressDialog(binding.rlProgressBar)
            if (isLoaderShowing) {
                isLoaderShowing = false
                wasDataLoaded = false
                showSnackbar(getString(R.string.apiFailureMsg))
            }
        }

        addressViewModel.error.observe(viewLifecycleOwner) {
            AMSViewUtils.dismissProgressDialog(binding.rlProgressBar)
            if (isLoaderShowing) {
                isLoaderShowing = false
                wasDataLoaded = false
                showSnackbar(it)
            }
        }

        binding.amsButton.apply {
            // The button label is set only when its translation arrives.
            AMSLanguageUtils.downloadLanguageStaticModel(
                staticText = getString(R.string.nextButtonTitle)
            ) {
                this.txtButton.text = it
            }
            // The debounced click handler together with the isLoaderShowing check blocks a repeat
            // submit while one is running.
            AMSViewUtils.setDebouncedClickListener(this) {
                if (isLoaderShowing) {
                    return@setDebouncedClickListener
                }
                isLoaderShowing = true
                // Clearing wasUserFetched lets the next profile emission be handled. Setting
                // wasDataLoaded lets the cookie result go on to the profile request.
                wasUserFetched = false
                wasDataLoaded = true
                val generalFieldData = mutableMapOf<String, Any>()
                val additionalFields = checkoutFields?.checkout_additional_fields
                if (additionalFields == null) {
                    generalFieldData["order_note"] =
                        binding.layoutCustomFieldTextArea.etValue.text.toString()
                } else {
                    // Only fields with both a name and a value are sent. If two fields share a
                    // name, the later one in the list wins.
                    additionalFields.forEach { field ->
                        field.field_name?.let { name ->
                            field.value?.let { generalFieldData[name] = it }
                        }
                    }
                }
                // Each value is turned into a string, so a checkbox is saved as "true" or "false".
                // The values are saved before any request, so they are kept even if a later
                // request fails.
                ApiData.getInstance().setSavedCheckoutFields(
                    requireContext(),
                    generalFieldData.mapTo(ArrayList()) { MetaDataField(it.key, it.value.toString()) }
                )
                fetchAuthCookies()
            }
        }

        sharedViewModel.currentPointsResponse.observe(activity as LifecycleOwner) {
        }

        // The cookie result only starts the profile request while the submit that set
        // wasDataLoaded is still active.
        viewModel.setCookiesData.observe(viewLifecycleOwner) {
            AMSViewUtils.dismissProgressDialog(binding.rlProgressBar)

            if (it) {
                if (wasDataLoaded) {
                    fetchUserProfile()
                }
            }
        }

        // With no connection the flags are cleared without a snackbar, so the button can be tapped
        // again.
        viewModel.noInternetConnection.observe(viewLifecycleOwner) {
            AMSViewUtils.dismissProgressDialog(binding.rlProgressBar)
            if (isLoaderShowing) {
                isLoaderShowing = false
                wasDataLoaded = false
            }
        }

        viewModel.userProfileData.observe(viewLifecycleOwner) {
            AMSViewUtils.dismissProgressDialog(binding.rlProgressBar)

            // wasUserFetched is reset by each submit, so only the first profile result after a
            // submit is saved; repeated emissions of an old result are ignored.
            if (!wasUserFetched) {
                wasUserFetched = true
                // A null profile counts as a failed request, but it is only reported while a
                // submit is in progress.
                if (it == null) {
                    if (isLoaderShowing) {
                        isLoaderShowing = false
                        wasDataLoaded = false
                        showSnackbar(getString(R.string.apiFailureMsg))
                    }
                } else {
                    isLoaderShowing = false
                    wasDataLoaded = false
                    // The profile is cached as JSON, and the shared view model is asked to refresh
                    // membership data from it.
                    ApiData.getInstance().setUserProfileData(requireContext(), Gson().toJson(it))
                    with(sharedViewModel) {
                        applyNewDataForMembership()
                    }
                    // The order information is complete: the shipping method step follows.
                    openFragment(ShippingMethodFragment())
                }
            }
        }

        viewModel.error.observe(viewLifecycleOwner) {
            AMSViewUtils.dismissProgressDialog(binding.rlProgressBar)
            if (isLoaderShowing) {
                isLoaderShowing = false
                wasDataLoaded = false
                showSnackbar(it)
            }
        }

        // A failure in the shared reward view model is treated like a failed submit.
        sharedViewModel.failure.observe(viewLifecycleOwner) {
            AMSViewUtils.dismissProgressDialog(binding.rlProgressBar)
            if (isLoaderShowing) {
                isLoaderShowing = false
                wasDataLoaded = false
                showSnackbar(getString(R.string.apiFailureMsg))
            }
        }
    }

    /**
     * Inflating with the container as parent gives the correct layout params. The view is then
     * appended by hand, so rows appear in the same order as the field list.
     */
    private fun addFieldView(layout: Int): View {
        val view = layoutInflater.inflate(layout, binding.llContainer, false)
        binding.llContainer.addView(view)
        return view!!
    }

    /**
     * Shared by text and password fields. onValueChanged receives the full text after each change.
     */
    private fun addTextInputField(field: CustomCheckoutField, onValueChanged: (String) -> Unit) {
        val edt = addFieldView(R.layout.layout_custom_field_text)
        val tv = edt.findViewById<TextInputLayout>(R.id.tv_layout)
        val et = edt.findViewById<TextInputEditText>(R.id.et)

        val secondaryColor = defaultSecondaryColor
        tv.setHintTextColor(ColorStateList.valueOf(secondaryColor.toArgb()))
        tv.setDefaultHintTextColor(ColorStateList.valueOf(secondaryColor.toArgb()))
        et.setTextColor(defaultPrimaryColor.toArgb())
        et.setHintTextColor(secondaryColor.toArgb())

        val customField = field.getCustomField(requireContext())
        AMSLanguageUtils.downloadLanguageModel(
            modelName = customField.fieldName
        ) {
            if (it.isNotEmpty()) {
                tv.hint = it
                et.hint = it
            }
        }

        // The keyboard follows the field's own type, not the checkout field type
        when (customField.fieldType) {
            "password" -> {
                et.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD
                et.transformationMethod = PasswordTransformationMethod()
            }

            "email" -> et.inputType =
                InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS

            "number" -> et.inputType = InputType.TYPE_CLASS_PHONE
            else -> et.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE
        }

        et.doAfterTextChanged {
            onValueChanged(it.toString())
        }
    }

    /**
     * Works together with applyTypeface as a recursive walk over the view tree.
     */
    private fun applyTypefaceToChildren(group: ViewGroup) {
        val childCount = group.childCount
        for (i in 0 until childCount) {
            applyTypeface(group.getChildAt(i)!!)
        }
    }

    /**
     * The title bar and everything inside it keep their own fonts. Text views get the paragraph
     * typeface only when one is set, other view groups are walked further, and any other view is
     * left alone.
     */
    fun applyTypeface(view: View) {
        if (view is AMSTitleBar) {
            return
        }
        when (view) {
            is TextView -> {
                if (AMSFontUtils.getCurrentParagraphTypeface() != null) {
                    view.typeface = AMSFontUtils.getCurrentParagraphTypeface()!!
                }
            }

            is TextInputEditText -> {
                if (AMSFontUtils.getCurrentParagraphTypeface() != null) {
                    view.typeface = AMSFontUtils.getCurrentParagraphTypeface()!!
                }
            }

            is EditText -> {
                if (AMSFontUtils.getCurrentParagraphTypeface() != null) {
                    view.typeface = AMSFontUtils.getCurrentParagraphTypeface()!!
                }
            }

            is AutoCompleteTextView -> {
                if (AMSFontUtils.getCurrentParagraphTypeface() != null) {
                    view.typeface = AMSFontUtils.getCurrentParagraphTypeface()!!
                }
            }

            is ViewGroup -> applyTypefaceToChildren(view)
        }
    }

    /**
     * Does nothing for a guest. The auth header is the token type and the access token joined by
     * one space.
     */
    private fun fetchUserProfile() {
        loginData?.let { loginInfo ->

            binding.rlProgressBar.visibility = View.VISIBLE

            viewModel.fetchUserProfileData(
                defaultData.api_version_info?.api_ams_wc_get_user_profile?.apiUrl!!,
                loginInfo.token_type + " " + loginInfo.access_token,
                hashMapOf<String, Any>().apply {
                    // The billing and shipping entries are added only when they are stored
                    // locally, so the body can be empty.
                    ApiData.getInstance().getLocalBillingData(requireContext())?.let {
                        put("billing", it)
                    }
                    ApiData.getInstance().getLocalShippingData(requireContext())?.let {
                        put("shipping", it)
                    }
                }
            )
        }
    }

    /**
     * For a logged-in user this starts the chain: cookies, then profile, then the shipping method
     * step. The result comes back through the setCookiesData observer.
     */
    private fun fetchAuthCookies() {
        loginData?.let { loginInfo ->
            viewModel.setCookis(
                defaultData.api_version_info?.api_ams_wc_get_user_auth_cookies?.apiUrl!!,
                loginInfo.token_type + " " + loginInfo.access_token
            )
        } ?: run {
            // A guest has no profile to update: the shipping method step follows at once.
            isLoaderShowing = false
            openFragment(ShippingMethodFragment())
        }
    }

    /**
     * The picker opens on today's date. It uses a 0-based month, as Calendar does, so a
     * pickedMonth of 2 is formatted as "03" in the MM-dd-yyyy string.
     */
    fun showDatePicker(onDateSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)

        DatePickerDialog(requireContext(), { _, pickedYear, pickedMonth, pickedDay ->
            val selectedDate = Calendar.getInstance().apply {
                set(
                    pickedYear, pickedMonth, pickedDay
                )
            }
            onDateSelected(
                SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(selectedDate.time)
            )
        }, year, month, day).show()
    }

}
