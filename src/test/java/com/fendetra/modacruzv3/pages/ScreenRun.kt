package com.fendetra.modacruzv3.pages

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.Room
import com.facebook.FacebookSdk
import com.facebook.internal.FacebookInitProvider
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.PrefUtil
import com.fendetra.modacruzv3.extension.LiveBus
import com.fendetra.modacruzv3.extension.LogOut
import com.fendetra.modacruzv3.data.request.RegisterService
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.homepage.HomeActivity
import com.fendetra.modacruzv3.pages.splash.SplashActivity
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.lang.reflect.Modifier
import java.time.Duration

/**
 * What the screen tests share: running the main looper while the screens' Rx work on other
 * threads finishes, following the activities that they start, signing in, and the API stand-in
 * driven as the other members' apps do.
 */
object ScreenRun {
    private lateinit var stub: ApiStub
    /**
     * The controllers of the screens started through start(), in start order; end() and
     * endScreens() remove them.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * One client shared by call() and everything built on it.
     */
    private val http = OkHttpClient()

    /** A screen test's process (a rule): [newProcess] before each test; after it the screens it opened end and the stand-in stops. */
    class Process : ExternalResource() {
        lateinit var stub: ApiStub
        override fun before() {
            stub = newProcess()
        }

        override fun after() {
            endScreens()
            stub.stop()
        }
    }

    /**
     * What each screen test starts from, as a new process of the app would: no page component
     * that ComponentManager keeps in static fields (an earlier test's would reach that test's
     * stopped stand-in and database), no sign-out event left on the static bus, the Facebook
     * package started by its manifest provider (Robolectric creates no manifest providers; the
     * SDK's Graph calls to Facebook's host are kept from running), no saved login, the start's defaults; then the API
     * stand-in, started for this test.
     */
    fun newProcess(): ApiStub {
        // Only static fields whose type name ends in "Component" are cleared. A component kept in
        // a field of any other type stays set from one test to the next.
        ComponentManager::class.java.declaredFields
            .filter { Modifier.isStatic(it.modifiers) && it.type.simpleName.endsWith("Component") }
            .forEach { it.isAccessible = true; it.set(null, null) }
        // Clears the bus's kept value, so that a screen observing it in a new test is not sent an
        // earlier test's sign-out.
        LiveBus.get(LogOut::class.java).value = null
        // This executor drops every task it is given, so nothing that the SDK queues on it ever
        // runs.
        FacebookSdk.setExecutor { }
        // Creating the provider runs its onCreate, which starts the SDK as an app start would.
        Robolectric.buildContentProvider(FacebookInitProvider::class.java).create()
        PrefUtil.setLogOutData()
        CoreApp.saveLoginData(null)
        CoreApp.isFromSplash = true
        CoreApp.landingPage = 0
        // Controllers left over from an earlier test are forgotten here without being ended; the
        // rule's after() has already ended them.
        opened.clear()
        stub = ApiStub.startForApp()
        return stub
    }

