/*
 * A dialog fragment that shows seven notification switches. When its view is created, it loads the
 * current settings through the view model. Whenever any switch is tapped, it sends the state of
 * all seven back. Dependencies come from a component that ComponentManager builds lazily, and
 * injection in onViewCreated has to run before the lazily created view model is first read. Two
 * observed results drive the screen: the fetch result turns on each switch whose response field
 * equals 1, and the change result shows a success or failure snackbar. The back image closes the
 * dialog.
 */
package com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.appcompat.widget.SwitchCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.notificationsettings.NotificationSettingsResponse
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc.NotificationSettingComponent
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.ioc.NotificationSettingModule
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.viewmodel.NotificationSettingViewModel
import com.fendetra.modacruzv3.pages.settings.profilesettings.notificationsettings.viewmodel.NotificationSettingViewModelFactory
import javax.inject.Inject

class NotificationSettingDialogFragment : DialogFragment() {


    /**
     * The component is built on first access, with a module that wraps this fragment. The first
     * access is the injector call in onViewCreated.
     */
    private val component: NotificationSettingComponent by lazy {
        ComponentManager.changeNotificationSettingComponent(
            NotificationSettingModule(this)
        )
    }

    @Inject
    lateinit var viewModelFactory: NotificationSettingViewModelFactory

    @Inject
    lateinit var scheduler: Scheduler

