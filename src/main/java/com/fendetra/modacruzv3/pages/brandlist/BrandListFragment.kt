/*
 * Shows a dialog in which the user picks a brand from a searchable list and hands the chosen brand
 * to the hosting AddProductActivity. onViewCreated injects dependencies, builds the page views
 * without attaching them, wires both adapters, subscribes to the view model's LiveData, asks for
 * brands and general settings, and then puts the brand page into listContainer. Clicking a brand
 * records it in selectedBrand, may raise an originality warning depending on the brand and the
 * loaded settings, and shows the Continue button. Continue passes selectedBrand to the listener
 * and dismisses the dialog. The injected component is created lazily from the activity and
 * released in onDestroyView.
 */
package com.fendetra.modacruzv3.pages.brandlist

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.AnimationUtil
import com.fendetra.modacruzv3.core.utils.DialogUtil
import com.fendetra.modacruzv3.core.view.GridItemDecoration
import com.fendetra.modacruzv3.data.model.init.Brand
import com.fendetra.modacruzv3.data.model.init.GeneralSetting
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.addproduct.AddProductActivity
import com.fendetra.modacruzv3.pages.brandlist.ioc.BrandListComponent
import com.fendetra.modacruzv3.pages.brandlist.viewmodel.BrandListViewModel
import com.fendetra.modacruzv3.pages.brandlist.viewmodel.BrandListViewModelFactory
import com.fendetra.modacruzv3.pages.categorylist.CategoryListFragment.DIRECTION
import com.fendetra.modacruzv3.pages.categorylist.CategoryListFragment.PAGE
import javax.inject.Inject

class BrandListFragment : DialogFragment(), BrandListAdapter.BrandItemInteractor, ModelListAdapter.ModelItemInteractor {

    /**
     * Lazy and reliant on activity!!, so it must first be read while the fragment is attached; the
     * first read is the inject call in onViewCreated.
     */
    private val component: BrandListComponent by lazy {
        ComponentManager.brandComponent(activity!!)
    }

