package app.ui

import android.content.Context
import android.app.AlertDialog
import android.app.Application
import android.app.DatePickerDialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.text.InputType
import android.text.method.PasswordTransformationMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.viewModelScope
import app.obrilix.android.R
import app.obrilix.android.databinding.FragmentCheckoutFieldEditorBinding
import app.obrilix.android.network.ApiData
import app.obrilix.android.network.ApiInterface
import app.obrilix.android.network.models.checkoutFields.CheckoutFieldData
import app.obrilix.android.network.models.checkoutFields.CustomCheckoutField
import app.obrilix.android.network.models.countries.State
import app.obrilix.android.network.models.defaultData.DefaultData
import app.theme.ShopUtils
import app.viewmodels.CountryStatesViewModel
import app.viewmodels.CheckoutAddressViewModel
import androidx.fragment.app.activityViewModels
import app.viewmodels.loadDefaultData
import api.requests.CheckoutRepository
import base.BaseFragment
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.obvomex.baselibrary.button.AMSButtonComposeValue
import com.obvomex.baselibrary.titlebar.AMSTitleBar
import com.obvomex.baselibrary.utils.AMSFontUtils
import com.obvomex.baselibrary.utils.AMSLanguageUtils
import com.obvomex.baselibrary.utils.AMSThemeColorUtils
import kotlinx.coroutines.launch
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The checkout form: billing and (for a different address) shipping fields as the store's
 * checkout-fields setting describes them. The answers are validated and saved by
 * CheckoutClickListener, which then opens the additional fields step.
 */
class CheckoutFieldEditorFragment : BaseFragment<CountryStatesViewModel, FragmentCheckoutFieldEditorBinding, CheckoutRepository>() {

    lateinit var defaultData: DefaultData
    lateinit var checkoutFields: CheckoutFieldData
    /** True while a saved state should be matched to the states of the country list. */
    var billingEnabled = true
    var shippingEnabled = true
    var shipToDifferentAddress = false
    var updateProfileChecked = false
    /** Activity-scoped, so the checkout screens after this one read the account flags set on save. */
    val checkoutAddressViewModel: CheckoutAddressViewModel by activityViewModels()
    var hideBottomBar = false
    val checkTickResId = R.drawable.ic_tick
    val uncheckResId = R.drawable.ic_untick
    var primaryColor: Color = AMSThemeColorUtils.getEPPrimaryColor()
    @get:JvmName("getSecondaryColor") var secondaryColor: Color = AMSThemeColorUtils.getEPSecondaryColor()
    var backgroundColor: Color = AMSThemeColorUtils.getEPBackgroundColor()
    var profileBoxColor: Color = AMSThemeColorUtils.getEPDropBackColor()

    companion object {
        /** The store's paragraph font on every text of a field container. */
        @JvmStatic
        fun applyFontsToLayout(group: ViewGroup) {
            val face = AMSFontUtils.currentParagraphTypeface ?: return
            for (i in 0 until group.childCount) {
                when (val child = group.getChildAt(i)) {
                    is TextView -> child.typeface = face
                    is TextInputLayout -> { child.typeface = face; child.editText?.typeface = face }
                    is ViewGroup -> applyFontsToLayout(child)
                }
            }
        }
    }

    override fun getViewModelClass() = CountryStatesViewModel::class.java

    override fun getApplication2(): Application = requireActivity().application

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentCheckoutFieldEditorBinding.inflate(inflater, container, false)

    override fun getRepository() = CheckoutRepository(remoteDataSource.buildApi(ApiInterface::class.java))

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        defaultData = ApiData.getInstance().getDefaultData(requireContext())
        hideBottomBar = arguments?.getBoolean("hide_bottom_bar") ?: false
        shippingEnabled = !ApiData.getInstance().getIsShippingDisabled()
        shipToDifferentAddress = ApiData.getInstance().isShipForDiffAddress()

