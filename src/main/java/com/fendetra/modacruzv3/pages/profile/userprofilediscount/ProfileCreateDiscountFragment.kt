/*
 * Lets a user set up a discount in a dialog. It loads the discount rules from DiscountViewModel,
 * fills a percentage spinner, and lets the user pick a start date and then an end date whose
 * allowed range comes from those rules. The choices are kept in this fragment's fields: -1 means a
 * date part is not chosen yet, and spinner position 0 is a placeholder. The create button sends
 * the account id and the chosen percentage value. On a successful reply, the dates, percentage and
 * returned amount go in a Bundle to ApprovePreviewDialogFragment, and this dialog closes.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount

import android.os.Bundle
import android.text.Html
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.jaredrummler.materialspinner.MaterialSpinner
import com.fendetra.datetimepicker.date.DatePickerDialog
import com.fendetra.datetimepicker.date.SimpleMonthAdapter
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.init.DiscountDetail
import com.fendetra.modacruzv3.data.model.init.Percentage
import com.fendetra.modacruzv3.data.request.model.TotalIncomeRequest
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc.DiscountModule
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.viewmodel.DiscountViewModel
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.viewmodel.DiscountViewModelFactory

import kotlinx.android.synthetic.main.fragment_add_discount.*

import java.util.Calendar

import javax.inject.Inject

class ProfileCreateDiscountFragment : DialogFragment() {

    @Inject
    lateinit var scheduler: Scheduler

    @Inject
    lateinit var viewModelFactory: DiscountViewModelFactory

    /**
     * Set only from a successful discount fetch; create and end-date clicks do nothing while it is
     * still null.
     */
    private var discountDetail: DiscountDetail? = null


    /**
     * Built on first access; it injects scheduler and viewModelFactory into this fragment when
     * onViewCreated calls injector.
     */
    private val component by lazy {
        ComponentManager.discountComponent(DiscountModule(this));
    }

    /**
     * Lazy, so it must not be touched before injection has filled viewModelFactory.
     */
    private val viewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(DiscountViewModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_add_discount, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection comes first because the lazy viewModel reads the lateinit factory. The
        // observers are attached before the fetch is requested so its result is not missed.
        component.injector(this)
        observable()
        viewModel.getDiscountDetail()
        clickListener()

    }

    /**
     * Subscribes to both fetch results with the fragment as lifecycle owner. Only Success branches
     * act; Progress and Failure leave the screen unchanged.
     */
    private fun observable() {
        viewModel.discountFetchResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {
                }
                is Result.Success -> {
                    if (result.data != null) {
                        discountDetail = result.data
                        fillData(discountDetail!!)
                    }
                }
                is Result.Failure -> {

                }
            }
        })

        viewModel.getCreteDiscountFetchResult.observe(this, Observer { result ->
            when (result) {
                is Result.Progress -> {

                }
                is Result.Success -> {
                    if (result.data.succeeded) {
                        val totalModel = result.data.data!!
                        val bundle = Bundle()
                        // Months from the date picker are zero-based, so one is added; for example
                        // day 5, month 2, year 2024 gives "5.3.2024". The on-screen labels use
                        // slashes instead.
                        val startText = "$selectedStartDay.${selectedStartMonth + 1}.$selectedStartYear"
                        val endText = "$selectedEndDay.${selectedEndMonth + 1}.$selectedEndYear"
                        bundle.putString("startDate", startText)
                        bundle.putString("endDate", endText)
                        // selectedPercentagePosition indexes the list that getPercentagesNameListt
                        // has already prefixed with the placeholder, so it lines up with the
                        // spinner positions.
                        bundle.putString("percentage", "${discountDetail!!.percentages!![selectedPercentagePosition].value}" + "")
                        bundle.putString("gain", "${totalModel.Amount}")
                        // Cleared so the create button accepts clicks again before moving on to
                        // the preview.
                        isClickCreateButton = false
                        gotoCreateDiscountDialogFragment(bundle)
                    }
                }
                is Result.Failure -> {

                }
            }
        })
    }

    /**
     * Shows the preview dialog on the same fragment manager and then dismisses this one. If
     * fragmentManager is null, the preview is skipped but the dismiss still happens.
     */
    private fun gotoCreateDiscountDialogFragment(bundle: Bundle) {
        val createDiscountDialogFragment = ApprovePreviewDialogFragment.newInstance(bundle)
        fragmentManager?.let {
            createDiscountDialogFragment.show(it, "ApprovePreviewDialogFragment")
        }
        dismiss()
    }

    private fun fillData(discountDetail: DiscountDetail) {
        try {
            // Fills the three placeholders of the Turkish rule text in order: dayFrequency,
            // maxMonthCount, maxDayCount. The bold tags are rendered by Html.fromHtml.
            description.text = Html.fromHtml(String.format("Dolabına <b>%s gün</b> içerisinde yalnız %s kere ve<b> en fazla %s gün  </b> uygulayabileceğin kendi indirimini oluştur, daha çok sat, sattıkça daha çok kazan!", "${discountDetail.dayFrequency}", "${discountDetail.maxMonthCount}", "${discountDetail.maxDayCount}"))
        } catch (e: Exception) {
        }

        val infoText = SpannableString("Dolabıma İndirim Nedir?")
        infoText.setSpan(UnderlineSpan(), 0, infoText.length, 0)

        val preview = SpannableString("Önizleme")
        infoText.setSpan(UnderlineSpan(), 0, preview.length, 0)

        // The spinner items come from the placeholder-prefixed list, so item 0 is the hint text
        // rather than a real percentage.
        discount_percentage.setItems(getPercentagesNameListt(discountDetail.percentages))
        discount_percentage.setDropdownHeight(600)
        discount_percentage.setOnItemSelectedListener(object : MaterialSpinner.OnItemSelectedListener<Any> {
            override fun onItemSelected(view: MaterialSpinner?, position: Int, l: Long, item: Any?) {
                // The position is stored as the spinner reports it; validation is left to
                // checkDiscountButtonState and the create click.
                selectedPercentagePosition = position
                checkDiscountButtonState()
            }
        })
    }

    private var isClickCreateButton = false
    private var isClickPreview = false
    val DATEPICKER_TAG = "datepicker"

    /**
     * Only changes how the create button looks. The active style needs a real percentage (position
     * not 0) and all six date parts set; otherwise it shows the inactive style. It does not block
     * clicks.
     */
    private fun checkDiscountButtonState() {
        if (selectedPercentagePosition != 0 && selectedStartDay != -1 && selectedStartMonth != -1 &&
                selectedStartYear != -1 && selectedEndDay != -1 && selectedEndMonth != -1 && selectedEndYear != -1) {
            create_discount.background = activity!!.resources.getDrawable(R.drawable.bg_follow_type_1)
            create_discount.setTextColor(activity!!.resources.getColor(R.color.white))
        } else {
            create_discount.background = activity!!.resources.getDrawable(R.drawable.bg_unfollow)
            create_discount.setTextColor(activity!!.resources.getColor(R.color.border_unfollow))
        }

    }

    private var selectedPercentagePosition = 0

    /**
     * Inserts a Percentage("5", 0) at index 0 of the list passed in, so the caller's list is
     * changed and one entry longer. Its name is then replaced with the hint string, and every name
     * is copied out in order. Each call inserts one more placeholder.
     */
    private fun getPercentagesNameListt(pertecange: ArrayList<Percentage>?): ArrayList<String> {
        val totalList = ArrayList<String>()
        pertecange!!.add(0, Percentage("5", 0))
        val byciclesLength = pertecange.size
        for (i in 0 until byciclesLength) {
            if (i == 0)
                pertecange[i].name = resources.getString(R.string.hint_discount_percentage)
            totalList.add(pertecange[i].name!!)
        }
        return totalList
    }

    private var percentages: ArrayList<Percentage>? = null

    /**
     * Start date parts as returned by the picker, with the month zero-based; -1 means not chosen.
     */
    private var selectedStartYear = -1
    private var selectedStartMonth = -1
    private var selectedStartDay = -1

    /**
     * End date parts; they are reset to -1 whenever a new start date is picked.
     */
    private var selectedEndYear = -1
    private var selectedEndMonth = -1
    private var selectedEndDay = -1

    private fun clickListener() {

        rl_info_discount.setOnClickListener {
            InfoDiscountFragment(context!!).show()
        }

        // The start picker opens on today and allows today up to the current day of month plus 15
        // in the same month and year value. For example, on day 10 the maximum is given as day 25.
        start_date.setOnClickListener {

            val calendar = Calendar.getInstance()
            val year = calendar.get(Calendar.YEAR)
            val month = calendar.get(Calendar.MONTH)
            val day = calendar.get(Calendar.DAY_OF_MONTH)
            val cdp = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
                override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                    selectedStartYear = year
                    selectedStartMonth = monthOfYear
                    selectedStartDay = dayOfMonth
                    start_date.text = "$dayOfMonth" + "/" + (monthOfYear + 1) + "/" + year
                    // A new start date makes any earlier end date meaningless, so the label and
                    // the three end fields are cleared.
                    end_date.setText(R.string.discount_end_date)
                    selectedEndDay = -1
                    selectedEndMonth = -1
                    selectedEndYear = -1
                    checkDiscountButtonState()
                }
            }, year, month, day)

            val tDay = day + 15
            cdp.setMinDate(SimpleMonthAdapter.CalendarDay(year, month, day))
            cdp.setMaxDate(SimpleMonthAdapter.CalendarDay(year, month, tDay))

            fragmentManager?.let {
                cdp.show(it, DATEPICKER_TAG)
            }

        }

        // Requires a start date. The picker opens on the day after the start, and the lowest
        // allowed end day is also start + 1.
        end_date.setOnClickListener {
            if (selectedStartDay != -1 && selectedStartMonth != -1 && selectedStartYear != -1) {
                Calendar.getInstance()
                if (discountDetail == null) return@setOnClickListener
                val cdp = DatePickerDialog.newInstance(object : DatePickerDialog.OnDateSetListener {
                    override fun onDateSet(view: DatePickerDialog?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
                        selectedEndDay = dayOfMonth
                        selectedEndMonth = monthOfYear
                        selectedEndYear = year
                        end_date.text = "$dayOfMonth" + "/" + (monthOfYear + 1) + "/" + year
                        checkDiscountButtonState()

                    }
                }, selectedStartYear, selectedStartMonth, selectedStartDay + 1)

                // When start + 1 + maxDayCount passes 30, the maximum falls in the next month.
                // Example: start day 20 in January (month 0) with maxDayCount 14 gives 21 + 14 =
                // 35 and 35 - 31 = 4. Because month 0 is in the 31-day list, this becomes 3, so
                // the maximum is February 3.
                val localSDay = selectedStartDay + 1
                if (localSDay + discountDetail!!.maxDayCount!! > 30) {
                    val localDay = localSDay + discountDetail!!.maxDayCount!! - 31
                    // Months 0, 2, 4, 6, 7, 9 and 11 are the 31-day months in the zero-based
                    // Calendar numbering.
                    val localEDay = if (selectedStartMonth == 0 || selectedStartMonth == 2 || selectedStartMonth == 4 || selectedStartMonth == 6 || selectedStartMonth == 7 || selectedStartMonth == 9 || selectedStartMonth == 11) {
                        localDay - 1
                    } else {
                        localDay
                    }
                    cdp.setMaxDate(SimpleMonthAdapter.CalendarDay(selectedStartYear, selectedStartMonth + 1, localEDay))
                    cdp.setMinDate(SimpleMonthAdapter.CalendarDay(selectedStartYear, selectedStartMonth, selectedStartDay + 1))
                } else {
                    // Same-month case. Example: start day 10 in January with maxDayCount 7 gives
                    // tEDay 16. Month 0 is a 31-day month and day 10 is not 28 to 31, so the
                    // maximum is 17.
                    val tEDay = selectedStartDay + discountDetail!!.maxDayCount!! - 1
                    val lEDay = if (selectedStartMonth == 0 || selectedStartMonth == 2 || selectedStartMonth == 4 || selectedStartMonth == 6 || selectedStartMonth == 7 || selectedStartMonth == 9 || selectedStartMonth == 11) {
                        if (selectedStartDay == 31 || selectedStartDay == 30 || selectedStartDay == 29 || selectedStartDay == 28)
                            tEDay - 1
                        else
                            tEDay + 1
                    } else
                        tEDay + 1
                    cdp.setMaxDate(SimpleMonthAdapter.CalendarDay(selectedStartYear, selectedStartMonth, lEDay))
                    cdp.setMinDate(SimpleMonthAdapter.CalendarDay(selectedStartYear, selectedStartMonth, selectedStartDay + 1))
                }

                fragmentManager?.let {
                    cdp.show(it, DATEPICKER_TAG)
                }
            } else {
                Toast.makeText(activity, "Lütden Başlangıç tarihi seçiniz.", Toast.LENGTH_LONG).show()
            }

        }

        // isClickCreateButton blocks repeat sends while a request is in flight. The checks run in
        // order: percentage, start date, end date. The first missing one shows its toast and
        // stops.
        create_discount.setOnClickListener {
            if (!isClickCreateButton && discountDetail != null) {

                // The placeholder at position 0 has value 0, so this check catches the case where
                // no percentage was picked.
                if (discountDetail!!.percentages!![selectedPercentagePosition].value == 0 || selectedPercentagePosition == -1) {
                    Toast.makeText(activity, R.string.warning_no_percentage, Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                } else if (selectedStartDay == -1 || selectedStartMonth == -1 || selectedStartYear == -1) {
                    Toast.makeText(activity, R.string.warning_no_start_date, Toast.LENGTH_LONG).show()
                    return@setOnClickListener

                } else if (selectedEndDay == -1 || selectedEndMonth == -1 || selectedEndYear == -1) {
                    Toast.makeText(activity, R.string.warning_no_end_date, Toast.LENGTH_LONG).show()
                    return@setOnClickListener
                }

                isClickCreateButton = true
                // Only the account id and the percentage value are sent; the dates stay local and
                // are used only in the preview bundle.
                viewModel.getCreatDiscount(TotalIncomeRequest("${CoreApp.user_!!.accountId}", "${discountDetail!!.percentages!![selectedPercentagePosition].value}"))
            }
        }

        // Looks at the top back-stack entry: if it was pushed under this class name, it is popped;
        // otherwise the dialog is dismissed.
        btnBackDiscountPage.setOnClickListener {
            fragmentManager?.apply {
                val backEntry = getBackStackEntryAt(backStackEntryCount - 1)
                if (backEntry.name == "ProfileCreateDiscountFragment") {
                    popBackStack()
                } else {
                    dismiss()
                }
            }
        }
    }

    companion object {
        /**
         * Applies the dialog theme before the fragment is shown; creating the fragment another way
         * skips this style.
         */
        fun newInstance(): ProfileCreateDiscountFragment {
            val createDiscount = ProfileCreateDiscountFragment()
            createDiscount.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme)
            return createDiscount
        }
    }
}
