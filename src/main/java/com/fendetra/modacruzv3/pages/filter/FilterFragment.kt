/*
 * Works on copies. onViewCreated reads each filter from DataManager into local fields. Each list
 * dialog reports back through one of the Selected…Listener callbacks, which replaces a field and
 * redraws the rows through showSelection. Nothing goes back to DataManager until applySelection
 * writes every field and calls the ApplyFilterListener, so closing the screen any other way drops
 * the edits; the only exceptions are the two settings that clearSelection changes at once. The
 * category title is looked up in the view model's category table only for a category chosen before
 * the screen opened.
 */
package com.fendetra.modacruzv3.pages.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeModel
import com.fendetra.modacruzv3.pages.filter.viewmodel.FilterViewModel
import com.fendetra.modacruzv3.pages.filter.viewmodel.FilterViewModelFactory
import com.fendetra.modacruzv3.pages.filterbrandlist.FilterBrandListFragment
import com.fendetra.modacruzv3.pages.filtercategorylist.FilterCategoryListFragment
import com.fendetra.modacruzv3.pages.filtercolorlist.FilterColorListFragment
import com.fendetra.modacruzv3.pages.filterpricelist.FilterPriceListFragment
import com.fendetra.modacruzv3.pages.filterspecialselection.FilterSpecialSelectionFragment
import javax.inject.Inject

/**
 * The filter screen of a product list: one row a filter (category, size, brand, colour, price,
 * special selection) opening its own list, a switch that hides sold-out products, a clear and an
 * apply button. The selection is read from DataManager when the screen opens and written back
 * there on apply, where the product list reads it (FILTER_APPLY marks a new one).
 */
