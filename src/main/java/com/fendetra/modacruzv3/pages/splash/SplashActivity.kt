/*
 * Routes each launch from the splash screen to the home screen, the showcase screen or a companion
 * app, through a chain of SplashViewModel calls. onCreate injects dependencies, registers every
 * LiveData observer and prepares backgroundintent. Each onStart runs initSplash: database check,
 * an optional remote database load, app-version check, forceUpdate, then checkUserInfo.
 * checkUserInfo picks token refresh, stored credentials, social credentials or a guest token. Each
 * login observer saves the token and decoded payload to CoreApp and PrefUtil before
 * checkDeepLinking picks the HomeActivity target, with dBVersion, tryCount, authType and the
 * current intent shared across these steps.
 */
package com.fendetra.modacruzv3.pages.splash

import android.app.AlertDialog
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GooglePlayServicesUtil
import com.google.android.gms.security.ProviderInstaller
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.google.gson.stream.JsonReader
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.model.PushData
import com.fendetra.modacruzv3.core.model.UserPayload
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.DecodeUtils
import com.fendetra.modacruzv3.core.utils.GeneralUtil
import com.fendetra.modacruzv3.core.utils.NetworkUtil
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.FacebookAuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.bebecruz.CruzLoginRequest
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.firebase.FirebaseLogUtil
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.splash.ioc.SplashComponent
import com.fendetra.modacruzv3.pages.splash.viewmodel.SplashViewModel
import com.fendetra.modacruzv3.pages.splash.viewmodel.SplashViewModelFactory
import java.io.IOException
import java.io.StringReader
import java.util.Calendar
import javax.inject.Inject
import org.jetbrains.anko.alert
import org.jetbrains.anko.clearTask
import org.jetbrains.anko.clearTop
import org.jetbrains.anko.intentFor
import org.jetbrains.anko.longToast
import timber.log.Timber

/**
 * Observers update the mutable fields below. initSplash runs on every onStart, so the whole chain
 * can run again each time the activity becomes visible.
 */
class SplashActivity : BaseActivity() {

    /**
     * Built lazily from SplashComponentProvider and used once in onCreate to inject
     * viewModelFactory.
     */
    private val component: SplashComponent by lazy(SplashComponentProvider)

    /**
     * Created in onCreate and only filled by cacheDeeplinkKeyValue, which writes its
     * notification_page extra; openHomeWithDeeplink then starts it. The !! uses assume onCreate
     * has already run.
     */
    private var backgroundintent: Intent? = null
    /**
     * Limits the remote database reload triggered by a login success to once per activity
     * instance. The first mismatching success raises it to 1, so the next login success proceeds
     * to navigation instead of reloading again.
     */
    private var tryCount: Int = 0

    /**
     * Lets lambdas and apply blocks reach the activity as a Context without qualifying this.
     */
    private val context: Context by lazy { this }