        binding.amsTitleBar.setTitleBarListener(TitleBarListener3(this))
        binding.amsTitleBar.setLeftButton(AMSTitleBar.LeftButtonType.BACK)
        AMSLanguageUtils.downloadLanguageStaticModel(getString(R.string.checkout)) { binding.amsTitleBar.setTitleBarHeading(it) }
        binding.checkoutRoot.setBackgroundColor(backgroundColor.toArgb())
        binding.amsButton.createButtonView(AMSButtonComposeValue().apply { buttonText = getString(R.string.next) })
        binding.amsButton.setOnClickListener(CheckoutClickListener(this, 1))
        binding.clUpdateAccount.setOnClickListener(CheckoutClickListener(this, 0))
        binding.clCreateAccount.setOnClickListener(CheckoutClickListener(this, 4))
        binding.clShipDiffAddress.setOnClickListener {
            shipToDifferentAddress = !shipToDifferentAddress
            ApiData.getInstance().setDifferentShippingAddress(shipToDifferentAddress)
            showShippingFields()
        }
        // Signed-in customers may save the address to their profile; guests may create an account.
        val loggedIn = requireContext().getSharedPreferences("CMS_SHARED_PREFERENCES", Context.MODE_PRIVATE).getBoolean("isLoggedIn", false)
        binding.clUpdateAccount.visibility = if (loggedIn) View.VISIBLE else View.GONE
        binding.clCreateAccount.visibility = if (loggedIn) View.GONE else View.VISIBLE
        binding.clShipDiffAddress.visibility = if (shippingEnabled) View.VISIBLE else View.GONE
        showShippingFields()