    @Inject
    lateinit var viewModelFactory: BrandListViewModelFactory
    /**
     * The lazy read uses the lateinit viewModelFactory, so it must not run before
     * component.inject(this); observeViewModel is its first reader.
     */
    private val viewModel: BrandListViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(BrandListViewModel::class.java)
    }

    @Inject
    lateinit var brandListAdapter: BrandListAdapter

    @Inject
    lateinit var modelListAdapter: ModelListAdapter

    /**
     * Stays null until generalSettingsFetchResult delivers a Success, and a Failure leaves it
     * null.
     */
    private var generalSetting: GeneralSetting? = null


    private var brandList: RecyclerView? = null
    private var modelList: RecyclerView? = null
    /**
     * This is the last brand clicked and is what Continue delivers. Typing in the search box does
     * not clear it.
     */
    private var selectedBrand: Brand? = null
    /**
     * Records which page currently fills listContainer. The dialog's back handler reads it to
     * decide between dismissing and returning to the brand page.
     */
    private var state: PAGE = PAGE.BRAND

    /**
     * Both page views are inflated once and then swapped in and out of listContainer instead of
     * being inflated again.
     */
    private lateinit var brandListView: View
    private lateinit var modelListView: View

    private lateinit var btnContinue: Button
    private lateinit var brandSearchView: EditText
    private var selectBrandListener: SelectBrandListener? = null

    companion object {

        /**
         * The style set here supplies the theme that onCreateDialog passes to its Dialog.
         */
        fun newInstance(): BrandListFragment {
            return BrandListFragment().apply {
                setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            }
        }
    }

    interface SelectBrandListener {
        fun onSelectedBrand(brand: Brand)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_brand_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        component.inject(this)

        FirebaseLogUtil.event("ust_tab_markalar")
        btnContinue = view.findViewById(R.id.btnBrandContinue)

        // The order matters: initView creates brandList, modelList and brandSearchView, which
        // setupAdapters and listenActions then use. The observers must also be registered before
        // the requests below.
        initView()
        setupAdapters()
        observeViewModel()
        listenActions()

        // The two requests are independent, so their results can reach the observers in either
        // order.
        viewModel.getBrands()
        viewModel.getGeneralSettings()
        // NONE matches neither slide branch, so the first page appears without animation.
        openBrandPage(DIRECTION.NONE)
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        // The views are inflated with no parent, so they can later be added to listContainer by
        // openBrandPage.
        brandListView = LayoutInflater.from(context).inflate(R.layout.page_brand_list, null)
        modelListView =
                LayoutInflater.from(context).inflate(R.layout.page_model_list, null)

        brandList = brandListView.findViewById<View>(com.fendetra2.R.id.brandList) as RecyclerView
        modelList = modelListView.findViewById<View>(R.id.modelList) as RecyclerView
        brandSearchView = brandListView.findViewById<View>(com.fendetra2.R.id.brandSearchView) as EditText
    }

    private fun setupAdapters() {
        brandList?.layoutManager = LinearLayoutManager(context)
        brandList?.adapter = brandListAdapter
        brandList?.setHasFixedSize(true)
        brandList?.addItemDecoration(
                GridItemDecoration(context!!)
        )

        brandListAdapter.interactor = this

        // For example, three IMAGE items fill one row, and a HEADER or TEXT item that follows
        // starts a new row of its own.
        val manager = GridLayoutManager(context, 3)

        // Images take one of three columns, text and header rows take the full width
        manager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return when (modelListAdapter.getItemViewType(position)) {
                    ModelListAdapter.IMAGE -> 1
                    ModelListAdapter.TEXT -> 3
                    ModelListAdapter.HEADER -> 3
                    else -> -1
                }
            }

        }
        modelList?.layoutManager = manager
        modelList?.addItemDecoration(
                GridItemDecoration(context!!)
        )
        modelList?.adapter = modelListAdapter

        modelListAdapter.interactor = this
    }

    private fun listenActions() {
        // If no brand has been clicked, Continue only dismisses and nothing is delivered.
        btnContinue.setOnClickListener {
            if (selectedBrand != null) {
                selectBrandListener?.onSelectedBrand(selectedBrand!!)
            }

            dismiss()
        }

        // The toolbar back arrow always dismisses, whatever the page state, unlike the system back
        // handled in onCreateDialog.
        view!!.findViewById<AppCompatImageView>(R.id.backButton)
                .setOnClickListener {
                    dismiss()
                }

        // On each text change the adapter is cleared and its Filter is run. Continue is hidden
        // until another brand or model item is clicked.
        brandSearchView.afterTextChanged { s ->
            brandListAdapter.clearData()
            brandListAdapter.filter.filter(s)
            btnContinue.visibility = View.GONE
        }
    }

    /**
     * A model item click only reveals Continue. It does not change selectedBrand.
     */
    override fun onItemClicked(id: Int) {
        btnContinue.visibility = View.VISIBLE
    }

    /**
     * A custom Dialog is returned so that system back can step between pages instead of always
     * closing.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return object : Dialog(activity, theme) {

            override fun onBackPressed() {
                btnContinue.visibility = View.GONE
                // On the brand page back closes the dialog. On the model page it slides the brand
                // page in from the left and empties the model adapter.
                when (state) {
                    PAGE.BRAND -> dismiss()
                    PAGE.MODEL -> {
                        openBrandPage(DIRECTION.TO_LEFT)
                        modelListAdapter.clearData()
                    }
                    else -> {
                    }
                }
            }
        }

    }

    /**
     * Models from a previously chosen brand are cleared before the new selection is recorded.
     */
    override fun onBrandItemClicked(brand: Brand) {
        modelListAdapter.clearData()

        selectedBrand = brand

        // When enableFakeControl is null, or has any value other than 1, no warning is shown. For
        // example, a brand with value 1 and loaded settings where originalityCheck is true gets
        // the sahte_urun_uyarisi message.
        if (brand.enableFakeControl != null) {
            if (brand.enableFakeControl == 1) {
                // Falls back to the second warning if the general-settings result has not arrived
                // yet, since the brand list and the settings are requested together and either can
                // land first.
                if (generalSetting?.originalityCheck == true) {
                    DialogUtil.showAlertDialogWithoutNo(
                            context!!,
                            getString(R.string.uyari),
                            getString(R.string.sahte_urun_uyarisi),
                            getString(R.string.kabul_ediyorum),
                            object : DialogUtil.DialogClickListener {
                                override fun onPositiveClick() {
                                    btnContinue.visibility = View.VISIBLE
                                }
                            }
                    )
                } else {
                    DialogUtil.showAlertDialogWithoutNo(
                            context!!,
                            getString(R.string.uyari),
                            getString(R.string.sahte_urun_no_oc),
                            getString(R.string.kabul_ediyorum),
                            object : DialogUtil.DialogClickListener {
                                override fun onPositiveClick() {
                                    btnContinue.visibility = View.VISIBLE
                                }
                            }
                    )
                }
            }
        }

        // Continue is made visible on every brand click, whether or not a warning dialog was
        // opened.
        btnContinue.visibility = View.VISIBLE
    }

    private fun openBrandPage(direction: DIRECTION) {
        // Clearing the container first keeps only one page in it. It also detaches brandListView
        // from its previous parent, because ViewGroup.addView throws if the child already has one.
        view!!.findViewById<FrameLayout>(R.id.listContainer).removeAllViews()
        state = PAGE.BRAND

        val headerTextView: TextView = view!!.findViewById(R.id.headerTextView)
        headerTextView.text = getString(R.string.search_brand)

        // A slide animation runs only for TO_RIGHT or TO_LEFT, and NONE adds the view directly.
        if (direction == DIRECTION.TO_RIGHT) {
            AnimationUtil.slideInFromRight(context!!, brandListView, null)
        } else if (direction == DIRECTION.TO_LEFT) {
            AnimationUtil.slideInFromLeft(context!!, brandListView, null)
        }

        val listContainer: FrameLayout = view!!.findViewById(R.id.listContainer)
        listContainer.addView(brandListView)
    }

    private fun openModelPage(direction: DIRECTION, brand: Brand) {
        view!!.findViewById<FrameLayout>(R.id.listContainer).removeAllViews()
        state = PAGE.MODEL

        val headerTextView: TextView = view!!.findViewById(R.id.headerTextView)
        headerTextView.text = brand.text


        if (direction == DIRECTION.TO_RIGHT) {
            AnimationUtil.slideInFromRight(context!!, modelListView, null)
        } else {
            AnimationUtil.slideInFromLeft(context!!, modelListView, null)
        }

        val listContainer: FrameLayout = view!!.findViewById(R.id.listContainer)
        listContainer.addView(modelListView)

        view!!.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
    }

    /**
     * The observers are bound to the fragment's own lifecycle, so updates arrive only while it is
     * at least started.
     */
    private fun observeViewModel() {

        viewModel.brandListResult.observe(this, Observer { result ->

            when (result) {
                is Result.Success -> {
                    // A brand list Failure leaves the adapter unchanged.
                    brandListAdapter.setData(result.data)
                }
                is Result.Failure -> {

                }
            }
        })

        // Progress toggles the pbLoading spinner, and both Success and Failure hide it. The list
        // is rebuilt only when the response reports success and carries data.
        viewModel.modelListResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                    if (result.loading) {
                        view!!.findViewById<ProgressBar>(R.id.pbLoading)?.visibility =
                                View.VISIBLE

                    } else {
                        view!!.findViewById<ProgressBar>(R.id.pbLoading)?.visibility =
                                View.GONE
                    }
                }
                is Result.Success -> {
                    view!!.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE
                    if (result.data.succeeded && result.data.data != null) {

                        // Images first, then a header row followed by the other models
                        var list = listOf<Any>()
                        // For example, imagesList [a, b] with otherList [c] gives [a, b, "header",
                        // c]. A null otherList adds no header, and an empty one adds a header
                        // alone.
                        result.data.data!!.imagesList?.let {
                            list = list + it
                        }
                        result.data.data!!.otherList?.let {
                            list = list + "header" + it
                        }
                        modelListAdapter.setData(list)
                    }

                }

                is Result.Failure -> {
                    view!!.findViewById<ProgressBar>(R.id.pbLoading)?.visibility = View.GONE

                }

            }
        })

        // The result is only stored here and is read later when a brand with enableFakeControl 1
        // is clicked.
        viewModel.generalSettingsFetchResult.observe(this, Observer { result ->
            when (result) {
                is Result.Success -> {
                    generalSetting = result.data
                }
                is Result.Failure -> {

                }
            }
        })

    }

    /**
     * This adapter callback toggles the emptyView text.
     */
    override fun onEmptyView(isEmpty: Boolean) {
        if (isEmpty) {
            view!!.findViewById<TextView>(R.id.emptyView).visibility = View.VISIBLE
        } else {
            view!!.findViewById<TextView>(R.id.emptyView).visibility = View.GONE
        }
    }

    /**
     * This releases the component that the lazy component property obtained from ComponentManager.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        ComponentManager.destroyBrandComponent()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The listener is set only when the host is AddProductActivity, which implements
        // SelectBrandListener.
        if (context is AddProductActivity) {
            selectBrandListener = context
        }
    }

}
