package com.fendetra.modacruzv3.pages

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.data.request.RegisterService
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.OkHttpClient
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * What the screen tests share: running the main looper while the screens' Rx work on other
 * threads finishes, following the activities that they start, and users made through the API
 * stand-in.
 */
object ScreenRun {

    /**
     * What a new process starts without: the pages' components that ComponentManager keeps in
     * static fields. Each test has its own Application, database and API stand-in; components
     * kept from an earlier test would reach that test's stopped stand-in and database.
     */
    fun newProcess() {
        com.fendetra.modacruzv3.ComponentManager::class.java.declaredFields
            .filter { java.lang.reflect.Modifier.isStatic(it.modifiers) && it.type.simpleName.endsWith("Component") }
            .forEach { it.isAccessible = true; it.set(null, null) }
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
