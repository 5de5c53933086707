/*
 * Shows a dialog that summarises a discount on the whole wardrobe from its arguments (start date,
 * end date, percentage) and sends it for approval. Injection through a DiscountComponent supplies
 * the ApproveViewModelFactory, which the lazily created ApproveViewModel needs, and the fragment
 * then observes approveResult. The approve button builds the request map and calls getApprove. A
 * successful response replaces this dialog with ApprovedDiscountDialogFragment, while an
 * unsuccessful one shows the server's message in a Snackbar. The preview link opens
 * PreviewProductListFragment with this fragment as its listener, so approving there runs the same
 * button path.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilediscount

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.pages.previewmode.PreviewProductListFragment
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.approveviewmodel.ApproveViewModel
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.approveviewmodel.ApproveViewModelFactory
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc.DiscountComponent
import com.fendetra.modacruzv3.pages.profile.userprofilediscount.ioc.DiscountModule
import javax.inject.Inject

class ApprovePreviewDialogFragment : DialogFragment(), PreviewProductListFragment.DiscountApproveListener {
    /**
     * Reuses the approve button's click handler, so approval from the preview sends the same
     * request. requireView throws if the view is already gone.
     */
    override fun onDiscountApproved() {
        requireView().findViewById<Button>(R.id.approve).performClick()
    }


    @Inject
    lateinit var viewModelFactory: ApproveViewModelFactory
    @Inject
    lateinit var scheduler: Scheduler

    private var percentage: String? = null
    private var endDate: String? = null
    private var startDate: String? = null
    private var isComingFromPreview = false

    private var gain: String? = null
    /**
     * Created on first use with a DiscountModule bound to this fragment. onViewCreated touches it
     * first to inject the lateinit fields.
     */
    private val component: DiscountComponent by lazy {
        ComponentManager.discountComponent(
            DiscountModule(
                this
            )
        )
    }
    /**
     * Depends on viewModelFactory, so it must not be read before injection. ViewModelProviders
     * scopes it to this fragment.
     */
    private val viewModel: ApproveViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(ApproveViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_preview_approve, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must run before observables(), because reading viewModel there resolves the injected
        // factory, and an uninjected lateinit would throw.
        component.injector(this)
        this.observables()
        this.clickActions()
        EventManager.getInstance().sendDiscountWardropDisplatedEvent()
        // arguments must be set, as newInstance does, or the !! throws. The values are read after
        // the listeners are attached, but the listeners only read them when clicked.
        startDate = arguments!!.getString("startDate")
        endDate = arguments!!.getString("endDate")
        percentage = arguments!!.getString("percentage")
        gain = arguments!!.getString("gain")
        // The %% in the format yields a literal percent sign before the value, so percentage "20"
        // renders as %20, in bold after the bold date range.
        requireView().findViewById<TextView>(R.id.description).text = Html.fromHtml(
            String.format(
                "<b>%s – %s</b><br>tarihleri arasında, " +
                  "<b>dolabındaki tüm ürünlerde geçerli %%%s indirim fırsatı</b> sunarsın!<br>",
                startDate, endDate, percentage)
            )
    }

    private fun observables() {
        this.viewModel.apply {
            approveResult.observe(this@ApprovePreviewDialogFragment, Observer { result ->
                when (result) {
                    is Result.Failure -> {
                    }
                    is Result.Success -> {
                        // Success with a null inner data falls through to the else branch, which
                        // shows the message only when one is present; success itself must be
                        // non-null when data is present.
                        if (result.data.data != null && result.data.data!!.Success!!) {
                            // The confirmation text is built here and passed to the next dialog
                            // under the key "Description", using the same dates and percentage as
                            // the preview text.
                            val bundle = Bundle()
                            bundle.putString(
                                "Description", String.format(
                                    "<b>%s – %s</b> tarihleri arasında, " +
                                            "<b>dolabındaki tüm ürünlerde geçerli %%%s indirim fırsatı</b> tanımladın!",
                                    startDate, endDate, percentage
                                )
                            )
                            this@ApprovePreviewDialogFragment.gotoApprovedFragment(bundle)
                        } else {
                            // Nothing is shown when the response carries no message.
                            result.data.data?.message?.let { message ->
                                requireView().findViewById<RelativeLayout>(R.id.idFragmentApproveDiscoun).apply {
                                    Snackbar.show(this,
                                        message, this@ApprovePreviewDialogFragment.context)
                                }
                            }
                        }
                    }
                    else->{}
                }
            })
        }
    }

    /**
     * The confirmation dialog is shown on this fragment's manager before this one dismisses
     * itself. With no manager, this dialog only closes.
     */
    private fun gotoApprovedFragment(bundle: Bundle) {
        val fragment = ApprovedDiscountDialogFragment.newInstance(bundle)
        fragmentManager?.let {
            fragment.show(it, "ApprovePreviewDialogFragment")
        }
        dismiss()
    }

    private fun clickActions() {
        requireView().findViewById<Button>(R.id.approve).setOnClickListener {
            // startDate, percentage and endDate are the only keys sent. Each must have come from
            // the arguments, or the !! throws on click.
            HashMap<String, String>().apply {
                this["startDate"] = startDate!!
                this["percentage"] = percentage!!
                this["endDate"] = endDate!!
                viewModel.getApprove(this)
            }
        }
        requireView().findViewById<Button>(R.id.cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<AppCompatImageView>(R.id.backCreateDiscountApprove)
            .apply {
                setOnClickListener {
                    dismiss()
                }
            }

        requireView().findViewById<TextView>(R.id.preview).setOnClickListener {
        val ft: FragmentTransaction? = fragmentManager?.beginTransaction()
        // percentage must parse as an integer, for example "20" becomes 20. The preview is shown
        // through the transaction only when a fragment manager exists.
        PreviewProductListFragment.newInstance(percentage!!.toInt()).apply {
            setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            setListener(this@ApprovePreviewDialogFragment)
            ft?.let { this.show(it, "PreviewProductListFragment") }
        }
    }


    }
    companion object {
        /**
         * Applies the dialog theme before attaching the bundle, which must hold startDate, endDate
         * and percentage for onViewCreated and the click handlers.
         */
        fun newInstance(bundle: Bundle): ApprovePreviewDialogFragment {
            val f = ApprovePreviewDialogFragment()
            f.setStyle(STYLE_NORMAL, R.style.DialogFragmentTheme)
            f.arguments = bundle
            return f
        }

    }


}