    /** Runs the main looper until an activity is started (returned) or the time is up (null). */
    fun nextStarted(timeoutMs: Long = 8000): Intent? {
        val app = RuntimeEnvironment.getApplication()
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            // idle() runs only what is already due on the main looper. Results posted from other
            // threads arrive in the sleeps between passes.
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(app).nextStartedActivity
            // An intent that names no component is passed over and lost; only an intent naming an
            // activity class is returned.
            if (next?.component != null) return next
            Thread.sleep(50)
        }
        return null
    }

    /** The next started activity of [type], passing over others that the screens start meanwhile. */
    fun started(type: Class<*>): Intent {
        while (true) {
            // Each pass uses up one started intent, and intents of other types are dropped. Every
            // wait may take the full 8 s, so the total can run longer while other activities keep
            // being started.
            val next = nextStarted() ?: throw AssertionError("${type.simpleName} was not started")
            if (next.component?.className == type.name) return next
        }
    }

    /** Runs the main looper for a while, for work that starts no activity. */
    fun settle(ms: Long = 1500) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    /**
     * Runs the main looper, its clock going on, until [done] holds or the time is up; then the clock
     * goes past the views' click debounce.
     */
    fun settleUntil(timeoutMs: Long = 10000, done: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + timeoutMs
        // A check that throws, for example on a view that is not there yet, counts as not done
        // rather than failing the test.
        while (System.currentTimeMillis() < end && !runCatching(done).getOrDefault(false)) {
            // idleFor moves the looper's clock on by 100 ms on each pass, so delayed posts fire.
            // The timeout is counted in wall time, not on the looper's clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(50)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700))
    }

    /**
     * Starts the activity; an earlier screen of its class has ended first (the user has gone back from
     * it). The screens end after the test ([endScreens]).
     */
    fun <T : Activity> start(activityClass: Class<T>, intent: Intent? = null): T {
        // Only earlier screens of the same class end here; screens of other classes stay open.
        opened.filter { activityClass.isInstance(it.get()) }.forEach(::end)
        // setup() takes the screen through create, start, resume and visible before it is
        // returned.
        return Robolectric.buildActivity(activityClass, intent ?: Intent(RuntimeEnvironment.getApplication(), activityClass))
            .also { opened += it }.setup().get()
    }

    /** Starts the activity that the screens started next, which must be of [type]. */
    fun <T : Activity> follow(type: Class<T>): T {
        val next = nextStarted()
        assertEquals(type.name, next?.component?.className)
        return start(type, next)
    }

    /** Ends the screens started since the process began, so that their observers of the shared result streams go with them. */
    fun endScreens() = opened.asReversed().toList().forEach(::end)

    private fun end(screen: ActivityController<*>) {
        // A screen that cannot pause or stop any more is still removed from opened.
        runCatching { screen.pause().stop().destroy() }
        opened -= screen
    }

    /**
     * Signs [name] in through the splash with the saved login and returns the home screen's intent that
     * it starts, once the splash has saved the init data (categories, brands: the lists read them) on its
     * own thread. The screens of a user signed in before end first, and his login is dropped, as signing
     * out does.
     */
    fun signIn(name: String = "ayse", password: String = "Ayse1234"): Intent {
        // The old screens end before the login changes, so that none of them reacts to the new
        // user.
        endScreens()
        PrefUtil.setLogOutData()
        CoreApp.saveLoginData(null)
        PrefUtil.setLoginData(name, password)
        start(SplashActivity::class.java)
        val next = nextStarted()
        assertEquals(HomeActivity::class.java.name, next?.component?.className)
        // A second Room instance on the same database file reads what the splash wrote. It is
        // closed after the wait, so it is not left open.
        val db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), FendetraDb::class.java, "fendetra_db").build()
        // blockingFirst reads the query's current result, so each pass checks the table again.
        settleUntil { db.categoriesDao().getBaseCategories().blockingFirst().isNotEmpty() }
        db.close()
        return next!!
    }

    /** [signIn], then the home screen that the splash starts. */
    fun homeAs(name: String = "ayse", password: String = "Ayse1234"): HomeActivity =
        start(HomeActivity::class.java, signIn(name, password)).also { settleUntil(2000) }

    /** Registers a user through the API stand-in, as the registration form does. */
    fun register(userName: String, password: String) {
        // A Retrofit of its own, against the same base URL as the app.
        val service = Retrofit.Builder()
            .baseUrl(BuildConfig.API_URL)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(RegisterService::class.java)
        // blockingGet waits for the answer on the test thread.
        val answer = service.register(
            RegisterRequestNew(userName, password, "$userName@posta.example", 0, "", "", "", null, "")
        ).blockingGet()
        check(answer.succeeded) { "the stand-in refused the registration of $userName" }
    }

    /** The stand-in's record of the user [name]. */
    fun user(name: String): Any {
        val store = stub.store
        return store.javaClass.getDeclaredMethod("userByName", String::class.java).apply { isAccessible = true }.invoke(store, name)
    }

    fun guidOf(name: String): String =
        user(name).let { it.javaClass.getDeclaredField("guid").apply { isAccessible = true }.get(it) as String }

    // --- the stand-in driven as the other members do in their own apps ---

    /** A request to the API stand-in: [body] of the [type] given, else an empty post or a get; the answer's text. */
    fun call(token: String?, method: String, path: String, body: String? = null, type: String = "application/json"): String {
        val b = Request.Builder().url(BuildConfig.API_URL + path)
        // With no token the request is sent without an Authorization header, as the sign-in
        // request is.
        if (token != null) b.header("Authorization", "Bearer $token")
        when {
            body != null -> b.method(method, RequestBody.create(MediaType.parse(type), body))
            // OkHttp does not allow a POST without a body, so an empty form is sent.
            method == "POST" -> b.post(okhttp3.FormBody.Builder().build())
            else -> b.get()
        }
        // use() closes the response after its body has been read.
        return http.newCall(b.build()).execute().use { it.body()!!.string() }
    }

    fun tokenOf(user: String, password: String): String =
        JSONObject(call(null, "POST", "api/auth/Authenticate", """{"username":"$user","password":"$password"}""")).getString("token")

    /** [user]'s post of a url-encoded [form] to [path]; the answer's text. */
    fun asUser(user: String, password: String, path: String, form: String): String =
        call(tokenOf(user, password), "POST", path, form, "application/x-www-form-urlencoded")

    /** The user buys the products through the stand-in's payment page; the checkout's number. */
    fun buy(user: String, password: String, vararg productIds: Int): String {
        val token = tokenOf(user, password)
        // Every addition to the cart must answer with "Succeeded":true.
        for (id in productIds) assertTrue(call(token, "POST", "api/checkout/AddToCart", """{"productId":$id}""").contains("\"Succeeded\":true"))
        // The checkout number comes from the payment page's "checkout-complete/<digits>" link. The
        // !! fails the test if the page holds no such link.
        val number = Regex("checkout-complete/(\\d+)").find(call(token, "GET", "web/odeme"))!!.groupValues[1]
        call(token, "GET", "api/checkout/GetCheckoutCompleteV1?CheckoutNumber=$number")
        return number
    }

    /** The orders that [user] bought, or [sold]. */
    fun ordersOf(user: String, password: String, sold: Boolean): JSONArray =
        JSONObject(call(tokenOf(user, password), "POST", "NewService/order", """{"pageId":"${if (sold) 2 else 1}","pageSize":"0"}"""))
            .getJSONArray("Data")

    // --- views ---

    inline fun <reified T : Fragment> FragmentActivity.page(): T =
        supportFragmentManager.fragments.filterIsInstance<T>().first()

    fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    /** The list [id] in [view] as its screen lays it out; it must show its rows there (laid out and not hidden), not only hold them in its adapter. */
    fun shown(view: View, id: Int): RecyclerView =
        view.findViewById<RecyclerView>(id).also {
            // 100 ms on the looper's clock lets a pending layout pass run before the list is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue("${it.resources.getResourceEntryName(id)} shows no rows", it.isShown && it.height > 0 && (0 until it.childCount).any { row -> it.getChildAt(row).let { v -> v.isShown && v.height > 0 } })
        }

    /** A row of a list as its adapter binds it. */
    fun row(list: RecyclerView, position: Int): View {
        val adapter = list.adapter!!
        // A new holder is made outside the list on every call; its view is not attached, so it
        // says nothing about what the screen shows.
        val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder.itemView
    }

    fun texts(list: RecyclerView, textId: Int) =
        (0 until list.adapter!!.itemCount).map { row(list, it).findViewById<TextView>(textId).text.toString() }

    /** Taps the view once the app's click debounce has passed on the looper's clock. */
    fun tap(view: View) {
        // One second on the looper's clock, which is past the click debounce.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        // Runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Taps the entry of the action sheet (AlertView) that is showing. */
    fun tapSheet(title: String) {
        // The latest dialog must be the sheet. first() throws if no entry has the title.
        val actions = (ShadowDialog.getLatestDialog() as Dialog).findViewById<ViewGroup>(R.id.alertview_actions)
        (0 until actions.childCount).map { actions.getChildAt(it) as TextView }.first { it.text.toString() == title }.performClick()
        settle()
    }
}
