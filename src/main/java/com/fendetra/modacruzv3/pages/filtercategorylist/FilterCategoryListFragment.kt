/*
 * Shows a dialog in which the user picks a base category and its sub-categories, or a set of
 * sizes, for a product filter, and returns the choice through SelectedFilterCategoryListener.
 * Three pages inflated ahead of time (base list, sub list, size list) are swapped in and out of
 * one FrameLayout by the open…Page methods, which also set the state field that back navigation
 * and the complete button branch on. LiveData results from the view model fill the adapters, and
 * the adapters report picks back through the three interactor interfaces, which update the
 * selection fields. Sub-category picks made for a category other than the one passed in are kept
 * apart in tempSubCategories, so the selection passed in survives while the user browses other
 * categories.
 */
package com.fendetra.modacruzv3.pages.filtercategorylist

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.AnimationUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.view.GridItemDecoration
import com.fendetra.modacruzv3.data.model.filtersize.Eu
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeModel
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.filter.FilterFragment
import com.fendetra.modacruzv3.pages.filtercategorylist.ioc.FilterCategoryListComponent
import com.fendetra.modacruzv3.pages.filtercategorylist.viewmodel.FilterCategoryListViewModel
import com.fendetra.modacruzv3.pages.filtercategorylist.viewmodel.FilterCategoryListViewModelFactory
import com.rd.utils.DensityUtils
import javax.inject.Inject
import javax.inject.Named

/**
 * Acts as the interactor for all three list adapters, so every tap on a category, sub-category or
 * size row ends up in one of the override methods below and changes this fragment's selection
 * fields.
 */