class FilterFragment : DialogFragment(),
    FilterCategoryListFragment.SelectedFilterCategoryListener,
    FilterBrandListFragment.SelectedFilterBrandListener,
    FilterColorListFragment.SelectedFilterColorListener,
    FilterPriceListFragment.SelectedFilterPriceListener,
    FilterSpecialSelectionFragment.SelectedFilterSpecialSelectionListener {

    /**
     * Called after every filter value has been written to DataManager and before this screen
     * dismisses, so the listener already reads the new selection.
     */
    interface ApplyFilterListener {
        fun onAppliedFilter()
    }

    /**
     * A companion property is initialised once, when this class is first loaded. Later changes to
     * the application's gender mode reach appUpdatedFilterGenderMode only through
     * updateGenderMode.
     */
    companion object {
        /**
         * The root category (gender) that the category filter last chose; product lists send it
         * as RootCategoryId. It follows the application's gender mode until a filter changes it.
         */
        var appUpdatedFilterGenderMode: Int? = PrefUtil.getApplicationGenderMode()

        /**
         * Runs from clearSelection at once, so a cleared screen that is then closed without
         * applying has still reset the gender mode.
         */
        fun updateGenderMode() {
            appUpdatedFilterGenderMode = PrefUtil.getApplicationGenderMode()
        }

        /**
         * The style is set here, before the fragment is shown, so every caller gets the same
         * dialog style.
         */
        fun newInstance(): FilterFragment {
            val fragment = FilterFragment()
            fragment.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }
    }

    /**
     * Set by FilterComponentProvider in onViewCreated. The lazy viewModel must not be read before
     * that, or the lateinit access throws.
     */
    @Inject
    lateinit var viewModelFactory: FilterViewModelFactory

    private val viewModel: FilterViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FilterViewModel::class.java)
    }

    /**
     * Not kept across recreation: a recreated screen has no listener until setListener is called
     * again, and apply then only writes DataManager.
     */
    private var listener: ApplyFilterListener? = null

    /**
     * An empty string and "0" both mean no category: the row shows the all-text and the size row
     * stays disabled.
     */
    private var category: String = ""
    /**
     * Null until known. It is set by the category dialog or by the category table lookup, and the
     * lookup fills it only while it is still null.
     */
    private var categoryTitle: String? = null
    /**
     * These lists are the screen's own copies, because readSelection wraps each stored list in a
     * new ArrayList. Editing them leaves DataManager's lists as they were until apply.
     */
    private var subCategories = ArrayList<String>()
    private var sizes = ArrayList<String>()
    private var brands = ArrayList<String>()
    private var colors = ArrayList<String>()
    private var prices = ArrayList<String>()
    private var specialSelections = ArrayList<String>()
    private var hideDepleted = false

    fun setListener(listener: ApplyFilterListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_filter, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before the viewModel is first read below.
        FilterComponentProvider().injector(this)

        // Runs before the rows are drawn and before the category lookup, since both depend on
        // category.
        readSelection()

        view.findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener { dismiss() }
        view.findViewById<LinearLayout>(R.id.filterCategoryRow).setOnClickListener { openCategories() }
        view.findViewById<LinearLayout>(R.id.filterSizeRow).setOnClickListener { openSizes() }
        view.findViewById<LinearLayout>(R.id.filterBrandRow).setOnClickListener { openBrands() }
        view.findViewById<LinearLayout>(R.id.filterColorRow).setOnClickListener { openColors() }
        view.findViewById<LinearLayout>(R.id.filterPriceRow).setOnClickListener { openPrices() }
        view.findViewById<LinearLayout>(R.id.filterSpecialRow).setOnClickListener { openSpecialSelections() }
        // When showSelection sets isChecked from hideDepleted, this listener can run again, but
        // only with that same value.
        view.findViewById<CheckBox>(R.id.cbHideDepleted).setOnCheckedChangeListener { _, isChecked ->
            hideDepleted = isChecked
        }
        view.findViewById<TextView>(R.id.clearText).setOnClickListener { clearSelection() }
        view.findViewById<TextView>(R.id.btnApplyFilter).setOnClickListener { applySelection() }

        // The title of a category chosen before this screen opened comes from the local category
        // table.
        viewModel.productCategoryResult.observe(this, Observer { result ->
            if (result is Result.Success && categoryTitle == null) {
                // A category missing from the table leaves the title null, and the row then shows
                // the raw id. Example: category "12" and a table entry with value "12" and text
                // "Dresses" show "Dresses".
                categoryTitle = result.data.firstOrNull { it.value == category }?.text
                showSelection()
            }
        })
        // Fetched only when a category was already chosen; with no category the row shows the
        // all-text and needs no title.
        if (category.isNotEmpty()) viewModel.getCategories()

        // Draws at once; the lookup may redraw the category row later.
        showSelection()
    }

    /**
     * A key that DataManager lacks gives an empty value. FILTER_TUKENEN is stored as 1 or null, so
     * 1 is the only value that turns hideDepleted on.
     */
    private fun readSelection() {
        category = DataManager.get(getString(R.string.FILTER_CATEGORIES)) as String? ?: ""
        subCategories = ArrayList((DataManager.get(getString(R.string.FILTER_SUB_CATEGORIES)) as ArrayList<String>?) ?: arrayListOf())
        sizes = ArrayList((DataManager.get(getString(R.string.FILTER_SIZES)) as ArrayList<String>?) ?: arrayListOf())
        brands = ArrayList((DataManager.get(getString(R.string.FILTER_BRANDS)) as ArrayList<String>?) ?: arrayListOf())
        colors = ArrayList((DataManager.get(getString(R.string.FILTER_COLORS)) as ArrayList<String>?) ?: arrayListOf())
        prices = ArrayList((DataManager.get(getString(R.string.FILTER_PRICES)) as ArrayList<String>?) ?: arrayListOf())
        specialSelections = ArrayList((DataManager.get(getString(R.string.FILTER_SELECTION)) as ArrayList<String>?) ?: arrayListOf())
        hideDepleted = DataManager.get(getString(R.string.FILTER_TUKENEN)) as Int? == 1
    }

    private fun showSelection() {
        // Returns without drawing when the fragment has no view.
        val view = view ?: return
        // While no title is known, the category id itself is shown.
        view.findViewById<TextView>(R.id.tvFilterCategoryValue).text =
            if (category.isEmpty() || category == "0") getString(R.string.filter_all)
            else categoryTitle ?: category
        // Sizes belong to a category, so the row opens only once one is chosen.
        view.findViewById<LinearLayout>(R.id.filterSizeRow).isEnabled = category.isNotEmpty() && category != "0"
        // Sizes, brands and colours leave "0" entries out of the count, while prices and special
        // selections count every entry. Example: sizes ["0", "38", "40"] show a count of 2.
        view.findViewById<TextView>(R.id.tvFilterSizeValue).text = countText(sizes.filter { it != "0" })
        view.findViewById<TextView>(R.id.tvFilterBrandValue).text = countText(brands.filter { it != "0" })
        view.findViewById<TextView>(R.id.tvFilterColorValue).text = countText(colors.filter { it != "0" })
        view.findViewById<TextView>(R.id.tvFilterPriceValue).text = countText(prices)
        view.findViewById<TextView>(R.id.tvFilterSpecialValue).text = countText(specialSelections)
        view.findViewById<CheckBox>(R.id.cbHideDepleted).isChecked = hideDepleted
    }

    /**
     * An empty list shows the all-text; any other list shows its size put into the
     * filter_selected_count format.
     */
    private fun countText(values: List<String>): String =
        if (values.isEmpty()) getString(R.string.filter_all)
        else String.format(getString(R.string.filter_selected_count), values.size)

    /**
     * Each list dialog is shown on the fragment manager that holds this screen and reports back
     * through this fragment. If that manager is null, nothing opens.
     */
    private fun openCategories() {
        val fragment = FilterCategoryListFragment.newInstance(category, subCategories)
        fragment.setListener(this)
        fragmentManager?.let { fragment.show(it, "filterCategory") }
    }

    private fun openSizes() {
        // Same rule as the disabled size row: no sizes without a category.
        if (category.isEmpty() || category == "0") return
        // Sizes reuse the category list dialog in its SIZE page, which is given the category, the
        // sub-categories and the sizes chosen so far.
        val fragment = FilterCategoryListFragment.newInstance(category, subCategories, sizes,
            FilterCategoryListFragment.PAGE.SIZE)
        fragment.setListener(this)
        fragmentManager?.let { fragment.show(it, "filterSize") }
    }

    private fun openBrands() {
        // The brand dialog receives the current category as well as the chosen brands.
        val fragment = FilterBrandListFragment.newInstance(category, brands)
        fragment.setListener(this)
        fragmentManager?.let { fragment.show(it, "filterBrand") }
    }

    private fun openColors() {
        val fragment = FilterColorListFragment.newInstance(colors)
        fragment.setListener(this)
        fragmentManager?.let { fragment.show(it, "filterColor") }
    }

    private fun openPrices() {
        val fragment = FilterPriceListFragment.newInstance(prices)
        fragment.setListener(this)
        fragmentManager?.let { fragment.show(it, "filterPrice") }
    }

    private fun openSpecialSelections() {
        val fragment = FilterSpecialSelectionFragment.newInstance(specialSelections)
        fragment.setListener(this)
        fragmentManager?.let { fragment.show(it, "filterSpecial") }
    }

    override fun onSelectedCategory(categoryId: String, categoryTitle: String?, subCategories: ArrayList<String>) {
        // Sizes are a category's own, so another category drops the sizes chosen for the old one.
        if (categoryId != category) sizes.clear()
        // Example: with category "3" and sizes ["38"], choosing "5" empties sizes, while choosing
        // "3" again keeps them.
        category = categoryId
        this.categoryTitle = categoryTitle
        this.subCategories = ArrayList(subCategories)
        showSelection()
    }

    /**
     * Only the chosen size ids are kept; the extended size models are not used here.
     */
    override fun onSelectedSizes(selectedSizes: ArrayList<String>, extendedSizes: ArrayList<FilterSizeModel>) {
        // Each callback copies the list it is given, so the dialog's list and this field never
        // share later changes.
        sizes = ArrayList(selectedSizes)
        showSelection()
    }

    override fun onSelectedFilterBrands(brands: ArrayList<String>) {
        this.brands = ArrayList(brands)
        showSelection()
    }

    override fun onSelectedFilterColors(colors: ArrayList<String>) {
        this.colors = ArrayList(colors)
        showSelection()
    }

    override fun onSelectedFilterPrices(prices: ArrayList<String>) {
        this.prices = ArrayList(prices)
        showSelection()
    }

    override fun onSelectedFilterSpecialSelections(specialSelections: ArrayList<String>) {
        this.specialSelections = ArrayList(specialSelections)
        showSelection()
    }

    /**
     * Resets only the fields; the stored selection changes on apply. FILTER_MY_BODY and the gender
     * mode are the exceptions: they are reset now, even if the screen is then closed without
     * applying.
     */
    private fun clearSelection() {
        category = ""
        categoryTitle = null
        subCategories.clear()
        sizes.clear()
        brands.clear()
        colors.clear()
        prices.clear()
        specialSelections.clear()
        hideDepleted = false
        DataManager.put(getString(R.string.FILTER_MY_BODY), false)
        updateGenderMode()
        showSelection()
    }

    private fun applySelection() {
        // Every field is written, empty ones included, so a cleared filter replaces the one stored
        // before.
        DataManager.put(getString(R.string.FILTER_CATEGORIES), category)
        DataManager.put(getString(R.string.FILTER_SUB_CATEGORIES), subCategories)
        DataManager.put(getString(R.string.FILTER_SIZES), sizes)
        DataManager.put(getString(R.string.FILTER_BRANDS), brands)
        DataManager.put(getString(R.string.FILTER_COLORS), colors)
        DataManager.put(getString(R.string.FILTER_PRICES), prices)
        DataManager.put(getString(R.string.FILTER_SELECTION), specialSelections)
        // Stored as 1 or null to match readSelection's check.
        DataManager.put(getString(R.string.FILTER_TUKENEN), if (hideDepleted) 1 else null)
        // Written after the values, to mark the stored selection as new for the product list.
        DataManager.put(getString(R.string.FILTER_APPLY), true)
        // The listener runs before dismiss, with the new values already stored.
        listener?.onAppliedFilter()
        dismiss()
    }
}
