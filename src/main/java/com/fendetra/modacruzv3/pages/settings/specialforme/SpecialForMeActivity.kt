/*
 * Shows a settings screen where the user picks upper-body, lower-body and shoe sizes and brand
 * segments, then saves them through SpecialForMeViewModel. onCreate injects the factory,
 * subscribes to three LiveData results and asks the view model for the saved filter. Its success
 * fills the view model's size lists, which each picker dialog and the summary texts read. Each
 * dialog reports back through the SelectSizeListener callbacks, and every callback re-checks
 * whether the save button should be enabled. When opened with isFromTabs, the dialogs chain from
 * upper to lower to shoes, and the shoe pick saves at once.
 */
package com.fendetra.modacruzv3.pages.settings.specialforme

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.data.model.specialforme.SpecialForMeFilterType
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.pages.settings.specialforme.viewmodel.SpecialForMeViewModel
import com.fendetra.modacruzv3.pages.settings.specialforme.viewmodel.SpecialForMeViewModelFactory

import kotlinx.android.synthetic.main.special_for_me_fragment.*

import java.io.IOException
import java.util.Arrays

import javax.inject.Inject

/**
 * Acts as the SelectSizeListener for every picker dialog it opens, so selections come back through
 * the on-Selected callbacks.
 */
class SpecialForMeActivity : FragmentActivity(), SelectSizeListener {

    /**
     * Built only on first access, which is the injection call at the start of onCreate.
     */
    private val component by lazy { ComponentManager.specialForMeComponent() }

    /**
     * Filled by component.injector, so it stays unset until onCreate runs and must not be read
     * before then.
     */
    @Inject
    lateinit var viewModelFactory: SpecialForMeViewModelFactory

    /**
     * Lazy, so the factory is read only on first use in observeViewModel, after injection has run.
     */
    private val viewModel by lazy { ViewModelProviders.of(
        this,
        viewModelFactory
    ).get(SpecialForMeViewModel::class.java) }

    /**
     * Switches on the guided flow: dialogs open one after another, and picking shoe sizes saves
     * without the save button.
     */
    private var isFromTabs: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate so viewModelFactory is set before anything can touch the lazy
        // viewModel.
        component.injector(this)
        super.onCreate(savedInstanceState)
        // The synthetic view properties used below resolve against this layout, so it must be set
        // before observeViewModel, clickAction and bindView.
        setContentView(R.layout.special_for_me_fragment)

        // Without the extra, the flag keeps its default of false.
        if (intent.hasExtra("isFromTabs")){
            isFromTabs = intent.getBooleanExtra("isFromTabs", false)
        }

        // Observers are attached before getMyFilter is requested, so the load result reaches them.
        observeViewModel()

