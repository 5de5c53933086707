/*
 * Settings menu fragment: it shows an app and database version label and wires each menu row to
 * send a menu event through EventManager and then open a screen, add a fragment or ask the host to
 * log out. onAttach stores the host as HomeActivity, which the logout row relies on; onViewCreated
 * fills the label and then calls listenActions, which needs requireView() and so only works once
 * the view exists. Several handlers use context!! or activity!!, so a tap after the fragment
 * detaches throws.
 */
package com.fendetra.modacruzv3.pages.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.fendetra.modacruzv3.DataManager
import com.fendetra.modacruzv3.EventManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseFragment
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.extensions.clickWithDebounce
import com.fendetra.modacruzv3.core.utils.FragmentUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.pages.home.HomeFragment
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.productlist.ProductListFragment
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionPagerActivity
import com.fendetra.modacruzv3.pages.settings.profilesettings.ProfileSettingFragment
import com.fendetra.modacruzv3.pages.settings.specialforme.SpecialForMeActivity
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewActivity
import com.fendetra.modacruzv3.pages.zendesk.SupportActivity

import java.util.HashMap

import org.jetbrains.anko.intentFor

class SettingDialogFragment : BaseFragment() {

    private var homeActivity: HomeActivity? = null


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The 9-character prefix plus the Android release is cut to 10 characters: release "13"
        // gives "3.18.5 - 13", kept as "3.18.5 - 1"; release "9" gives exactly 10 and stays whole.
        var message = "3.18.5 - " + Build.VERSION.RELEASE
        // Falls back to "-" when no database version has been stored.
        val dv = PrefUtil.getString(PrefUtil.DB_VERSION, "-")

        if (message.length >= 10)
            message = message.substring(0, 10)

        requireView().findViewById<TextView>(R.id.tvAppVersion).text =
            message + " \n " + dv
        listenActions()
    }

    private fun listenActions() {
        requireView().findViewById<ConstraintLayout>(R.id.miParaHareketleri).clickWithDebounce {
            EventManager.getInstance().sendMenuItemEvent("Hesap Hareketleri")
            startActivity(context!!.intentFor<MoneyTransactionPagerActivity>())
        }

        requireView().findViewById<ConstraintLayout>(R.id.miProfileSetting).clickWithDebounce {
            EventManager.getInstance().sendMenuItemEvent("Profil Ayarları")
            FragmentUtil.addFragment(activity, R.id.flContent, "ProfileSettingFragment", ProfileSettingFragment.newInstance())
        }

        requireView().findViewById<ConstraintLayout>(R.id.miSiparisler).clickWithDebounce {
            EventManager.getInstance().sendMenuItemEvent("Siparişler")

            val orderSoldLink = getString(R.string.orderSoldLink)
            // A null value makes the tap do nothing beyond the event; a non-String value makes the
            // cast throw.
            val url = DataManager.get(orderSoldLink) as String?
            if (url != null) {
                // open new webview
                WebViewActivity.setHeaderTitle("")
                // Title and URL reach WebViewActivity through its static setters, not intent
                // extras, so both must be set before it starts.
                WebViewActivity.setLoadUrl(url)
                val intent = activity!!.intentFor<WebViewActivity>()
                // With SINGLE_TOP, an instance already on top of the task is reused instead of a
                // new one being created.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity!!.startActivity(intent)
            }
        }

        requireView().findViewById<ConstraintLayout>(R.id.miYardim).clickWithDebounce {
            EventManager.getInstance().sendMenuItemEvent("Destek")
            startActivity(context!!.intentFor<SupportActivity>())
        }

        requireView().findViewById<ConstraintLayout>(R.id.miFavorilerim).clickWithDebounce {
            EventManager.getInstance().sendMenuItemEvent("Favorilerim")
            getFavouritePage()
        }

        requireView().findViewById<ConstraintLayout>(R.id.miBanaOzel).clickWithDebounce {
            EventManager.getInstance().sendMenuItemEvent("Bana Özel")
            startActivity(context!!.intentFor<SpecialForMeActivity>())
        }

        requireView().findViewById<ConstraintLayout>(R.id.miCikis).clickWithDebounce {
            EventManager.getInstance().sendMenuItemEvent("Çıkış")
            // If homeActivity is null, no logout dialog appears.
            homeActivity?.let { it.showLogoutDialog(resources.getString(R.string.hesaptan_cik_uyari), true) }
        }

        requireView().findViewById<LinearLayout>(R.id.settingToolbar).setOnClickListener {
            // Hands the tap to the activity's back handling instead of closing this fragment
            // directly.
            activity!!.onBackPressed()
        }

        // An empty listener still makes the layout clickable, so taps on it are consumed rather
        // than reaching views beneath.
        requireView().findViewById<LinearLayout>(R.id.layout_bottom).setOnClickListener { }
    }

    private fun getFavouritePage() {
        val b = Bundle()
        b.putInt(getString(R.string.FILTER_TYPE), 5)
        b.putBoolean(HomeFragment.FROM_VIEWPAGER, false)
        // Throws if CoreApp.user_ is null, so this row needs a signed-in user.
        b.putString(getString(R.string.USERNO), CoreApp.user_!!.accountId.toString())

        FragmentUtil.addFragment(
            activity!!,
            R.id.flContent,
            "Favourite",
            ProductListFragment.newInstance(b, HashMap(), ProductListFragment.PAGETYPE.PRODUCT_FILTER_LIST)
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a HomeActivity, so this fragment can only
        // be attached there.
        this.homeActivity = context as HomeActivity
    }

    companion object {
        /**
         * Creates the fragment with no arguments; all its state comes from onAttach and the view.
         */
        fun NewInstance() = SettingDialogFragment()
    }
}