    /**
     * Creation reads the lateinit viewModelFactory, so touching viewModel before
     * component.injector(this) runs throws an UninitializedPropertyAccessException.
     * ViewModelProviders scopes the instance to this fragment.
     */
    private val viewModel: NotificationSettingViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(NotificationSettingViewModel::class.java)
    }



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The layout is inflated without attaching it to the container. The dialog machinery adds
        // the returned view itself.
        return inflater.inflate(R.layout.notification_settings_fragment, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters here. Injection fills the factory, getNotification first creates the view
        // model and requests the stored settings, and only then are the observers and click
        // listeners attached to the now existing view.
        component.injector(this)
        viewModel.getNotification()
        observeViewModel()
        clickActions()
    }

    private fun observeViewModel() {

        // Both observers use the fragment as lifecycle owner. They look up views through view!!,
        // so they assume a result never arrives while the fragment has no view.
        viewModel.getNotificatonResult.observe(
            this, Observer<Result<NotificationSettingsResponse>> {

                // Progress is ignored. Success fills the switches, and Failure shows the failure
                // string in a snackbar on the root layout.
                when (it) {
                    is Result.Progress -> Unit
                    is Result.Success -> {

                        // This assumes the nested data object is present. A Success whose data is
                        // null throws here.
                        val response = it.data.data!!
                        // Only a value of exactly 1 checks a switch. Any other value, such as 0,
                        // leaves the switch in its inflated state rather than unchecking it, so a
                        // repeated load can turn switches on but never off.
                        if (response.earnFollower == 1) {
                            val tbTakipciKazanma: SwitchCompat =
                                view!!.findViewById(R.id.tbTakipciKazanma)
                            tbTakipciKazanma.isChecked = true
                        }
                        if (response.newProductFromFollowing == 1) {
                            val tbTakipEdileninYeniUrunleri: SwitchCompat =
                                view!!.findViewById(R.id.tbTakipEdileninYeniUrunleri)
                            tbTakipEdileninYeniUrunleri.isChecked = true
                        }

                        if (response.yourProductFavorited == 1) {
                            val tbUrununuzFavorilendi: SwitchCompat =
                                view!!.findViewById(R.id.tbUrununuzFavorilendi)
                            tbUrununuzFavorilendi.isChecked = true
                        }
                        // productApproveStatus feeds the switch that is later sent as
                        // emlProductApprove. The response field names and the request keys differ
                        // throughout.
                        if (response.productApproveStatus == 1) {
                            val tbUrununuzOnaylandiOnaylanmadi: SwitchCompat =
                                view!!.findViewById(R.id.tbUrununuzOnaylandiOnaylanmadi)
                            tbUrununuzOnaylandiOnaylanmadi.isChecked = true
                        }
                        if (response.commented == 1) {
                            val tbUrununuzeYorumYapildi: SwitchCompat =
                                view!!.findViewById(R.id.tbUrununuzeYorumYapildi)
                            tbUrununuzeYorumYapildi.isChecked = true
                        }
                        if (response.answerYourComment == 1) {
                            val tbYorumunuzCevaplandi: SwitchCompat =
                                view!!.findViewById(R.id.tbYorumunuzCevaplandi)
                            tbYorumunuzCevaplandi.isChecked = true

                        }
                        if (response.smsComment == 1) {
                            val tbSmsYorum: SwitchCompat =
                                view!!.findViewById(R.id.tbSmsYorum)
                            tbSmsYorum.isChecked = true
                        }


                    }
                    is Result.Failure -> Snackbar.show(
                        view!!.findViewById<RelativeLayout>(R.id.notificationSettingFragmentId),
                        resources.getString(R.string.basarisiz_islem),
                        context
                    )

                }

            })

        viewModel.changeNotificationResult.observe(
            this,
            Observer<Result<BaseBooleanResponse>> {
                // The change result gives feedback only. It does not re-read settings or roll back
                // a switch when the request fails.
                when (it) {
                    is Result.Progress -> Unit
                    is Result.Success -> {
                        // Success uses the same root layout as the failure case, plus two extra
                        // false arguments that the failure call does not pass.
                        Snackbar.show(
                            view!!.findViewById<RelativeLayout>(R.id.notificationSettingFragmentId),
                            resources.getString(R.string.basarili_islem),
                            context,
                            false,
                            false
                        )
                    }
                    is Result.Failure -> Snackbar.show(
                        view!!.findViewById<RelativeLayout>(R.id.notificationSettingFragmentId),
                        resources.getString(R.string.basarisiz_islem),
                        context
                    )

                }

            })
    }

    /**
     * All seven switches share one handler. A CompoundButton toggles its checked state before
     * calling its click listener, so the request built inside already sees the new value.
     */
    private fun clickActions() {

        view!!.findViewById<SwitchCompat>(R.id.tbTakipciKazanma).setOnClickListener {

            sendChangeUserAlertSettingsRequest()
        }

        view!!.findViewById<SwitchCompat>(R.id.tbTakipEdileninYeniUrunleri).setOnClickListener {

            sendChangeUserAlertSettingsRequest()
        }
        view!!.findViewById<SwitchCompat>(R.id.tbUrununuzeYorumYapildi).setOnClickListener {

            sendChangeUserAlertSettingsRequest()
        }
        view!!.findViewById<SwitchCompat>(R.id.tbYorumunuzCevaplandi).setOnClickListener {

            sendChangeUserAlertSettingsRequest()
        }
        view!!.findViewById<SwitchCompat>(R.id.tbUrununuzOnaylandiOnaylanmadi).setOnClickListener {

            sendChangeUserAlertSettingsRequest()
        }
        view!!.findViewById<SwitchCompat>(R.id.tbUrununuzFavorilendi).setOnClickListener {

            sendChangeUserAlertSettingsRequest()
        }
        view!!.findViewById<SwitchCompat>(R.id.tbSmsYorum).setOnClickListener {

            sendChangeUserAlertSettingsRequest()
        }
        // The back arrow dismisses the dialog without sending anything. Only switch taps send
        // requests.
        view!!.findViewById<ImageView>(R.id.profileNotificationSettingBack)
            .setOnClickListener {
                dismiss()
            }


    }

    /**
     * Each call sends the full set of seven flags, not just the one that changed. For example,
     * with only tbSmsYorum checked, the map holds smsComment = "1" and the other six keys as "0".
     * Values are the strings "1" and "0", not booleans.
     */
    private fun sendChangeUserAlertSettingsRequest() {
        val map = hashMapOf<String, String>()
        map.put(
            "emlEarnFollower",
            if (view!!.findViewById<SwitchCompat>(R.id.tbTakipciKazanma).isChecked) "1" else "0"
        )
        map.put(
            "emlAnswerYourComment",
            if (view!!.findViewById<SwitchCompat>(R.id.tbYorumunuzCevaplandi).isChecked) "1" else "0"
        )
        map.put(
            "emlComment",
            if (view!!.findViewById<SwitchCompat>(R.id.tbUrununuzeYorumYapildi).isChecked) "1" else "0"
        )
        map.put(
            "emlNewProductFromFollowing",
            if (view!!.findViewById<SwitchCompat>(R.id.tbTakipEdileninYeniUrunleri).isChecked) "1" else "0"
        )
        map.put(
            "emlProductApprove",
            if (view!!.findViewById<SwitchCompat>(R.id.tbUrununuzOnaylandiOnaylanmadi).isChecked) "1" else "0"
        )
        map.put(
            "emlProductFav",
            if (view!!.findViewById<SwitchCompat>(R.id.tbUrununuzFavorilendi).isChecked) "1" else "0"
        )
        map.put(
            "smsComment",
            if (view!!.findViewById<SwitchCompat>(R.id.tbSmsYorum).isChecked) "1" else "0"
        )
        // The outcome comes back through changeNotificationResult, which the second observer turns
        // into a snackbar.
        viewModel.getNotificationChange(map)
    }

    companion object {


        /**
         * The factory method applies STYLE_NORMAL with DialogFragmentTheme before returning. The
         * final cast always succeeds because the object was constructed as this class.
         */
        fun NewInstance(): NotificationSettingDialogFragment {


            val dialog: DialogFragment = NotificationSettingDialogFragment()
            dialog.setStyle(
                DialogFragment.STYLE_NORMAL,
                R.style.DialogFragmentTheme
            )
            return dialog as NotificationSettingDialogFragment
        }
    }
}