        clickAction()
        // bindView clears the four value texts, so it runs before getMyFilter, whose results fill
        // them in.
        bindView()
        // Under isFromTabs, a successful result opens the first dialog of the guided chain.
        viewModel.getMyFilter()

    }


    /**
     * Each row opens its picker as a dialog fragment. The tags are the same ones the open-Dialog
     * helpers use.
     */
    private fun bindView() {
        upperBodyValue.text = ""
        upperBodyContainer.setOnClickListener {
            val fragment = SpecialForMeUpperBodyFragment.newInstance()
            fragment.setListener(this)
            fragment.show(supportFragmentManager, "specialupper")
        }

        lowerBodyValue.text = ""
        lowerBodyContainer.setOnClickListener {
            val fragment = SpecialForMeBottomBodyFragment.newInstance()
            fragment.setListener(this)
            fragment.show(supportFragmentManager, "speciallower")
        }

        shoeSizeValue.text = ""
        // This path never changes the shoe dialog's button text; only openShoeSizeDialog does
        // that, under isFromTabs.
        shoeSizeLayout.setOnClickListener {
            val fragment = SpecialForMeShoeFragment.newInstance()
            fragment.setListener(this)
            fragment.show(supportFragmentManager, "specialshoe")
        }

        specialBrandValue.text = ""
        specialBrandLayout.setOnClickListener {
            val fragment = SpecialForMeBrandFragment.newInstance()
            fragment.setListener(this)
            fragment.show(supportFragmentManager, "specialbrand")
        }
    }

    /**
     * Used only by the guided flow, once the saved filter has loaded.
     */
    private fun openUpperBodyDialog() {
        val fragment = SpecialForMeUpperBodyFragment.newInstance()
        fragment.setListener(this)
        fragment.show(supportFragmentManager, "specialupper")
    }

    /**
     * Reached from onSelectedUpperSize when isFromTabs is set, as the second step of the chain.
     */
    private fun openLowerBodyDialog() {
        val fragment = SpecialForMeBottomBodyFragment.newInstance()
        fragment.setListener(this)
        fragment.show(supportFragmentManager, "speciallower")
    }

    /**
     * Third and last picker in the guided flow. Its button text is swapped because picking here
     * saves right away.
     */
    private fun openShoeSizeDialog() {
        val fragment = SpecialForMeShoeFragment.newInstance()
        fragment.setListener(this)
        if (isFromTabs)
            fragment.setContinueButtonText("Bitti")
        fragment.show(supportFragmentManager, "specialshoe")
    }

    /**
     * Brand picker opened by the row click in bindView.
     */
    private fun openBrandDialog() {
        val fragment = SpecialForMeBrandFragment.newInstance()
        fragment.setListener(this)
        fragment.show(supportFragmentManager, "specialbrand")
    }

    private fun clickAction() {

        profileSpecialForMeSettingBack.setOnClickListener {
            finish()
        }

        // Sends the selected brand segment ids and the split size ids. The save observer finishes
        // the activity when the save succeeds.
        btnSave.setOnClickListener {
            viewModel.saveUserSizeAndBrands(
                getBrands().toList(),
                getSizes().toList()
            )
        }
    }

    /**
     * Pairs the pink background with enabling, so the look always matches whether the button can
     * be clicked.
     */
    private fun setViewActive(view: View) {
        view.background = ContextCompat.getDrawable(this,
            R.drawable.btnroundpink
        )
        view.isEnabled = true
    }

    /**
     * Grey background and disabled, so a save cannot be sent while nothing is chosen.
     */
    private fun setViewPassive(view: View) {
        view.background = ContextCompat.getDrawable(this,
            R.drawable.btnround_cloudy_grey
        )
        view.isEnabled = false
    }

    /**
     * The button is disabled only when all four summary texts are empty. One filled row, for
     * example only a shoe size, is enough to enable it.
     */
    private fun checkInputsEmpty(){
        val specialBrand = specialBrandValue.text.toString()
        val lowerBody = lowerBodyValue.text.toString()
        val shoeSize = shoeSizeValue.text.toString()
        val upperBody = upperBodyValue.text.toString()

        if (TextUtils.isEmpty(specialBrand) && TextUtils.isEmpty(lowerBody) &&
            TextUtils.isEmpty(shoeSize) && TextUtils.isEmpty(upperBody)){
            setViewPassive(btnSave)
        }else{
            setViewActive(btnSave)
        }
    }

    /**
     * Brand choices live in viewModel.specialBrands, so the summary is rebuilt from there and not
     * from arguments.
     */
    override fun onSelectedBrands(){
        specialBrandValue.text = getSelectedBrand()
        checkInputsEmpty()
    }

    /**
     * The passed list is not read. The summary is rebuilt from viewModel.specialUpperBody.
     */
    override fun onSelectedUpperSize(selectedSizeList: ArrayList<SpecialForMeFilterType>){
        upperBodyValue.text = getSubtitle(SpecialForMeCategory.UPPER_BODY)

        if (isFromTabs){
            openLowerBodyDialog()
        }
        checkInputsEmpty()
    }

    override fun onSelectedLowerSize(selectedSizeList: ArrayList<SpecialForMeFilterType>){
        lowerBodyValue.text = getSubtitle(SpecialForMeCategory.LOWER_BODY)

        // Second step of the guided chain: the lower pick leads to the shoe dialog.
        if (isFromTabs){
            openShoeSizeDialog()
        }
        checkInputsEmpty()
    }

    override fun onSelectedShoeSize(selectedSizeList: ArrayList<SpecialForMeFilterType>){
        shoeSizeValue.text = getSubtitle(SpecialForMeCategory.SHOE_SIZE)

        // Last step of the guided chain. It saves the same data as the save button, and the save
        // observer then closes the screen.
        if(isFromTabs){
            viewModel.saveUserSizeAndBrands(
                getBrands().toList(),
                getSizes().toList()
            )
        }
        checkInputsEmpty()
    }

    private fun observeViewModel() {

        // Loads the user's saved size selections. The three observers share the same 401 and
        // error-toast handling.
        viewModel.myFilterResult.observe(this, Observer { result ->
            if (result is Result.Progress) {
                if (result.loading) {
                    pbLoading.visibility = View.VISIBLE
                }
            } else if (result is Result.Success) {
                // Once data is non-null, top, bottom and shoe must all be present; a null one
                // throws on the !! here.
                if (result.data.succeeded && result.data.data != null){
                    viewModel.specialUpperBody = result.data.data!!.top!!
                    viewModel.specialBottomBody = result.data.data!!.bottom!!
                    viewModel.specialShoes = result.data.data!!.shoe!!


                    // Starts the guided chain only after the lists are loaded, because the dialogs
                    // read them from the view model.
                    if (isFromTabs){
                        openUpperBodyDialog()
                    }

                    lowerBodyValue.text = getSubtitle(SpecialForMeCategory.LOWER_BODY)
                    shoeSizeValue.text = getSubtitle(SpecialForMeCategory.SHOE_SIZE)
                    upperBodyValue.text = getSubtitle(SpecialForMeCategory.UPPER_BODY)

                    checkInputsEmpty()
                }
            } else if (result is Result.Failure) {
                // A 401 posts a sticky LogOut event. It is not an IOException, so the short
                // failure toast below is shown as well.
                if (result.e is HttpException && result.e.code() == 401){
                    LiveBus.setAndSendSticky(LogOut(true))
                }

                if (result.e is IOException){
                    Toast.makeText(this, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                }else {
                    Toast.makeText(this, R.string.failed_post_try_again, Toast.LENGTH_SHORT).show()

                }
            }
        })

        // Brand segment results. The spinner is hidden on success here and in the save observer.
        viewModel.onboardSegmentsResult.observe(this, Observer { result ->
            if (result is Result.Progress) {
                if (result.loading) {
                    pbLoading.visibility = View.VISIBLE
                }
            } else if (result is Result.Success) {
                pbLoading.visibility = View.GONE
                if (result.data.succeeded && result.data.data != null){
                    viewModel.specialBrands = result.data.data!!
                    specialBrandValue.text = getSelectedBrand()

                    checkInputsEmpty()
                }
            } else if (result is Result.Failure) {
                if (result.e is HttpException && result.e.code() == 401){
                    LiveBus.setAndSendSticky(LogOut(true))
                }

                if (result.e is IOException){
                    Toast.makeText(this, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                }else {
                    Toast.makeText(this, R.string.failed_post_try_again, Toast.LENGTH_SHORT).show()

                }
            }
        })

        // The activity closes only when the save succeeds and returns data. If data is null, the
        // screen stays open with no message.
        viewModel.saveResult.observe(this, Observer { result ->
            if (result is Result.Progress) {
                if (result.loading) {
                    pbLoading.visibility = View.VISIBLE
                }
            } else if (result is Result.Success) {
                pbLoading.visibility = View.GONE
                if (result.data.succeeded && result.data.data != null){
                    Toast.makeText(applicationContext, resources.getString(R.string.basarili_islem), Toast.LENGTH_LONG).show()
                    finish()
                }
            } else if (result is Result.Failure) {
                if (result.e is HttpException && result.e.code() == 401){
                    LiveBus.setAndSendSticky(LogOut(true))
                }

                if (result.e is IOException){
                    Toast.makeText(this, R.string.need_internet_posts, Toast.LENGTH_LONG).show()
                }else {
                    Toast.makeText(this, R.string.failed_post_try_again, Toast.LENGTH_SHORT).show()

                }
            }
        })
    }


    /**
     * Returns null when no brand list is set, and an empty string when nothing is selected. Titles
     * come from the brands inside each selected segment: titles A and B give "A, B".
     */
    private fun getSelectedBrand(): String?{
        var str = ""
        if (viewModel.specialBrands == null)
            return null

        viewModel.specialBrands!!.forEach {
            if (it.selected){
                it.brands!!.forEach {
                    if (it != null && it.title != null)
                        str += it.title + ", "
                }
            }
        }

        // Removes the trailing ", " left by the last title.
        if (str != "")
            str = str.substring(0, str.length-2)

        return str
    }

    /**
     * Joins the display names of selected entries into one summary line. Upper body joins eu,
     * general and us; lower body adds trouser last; shoes use eu only. An upper entry with eu "38"
     * and general "M" gives "38, M".
     */
    private fun getSubtitle(type: SpecialForMeCategory): String? {
        var str = ""

        var list: List<SpecialForMeFilterType>? = null

        when(type){
            SpecialForMeCategory.UPPER_BODY -> {
                list = viewModel.specialUpperBody
            }
            SpecialForMeCategory.LOWER_BODY -> {
                list = viewModel.specialBottomBody
            }
            SpecialForMeCategory.SHOE_SIZE -> {
                list = viewModel.specialShoes
            }
            else -> {}
        }

        // Returns null for an unset list or an unlisted category. A loaded list with no selection
        // gives an empty string instead.
        if (list == null)
            return null

        list.forEach {
            if (it.selected){
                when(type){
                    SpecialForMeCategory.UPPER_BODY -> {
                        if (it.eu != null && it.eu!!.name != null)
                            str += it.eu!!.name + ", "
                        if (it.general != null && it.general!!.name != null)
                            str += it.general!!.name + ", "
                        if (it.us != null && it.us!!.name != null)
                            str += it.us!!.name + ", "
                    }
                    SpecialForMeCategory.LOWER_BODY -> {
                        if (it.eu != null && it.eu!!.name != null)
                            str += it.eu!!.name + ", "
                        if (it.general != null && it.general!!.name != null)
                            str += it.general!!.name + ", "
                        if (it.us != null && it.us!!.name != null)
                            str += it.us!!.name + ", "
                        if (it.trouser != null && it.trouser!!.name != null)
                            str += it.trouser!!.name + ", "
                    }
                    SpecialForMeCategory.SHOE_SIZE -> {
                        if (it.eu != null && it.eu!!.name != null)
                            str += it.eu!!.name + ", "
                    }
                    else -> {}
                }
            }
        }

        // Removes the final ", " separator, the same way getSelectedBrand does.
        if (str != "")
            str = str.substring(0, str.length-2)

        return str
    }


    /**
     * Builds new SpecialForMeFilterType objects with 0 as the first argument. The eu, us, general
     * and trouser values are the same references, not copies.
     */
    fun copyList(list: List<SpecialForMeFilterType>): List<SpecialForMeFilterType>{
        val copyList = ArrayList<SpecialForMeFilterType>()

        list.forEach {
            copyList.add(SpecialForMeFilterType(0, it.eu, it.us, it.general, it.trouser, it.selected))
        }

        return copyList
    }


    /**
     * Returns the segmentId of each selected segment as a string. The brands nested inside a
     * segment are not sent.
     */
    fun getBrands(): ArrayList<String>{
        val list = ArrayList<String>()
        if (viewModel.specialBrands.size == 0)
            return list

        viewModel.specialBrands.forEach {
            if (it.selected)
                list.add(it.segmentId.toString())
        }
        return list
    }

    /**
     * Collects ids from selected entries across all three lists for the save request. The field
     * order differs from getSubtitle: upper uses eu, us, general; lower uses eu, trouser, us,
     * general; shoes use eu only. One id field can hold several comma-separated ids.
     */
    fun getSizes(): ArrayList<String>{
        val list = ArrayList<String>()

        if (viewModel.specialUpperBody.size != 0){
            viewModel.specialUpperBody.forEach {
                if (it.selected){
                    if (it.eu != null && it.eu!!.id != null){
                        splitIds(it.eu!!.id!!).forEach {
                            list.add(it)
                        }
                    }

                    if (it.us != null && it.us!!.id != null){
                        splitIds(it.us!!.id!!).forEach {
                            list.add(it)
                        }
                    }

                    if (it.general != null && it.general!!.id != null){
                        splitIds(it.general!!.id!!).forEach {
                            list.add(it)
                        }
                    }
                }
            }
        }

        if (viewModel.specialBottomBody.size != 0){
            viewModel.specialBottomBody.forEach {
                if (it.selected){
                    if (it.eu != null && it.eu!!.id != null){
                        splitIds(it.eu!!.id!!).forEach {
                            list.add(it)
                        }
                    }

                    if (it.trouser != null && it.trouser!!.id != null){
                        splitIds(it.trouser!!.id!!).forEach {
                            list.add(it)
                        }
                    }

                    if (it.us != null && it.us!!.id != null){
                        splitIds(it.us!!.id!!).forEach {
                            list.add(it)
                        }
                    }

                    if (it.general != null && it.general!!.id != null){
                        splitIds(it.general!!.id!!).forEach {
                            list.add(it)
                        }
                    }

                }
            }
        }

        // Shoe entries count only when selected and carrying an eu id.
        if (viewModel.specialShoes.size != 0){
            viewModel.specialShoes.forEach {
                if (it.selected && it.eu != null && it.eu!!.id != null){
                    splitIds(it.eu!!.id!!).forEach {
                        list.add(it)
                    }
                }
            }
        }

        return list
    }

    /**
     * Splits on commas and drops trailing empty pieces only. So "12,13," gives [12, 13], "" gives
     * an empty list, and "12,,13" keeps the empty middle piece. Spaces are not trimmed.
     */
    private fun splitIds(str: String): List<String>{
        val idsArray = str.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        // Arrays.asList returns a fixed-size list backed by the array. Callers only iterate it.
        return Arrays.asList(*idsArray)
    }
}
