/*
 * Walks the user through picking a category, then a subcategory, then a size, and hands the picks
 * to a listener. Three adapters report clicks back to this fragment through their interactor
 * interfaces. Each click stores the pick in a selected field and asks the view model for the next
 * list. LiveData observers then fill the next adapter and swap the matching page view into one
 * container. The page enum in state, shared by the back handlers and the continue button, decides
 * what back and continue do. Injection has to run before the lazy view model is first read.
 */
package com.fendetra.modacruzv3.pages.categorylist

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.tabs.TabLayout
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.onTabSelected
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.AnimationUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.view.GridItemDecoration
import com.fendetra.modacruzv3.data.model.filtersize.Eu
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeModel
import com.fendetra.modacruzv3.data.model.filtersize.FilterSizeResponse
import com.fendetra.modacruzv3.data.model.init.Category
import com.fendetra.modacruzv3.data.model.init.SizeX
import com.fendetra.modacruzv3.data.model.subcategories.SubCategoryTabData
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity
import com.fendetra.modacruzv3.pages.categorylist.ioc.CategoryListComponent
import com.fendetra.modacruzv3.pages.categorylist.viewmodel.CategoryListViewModel
import com.fendetra.modacruzv3.pages.categorylist.viewmodel.CategoryListViewModelFactory

import javax.inject.Inject
import javax.inject.Named

/**
 * A DialogFragment that implements the click callbacks of all three list adapters, so every list's
 * clicks come back here.
 */