class FilterCategoryListFragment : DialogFragment(), FilterCategoryListAdapter.FilterCategoryItemInteractor,
FilterSubCategoryListAdapter.FilterSubCategoryItemInteractor, FilterSizeCategoryListAdapter.ProductSizeCategoryItemInteractor {

    /**
     * Built lazily from the host activity, so it must not be touched before the fragment is
     * attached, because activity!! would throw.
     */
    private val component: FilterCategoryListComponent by lazy {
        ComponentManager.filterCategoryListComponent(activity!!)
    }

    @Inject
    lateinit var categoryListAdapter: FilterCategoryListAdapter

    @Inject
    lateinit var subCategoryListAdapter: FilterSubCategoryListAdapter

    @Inject
    lateinit var viewModelFactory: FilterCategoryListViewModelFactory

    /**
     * Each RecyclerView needs its own LayoutManager instance, so the three managers are injected
     * separately under different names rather than shared.
     */
    @Inject
    @field:Named("category")
    lateinit var categoryLayoutManager: LinearLayoutManager

    @Inject
    @field:Named("subcategory")
    lateinit var subCategoryLayoutManager: LinearLayoutManager

    @Inject
    @field:Named("size")
    lateinit var sizeLayoutManager: LinearLayoutManager

    /**
     * Lazy, and it reads viewModelFactory, so its first use must come after component.inject(this)
     * in onActivityCreated; an earlier access would hit an uninitialized lateinit.
     */
    private val viewModel: FilterCategoryListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(FilterCategoryListViewModel::class.java)
    }

    /**
     * The three page roots are inflated once and kept, so switching pages re-attaches the same
     * views and their adapters instead of rebuilding them.
     */
    private lateinit var subCategoryView: View
    private lateinit var baseCategoryView: View
    private lateinit var sizeListView: View

    private var subCategoryList: RecyclerView? = null
    private var baseCategoryList: RecyclerView? = null
    private var rvSellingProductSize: RecyclerView? = null
    private var llSizeListContainer: LinearLayout? = null

    /**
     * Category currently highlighted; it may be "0" after a tab change or in size mode when no
     * category was passed in.
     */
    private var selectedCategoryId: String? = null
    private var selectedCategoryTitle: String? = null
    /**
     * Category id passed in through arguments, kept fixed while browsing; when it is null or
     * empty, sub-category picks always go straight into selectedSubCategoryList.
     */
    private var tempCategory: String? = null

    @Inject
    lateinit var productSizeListAdapter: FilterSizeCategoryListAdapter

    private var selectFilterCategoryListener: SelectedFilterCategoryListener? = null
    /**
     * Tracks which page is in the list container; only the open…Page methods and the argument read
     * change it, and the back handlers and the complete button branch on it.
     */
    private var state: PAGE = PAGE.BASE_CATEGORY
    /**
     * Starts from the shared value held by FilterFragment and is written back there only when the
     * user confirms a category choice.
     */
    private var rootCategory: Int? = FilterFragment.appUpdatedFilterGenderMode
    /**
     * Set around the programmatic tab select in the category observer, so that selecting the tab
     * does not reset the category and reload the list.
     */
    private var preventTabSelectListener: Boolean = false

    /**
     * Holds sub-category picks for a category other than tempCategory, so selectedSubCategoryList
     * keeps the picks passed in until the user confirms.
     */
    private var tempSubCategories: ArrayList<String> = arrayListOf()
    private var selectedSubCategoryList: ArrayList<String> = arrayListOf()
    /**
     * Assigned the same list object as selectedSubCategoryList when arguments are read, so the
     * back button can restore the original picks after the user has replaced that field with a new
     * list.
     */
    private var firstSubCategoryList: ArrayList<String> = arrayListOf()

    private var selectedSizeList: ArrayList<String> = arrayListOf()
    /**
     * Size models that go back to the listener with the picked sizes; the size observer either
     * appends to it or replaces it, depending on which size groups the response holds.
     */
    private var extendedSizeList: ArrayList<FilterSizeModel> = arrayListOf()

    /**
     * Last header title shown on the sub-category page, used as a fallback when
     * openSubCategoryPage is given a null name.
     */
    private var lastPageName: String? = null

    companion object {

        /**
         * Category-only entry point; state is not put in the bundle, so the dialog opens on the
         * base category page. The category may be null, and then nothing is pre-selected.
         */
        fun newInstance(selectedCategoryFilter: String?,
                        selectedSubCategoryFilter: ArrayList<String>): FilterCategoryListFragment {
            val fragment = FilterCategoryListFragment()
            val bundle = Bundle()
            bundle.putSerializable("selectedCategory", selectedCategoryFilter)
            bundle.putStringArrayList("selectedSubCategory", selectedSubCategoryFilter)
            fragment.arguments = bundle
            // The style is set before the fragment is shown, so onCreateDialog builds its Dialog
            // with this theme.
            fragment.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }

        /**
         * Entry point used to open straight on a given page, usually SIZE, with the already picked
         * sizes; onActivityCreated reads the sizes only when state is present.
         */
        fun newInstance(selectedCategoryFilter: String,
                        selectedSubCategoryFilter: ArrayList<String>, selectedSizeFilter: ArrayList<String>, state: PAGE): FilterCategoryListFragment {
            val fragment = FilterCategoryListFragment()
            val bundle = Bundle()
            bundle.putSerializable("selectedCategory", selectedCategoryFilter)
            bundle.putStringArrayList("selectedSubCategory", selectedSubCategoryFilter)
            bundle.putStringArrayList("selectedSizes", selectedSizeFilter)
            bundle.putSerializable("state", state)
            fragment.arguments = bundle
            fragment.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            return fragment
        }
    }

    /**
     * Only BASE_CATEGORY, SUB_CATEGORY and SIZE are ever set by this code; the back handlers take
     * no action on the other values except hiding the continue button.
     */
    enum class PAGE {
        BASE_CATEGORY, SUB_CATEGORY, SIZE, BRAND, MODEL
    }

    fun setListener(listener: SelectedFilterCategoryListener) {
        this.selectFilterCategoryListener  = listener
    }

    /**
     * Exactly one of the two methods is called per confirmation: onSelectedSizes when the dialog
     * is on the size page, otherwise onSelectedCategory, and that only if a category id is set.
     */
    interface SelectedFilterCategoryListener {
        fun onSelectedCategory(categoryId: String, categoryTitle: String?,
                               subCategories: ArrayList<String>)

        fun onSelectedSizes(selectedSizes:ArrayList<String>, extendedSizes: ArrayList<FilterSizeModel>)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_filter_category_list, container, false)
    }

    /**
     * Wraps the platform back key in a Dialog subclass so it walks back through the pages the same
     * way the on-screen back button does, instead of closing the dialog at once.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(context!!, theme) {
            override fun onBackPressed() {

                val btnContinue = findViewById<Button>(R.id.btnContinue)
                btnContinue.visibility = View.GONE
                when(state) {
                    PAGE.BASE_CATEGORY -> {
                       dismiss()
                    }
                    PAGE.SUB_CATEGORY -> {
                        // Going from sub-categories back to the base list slides in from the left
                        // and empties the sub list, so stale rows do not flash when another
                        // category is opened. Unlike the back button, this path does not restore
                        // firstSubCategoryList.
                        openBaseCategoryPage(DIRECTION.TO_LEFT)
                        subCategoryListAdapter.clearData()
                    }
                    PAGE.SIZE -> {
                        dismiss()
                    }
                }
            }
        }
    }

    /**
     * Runs only after the fragment view exists, so requireView() inside the helpers called here
     * can find the header, tabs and container.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must come first: the adapters, layout managers and view model factory used below are
        // lateinit fields filled here.
        component.inject(this)

        arguments?.let {

            // A comma-joined id list keeps only its first entry, so "12,34" becomes "12".
            // tempCategory records that id as the category passed in.
            if (it.getSerializable("selectedCategory") != null) {
                selectedCategoryId = it.getString("selectedCategory")
                selectedCategoryId = if(selectedCategoryId!!.contains(",")) {
                    val cat = selectedCategoryId!!.split(",")
                    cat[0]
                }
                else selectedCategoryId
                tempCategory = selectedCategoryId
            }

            // getSerializable is used only to test that the key is present; the list is then read
            // with its typed getter and an absent value throws.
            if (it.getSerializable("selectedSubCategory") != null) {
                selectedSubCategoryList = it.getStringArrayList("selectedSubCategory")
                        ?: throw TypeCastException("null cannot be cast to non-null type kotlin.collections.ArrayList<kotlin.String> /* = java.util.ArrayList<kotlin.String> */")
                firstSubCategoryList = selectedSubCategoryList
            }

            // Size mode is detected by the presence of state, and the sizes list is then required;
            // addAll copies into the existing list instead of keeping the bundle's list.
            if (it.getSerializable("state") != null) {
                state = it.getSerializable("state") as PAGE
                selectedSizeList.addAll(it.getStringArrayList("selectedSizes") ?: throw TypeCastException("null cannot be cast to non-null type kotlin.collections.ArrayList<kotlin.String> /* = java.util.ArrayList<kotlin.String> */"))
            }
        }

        // Pages must be inflated before setupAdapters attaches adapters to their RecyclerViews,
        // and listeners are wired before any data request can emit.
        initView()
        observeViewModel()
        listenActions()
        setupAdapters()

        // Outside size mode the base list is loaded and shown; the complete button is shown at
        // once when a category was passed in, so the user can confirm without changing anything.
        if (state != PAGE.SIZE) {
            viewModel.getBaseCategoryList()
            openBaseCategoryPage(DIRECTION.NONE)
            if(!TextUtils.isEmpty(selectedCategoryId)) {
                val completeText = requireView().findViewById<TextView>(R.id.completeText)
                completeText.visibility = View.VISIBLE
            }
        } else {
            if (selectedSizeList.size > 0) {
                val completeText = requireView().findViewById<TextView>(R.id.completeText)
                completeText.visibility = View.VISIBLE
            }
            // With no category passed in, the size request asks for category "0". The stored
            // gender mode must be non-null here or the !! throws.
            if (selectedCategoryId.isNullOrEmpty()) {
                selectedCategoryId = "0"
            }
            viewModel.getSizeList(selectedCategoryId!!, PrefUtil.getApplicationGenderMode()!!)
            openSizeListPage(DIRECTION.NONE)
        }
    }

    /**
     * Inflating with a null parent leaves each page unattached, so the open…Page methods can later
     * add it to and remove it from the list container any number of times.
     */
    @SuppressLint("InflateParams")
    private fun initView() {
        baseCategoryView = LayoutInflater.from(context)
            .inflate(R.layout.page_category_list, null)
        subCategoryView = LayoutInflater.from(context)
            .inflate(R.layout.page_subcategory_list, null)
        sizeListView = LayoutInflater.from(context)
            .inflate(R.layout.page_filter_size_list, null)
        baseCategoryList = baseCategoryView.findViewById(R.id.rvSellingCategory)
        subCategoryList = subCategoryView.findViewById(R.id.rvSellingSubCategory)
        rvSellingProductSize = sizeListView.findViewById(R.id.rvSellingProductSize)

    }

    /**
     * Links each RecyclerView with its injected manager and adapter and sets this fragment as the
     * interactor, so adapter clicks reach the override methods below.
     */
    private fun setupAdapters() {
        baseCategoryList?.layoutManager = categoryLayoutManager
        baseCategoryList?.addItemDecoration(GridItemDecoration(context!!))
        baseCategoryList?.adapter = categoryListAdapter
        categoryListAdapter.interactor = this

        subCategoryList?.layoutManager = subCategoryLayoutManager
        subCategoryList?.addItemDecoration(
            DividerItemDecoration(
                context,
                DividerItemDecoration.VERTICAL
            )
        )
        subCategoryList?.adapter = subCategoryListAdapter
        subCategoryListAdapter.interactor = this

        rvSellingProductSize?.layoutManager = sizeLayoutManager
        rvSellingProductSize?.adapter = productSizeListAdapter
        productSizeListAdapter.interactor = this
    }

    /**
     * Appends a centered, accent-colored header (10dp above and below) and its own RecyclerView
     * with a new size adapter to llSizeListContainer. The adapter gets the shared
     * selectedSizeList, so rows can show what is already picked.
     */
    private fun createAndAddSizeList(title: String, sizeList: ArrayList<FilterSizeModel>, isSpecial: Boolean) {
        val titleTextView = TextView(context!!)
        val parameters = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        parameters.topMargin = DensityUtils.dpToPx(10)
        parameters.bottomMargin = DensityUtils.dpToPx(10)
        titleTextView.setTextColor(ContextCompat.getColor(context!!, R.color.accent))
        titleTextView.textSize =16f
        titleTextView.textAlignment = View.TEXT_ALIGNMENT_CENTER
        titleTextView.layoutParams = parameters
        titleTextView.text = title

        val sizeRecyclerView = RecyclerView(context!!)
        val parameters2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        val sizeListLayoutManager = LinearLayoutManager(context)

        sizeRecyclerView.layoutParams = parameters2
        sizeRecyclerView.layoutManager = sizeListLayoutManager

        val sizeListAdapter = FilterSizeCategoryListAdapter()
        sizeListAdapter.setData(sizeList,selectedSizeList, isSpecial)
        sizeRecyclerView.adapter = sizeListAdapter

        // With llSizeListContainer null, the ?. calls skip both additions and the views are built
        // but never shown.
        llSizeListContainer?.addView(titleTextView)
        llSizeListContainer?.addView(sizeRecyclerView)

        sizeListAdapter.notifyDataSetChanged()
    }

    /**
     * Wires the back button, the complete button and the root tabs; it needs the fragment view, so
     * it runs after onCreateView.
     */
    private fun listenActions() {
        val backButton = requireView().findViewById<AppCompatImageView>(R.id.backButton)
        backButton.setOnClickListener {
            val btnContinue = requireView().findViewById<Button>(R.id.btnContinue)
            btnContinue.visibility = View.GONE
            when(state) {
                PAGE.BASE_CATEGORY -> {
                    dismiss()
                }
                PAGE.SUB_CATEGORY -> {
                    // When backing out of the category passed in, picks made there are dropped by
                    // pointing back to the list held at open time.
                    if(tempCategory == selectedCategoryId) selectedSubCategoryList = firstSubCategoryList
                    openBaseCategoryPage(DIRECTION.TO_LEFT)
                    subCategoryListAdapter.clearData()
                }
                PAGE.SIZE -> {
                    dismiss()
                }
            }
        }
        val completeText = requireView().findViewById<TextView>(R.id.completeText)

        completeText.setOnClickListener {


            // On the category pages the current root is published to FilterFragment before
            // reporting. Picks from tempSubCategories are used only when the user moved away from
            // the category passed in; for example, opened with "12", user opens "15" and ticks
            // items, and those items are sent with "15".
            if(state != PAGE.SIZE) {
                FilterFragment.appUpdatedFilterGenderMode = rootCategory
                if (!tempCategory.isNullOrEmpty() &&  tempCategory != selectedCategoryId) {
                    selectedSubCategoryList = tempSubCategories
                }
                if(!TextUtils.isEmpty(selectedCategoryId)) selectFilterCategoryListener?.onSelectedCategory(selectedCategoryId!!,selectedCategoryTitle, selectedSubCategoryList)
            } else {
                // In size mode the size picks are reported even when empty, and the dialog closes
                // in both branches.
                selectFilterCategoryListener?.onSelectedSizes(selectedSizeList, extendedSizeList)
            }
            dismiss()
        }
        val rootCategoryTabs = requireView().findViewById<TabLayout>(R.id.tlRootCategories)
        rootCategoryTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // Each tab position sets a root value (0→1, 1→3, 2→7) that the category observer uses
            // to filter the base list; the category is reset to "0" and the list reloaded, and the
            // complete button stays hidden until a category is tapped.
            override fun onTabSelected(tabItem: TabLayout.Tab?) {
                if(!preventTabSelectListener) {
                    if (tabItem?.position == 0) {
                        rootCategory = 1
                        selectedCategoryId = "0"
                        viewModel.getBaseCategoryList()
                        openBaseCategoryPage(DIRECTION.NONE)
                        val completeText = requireView().findViewById<TextView>(R.id.completeText)
                        completeText.visibility = View.GONE
                        Log.d("FilterListFragment", "female selected")
                    } else if (tabItem?.position == 1) {
                        rootCategory = 3
                        selectedCategoryId = "0"
                        viewModel.getBaseCategoryList()
                        openBaseCategoryPage(DIRECTION.NONE)
                        val completeText = requireView().findViewById<TextView>(R.id.completeText)
                        completeText.visibility = View.GONE
                        Log.d("FilterListFragment", "male selected")
                    } else if (tabItem?.position == 2) {
                        rootCategory = 7
                        selectedCategoryId = "0"
                        viewModel.getBaseCategoryList()
                        openBaseCategoryPage(DIRECTION.NONE)
                        val completeText = requireView().findViewById<TextView>(R.id.completeText)
                        completeText.visibility = View.GONE
                        Log.d("FilterListFragment", "home life selected")
                    }
                }
            }

            override fun onTabUnselected(tabItem: TabLayout.Tab?) {

            }

            override fun onTabReselected(tabItem: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Switching to a different category clears only the list that belongs to the current mode:
     * selectedSubCategoryList when nothing was passed in, otherwise tempSubCategories, so the
     * picks passed in are kept. Tapping the same category again keeps all picks.
     */
    override fun onItemClicked(categoryId: String, title: String) {
        if (!selectedCategoryId.isNullOrEmpty() && selectedCategoryId != categoryId) {
            if (tempCategory.isNullOrEmpty()) selectedSubCategoryList = arrayListOf() else tempSubCategories = arrayListOf()
        }
        selectedCategoryId = categoryId
        selectedCategoryTitle = title
        val completeText = requireView().findViewById<TextView>(R.id.completeText)
        completeText.visibility = View.VISIBLE
        // The sub list is emptied before the request so that the previous category's rows are not
        // shown while the new ones load; any size data is also cleared.
        subCategoryListAdapter.clearData()
        viewModel.getSubCategoryList(categoryId)
        openSubCategoryPage(DIRECTION.TO_RIGHT, selectedCategoryTitle)
        productSizeListAdapter.clearAllData()
    }

    /**
     * Stores the picks in the list that completeText's handler will read: when a category was
     * passed in and the user is on another category they go to tempSubCategories, otherwise to
     * selectedSubCategoryList.
     */
    override fun onFilterSubItemsSelected(categoryItems: ArrayList<String>) {
        if(tempCategory.isNullOrEmpty()) {
            selectedSubCategoryList = categoryItems
        }
        else
        {
            if(tempCategory != selectedCategoryId)  {
                tempSubCategories = categoryItems
            }
            else {
                selectedSubCategoryList = categoryItems
            }
        }
        val completeText = requireView().findViewById<TextView>(R.id.completeText)
        completeText.visibility = View.VISIBLE
    }

    /**
     * The complete button is visible only while at least one size is picked, so an empty pick
     * cannot be confirmed from this path.
     */
    override fun onFilterSizeCategoryItemsSelected(size: ArrayList<String>) {
        selectedSizeList = size
        if (selectedSizeList.size == 0) {
            val completeText = requireView().findViewById<TextView>(R.id.completeText)
            completeText.visibility = View.GONE
        }
        else {
            val completeText = requireView().findViewById<TextView>(R.id.completeText)
            completeText.visibility = View.VISIBLE
        }
    }

    /**
     * Every page switch removes the current page, sets state and the header, and re-adds the kept
     * page view. Here the complete button is also hidden, so callers that want it visible must
     * show it again afterwards. NONE adds the page without animation.
     */
    private fun openBaseCategoryPage(direction: DIRECTION) {
        val listContainer = requireView().findViewById<FrameLayout>(R.id.listContainer)
        listContainer.removeAllViews()
        val completeText = requireView().findViewById<TextView>(R.id.completeText)
        completeText.visibility = View.GONE
        state = PAGE.BASE_CATEGORY
        val headerTitle = requireView().findViewById<TextView>(R.id.headerTextView)
        headerTitle.text = getString(R.string.categories)
        if (direction == DIRECTION.TO_RIGHT) {
            AnimationUtil.slideInFromRight(context!!, baseCategoryView, null)
        } else if (direction == DIRECTION.TO_LEFT) {
            AnimationUtil.slideInFromLeft(context!!, baseCategoryView, null)
        }
        val listContainer2 = requireView().findViewById<FrameLayout>(R.id.listContainer)
        listContainer2.addView(baseCategoryView)
    }

    /**
     * A null name falls back to the last title shown. Any direction other than TO_RIGHT, NONE
     * included, slides in from the left.
     */
    private fun openSubCategoryPage(direction: DIRECTION, name: String?) {
        val listContainer = requireView().findViewById<FrameLayout>(R.id.listContainer)
        listContainer.removeAllViews()
        state = PAGE.SUB_CATEGORY
        val headerTitle = requireView().findViewById<TextView>(R.id.headerTextView)
        headerTitle.text = name ?: lastPageName
        lastPageName = name ?: lastPageName
        if (direction == DIRECTION.TO_RIGHT) {
            AnimationUtil.slideInFromRight(context!!, subCategoryView, null)
        } else {
            AnimationUtil.slideInFromLeft(context!!, subCategoryView, null)
        }
        val listContainer2 = requireView().findViewById<FrameLayout>(R.id.listContainer)
        listContainer2.addView(subCategoryView)
    }

    /**
     * Same swap as the other pages; NONE also slides in from the left because only TO_RIGHT is
     * checked.
     */
    private fun openSizeListPage(direction: DIRECTION) {
        val listContainer = requireView().findViewById<FrameLayout>(R.id.listContainer)
        listContainer.removeAllViews()
        state = PAGE.SIZE
        val headerTitle = requireView().findViewById<TextView>(R.id.headerTextView)
        headerTitle.text = getString(R.string.size_table)
        if (direction == DIRECTION.TO_RIGHT) {
            AnimationUtil.slideInFromRight(context!!, sizeListView, null)
        } else {
            AnimationUtil.slideInFromLeft(context!!, sizeListView, null)
        }
        val listContainer2 = requireView().findViewById<FrameLayout>(R.id.listContainer)
        listContainer2.addView(sizeListView)
    }

    private fun observeViewModel() {

        // Re-runs on each base category load, including after tab changes and after the category
        // is reset to "0".
        viewModel.categoryListResult.observe(this, Observer {

            when(it) {
                is Result.Success -> {
                    // The root of the selected category, when it is found in the response, wins
                    // over the current tab. For example, if the selected id "12" has root 3, only
                    // root-3 categories are listed and the second tab is selected.
                    val category = it.data.firstOrNull { it.value == selectedCategoryId }
                    val root = category?.root ?: rootCategory
                    val categoryList =
                        it.data.filter { it.root == root }
                    categoryListAdapter.setData(
                        categoryList as MutableList<Category>,
                        selectedCategoryId
                    )
                    if (category != null) {
                        selectedCategoryTitle = category.text
                        rootCategory = category.root
                        if(rootCategory != null) {
                            val index = when (rootCategory) {
                                1 -> 0
                                3 -> 1
                                7 -> 2
                                else -> null
                            }
                            if (index != null) {
                                // Select the matching tab without reloading the category list
                                preventTabSelectListener = true
                                requireView().findViewById<TabLayout>(R.id.tlRootCategories).getTabAt(index)?.select()
                                preventTabSelectListener = false
                            }
                        }
                    }
                }
                is Result.Failure -> {
                    // A 401 from the category call sends a sticky LogOut event; other failures are
                    // ignored here.
                    if((it.e as? HttpException)?.code() == 401) {
                        LiveBus.setAndSendSticky(LogOut(true))
                    }
                }
            }
        })

        // The counter lives outside the observer, so ids keep rising across emissions: three items
        // get 0, 1, 2 and the next load starts at 3.
        var index = 0
        viewModel.subCategoryListResultRemote.observe(
            this,
            Observer {

                when(it) {
                    is Result.Success -> {
                        val dataList = it.data.data!!
                        dataList.forEach { data ->
                            data.id = index
                            index++
                        }
                        // Gives the adapter the same list that onFilterSubItemsSelected writes to,
                        // so the rows shown as ticked match the picks that will be reported.
                        if (tempCategory.isNullOrEmpty()) {
                            subCategoryListAdapter.setData(dataList, selectedSubCategoryList)
                        } else {
                            if (selectedCategoryId != tempCategory) {
                                subCategoryListAdapter.setData(dataList, tempSubCategories)
                            } else {
                                subCategoryListAdapter.setData(dataList, selectedSubCategoryList)
                            }
                        }
                    }
                }
            })

        // Only Progress with loading true and Success are handled; the loader is hidden only on a
        // successful response whose data is present.
        viewModel.filterSizeListResult.observe(this, Observer {
            when (it) {
                is Result.Progress -> {
                    if (it.loading) {
                        val sizeListLoading =
                            sizeListView.findViewById<ProgressBar>(R.id.sizeListLoading)
                        sizeListLoading.visibility = View.VISIBLE
                    }
                }
                is Result.Success -> {
                    if (it.data.succeeded && it.data.data != null) {
                        val sizeListLoading =
                            sizeListView.findViewById<ProgressBar>(R.id.sizeListLoading)
                        sizeListLoading.visibility = View.GONE
                        // Reads a stored flag for the body-size option, treating an absent or
                        // non-Boolean value as false, and passes it to the size adapter.
                        val isBodySizeOpen =
                            DataManager.get(getString(R.string.FILTER_MY_BODY)) as Boolean? ?: false
                        val bottom = it.data.data?.bottom
                        val top = it.data.data?.top
                        val shoe = it.data.data?.shoe
                        // When all three groups are empty, a single fixed size model is both added
                        // to extendedSizeList and shown as the only row.
                        if (bottom.isNullOrEmpty() && top.isNullOrEmpty() && shoe.isNullOrEmpty()) {
                            extendedSizeList.add(FilterSizeModel(Eu("71", "Tek Beden"),null, "71", null, null, null))
                            productSizeListAdapter.setData(
                                arrayListOf(FilterSizeModel(Eu("71", "Tek Beden"),null, "71", null, null, null)),
                                selectedSizeList,
                                isBodySizeOpen
                            )
                            productSizeListAdapter.notifyDataSetChanged()
                            requireView().findViewById<ConstraintLayout>(R.id.sizeListLayout)?.visibility =
                                View.VISIBLE
                            requireView().findViewById<View>(R.id.singleSizeLayout)?.visibility =
                                View.GONE
                        } else {
                            // With all three groups present, the adapter gets a mixed list of
                            // header strings and size models in top, bottom, shoe order, and every
                            // model is appended to extendedSizeList.
                            if (!bottom.isNullOrEmpty() && !top.isNullOrEmpty() && !shoe.isNullOrEmpty()) {
                                extendedSizeList.addAll(top)
                                extendedSizeList.addAll(bottom)
                                extendedSizeList.addAll(shoe)
                                val allSizes = arrayListOf<Any>()
                                allSizes.add(getString(R.string.ust_giyim))
                                allSizes.addAll(top)
                                allSizes.add(getString(R.string.alt_giyim))
                                allSizes.addAll(bottom)
                                allSizes.add(getString(R.string.ayakkabi))
                                allSizes.addAll(shoe)
                                productSizeListAdapter.setData(
                                    allSizes,
                                    selectedSizeList,
                                    isBodySizeOpen
                                )
                                productSizeListAdapter.notifyDataSetChanged()
                                requireView().findViewById<ConstraintLayout>(R.id.sizeListLayout)?.visibility =
                                    View.VISIBLE
                                requireView().findViewById<View>(R.id.singleSizeLayout)?.visibility =
                                    View.GONE
                            } else {
                                // When not all three are present, only the first non-empty group
                                // in the order bottom, top, shoe is shown, and extendedSizeList is
                                // replaced by that group's list; with top and shoe present, only
                                // top is shown.
                                if (!bottom.isNullOrEmpty()) {
                                    extendedSizeList = bottom
                                    val allSizes = arrayListOf<Any>()
                                    allSizes.add(getString(R.string.alt_giyim))
                                    allSizes.addAll(bottom)
                                    productSizeListAdapter.setData(
                                        allSizes,
                                        selectedSizeList,
                                        isBodySizeOpen
                                    )
                                    productSizeListAdapter.notifyDataSetChanged()
                                    requireView().findViewById<ConstraintLayout>(R.id.sizeListLayout)?.visibility =
                                        View.VISIBLE
                                    requireView().findViewById<View>(R.id.singleSizeLayout)?.visibility =
                                        View.GONE
                                } else if (!top.isNullOrEmpty()) {
                                    extendedSizeList = top
                                    val allSizes = arrayListOf<Any>()
                                    allSizes.add(getString(R.string.ust_giyim))
                                    allSizes.addAll(top)
                                    productSizeListAdapter.setData(
                                        allSizes,
                                        selectedSizeList,
                                        isBodySizeOpen
                                    )
                                    productSizeListAdapter.notifyDataSetChanged()
                                    requireView().findViewById<ConstraintLayout>(R.id.sizeListLayout)?.visibility =
                                        View.VISIBLE
                                    requireView().findViewById<View>(R.id.singleSizeLayout)?.visibility =
                                        View.GONE
                                } else if (!shoe.isNullOrEmpty()) {
                                    extendedSizeList = shoe
                                    val allSizes = arrayListOf<Any>()
                                    allSizes.add(getString(R.string.ayakkabi))
                                    allSizes.addAll(shoe)
                                    productSizeListAdapter.setData(
                                        allSizes,
                                        selectedSizeList,
                                        isBodySizeOpen
                                    )
                                    productSizeListAdapter.notifyDataSetChanged()
                                    requireView().findViewById<ConstraintLayout>(R.id.sizeListLayout)?.visibility =
                                        View.VISIBLE
                                    requireView().findViewById<View>(R.id.singleSizeLayout)?.visibility =
                                        View.GONE
                                } else {
                                    requireView().findViewById<ConstraintLayout>(R.id.sizeListLayout)?.visibility =
                                        View.GONE
                                    requireView().findViewById<View>(R.id.singleSizeLayout)?.visibility =
                                        View.VISIBLE
                                    requireView().findViewById<TextView>(R.id.euSizeWithCategoryText)?.text =
                                        "Tek Beden"
                                }
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * NONE means no animation only for the base page; the sub-category and size pages slide in
     * from the left for anything other than TO_RIGHT.
     */
    enum class DIRECTION {
        TO_LEFT, TO_RIGHT, NONE
    }

}
