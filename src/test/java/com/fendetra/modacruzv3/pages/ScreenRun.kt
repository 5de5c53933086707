package com.fendetra.modacruzv3.pages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.data.request.RegisterService
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Modifier

/**
 * What the screen tests share: running the main looper while the screens' Rx work on other
 * threads finishes, following the activities that they start, and users made through the API
 * stand-in.
 */
object ScreenRun {

    /**
     * What each screen test starts from, as a new process of the app would: no page component
     * that ComponentManager keeps in static fields (an earlier test's would reach that test's
     * stopped stand-in and database), no sign-out event left on the static bus, the Facebook
     * package started by its manifest provider (Robolectric creates no manifest providers; the
     * SDK's Graph calls to Facebook's host are kept from running), no saved login, the start's defaults; then the API
     * stand-in, started for this test.
     */
    fun newProcess(): ApiStub {
        ComponentManager::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && it.type.simpleName.endsWith("Component") }
            .forEach { it.isAccessible = true; it.set(null, null) }
        LiveBus.get(LogOut::class.java).value = null
        FacebookSdk.setExecutor { }
        Robolectric.buildContentProvider(FacebookInitProvider::class.java).create()
        PrefUtil.setLogOutData()
        CoreApp.saveLoginData(null)
        CoreApp.isFromSplash = true
        CoreApp.landingPage = 0
        return ApiStub.startForApp()
    }

    /** Runs the main looper until an activity is started (returned) or the time is up (null). */
    fun nextStarted(timeoutMs: Long = 8000): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            if (next?.component != null) return next
            Thread.sleep(50)
        }
        return null
    }

    /** Runs the main looper for a while, for work that starts no activity. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    fun <T : Activity> start(activityClass: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(activityClass, intent ?: Intent(RuntimeEnvironment.getApplication(), activityClass))
            .setup().get()

    /** Registers a user through the API stand-in, as the registration form does. */
    fun register(userName: String, password: String) {
        val service = Retrofit.Builder()
            .baseUrl(BuildConfig.API_URL)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RegisterService::class.java)
        val answer = service.register(
            RegisterRequestNew(userName, password, "$userName@posta.example", 0, "", "", "", null, "")
        ).blockingGet()
        check(answer.succeeded) { "the stand-in refused the registration of $userName" }
    }
}