class CategoryListFragment : DialogFragment(),
    CategoryGridListAdapter.CategoryItemInteractor,
    SubCategoryListAdapter.SubCategoryItemInteractor,
    ProductSizeListAdapter.ProductSizeItemInteractor {

    /**
     * Resolved lazily because activity is only set after attach; it is first read in
     * onViewCreated.
     */
    private val component: CategoryListComponent by lazy { ComponentManager.categoryListComponent(activity!!) }
    /**
     * The factory it passes in is an injected lateinit field, so this must not be touched before
     * component.inject(this) has run.
     */
    private val viewModel: CategoryListViewModel by lazy { ViewModelProviders.of(this, viewModelFactory).get(CategoryListViewModel::class.java) }
    /**
     * Set by initView from the inflated page views; the safe calls in setupAdapters do nothing if
     * initView has not run first.
     */
    private var baseCategoryList: RecyclerView? = null
    private var subCategoryList: RecyclerView? = null
    private var sizeList: RecyclerView? = null
    /**
     * Accumulated as the user moves forward; the continue button and the automatic one-size pick
     * pass these three to the listener.
     */
    private var selectedCategory: Category? = null
    private var selectedSubCategory: SubCategoryTabData? = null
    private var selectedSize: SizeX? = null

    /**
     * Each page is inflated once and reused; the open...Page methods detach whichever page is
     * showing and attach one of these.
     */
    private lateinit var baseCategoryView: View
    private lateinit var subCategoryView: View
    private lateinit var sizeListView: View
    /**
     * Keeps the subcategory header, so returning from the size page, where no name is passed, can
     * restore it.
     */
    private var lastPageName: String? = null

    /**
     * A LayoutManager can be attached to only one RecyclerView, so the two linear lists each need
     * their own instance, told apart by the qualifier.
     */
    @Inject
    @field:Named("subcategory")
    lateinit var subCategoryLayoutManager: LinearLayoutManager

    @Inject
    @field:Named("size")
    lateinit var sizeLayoutManager: LinearLayoutManager

    @Inject
    lateinit var gridLayoutManager: GridLayoutManager

    @Inject
    lateinit var categoryListAdapter: CategoryGridListAdapter

    @Inject
    lateinit var subCategoryListAdapter: SubCategoryListAdapter

    @Inject
    lateinit var productSizeListAdapter: ProductSizeListAdapter

    @Inject
    lateinit var viewModelFactory: CategoryListViewModelFactory

    /**
     * Tracks which page is showing; both back handlers branch on it and the continue button clears
     * the size unless it is SIZE.
     */
    private var state: PAGE = PAGE.BASE_CATEGORY

    /**
     * Stays null unless the host is AddProductActivity (see onAttach), in which case finishing
     * only dismisses.
     */
    private var selectCategoryListener: SelectedCategoryListener? = null

    /**
     * Filled together from one category response, split by root value; the tab listener picks
     * which one the grid shows.
     */
    private var categoriesMale = emptyList<Category>()
    private var categoriesFemale = emptyList<Category>()
    private var categoriesHomeLife = emptyList<Category>()

    companion object {
        fun newInstance(): CategoryListFragment {
            val f = CategoryListFragment()
            // The style set here is what onCreateDialog reads back through theme.
            f.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)

            return f
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_category_dialog, container, false)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Overrides the system back key so it steps back one page, mirroring the on-screen back
        // button; only the base category page closes the dialog.
        return object : Dialog(context!!, theme) {

            override fun onBackPressed() {
                findViewById<Button>(R.id.btnContinue).visibility = View.GONE

                when (state) {
                    PAGE.BASE_CATEGORY -> {
                        findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE

                        dismiss()
                    }
                    PAGE.SUB_CATEGORY -> {
                        findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE

                        openBaseCategoryPage(DIRECTION.TO_LEFT)

                        // Emptied after the page switch so a stale subcategory list is not shown
                        // when the next category opens.
                        subCategoryListAdapter.clearData()
                    }
                    PAGE.SIZE -> {
                        findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
                        openSubCategoryPage(DIRECTION.TO_LEFT)
                        productSizeListAdapter.clearData()
                    }

                    else -> {}
                }
            }
        }
    }

    /**
     * The order matters. Injection must come first, initView must fill the list fields before
     * setupAdapters binds them, and observers are registered before the first request. Tab
     * listening is also set up before a tab is selected, so the selection reaches the listener.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component.inject(this)
        FirebaseLogUtil.event("ust_tab_kategoriler")
        initView()
        observeViewModel()
        listenActions()
        setupAdapters()
        // The base page opens with DIRECTION.NONE, so it appears without a slide animation.
        viewModel.getBaseCategoryList()
        openBaseCategoryPage()
        // A gender mode of 1 starts on tab 0, any other value on tab 1. If categories have not
        // arrived yet, the listener sets an empty list and the category observer fills the grid
        // later.
        if (PrefUtil.getApplicationGenderMode() != 1) {
            requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        } else {
            requireView().findViewById<TabLayout>(R.id.tabLayout).getTabAt(0)!!.select()
        }
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        // Inflated with a null parent because openXPage attaches them to listContainer itself
        // later.
        baseCategoryView = LayoutInflater.from(requireContext()).inflate(R.layout.page_category_list, null)
        subCategoryView = LayoutInflater.from(requireContext()).inflate(R.layout.page_subcategory_list, null)
        sizeListView = LayoutInflater.from(requireContext()).inflate(R.layout.page_size_list, null)

        baseCategoryList = baseCategoryView.findViewById<View>(R.id.rvSellingCategory) as RecyclerView
        subCategoryList = subCategoryView.findViewById<View>(R.id.rvSellingSubCategory) as RecyclerView
        sizeList = sizeListView.findViewById<View>(R.id.rvSellingProductSize) as RecyclerView
    }

    private fun setupAdapters() {
        // The grid gets the injected GridLayoutManager plus spacing decoration, and the
        // subcategory list gets dividers.
        baseCategoryList?.layoutManager = gridLayoutManager
        baseCategoryList?.addItemDecoration(GridItemDecoration(requireContext()))
        baseCategoryList?.adapter = categoryListAdapter
        categoryListAdapter.interactor = this

        subCategoryList?.layoutManager = subCategoryLayoutManager
        subCategoryList?.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        subCategoryList?.adapter = subCategoryListAdapter
        subCategoryListAdapter.interactor = this

        sizeList?.layoutManager = sizeLayoutManager
        sizeList?.adapter = productSizeListAdapter
        productSizeListAdapter.interactor = this
    }

    private fun listenActions() {
        // Each tab position maps to one of the three pre-split lists. Positions beyond 2 are
        // ignored.
        requireView().findViewById<TabLayout>(R.id.tabLayout).onTabSelected {
            when (it.position) {
                0 -> {
                    categoryListAdapter.setData(categoriesFemale)
                }
                1 -> {
                    categoryListAdapter.setData(categoriesMale)
                }
                2 -> {
                    categoryListAdapter.setData(categoriesHomeLife)
                }

                else -> {}
            }
        }

        // Only shown after a size is tapped or when a subcategory has no sizes. Pressing it
        // reports the picks, if a category was chosen, then dismisses.
        requireView().findViewById<Button>(R.id.btnContinue).setOnClickListener {
            // A size kept from an earlier visit to the size page is dropped unless the user is on
            // that page now.
            if (state != PAGE.SIZE)
                selectedSize = null

            if (selectedCategory != null && !TextUtils.isEmpty(selectedCategory.toString())) {
                selectCategoryListener?.onSelectedCategory(selectedCategory!!, selectedSubCategory!!, selectedSize)
            }
            dismiss()
        }

        // Same page-stepping logic as the dialog's onBackPressed, also hiding the continue button
        // first.
        requireView().findViewById<AppCompatImageView>(R.id.backButton).setOnClickListener {
            requireView().findViewById<Button>(R.id.btnContinue).visibility = View.GONE

            when (state) {
                PAGE.BASE_CATEGORY -> {
                    dismiss()
                }

                PAGE.SUB_CATEGORY -> {
                    requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.VISIBLE

                    openBaseCategoryPage(DIRECTION.TO_LEFT)

                    subCategoryListAdapter.clearData()
                }
                PAGE.SIZE -> {
                    requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE

                    openSubCategoryPage(DIRECTION.TO_LEFT)

                    productSizeListAdapter.clearData()
                }

                else -> {}
            }
        }
    }

    /**
     * The subcategory request and the page switch both start here. The header shows the category's
     * text.
     */
    override fun onItemClicked(categoryItem: Category) {
        selectedCategory = categoryItem
        viewModel.getSubCategoryListForAddProduct(categoryItem.value.toString())
        openSubCategoryPage(DIRECTION.TO_RIGHT, categoryItem.text!!)
        // Clears the size list so sizes from a previously chosen category cannot show up.
        productSizeListAdapter.clearAllData()
    }

    override fun onSubItemClicked(categoryItem: SubCategoryTabData) {
        // The size request needs the stored category's value, the tapped subcategory's value and
        // the gender mode. The result lands in the filterSizeListResult observer, which reads
        // selectedSubCategory.
        viewModel.getFilterSizeList(selectedCategory!!.value!!, categoryItem.value!!, PrefUtil.getApplicationGenderMode()!!)
        selectedSubCategory = categoryItem
    }

    override fun onSizeItemClicked(size: FilterSizeModel) {
        val id = size.id
        // The display name prefers the EU name, then the general name, then the id. For example,
        // with eu null and general named M the name is M, and with both null and id 42 it is the
        // text 42.
        val sizeName = when {
            size.eu != null -> size.eu!!.name
            size.general != null -> size.general!!.name
            else -> {
                id.toString()
            }
        }

        selectedSize = SizeX(sizeName, id)
        // Picking a size is what makes the continue button appear on the size page.
        requireView().findViewById<Button>(R.id.btnContinue).visibility = View.VISIBLE
    }

    private fun openBaseCategoryPage(direction: DIRECTION = DIRECTION.NONE) {
        // A view can have only one parent, so the current page is removed before another reused
        // page view is added.
        requireView().findViewById<FrameLayout>(R.id.listContainer).removeAllViews()
        requireView().findViewById<TextView>(R.id.completeText).visibility = View.GONE
        state = PAGE.BASE_CATEGORY
        requireView().findViewById<TextView>(R.id.headerTextView).text = getString(R.string.categories)

        // NONE adds the page without any animation.
        if (direction == DIRECTION.TO_RIGHT) {
            AnimationUtil.slideInFromRight(requireContext(), baseCategoryView, null)
        } else if (direction == DIRECTION.TO_LEFT) {
            AnimationUtil.slideInFromLeft(requireContext(), baseCategoryView, null)
        }

        requireView().findViewById<FrameLayout>(R.id.listContainer).addView(baseCategoryView)
    }

    /**
     * Pass a name when moving forward from a category. Back navigation passes none and gets
     * lastPageName. For example, opening category Shoes sets both the header and lastPageName to
     * Shoes, and coming back from sizes shows Shoes again.
     */
    private fun openSubCategoryPage(direction: DIRECTION, name: String? = null) {

        requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE

        requireView().findViewById<FrameLayout>(R.id.listContainer).removeAllViews()
        state = PAGE.SUB_CATEGORY

        requireView().findViewById<TextView>(R.id.headerTextView).text = name ?: lastPageName
        lastPageName = name ?: lastPageName

        // Unlike the base page, any direction other than TO_RIGHT, NONE included, slides in from
        // the left.
        if (direction == DIRECTION.TO_RIGHT) {
            AnimationUtil.slideInFromRight(requireContext(), subCategoryView, null)
        } else {
            AnimationUtil.slideInFromLeft(requireContext(), subCategoryView, null)
        }

        requireView().findViewById<FrameLayout>(R.id.listContainer).addView(subCategoryView)
    }

    /**
     * Reached only from the size observer, and only when the size list needs the user to choose.
     */
    private fun openSizeListPage(direction: DIRECTION) {
        requireView().findViewById<TabLayout>(R.id.tabLayout).visibility = View.GONE
        requireView().findViewById<FrameLayout>(R.id.listContainer).removeAllViews()
        state = PAGE.SIZE
        requireView().findViewById<TextView>(R.id.headerTextView).text = getString(R.string.size_table)

        if (direction == DIRECTION.TO_RIGHT) {
            AnimationUtil.slideInFromRight(requireContext(), sizeListView, null)
        } else {
            AnimationUtil.slideInFromLeft(requireContext(), sizeListView, null)
        }

        requireView().findViewById<FrameLayout>(R.id.listContainer).addView(sizeListView)
    }

    private fun observeViewModel() {

        // Observers use the fragment as lifecycle owner, so they stop delivering once it is
        // destroyed.
        viewModel.categoryListResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // Items whose root is none of 1, 3 or 7 land in no list and never show.
                    categoriesFemale = result.data.filter { it.root == 1 }
                    categoriesMale = result.data.filter { it.root == 3 }
                    categoriesHomeLife = result.data.filter { it.root == 7 }


                    // A gender mode of 3 shows the list held in categoriesMale; any other mode
                    // shows categoriesFemale, matching the tab chosen in onViewCreated.
                    if(PrefUtil.getApplicationGenderMode() ==  3) {
                        categoryListAdapter.setData(categoriesMale)
                    }else {
                        categoryListAdapter.setData(categoriesFemale)
                    }

                }
                is Result.Failure -> {
                }
                else -> {
                }
            }
        }

        viewModel.subCategoryListResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                }
                is Result.Failure -> {
                }
                else -> {
                }
            }
        }

        viewModel.subCategoryListForAddProductRemoteResult.observe(this) { result ->
            when (result) {
                is Result.Success -> {
                    // Fills the already visible subcategory page; onItemClicked opened it before
                    // the data came back.
                    subCategoryListAdapter.setData(result.data.data!!)
                }
                is Result.Failure -> {
                }
                else -> {
                }
            }
        }

        viewModel.filterSizeListResult.observe(this) { result ->
            when (result) {
                is Result.Progress -> {
                    // The spinner is hidden only by a success whose data is non-null and
                    // succeeded.
                    if (result.loading)
                        sizeListView.findViewById<ProgressBar>(R.id.sizeListLoading).visibility = View.VISIBLE
                }
                is Result.Success -> {
                    if (result.data.data != null && result.data.succeeded) {
                        sizeListView.findViewById<ProgressBar>(R.id.sizeListLoading).visibility = View.GONE

                        val bottom = result.data.data!!.bottom
                        val top = result.data.data!!.top
                        val shoe = result.data.data!!.shoe
                        val other = result.data.data!!.other

                        // The fallback entry uses the same one-size name that the check further
                        // down looks for, so this case ends up auto-picked.
                        if (bottom.isNullOrEmpty() && top.isNullOrEmpty() && shoe.isNullOrEmpty() && other.isNullOrEmpty()) {
                            // No size group came back: offer a single one-size entry
                            productSizeListAdapter.setData(
                                arrayListOf(
                                    FilterSizeModel(Eu("71", "Tek Beden"), null, "71", null, null, null)
                                )
                            )
                        } else {
                            // Only the first non-empty group is shown, in the order bottom, top,
                            // shoe, other. For example, if both top and shoe are non-empty, only
                            // top is listed.
                            if (!bottom.isNullOrEmpty()) {
                                productSizeListAdapter.setData(bottom)
                            } else if (!top.isNullOrEmpty()) {
                                productSizeListAdapter.setData(top)
                            } else if (!shoe.isNullOrEmpty()) {
                                productSizeListAdapter.setData(shoe)
                            } else if (!other.isNullOrEmpty()) {
                                productSizeListAdapter.setData(other)
                            }
                        }

                        // The list is read back from the adapter rather than from the response, so
                        // it reflects whichever group setData kept.
                        if (!TextUtils.isEmpty(selectedSubCategory.toString())) {
                            val provides = productSizeListAdapter.productSizeList

                            // With no sizes at all, the user can continue straight from the
                            // subcategory page; selectedSize is then cleared on press, since state
                            // is not SIZE.
                            if (provides.isEmpty()) {
                                requireView().findViewById<Button>(R.id.btnContinue).visibility = View.VISIBLE
                            } else if (provides.size == 1 || provides.size < 2) {
                                // A lone one-size entry is picked right away instead of showing the size page
                                if (provides[0].eu?.name == "Tek Beden") {
                                    // The name is derived the same way as in onSizeItemClicked.
                                    val id = provides[0].id
                                    val sizeName = when {
                                        provides[0].eu != null -> provides[0].eu!!.name
                                        provides[0].general != null -> provides[0].general!!.name
                                        else -> {
                                            id.toString()
                                        }
                                    }

                                    // The size page is never opened here, so the continue
                                    // button's rule (no size unless on the SIZE page) does not
                                    // apply: the picked one size goes to the listener.
                                    selectedSize = SizeX(sizeName, id)

                                    // Reports the picks just as the continue button does, but
                                    // skips its step that clears the size.
                                    if (selectedCategory != null && !TextUtils.isEmpty(selectedCategory.toString())) {
                                        selectCategoryListener?.onSelectedCategory(selectedCategory!!, selectedSubCategory!!, selectedSize)
                                    }
                                    dismiss()
                                } else {
                                    // A single entry that is not the one-size entry still needs
                                    // the user's choice, so the size page opens.
                                    openSizeListPage(DIRECTION.TO_RIGHT)
                                }
                            } else {
                                openSizeListPage(DIRECTION.TO_RIGHT)
                            }
                        }
                    }
                }
                is Result.Failure -> {
                }

                else -> {
                }
            }
        }
    }

    /**
     * Picks the slide animation when a page is swapped in; NONE means no animation.
     */
    enum class DIRECTION {
        TO_LEFT,
        TO_RIGHT,
        NONE
    }

    /**
     * The back handlers branch on BASE_CATEGORY, SUB_CATEGORY and SIZE, and anything else falls
     * through to an empty case.
     */
    enum class PAGE {
        BASE_CATEGORY,
        SUB_CATEGORY,
        SIZE,
        BRAND,
        MODEL
    }

    enum class TYPE {
        ADD,
        FILTER
    }

    /**
     * size is null when the user leaves without being on the size page. The category and
     * subcategory are always non-null.
     */
    interface SelectedCategoryListener {
        fun onSelectedCategory(categoryItem: Category, subCategoryItem: SubCategoryTabData, size: SizeX?)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Hosts of any other type leave the listener null, so finishing only dismisses the dialog.
        if (context is AddProductActivity) {
            selectCategoryListener= context
        }
    }
}