    /**
     * Set by component.injector in onCreate; the lazy viewModel below reads it on first access, so
     * nothing may touch viewModel before injection.
     */
    @Inject
    lateinit var viewModelFactory: SplashViewModelFactory
    private val viewModel: SplashViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)
            .get(SplashViewModel::class.java)
    }

    /**
     * "0" marks no local database. It is replaced by the hasDatabaseInitializedBefore and
     * initDataResultModelObject results and compared with the stored "DbVersion" preference in the
     * login observers.
     */
    private var dBVersion = "0"
    /**
     * 1 for the Facebook credentials and 2 for the hi_ credentials; authenticateFacebookResult
     * reads it to choose which flag and analytics event to record.
     */
    private var authType = 1

    /**
     * Holds the force-update dialog so onPause can dismiss it.
     */
    internal var alertDialog: Dialog? = null

    val PLAY_SERVICES_RESOLUTION_REQUEST = 9000

    /**
     * The injector call comes first so viewModelFactory is ready before observeViewModel resolves
     * the lazy viewModel a few steps later.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        component.injector(this)
        super.onCreate(savedInstanceState)

        GeneralUtil.getKeyHash(this)

        FirebaseLogUtil.setAnalyticsInstance(applicationContext)
        // The token request only starts when checkPlayServices passes; the listener is bound to
        // this activity.
        getToken()
        setContentView(R.layout.activity_splash)
        // Observers are registered once per instance here. The calls that feed them start in
        // onStart, so every result has an observer when it arrives.
        observeViewModel()

        // carries deep link data to the home screen
        backgroundintent = Intent(this@SplashActivity, HomeActivity::class.java)

        // Asks Play services to update the security provider. Any exception is only logged, so the
        // splash flow continues either way.
        try {
            ProviderInstaller.installIfNeeded(context)
        } catch (e: Exception) {
            Timber.e(e)
        }

        FirebaseLogUtil.event("splash")

        // Only the first launch writes these values; later launches find them stored and change
        // nothing.
        setDateInfo()

        // Reset on every launch, so the flag never survives into a new session.
        PrefUtil.putBoolean("clickedItemBulkMessage", false)
    }

    /**
     * The cruzLogin call only happens when the launching intent has the BebeCruzApp extra. Its
     * result reaches cruzLoginResult, which calls bebeCruzLogin on success.
     */
    private fun checkItBebeCruz() {

        if (intent.hasExtra("BebeCruzApp")) {
            viewModel.cruzLogin(CruzLoginRequest())
        }

    }

    /**
     * If the target package has a launch intent, it is started in a new task with the token in the
     * "FendeTraApp" extra. Because apply returns its receiver, the elvis branch runs only when no
     * launch intent exists; it then opens the package's market listing. Either way the activity's
     * intent is cleared and the splash finishes.
     */
    private fun bebeCruzLogin(bebeCruzToken: String?) {

        context.packageManager.getLaunchIntentForPackage("com.bebecruz")
            ?.apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                putExtra("FendeTraApp", bebeCruzToken)
                startActivity(this)
            } ?: Intent(Intent.ACTION_VIEW)
            .apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                data = Uri.parse("market://details?id=com.bebecruz")
                startActivity(this)
            }

        intent = null
        finish()
    }

    /**
     * Replacing the stored intent makes later reads in checkUserInfo and checkDeepLinking use the
     * newest launch's extras and data.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * İlk açılış tarihini Preferences özelliğine kaydediyoruz
     */
    private fun setDateInfo() {

        // Stored as epoch milliseconds in text form. The empty-string check makes the write happen
        // only once.
        val firstShowNotificationSettingDate =
            PrefUtil.getString("firstShowNotificationSettingDate", "")

        if (firstShowNotificationSettingDate.isEmpty()) {
            val calendar = Calendar.getInstance()
            PrefUtil.putString(
                "firstShowNotificationSettingDate",
                "" + calendar.timeInMillis
            )
        }

        val firstDate = PrefUtil.getString("firstDate", "")

        if (firstDate.isEmpty()) {
            val calendar = Calendar.getInstance()

            val day = calendar.get(Calendar.DAY_OF_MONTH)
            // Calendar.MONTH is zero-based, with January as 0. The stored month and the middle
            // part of firstDate are therefore one less than the calendar month number, for example
            // 5-0-<year> for the fifth of January.
            val month = calendar.get(Calendar.MONTH)
            val year = calendar.get(Calendar.YEAR)

            PrefUtil.putInt("firstDateDay", day)
            PrefUtil.putInt("firstDateMonth", month)
            PrefUtil.putInt("firstDateYear", year)

            PrefUtil.putString("firstDate", "$day-$month-$year")


        }

    }

    /**
     * Token oluşturuyoruz
     */

    fun getToken() {
        // Check device for Play Services APK.
        if (checkPlayServices()) {

            // Nothing is requested when Play services are unavailable; the listener is removed
            // automatically when this activity stops.
            FirebaseInstanceId.getInstance().instanceId.addOnSuccessListener(
                this@SplashActivity, FirebaseTokenListener
            )
        }
    }

    /**
     * Check the device to make sure it has the Google Play Services APK.
     */
    private fun checkPlayServices(): Boolean {
        // Any code other than SUCCESS, such as missing, outdated or disabled services, returns
        // false; no resolution dialog is shown from here.
        val resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(this)

        return resultCode == ConnectionResult.SUCCESS

    }

    override fun onResume() {
        super.onResume()
        Log.d("ortam", getString(R.string.account))
        Log.d("ortam", "https://api-gate.fashionstore.example/")
        Log.d("ortam", "https://api-gate.fashionstore.example/")
    }

    /**
     * Runs the full splash chain each time the activity starts, including a return from the
     * background.
     */
    override fun onStart() {
        super.onStart()
        initSplash()

    }

    override fun onPause() {
        super.onPause()
        // A dismissed force-update dialog can be shown again, because the next onStart re-runs the
        // chain through forceUpdate.
        alertDialog?.dismiss()
    }

    private fun initSplash() {
        // Without connectivity only a snackbar appears. Nothing retries until the next onStart.
        if (!NetworkUtil.hasInternetConnection(this)) {
            Snackbar.show(
                findViewById<ConstraintLayout>(R.id.splashActivity),
                getString(R.string.no_internet_connection),
                applicationContext
            )
            return
        }

        // First link of the chain; its result goes to the hasDatabaseInitializedBefore observer.
        viewModel.checkInitDbInitialized()

        // The profile is fetched only when no profile picture is cached; SplashLoginObserver
        // receives the result.
        if (CoreApp.profilePicture.isNullOrEmpty()) viewModel.getMe()

    }

    /**
     * Picks the login path from stored data. An existing token wins. Without one, the order is
     * username with password, then Facebook token with id, then the hi_ auth code, and a guest
     * token otherwise. Each path ends in a ViewModel call whose observer navigates.
     */
    private fun checkUserInfo() {
        CoreApp.isFromSplash = true
        val authenticateToken = PrefUtil.getString("authenticateToken", "")
        val userPayload = PrefUtil.getString("userPayload", "")

        val userName = PrefUtil.getString(getString(R.string.username), "")
        val userPassword = PrefUtil.getString(getString(R.string.userPassword), "")

        val facebookAccessToken =
            PrefUtil.getString(
                getString(R.string.facebookAccessTOken),
                ""
            )
        val facebookId = PrefUtil.getString(
            getString(R.string.facebookId),
            ""
        )

        val hiAuthCode = PrefUtil.getString("hi_auth_code", "")
        val hiOpenId = PrefUtil.getString("hi_open_id", "")

        FirebaseLogUtil.event(
            "splash_check_user",
            "userinfo",
            "username:$userName"
        )

        // If the stored token decodes to a null payload, this branch navigates nowhere and the
        // splash stays on screen.
        if (!authenticateToken.isNullOrEmpty()) {
            val userInfo = getUserPayload(authenticateToken, context)

            if (userInfo != null) {
                // An expired token goes to refreshToken; refreshTokenResult applies the same
                // accountId rules as the branch below.
                if (isExpiredToken(userInfo.Exp)) viewModel.refreshToken()
                else {
                    // An accountId of 0 is handled as not signed in: a companion-app launch gets a
                    // warning, and other launches clear the login or resolve a web link.
                    if (userInfo?.accountId == 0) {

                        // Launched from the companion app without an account, the user sees a
                        // warning dialog whose only button finishes the splash.
                        if (intent.hasExtra("BebeCruzApp")) {
                            AlertDialog.Builder(context).apply {
                                setTitle("Uyarı")
                                setMessage("BabyStore uygulamasına giriş yapabilmeniz için ilk önce FashionStore uygulamasında oturum açmalısınız!")
                                setPositiveButton("Kapat") { dialog, _ ->
                                    finish()
                                }
                                show()
                            }

                        } else {
                            // Web links on the site host are resolved by getDeepLinkUrl, and
                            // deepLinkResult opens home. The early return skips clearing the saved
                            // login.
                            if (intent.data != null && intent.data.toString().contains("fashionstore.example")) {
                                val dataLink = intent.data.toString()
                                if (dataLink.contains("fashionstore.example"))
                                    viewModel.getDeepLinkUrl(dataLink)
                                else openHomeWithPostFix(intent.getStringExtra("notification_page"))
                                return
                            }
                            // Clears both the in-memory and stored login, then opens the showcase
                            // in a fresh task.
                            CoreApp.saveLoginData(null)
                            PrefUtil.saveLoginData("")
                            startActivity(
                                intentFor<ShowcaseActivity>().clearTask().clearTop()
                            )
                            finish()
                        }

                    } else {
                        // An account-bearing payload is kept in memory and as JSON in preferences
                        // before navigating.
                        CoreApp.saveLoginData(userInfo)
                        PrefUtil.saveLoginData(Gson().toJson(userInfo))

                        // A companion-app launch asks for confirmation first. Other launches pass
                        // null to openHomepage, which routes through checkDeepLinking.
                        if (intent.hasExtra("BebeCruzApp")) {
                            openBebeCruzPopUp()
                        } else {
                            openHomepage(null)
                        }
                    }
                }
            }
        }
        /**--- kullanıcı token değeri yok ---*/
        else if (authenticateToken.isNullOrEmpty()) {

            // Without a token, a companion-app launch can't continue and gets the same warning
            // dialog as the accountId 0 case.
            if (intent.hasExtra("BebeCruzApp")) {
                AlertDialog.Builder(this@SplashActivity).apply {
                    setTitle("Uyarı")
                    setMessage("BabyStore uygulamasına giriş yapabilmeniz için ilk önce FashionStore uygulamasında oturum açmalısınız!")
                    setPositiveButton("Kapat") { dialog, _ ->
                        finish()
                    }
                    show()
                }

            } else {

                if (userName.isNotNullOrEmpty() && userPassword.isNotNullOrEmpty()) {
                    /**--- Kullanıcı authenticate metoduna girdiğinde "facebooklogin" false olmalı*/
                    viewModel.isFacebookLogin = false
                    // The credentials are saved again before the request, so a later launch can
                    // repeat this path.
                    PrefUtil.setLoginData(userName, userPassword)
                    val authenticateRequest = AuthenticateRequest(userName, userPassword)
                    viewModel.authenticate(authenticateRequest)
                } else if (facebookAccessToken.isNotNullOrEmpty() && facebookId.isNotNullOrEmpty()) {
                    // Fixes which success branch authenticateFacebookResult takes; the request's
                    // first argument carries the same type number.
                    authType = 1
                    viewModel.isFacebookLogin = true
                    viewModel.authenticateFacebook(
                        FacebookAuthenticateRequest(
                            1,
                            facebookAccessToken,
                            facebookId,
                            ""
                        )
                    )
                } else if (hiAuthCode.isNotNullOrEmpty()) {
                    authType = 2

                    // URL-safe Base64 replaces + and / with - and _. NO_WRAP keeps the result on
                    // one line, and padding is kept, so "a" becomes "YQ==".
                    val hiAutCode2Base64 = Base64.encodeToString(
                        hiAuthCode.toByteArray(Charsets.UTF_8),
                        Base64.NO_WRAP or Base64.URL_SAFE
                    )

                    // Reuses the Facebook request type with type 2. The encoded code goes in the
                    // token slot, an empty id, and the hi open id in the last slot.
                    viewModel.authenticateFacebook(
                        FacebookAuthenticateRequest(
                            2,
                            hiAutCode2Base64,
                            "",
                            hiOpenId
                        )
                    )
                } else {
                    // The guestTokenResult observer stores the guest token and always ends on the
                    // showcase screen when the call succeeds.
                    viewModel.guestToken()
                }
            }

        }
        else {
            startActivity(intentFor<ShowcaseActivity>().clearTask().clearTop())
            finish()
        }
    }

    /**
     * "Yes" calls checkItBebeCruz, which starts cruzLogin. "No" only closes the dialog and leaves
     * the splash screen open.
     */
    private fun openBebeCruzPopUp() {

        AlertDialog.Builder(this).apply {
            setTitle("BabyStore")
            setMessage("BabyStore Uygulamasına Giriş Yapılacaktır. Onaylıyor musunuzu?")
            setNegativeButton("Hayır", null)
            setPositiveButton("Evet") { dialog, _ ->
                checkItBebeCruz()
            }

            // Dialog buttons exist only after show(), so recoloring has to happen on the shown
            // dialog.
            show().apply {
                getButton(AlertDialog.BUTTON_NEGATIVE)
                    .setTextColor(ContextCompat.getColor(this@SplashActivity.context, R.color.text_color_1))
                getButton(AlertDialog.BUTTON_POSITIVE)
                    .setTextColor(ContextCompat.getColor(this@SplashActivity.context, R.color.text_color_1))
            }

        }

    }

    /**
     * Both values are epoch seconds. The token counts as expired only when its exp is strictly
     * earlier than now: exp 1000 against now 1500 returns true, and an equal exp returns false.
     */
    private fun isExpiredToken(day: Long): Boolean {
        val today = System.currentTimeMillis() / 1000 // the token's exp is in seconds
        return if (day < today) {
            Log.i("app", "$day day is after now")
            true
        } else
            false
    }

    /**
     * Chooses the home target in priority order: a pending push link, the notification_page extra,
     * a data URI with the custom scheme, a data URI on the site host, any single-key extra from
     * cacheDeeplinkKeyValue, and otherwise a plain home screen.
     */
    private fun checkDeepLinking() {
        // the link of an opened push message, saved by ObsalioPushReceiver
        if (CoreApp.isObsalioNotNull()) {
            // The push link is copied into the intent and the stored push data is cleared, so each
            // push link is used once.
            intent.putExtra("notification_page", CoreApp.netmerData!!.push)
            CoreApp.savePushData(PushData(null))
        }
        if (intent.extras != null && intent.hasExtra("notification_page")) {
            // The custom scheme prefix is stripped before the host check. Host links are resolved
            // through getDeepLinkUrl; other values go straight to openHomeWithPostFix.
            val link = intent.getStringExtra("notification_page")
                .replace("fashionstore://", "")
            if (link.contains("fashionstore.example")) {
                viewModel.getDeepLinkUrl(link)
            } else {
                openHomeWithPostFix(intent.getStringExtra("notification_page"))
            }
        } else if (intent.data != null && intent.data.toString().startsWith("fashionstore://")) {
            // A custom-scheme URI such as the scheme followed by product/42 becomes the postfix
            // product/42.
            val linkIntent = intent.data.toString().replace("fashionstore://", "")
            openHomeWithPostFix(linkIntent)
        } else if (intent.data != null && intent.data.toString().contains("fashionstore.example")) {
            val dataLink = intent.data.toString()
            if (dataLink.contains("fashionstore.example"))
                viewModel.getDeepLinkUrl(dataLink)
            else openHomeWithPostFix(intent.getStringExtra("notification_page"))
        } else if (cacheDeeplinkKeyValue(intent)) {
            openHomeWithDeeplink()
        } else openHomeScreen()
    }

    /**
     * Starts the intent prepared in onCreate, carrying the page that cacheDeeplinkKeyValue set,
     * with no extra flags.
     */
    private fun openHomeWithDeeplink() {
        startActivity(backgroundintent)
        finish()
    }

    /**
     * Maps the first present extra, in the fixed order below, to a notification_page path on
     * backgroundintent. Keys that carry an id append it, and the rest use only the path name. An
     * extra that is missing, or stored as a non-String type, reads as null and is skipped.
     */
    private fun cacheDeeplinkKeyValue(intent: Intent): Boolean {
        val profileKey = intent.getStringExtra("profile")
        val celebrityListKey = intent.getStringExtra("celebritylist")
        val productKey = intent.getStringExtra("product")
        val orderKey = intent.getStringExtra("order")
        val partyListKey = intent.getStringExtra("partylist")
        val partyKey = intent.getStringExtra("party")
        val catListKey = intent.getStringExtra("catlist")
        val catKey = intent.getStringExtra("cat")
        val rootCatKey = intent.getStringExtra("rootcat")
        val brandListKey = intent.getStringExtra("brandlist")
        val brandKey = intent.getStringExtra("brand")
        val catBrandKey = intent.getStringExtra("catbrand")
        val orderListKey = intent.getStringExtra("orderlist")
        val financialKey = intent.getStringExtra("financial")
        val searchKey = intent.getStringExtra("search")
        val addProductKey = intent.getStringExtra("addproduct")
        val feedsKey = intent.getStringExtra("feeds")
        val newFreeShipKey = intent.getStringExtra("newfreeship")
        val myFavsKey = intent.getStringExtra("myfavs")
        val blogKey = intent.getStringExtra("blog")
        val editProfileKey = intent.getStringExtra("editprofile")
        val editPassKey = intent.getStringExtra("editpass")
        val editAddressKey = intent.getStringExtra("editaddress")
        val editBillKey = intent.getStringExtra("editbill")
        val editNotifKey = intent.getStringExtra("editnotif")
        val blockListKey = intent.getStringExtra("blocklist")
        val myProfileKey = intent.getStringExtra("myprofile")
        val mainTabsKey = intent.getStringExtra("maintabs")
        val helpKey = intent.getStringExtra("help")
        val infoKey = intent.getStringExtra("info")
        val filteredKey = intent.getStringExtra("filtered")
        val offerKey = intent.getStringExtra("offer")
        val cruzMagKey = intent.getStringExtra("cruzmag")
        val profileDetailKey = intent.getStringExtra("profiledetail")
        val discountedUsersKey = intent.getStringExtra("discountedUsers")
        val soldItemsKey = intent.getStringExtra("soldItems")
        val purchasedItemsKey = intent.getStringExtra("purchasedItems")
        val supportKey = intent.getStringExtra("support")
        val chatRoomIdKey = intent.getStringExtra("chatRoomId")
        val activityFeedKey = intent.getStringExtra("activityFeed")
        val toslaEsleKey = intent.getStringExtra("toslaesle")
        val activityPostKey = intent.getStringExtra("activityPost")
        val messagesKey = intent.getStringExtra("messages")

        // With extras product=42 and order=7, only "product/42" is written, because product is
        // checked before order.
        return if (profileKey != null) {
            backgroundintent!!.putExtra("notification_page", "profile/$profileKey")
            true
        } else if (celebrityListKey != null) {
            backgroundintent!!.putExtra("notification_page", "celebritylist")
            true
        } else if (productKey != null) {
            backgroundintent!!.putExtra("notification_page", "product/$productKey")
            true
        } else if (orderKey != null) {
            backgroundintent!!.putExtra("notification_page", "order/$orderKey")
            true
        } else if (partyListKey != null) {
            backgroundintent!!.putExtra("notification_page", "partylist")
            true
        } else if (partyKey != null) {
            backgroundintent!!.putExtra("notification_page", "party/$partyKey")
            true
        } else if (catListKey != null) {
            backgroundintent!!.putExtra("notification_page", "catlist")
            true
        } else if (catKey != null) {
            backgroundintent!!.putExtra("notification_page", "cat/$catKey")
            true
        } else if (rootCatKey != null) {
            backgroundintent!!.putExtra("notification_page", "rootcat/$rootCatKey")
            true
        } else if (brandListKey != null) {
            backgroundintent!!.putExtra("notification_page", "brandlist")
            true
        } else if (brandKey != null) {
            backgroundintent!!.putExtra("notification_page", "brand/$brandKey")
            true
        } else if (catBrandKey != null) {
            backgroundintent!!.putExtra("notification_page", "catbrand/$catBrandKey")
            true
        } else if (orderListKey != null) {
            backgroundintent!!.putExtra("notification_page", "orderlist")
            true
        } else if (financialKey != null) {
            backgroundintent!!.putExtra("notification_page", "financial")
            true
        } else if (searchKey != null) {
            backgroundintent!!.putExtra("notification_page", "search")
            true
        } else if (addProductKey != null) {
            backgroundintent!!.putExtra("notification_page", "addproduct")
            true
        } else if (feedsKey != null) {
            backgroundintent!!.putExtra("notification_page", "feeds/$feedsKey")
            true
        } else if (newFreeShipKey != null) {
            backgroundintent!!.putExtra("notification_page", "newfreeship")
            true
        } else if (myFavsKey != null) {
            backgroundintent!!.putExtra("notification_page", "myfavs")
            true
        } else if (blogKey != null) {
            backgroundintent!!.putExtra("notification_page", "blog")
            true
        } else if (editProfileKey != null) {
            backgroundintent!!.putExtra("notification_page", "editprofile")
            true
        } else if (editPassKey != null) {
            backgroundintent!!.putExtra("notification_page", "editpass")
            true
        } else if (editAddressKey != null) {
            backgroundintent!!.putExtra("notification_page", "editaddress")
            true
        } else if (editBillKey != null) {
            backgroundintent!!.putExtra("notification_page", "editbill")
            true
        } else if (editNotifKey != null) {
            backgroundintent!!.putExtra("notification_page", "editnotif")
            true
        } else if (blockListKey != null) {
            backgroundintent!!.putExtra("notification_page", "blocklist")
            true
        } else if (myProfileKey != null) {
            backgroundintent!!.putExtra("notification_page", "myprofile")
            true
        } else if (mainTabsKey != null) {
            backgroundintent!!.putExtra("notification_page", "maintabs/$mainTabsKey")
            true
        } else if (helpKey != null) {
            backgroundintent!!.putExtra("notification_page", "help")
            true
        } else if (infoKey != null) {
            backgroundintent!!.putExtra("notification_page", "info")
            true
        } else if (filteredKey != null) {
            backgroundintent!!.putExtra("notification_page", "filtered/$filteredKey")
            true
        } else if (offerKey != null) {
            backgroundintent!!.putExtra("notification_page", "offer/$offerKey")
            true
        } else if (cruzMagKey != null) {
            backgroundintent!!.putExtra("notification_page", "cruzmag")
            true
        } else if (profileDetailKey != null) {
            backgroundintent!!.putExtra("notification_page", "profiledetail/$profileDetailKey")
            true
        } else if (discountedUsersKey != null) {
            backgroundintent!!.putExtra("notification_page", "discountedUsers")
            true
        } else if (supportKey != null) {
            backgroundintent!!.putExtra("notification_page", "support")
            true
        } else if (soldItemsKey != null) {
            backgroundintent!!.putExtra("notification_page", "soldItems")
            true
        } else if (purchasedItemsKey != null) {
            backgroundintent!!.putExtra("notification_page", "purchasedItems")
            true
        } else if (chatRoomIdKey != null) {
            // The chatRoomId key is written under the path name chatRoom, not under its own key.
            backgroundintent!!.putExtra("notification_page", "chatRoom/$chatRoomIdKey")
            true
        } else if (activityFeedKey != null) {
            backgroundintent!!.putExtra("notification_page", "activityFeed/$activityFeedKey")
            true
        } else if (toslaEsleKey != null) {
            backgroundintent!!.putExtra("notification_page", "toslaesle/$toslaEsleKey")
            true
        } else if (activityPostKey != null) {
            backgroundintent!!.putExtra("notification_page", "activityPost/$activityPostKey")
            true
        } else if (messagesKey != null) {
            backgroundintent!!.putExtra("notification_page", "messages")
            true
        } else {
            // When no key is present, backgroundintent is left untouched and checkDeepLinking
            // opens the plain home screen.
            false
        }
    }

    /**
     * A null or blank landing page defers to checkDeepLinking; in this file every call passes
     * null. A value goes to HomeActivity as the "land_page" extra.
     */
    private fun openHomepage(landingPage: String?) {
        if (landingPage.isNullOrBlank()) {
            checkDeepLinking()
        } else {
            intentFor<HomeActivity>("land_page" to landingPage)
                .apply { addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP) }
                .also {
                    startActivity(it)
                    finish()
                }
        }

    }

    /**
     * Splits both versions on dots and compares the first three parts as integers from left to
     * right. At the first unequal part, a lower app part shows the update dialog and stops; a
     * higher app part ends the loop and proceeds. Minimum 2.5.0 against app 2.4.9 gives 4 < 5, so
     * the dialog opens; app 2.6.0 proceeds. A missing or non-numeric part throws, and the
     * appVersionResult observer catches it and calls checkUserInfo.
     */
    private fun forceUpdate(minimumValidAppVersion: String) {
        // compares only the first three version parts
        val appVersion = minimumValidAppVersion.split("\\.".toRegex()).toTypedArray()
        val applicationVersion = getApplicationVersion()!!.split("\\.".toRegex()).toTypedArray()

        for (i in 0..2) if (applicationVersion[i].toInt() == appVersion[i].toInt())
            continue
        else if (applicationVersion[i].toInt() <= appVersion[i].toInt()) {
            openForceUpdateDialog()
            return
        } else {
            break
        }

        checkUserInfo()
    }

    private fun openForceUpdateDialog() {
        // Kept in alertDialog so onPause can dismiss it; the dialog content comes from
        // ForceUpdateDialogLambda.
        alertDialog = alert(
            getString(R.string.upgrade_application),
            init = ForceUpdateDialogLambda(this)
        ).show()
    }

    /**
     * versionName is nullable; forceUpdate asserts it is present.
     */
    private fun getApplicationVersion(): String? = packageManager
        .getPackageInfo(packageName, 0).versionName

    /**
     * NEW_TASK with CLEAR_TASK starts HomeActivity in a fresh task, removing the splash and any
     * earlier activities.
     */
    private fun openHomeScreen() {
        Intent(this, HomeActivity::class.java)
            .apply {
                setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(this)
                finish()
            }
    }

    /**
     * Each observer lives with this activity's lifecycle. A Progress result shows the loading
     * indicator only when its loading flag is set; most Success and Failure branches hide it
     * before navigating.
     */
    private fun observeViewModel() {
        viewModel.apply {
            // Only a success with succeeded set hands the token to bebeCruzLogin; otherwise a
            // short toast is shown and the splash stays.
            cruzLoginResult.observe(this@SplashActivity, Observer {
                when (it) {
                    is Result.Progress -> if (it.loading) showLoading(this@SplashActivity)
                    is Result.Success -> {
                        hideLoading()
                        it.data.apply {
                            if (succeeded)
                                bebeCruzLogin(token)
                            else
                                Toast.makeText(this@SplashActivity, "BabyStore Login Başarısız.", Toast.LENGTH_SHORT).show()
                        }
                    }
                    is Result.Failure -> {
                        hideLoading()
                        if (it.e is IOException) longToast(R.string.need_internet_posts)
                        else longToast(R.string.failed_signin)
                    }
                }
            })

            // The refreshed token is decoded and sorted by accountId exactly as in checkUserInfo.
            // A null payload leads nowhere.
            refreshTokenResult.observe(this@SplashActivity, Observer {
                when (it) {
                    is Result.Progress -> if (it.loading) showLoading(this@SplashActivity)
                    is Result.Success -> {
                        hideLoading()
                        val token = it.data.token
                        getUserPayload(token!!, this@SplashActivity)?.let { userInfo ->
                            if (userInfo?.accountId == 0) {
                                CoreApp.saveLoginData(null)
                                PrefUtil.saveLoginData("")
                                startActivity(
                                    intentFor<ShowcaseActivity>().clearTask().clearTop()
                                )
                                finish()
                            } else {
                                CoreApp.saveLoginData(userInfo)
                                PrefUtil.saveLoginData(Gson().toJson(userInfo))
                                openHomepage(null)
                            }
                        }
                    }
                    is Result.Failure -> {
                        hideLoading()
                        // A 401 sends the user to the showcase. Other HTTP errors only hide the
                        // loading indicator.
                        when (it.e) {
                            is IOException -> longToast(R.string.need_internet_posts)
                            is HttpException -> if (it.e.code() == 401) {
                                startActivity(
                                    intentFor<ShowcaseActivity>().clearTask().clearTop()
                                )
                                finish()
                            }
                            else -> longToast(R.string.failed_signin)
                        }
                    }
                }
            })

            // On the first success, a stored "DbVersion" that differs from dBVersion (a missing
            // one reads as "-") triggers getInitDbFromRemote instead of navigation. That result
            // calls getAppVersion, and the chain re-enters checkUserInfo and authenticate. With
            // tryCount now 1, the second success navigates.
            authenticateResult.observe(this@SplashActivity, Observer {
                when (it) {
                    is Result.Progress -> if (it.loading) showLoading(this@SplashActivity)
                    is Result.Success -> {
                        hideLoading()
                        if (PrefUtil.getString("DbVersion", "-") != dBVersion && tryCount == 0) {
                            tryCount++
                            getInitDbFromRemote()
                        } else {
                            // A succeeded login sets the auto-login and logged-in flags, stores
                            // the token and its payload, then routes through checkDeepLinking. A
                            // failed login opens the showcase.
                            if (it.data.succeeded) {

                                Timber.tag("${it.data.succeeded}")

                                PrefUtil.putBoolean(getString(R.string.autoDefaultLogin), true)
                                FirebaseLogUtil.event("login_email_successful")
                                PrefUtil.putBoolean(getString(R.string.isLogged), true)

                                val token = it.data.token
                                PrefUtil.putString("authenticateToken", token ?: "")

                                getUserPayload(token!!.trim(), this@SplashActivity).let { userInfo ->
                                    CoreApp.saveLoginData(userInfo)
                                    PrefUtil.saveLoginData(Gson().toJson(userInfo))

                                    checkDeepLinking()
                                }

                            } else {
                                startActivity(
                                    intentFor<ShowcaseActivity>().clearTask().clearTop()
                                )
                                finish()
                            }
                        }
                    }
                    is Result.Failure -> {
                        hideLoading()
                        if (it.e is IOException) longToast(R.string.need_internet_posts)
                        else longToast(R.string.failed_signin)
                    }
                }
            })

            // Same reload guard and flow as authenticateResult. authType decides whether the
            // Facebook or the hi_ auto-login flag and analytics event are recorded.
            authenticateFacebookResult.observe(this@SplashActivity, Observer {
                when (it) {
                    is Result.Progress -> if (it.loading) showLoading(this@SplashActivity)
                    is Result.Success -> {
                        hideLoading()
                        if (PrefUtil.getString("DbVersion", "-") != dBVersion && tryCount == 0) {
                            tryCount++
                            getInitDbFromRemote()
                        } else {
                            if (it.data.succeeded) {
                                when (authType) {
                                    1 -> {
                                        Timber.tag("${it.data.succeeded}")

                                        PrefUtil.putBoolean(getString(R.string.autoLoginFacebook), true)
                                        FirebaseLogUtil.event("login_facebook_successful")
                                        PrefUtil.putBoolean(getString(R.string.isLogged), true)

                                        val token = it.data.token
                                        PrefUtil.putString("authenticateToken", token ?: "")

                                        getUserPayload(token?.trim() ?: "", this@SplashActivity).let {
                                            CoreApp.saveLoginData(it)
                                            PrefUtil.saveLoginData(Gson().toJson(it))

                                            checkDeepLinking()
                                        }
                                    }
                                    2 -> {
                                        Timber.tag("${it.data.succeeded}")

                                        PrefUtil.putBoolean("auto_login_huawei", true)
                                        FirebaseLogUtil.event("login_huawei_successful")
                                        PrefUtil.putBoolean(getString(R.string.isLogged), true)

                                        val token = it.data.token
                                        PrefUtil.putString("authenticateToken", token ?: "")

                                        getUserPayload(token?.trim() ?: "", this@SplashActivity).let {
                                            CoreApp.saveLoginData(it)
                                            PrefUtil.saveLoginData(Gson().toJson(it))

                                            checkDeepLinking()
                                        }
                                    }
                                }
                            } else {
                                startActivity(
                                    intentFor<ShowcaseActivity>().clearTask().clearTop()
                                )
                                finish()
                            }
                        }
                    }
                    is Result.Failure -> {
                        hideLoading()
                        if (it.e is IOException) longToast(R.string.need_internet_posts)
                        else longToast(R.string.failed_signin)
                    }
                }
            })

            // A guest token is stored with isLogged false while the user login is cleared, so the
            // next launch finds a token whose payload leads into checkUserInfo's token branch.
            guestTokenResult.observe(this@SplashActivity, Observer {
                when (it) {
                    is Result.Progress -> if (it.loading) showLoading(this@SplashActivity)
                    is Result.Success -> {
                        hideLoading()
                        if (PrefUtil.getString("DbVersion", "-") != dBVersion && tryCount == 0) {
                            tryCount++
                            getInitDbFromRemote()
                        } else {
                            if (it.data.succeeded) {
                                PrefUtil.putBoolean(getString(R.string.isLogged), false)
                                it.data.token.apply {
                                    PrefUtil.putString("authenticateToken", this ?: "")

                                    getUserPayload(this!!, this@SplashActivity).let { userInfo ->
                                        CoreApp.saveLoginData(null)
                                        PrefUtil.saveLoginData("")

                                        startActivity(
                                            intentFor<ShowcaseActivity>().clearTask().clearTop()
                                        )
                                        finish()
                                    }
                                }
                            } else {
                                // Shows the first server validation message, or an empty text when
                                // there is none.
                                Snackbar.show(
                                    findViewById<ConstraintLayout>(R.id.splashActivity)!!,
                                    it.data.validationMessages?.firstOrNull()?.message.orEmpty(),
                                    this@SplashActivity.context
                                )
                            }
                        }
                    }
                    is Result.Failure -> {
                        hideLoading()
                        if (it.e is IOException) longToast(R.string.need_internet_posts)
                        else longToast(R.string.failed_signin)
                    }
                }
            })

            // The local database version is stored under PrefUtil.DB_VERSION. "0" triggers a
            // remote database load; any other value goes on to the app-version check.
            hasDatabaseInitializedBefore.observe(this@SplashActivity, Observer {
                when (it) {
                    is Result.Success -> {
                        dBVersion = it.data
                        PrefUtil.putString(PrefUtil.DB_VERSION, dBVersion)

                        if (dBVersion != "0") viewModel.getAppVersion()
                        else viewModel.getInitDbFromRemote()
                    }
                    is Result.Failure -> {
                        when (it.e) {
                            is IOException -> longToast(R.string.need_internet_posts)
                            else -> longToast(it.e.localizedMessage)
                        }
                    }
                }
            })

            // A non-empty latest version goes through forceUpdate; otherwise checkUserInfo runs
            // directly. Any exception in this block, including version parsing, falls back to
            // checkUserInfo, and a failed request also continues to checkUserInfo.
            appVersionResult.observe(this@SplashActivity, Observer {
                when (it) {
                    is Result.Progress -> if (it.loading) showLoading(this@SplashActivity)
                    is Result.Success -> {
                        try {
                            if (!TextUtils.isEmpty(it.data.latestAndroidVersion)) {
                                val versionBackend = it.data.latestAndroidVersion!!
                                forceUpdate(versionBackend)
                            } else {
                                checkUserInfo()
                            }
                            // toString turns a null link into the text "null" before it is stored.
                            PrefUtil.putString(getString(R.string.promotedListingLink), it.data.promotedListingLink.toString())
                        } catch (e: Exception) {
                            Timber.e(e)
                            checkUserInfo()
                        }
                    }
                    is Result.Failure -> {
                        hideLoading()
                        checkUserInfo()
                    }
                }
            })

            // The loaded version replaces dBVersion before getAppVersion, so the next login
            // success compares against it. A 401 posts a sticky LogOut event on LiveBus.
            initDataResultModelObject.observe(this@SplashActivity, Observer {
                when (it) {
                    is Result.Progress -> if (it.loading) showLoading(this@SplashActivity)
                    is Result.Success -> {
                        dBVersion = it.data
                        hideLoading()
                        viewModel.getAppVersion()
                    }
                    is Result.Failure -> {
                        hideLoading()
                        when (it.e) {
                            is IOException -> longToast(R.string.need_internet_posts)
                            else -> it.e.localizedMessage?.let { message -> longToast(message) }
                        }
                        if (it.e is HttpException && it.e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                }
            })

            deepLinkResult.observe(this@SplashActivity, Observer {
                when (it) {
                    is Result.Progress -> if (it.loading) showLoading(this@SplashActivity)
                    is Result.Success -> {
                        // Only a successful response with data opens the resolved page, its url
                        // stripped of the custom scheme. Any other outcome opens the plain home
                        // screen.
                        if (it.data.data != null && it.data.succeeded) {
                            var postFix = it.data.data!!.url!!.replace("fashionstore://", "")
                            openHomeWithPostFix(postFix)
                        } else openHomeScreen()
                    }

                    is Result.Failure -> {
                        // Navigation to home happens before the error toast, so a failure still
                        // leaves the splash; a 401 also posts a sticky LogOut event.
                        openHomeScreen()
                        hideLoading()
                        when (it.e) {
                            is IOException -> longToast(R.string.need_internet_posts)
                            else -> longToast(it.e.localizedMessage)
                        }
                        if (it.e is HttpException && it.e.code() == 401) {
                            LiveBus.setAndSendSticky(LogOut(true))
                        }
                    }
                }
            })

            // Profile results go to SplashLoginObserver.
            getMeResult.observe(this@SplashActivity, SplashLoginObserver)

        }
    }

    /**
     * Opens HomeActivity with the postfix as notification_page plus the HOME_ACTIVITY flag. Inside
     * apply, intent refers to this activity's intent, not the new one. Removing the extra there
     * keeps a later pass over the same intent from routing the link again.
     */
    private fun openHomeWithPostFix(postfix: String?) {

        Intent(this, HomeActivity::class.java).apply {
            putExtra("notification_page", postfix)
            putExtra(getString(R.string.HOME_ACTIVITY), true)

            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            startActivity(this)

            /**--- açılan sayfanın bilgisini intentten siliyoruz ---*/
            intent.removeExtra("notification_page")
            finish()
        }

    }

    /**
     * Covers Progress branches whose success path navigates without hiding the indicator.
     */
    override fun onDestroy() {
        super.onDestroy()
        hideLoading()
    }

    companion object {
        /**
         * Reads the second dot-separated segment, the payload part of a JWT-style token; for
         * "a.b.c" that is "b". A token without a dot throws an index error. The decoded text is
         * parsed with Gson, with a lenient retry on failure, and is written to the "userPayload"
         * preference before returning.
         */
        fun getUserPayload(token: String, context: Context): UserPayload? {
            val splitToken = token.trim().split(".")

            val encodedPart = splitToken[1]

            val userInfoToken =
                DecodeUtils(context).getJson(encodedPart).trim()
            var userPayload: UserPayload? = null
            try {
                userPayload = Gson().fromJson(userInfoToken, UserPayload::class.java)
            } catch (e: Exception) {
                // The raw segment and its decoded text are attached to the crash report so the
                // failing payload can be inspected.
                FirebaseCrashlytics.getInstance().setCustomKey("PAYLOAD_TOKEN", "${splitToken[1]}")
                FirebaseCrashlytics.getInstance().setCustomKey("PAYLOAD", userInfoToken)
                FirebaseCrashlytics.getInstance().log("${splitToken[1]} - $userInfoToken")
                FirebaseCrashlytics.getInstance().recordException(
                    Exception("${splitToken[1]} - $userInfoToken")
                )
                // retry with a lenient reader for malformed payloads
                val reader = JsonReader(StringReader(userInfoToken))
                // Lenient mode also accepts input such as unquoted names or single-quoted strings.
                // If this second parse fails too, the exception propagates to the caller.
                reader.isLenient = true
                userPayload = Gson().fromJson(reader, UserPayload::class.java)
            }
            // Reached only after a parse that did not throw, so the stored text always matches
            // what was parsed, even when the result is null.
            PrefUtil.putString("userPayload", userInfoToken)
            return userPayload
        }

    }
}