        viewModel.countriesLiveData.observe(viewLifecycleOwner) { androidx.room.e(this, 24).invoke(it) }
        if (ShopUtils.isNetworkAvailable(requireContext())) {
            binding.ivNoInternet.visibility = View.GONE
            binding.progressBar.visibility = View.VISIBLE
            binding.nestedScrollView.visibility = View.GONE
            binding.amsButton.visibility = View.GONE
            val url = defaultData.api_version_info?.api_ams_wc_get_checkout_fields?.apiUrl ?: return
            viewModel.viewModelScope.launch { viewModel.loadDefaultData(url) }
        } else {
            binding.ivNoInternet.visibility = View.VISIBLE
            binding.nestedScrollView.visibility = View.GONE
        }
    }

    private fun showShippingFields() {
        val show = shippingEnabled && shipToDifferentAddress
        binding.ivShipDiffAddress.setImageResource(if (shipToDifferentAddress) checkTickResId else uncheckResId)
        binding.tvShippingLabel.visibility = if (show) View.VISIBLE else View.GONE
        binding.llContainerShipping.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun goBack() {
        if (hideBottomBar) updateHomeState(requireContext())
        setTitleBar(AMSTitleBar.LeftButtonType.BACK, this)
    }

    private fun container(isBilling: Boolean): LinearLayout =
        if (isBilling) binding.llContainerBilling else binding.llContainerShipping

    private fun addFieldView(layout: Int, isBilling: Boolean): View {
        val parent = container(isBilling)
        return layoutInflater.inflate(layout, parent, false).also { parent.addView(it) }
    }

    /** The field's name and type, with the customer's stored address as its text. */
    private fun savedField(field: CustomCheckoutField): CustomCheckoutField.CustomField {
        val profile = ApiData.getInstance().getUserProfileData(requireContext())
        val billing = ApiData.getInstance().getLocalBillingData(requireContext()) ?: profile?.billing
        val shipping = ApiData.getInstance().getLocalShippingData(requireContext()) ?: profile?.shipping
        return field.getCustomField(requireContext(), billing, shipping)
    }

    /** The field's saved value: what was typed before, else the customer's stored address. */
    private fun initialText(field: CustomCheckoutField): String =
        field.userInput?.takeIf { it.isNotEmpty() } ?: savedField(field).fieldText

    private fun translate(text: String, apply: (String) -> Unit) {
        apply(text)
        AMSLanguageUtils.downloadLanguageModel(text) { if (it.isNotEmpty()) apply(it) }
    }

    /** A text, email, phone, number or password field. */
    fun bindInputField(field: CustomCheckoutField, isBilling: Boolean, listener: CheckoutFieldInputListener) {
        val view = addFieldView(R.layout.layout_custom_field_text, isBilling)
        val til = view.findViewById<TextInputLayout>(R.id.tv_layout)
        val et = view.findViewById<TextInputEditText>(R.id.et)
        val custom = field.getCustomField(requireContext())
        til.setDefaultHintTextColor(ColorStateList.valueOf(secondaryColor.toArgb()))
        et.setTextColor(primaryColor.toArgb())
        translate(custom.fieldName + if (field.isRequired) " *" else "") { til.hint = it }
        et.inputType = when (custom.fieldType) {
            "password" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
            "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            "number", "tel" -> InputType.TYPE_CLASS_PHONE
            else -> InputType.TYPE_CLASS_TEXT
        }
        if (custom.fieldType == "password") et.transformationMethod = PasswordTransformationMethod()
        et.setText(initialText(field))
        listener(et.text.toString())
        et.doAfterTextChanged { listener(it.toString()) }
        view.post(FontApplyRunnable(0, til, this))
    }

    /** A date field: the picker fills it, the keyboard never opens. */
    fun bindTextField(field: CustomCheckoutField, isBilling: Boolean, listener: CheckoutFieldInputListener) {
        val view = addFieldView(R.layout.layout_custom_field_date, isBilling)
        val til = view.findViewById<TextInputLayout>(R.id.tv_layout)
        val et = view.findViewById<TextInputEditText>(R.id.et)
        translate(field.getCustomField(requireContext()).fieldName) { til.hint = it }
        et.setTextColor(primaryColor.toArgb())
        et.inputType = InputType.TYPE_NULL
        et.setText(field.userInput.orEmpty())
        et.onFocusChangeListener = FocusChangeListener(this, til, et, listener)
        et.setOnClickListener { showDatePicker { date -> et.setText(date); listener(date) } }
    }

    /** A heading between the fields. */
    fun bindLabelField(field: CustomCheckoutField, isBilling: Boolean) {
        val view = addFieldView(R.layout.layout_custom_field_heading, isBilling)
        val tv = view.findViewById<TextView>(R.id.tv_heading)
        tv.setTextColor(primaryColor.toArgb())
        translate(field.getCustomField(requireContext()).fieldName) { tv.text = it }
    }

    /** A textarea: label above a free text box, its placeholder as the hint. */
    fun bindPlaceholderField(field: CustomCheckoutField, isBilling: Boolean, listener: CheckoutFieldInputListener) {
        val view = addFieldView(R.layout.layout_custom_field_textarea, isBilling)
        val tv = view.findViewById<TextView>(R.id.tv_label)
        val et = view.findViewById<android.widget.EditText>(R.id.et)
        tv.setTextColor(secondaryColor.toArgb())
        et.setTextColor(primaryColor.toArgb())
        translate(field.getCustomField(requireContext()).fieldName) { tv.text = it }
        field.placeholder?.takeIf { it.isNotEmpty() }?.let { p -> translate(p) { et.hint = it } }
        et.setText(field.userInput.orEmpty())
        et.doAfterTextChanged { listener(it.toString()) }
    }

    /** A select: one option from a dropdown. */
    fun bindDropdownField(field: CustomCheckoutField, isBilling: Boolean, listener: CheckoutFieldInputListener) {
        val input = dropdown(field, isBilling, ArrayList<Any?>(field.options.orEmpty()))
        if (input.text.isNotEmpty()) listener(input.text.toString())
        input.setOnItemClickListener { parent, _, position, _ -> listener(parent.getItemAtPosition(position).toString()) }
    }

    private fun dropdown(field: CustomCheckoutField, isBilling: Boolean, options: ArrayList<Any?>): AutoCompleteTextView {
        val view = addFieldView(R.layout.layout_custom_field_spinner, isBilling)
        val input = view.findViewById<AutoCompleteTextView>(R.id.spinner_field)
        input.setTextColor(primaryColor.toArgb())
        input.hint = field.getCustomField(requireContext()).fieldName
        input.setText(initialText(field))
        input.setAdapter(ThemedOptionAdapter(options, this, requireContext(), 0))
        input.setOnTouchListener(AutoCompleteTouchListener(0, this, input))
        return input
    }

    /** A multiselect: the chosen options, comma separated. */
    fun bindMultiSelectField(field: CustomCheckoutField, isBilling: Boolean, listener: CheckoutFieldInputListener) {
        val view = addFieldView(R.layout.layout_custom_field_multi_select, isBilling)
        val til = view.findViewById<TextInputLayout>(R.id.tv_layout)
        val et = view.findViewById<android.widget.EditText>(R.id.et)
        translate(field.getCustomField(requireContext()).fieldName) { til.hint = it }
        et.setTextColor(primaryColor.toArgb())
        et.setText(field.userInput.orEmpty())
        val options = field.options.orEmpty().toTypedArray()
        et.setOnClickListener {
            val chosen = et.text.split(",").map { it.trim() }
            val checked = BooleanArray(options.size) { options[it] in chosen }
            AlertDialog.Builder(requireContext())
                .setMultiChoiceItems(options, checked) { _, i, isChecked -> checked[i] = isChecked }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    val value = options.filterIndexed { i, _ -> checked[i] }.joinToString(", ")
                    et.setText(value)
                    listener(value)
                }
                .show()
        }
    }

    /** A radio group: one option. */
    fun bindRadioField(field: CustomCheckoutField, isBilling: Boolean, listener: CheckoutFieldInputListener) {
        val view = addFieldView(R.layout.layout_custom_field_rb, isBilling)
        val tv = view.findViewById<TextView>(R.id.tv_label)
        val group = view.findViewById<RadioGroup>(R.id.rb_grp)
        tv.setTextColor(secondaryColor.toArgb())
        translate(field.getCustomField(requireContext()).fieldName) { tv.text = it }
        field.options.orEmpty().forEach { option ->
            group.addView(RadioButton(requireContext()).apply {
                id = View.generateViewId()
                text = option
                setTextColor(primaryColor.toArgb())
                isChecked = option == field.userInput
                setOnCheckedChangeListener { _, on -> if (on) listener(option) }
            })
        }
    }

    /** A checkbox: "1" when ticked, empty when not. */
    fun bindCheckboxField(field: CustomCheckoutField, isBilling: Boolean, listener: CheckoutFieldInputListener) {
        val view = addFieldView(R.layout.layout_custom_field_cb, isBilling)
        val cb = view.findViewById<CheckBox>(R.id.cb_field)
        cb.setTextColor(primaryColor.toArgb())
        translate(field.getCustomField(requireContext()).fieldName) { cb.text = it }
        cb.isChecked = field.userInput == "1"
        cb.setOnCheckedChangeListener { _, on -> listener(if (on) "1" else "") }
    }

    /** The country: a dropdown of the store's billing or shipping countries; it sets the states. */
    fun bindCountryField(field: CustomCheckoutField, isBilling: Boolean, listener: CheckoutFieldInputListener) {
        val countries = ApiData.getInstance().getAllCountries(requireContext()).filterNotNull()
        val input = dropdown(field, isBilling, ArrayList<Any?>(countries.map { it.name }))
        val saved = initialText(field)
        countries.firstOrNull { it.code == saved || it.name == saved }?.let { input.setText(it.name) }
        // The saved country loads its states at once; billingEnabled stays set so the saved
        // state is matched, and only a change of country clears it.
        val watcher = SearchTextWatcher(this, countries, listener)
        if (input.text.isNotEmpty()) {
            watcher.afterTextChanged(input.text)
            billingEnabled = true
        }
        input.addTextChangedListener(watcher)
    }

    /** The state: the chosen country's states once known, else free text. */
    fun bindStateField(field: CustomCheckoutField, isBilling: Boolean, listener: CheckoutFieldInputListener) {
        val input = dropdown(field, isBilling, ArrayList())
        input.setOnTouchListener(AutoCompleteTouchListener(input, this))
        input.doAfterTextChanged { listener(it.toString()) }
        val custom = savedField(field)
        viewModel.statesLiveData.observe(viewLifecycleOwner) { states ->
            @Suppress("UNCHECKED_CAST")
            ViewActionHandler(this, states as? ArrayList<State>, input, custom, listener, 0).invoke(states)
        }
    }

    /** A date picker opening on today; the day is handed over as month-day-year. */
    fun showDatePicker(onDateSelected: (String) -> Unit) {
        val calendar = Calendar.getInstance()
        DatePickerDialog(requireContext(), { _, year, month, day ->
            val picked = Calendar.getInstance().apply { set(year, month, day) }
            onDateSelected(SimpleDateFormat("MM-dd-yyyy", Locale.getDefault()).format(picked.time))
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show()
    }

    fun applyInputLayoutFont(til: TextInputLayout) {
        val face = AMSFontUtils.currentParagraphTypeface ?: return
        til.typeface = face
        til.editText?.typeface = face
    }

    /** Fonts again after layout, for field views that reset their typeface when laid out. */
    fun applyFontAggressively(til: TextInputLayout?) {
        if (til != null) applyInputLayoutFont(til)
        applyFontsToLayout(binding.llContainerBilling)
        applyFontsToLayout(binding.llContainerShipping)
    }
}
