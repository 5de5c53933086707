/*
 * Application subclass that, on process start, sets up third-party SDKs and the dependency graph
 * and holds app-wide session state in its companion object. onCreate stores the application
 * context first, then starts push, sync, DI and analytics, starts the network time source off the
 * main thread, and sets the default font. The companion keeps the logged-in user, saved push data
 * and landing flags, and saveLoginData and userLogout are the only writers of the user. GetSocial
 * calls are queued through addOnInitializeListener rather than made directly.
 */
package com.fendetra.modacruzv3.core.application

import android.content.Context

import androidx.appcompat.app.AppCompatDelegate
import androidx.multidex.MultiDexApplication

import com.facebook.appevents.AppEventsLogger
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.ioc.AppModule
import com.fendetra.modacruzv3.core.ioc.CoreComponent
import com.fendetra.modacruzv3.core.ioc.DaggerCoreComponent
import com.fendetra.modacruzv3.core.model.PushData
import com.fendetra.modacruzv3.core.model.UserPayload
import com.fendetra.modacruzv3.core.networking.synk.Synk
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.obsalio.Obsalio

import im.getsocial.sdk.CompletionCallback
import im.getsocial.sdk.FailureCallback
import im.getsocial.sdk.GetSocial
import im.getsocial.sdk.GetSocialError
import im.getsocial.sdk.communities.UserUpdate

import com.instacart.library.truetime.TrueTime

import org.jetbrains.anko.doAsync

import uk.co.chrisjenx.calligraphy.CalligraphyConfig

open class CoreApp : MultiDexApplication() {

    override fun onCreate() {
        super.onCreate()
        // Must come before any read of the lateinit context, which throws
        // UninitializedPropertyAccessException if read earlier.
        context = applicationContext
        connectObsalio()
        initSynk()
        initDI()
        initFacebook()
        // TrueTime initialization does network I/O, so it runs on a background thread and may not
        // be finished when onCreate returns.
        doAsync {
            TrueTime.build().initialize()
        }
        setupDefaultFont()
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
    }

    private fun initStetho() {
    }

    private fun initFacebook() {
        AppEventsLogger.activateApp(this)
    }

    private fun initSynk() {
        Synk.init(this)
    }

    private fun initDI() {
        // coreComponent is lateinit and can only be used after onCreate reaches this call.
        coreComponent = DaggerCoreComponent.builder().appModule(AppModule(this)).build()
    }

    private fun connectObsalio() {
        Obsalio.init(this, resources.getString(R.string.gcm_sender_id), "YOUR_OBSALIO_API_KEY")
        Obsalio.logging(true)
        Obsalio.enablePush()
    }

    private fun setupDefaultFont() {
        CalligraphyConfig.initDefault(CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/Proxima_Nova_Sbold.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build())
    }

    companion object {
        lateinit var coreComponent: CoreComponent
        lateinit var context: Context
        @JvmStatic
        var user_: UserPayload? = null
            private set
        var landingAction: LandingActions? = null
        var isFromSplash = true
        var landingPage = 0

        /**
         * The setter stores the URL and queues an avatar update for the current GetSocial user, so
         * each assignment queues another update.
         */
        var profilePicture:String? = ""
            set(value) {
                field = value
                GetSocial.addOnInitializeListener {
                    val currentUser = GetSocial.getCurrentUser()
                    currentUser?.updateDetails(UserUpdate().updateAvatarUrl(value), object : CompletionCallback {
                        override fun onSuccess() {
                        }
                    }, object : FailureCallback {
                        override fun onFailure(e: GetSocialError?) {

                        }
                    })

                }
            }
        var netmerData: PushData? = null
            private set

        fun savePushData(pushData: PushData) {
            netmerData = pushData
        }

        fun saveLoginData(user: UserPayload?) {
            user_ = user
        }

        @JvmStatic
        fun isLoggedUser(): Boolean = user_ != null

        /**
         * Clears the persisted login data and phone validation and drops the in-memory user, then
         * queues a GetSocial user reset.
         */
        fun userLogout() {
            PrefUtil.setLogOutData()
            PrefUtil.putBoolean("is_phone_validated", false)
            user_ = null
            isFromSplash = true
            GetSocial.addOnInitializeListener {
                GetSocial.resetUser(object : CompletionCallback {
                    override fun onSuccess() {

                    }
                }, object : FailureCallback {
                    override fun onFailure(e: GetSocialError?) {
                    }
                })
            }
        }

        enum class LandingActions(val type:Int) {
            LIKE (0),
            COMMENT (1),
            FOLLOW (2),
            BASKET (3)
        }

        @JvmStatic
        fun isObsalioNotNull():Boolean {
            // True only when push data was saved and its push field is non-null.
            return netmerData?.push != null
        }
    }
}
