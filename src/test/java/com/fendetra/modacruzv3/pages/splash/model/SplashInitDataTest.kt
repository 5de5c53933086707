package com.fendetra.modacruzv3.pages.splash.model

import androidx.room.Room
import com.fendetra.modacruzv3.BuildConfig
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.GeneralService
import com.fendetra.modacruzv3.data.request.LoginService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The splash screen's repository loads the init data from the CDN address (BuildConfig.CDN_URL, here
 * the API stand-in) into FendetraDb, the tables cleared before it is saved.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = CoreApp::class)
class SplashInitDataTest {
    private lateinit var stub: ApiStub
    private lateinit var db: FendetraDb
    /** Built once the stand-in has started and given the API's address. */
    private val retrofit by lazy {
        // The RxJava2 adapter lets the services return Rx types, such as the Single that
        // blockingGet reads below.
        Retrofit.Builder()
            .baseUrl(BuildConfig.API_URL)
            .client(OkHttpClient())
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
    /** A background thread that starts its work 300 ms late. */
    private val slowBackground = object : Scheduler {
        override fun mainThread() = Schedulers.trampoline()
        // Each task runs on a new thread that sleeps 300 ms first, so a call that returned without
        // waiting for its task would leave the database not yet changed.
        override fun io() = Schedulers.from { work -> Thread { Thread.sleep(300); work.run() }.start() }
    }

    @Before
    fun start() {
        stub = ApiStub.startForApp()
        // Main thread queries are allowed because the checks read the DAOs with blocking calls on
        // the test thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), FendetraDb::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun stop() {
        db.close()
        stub.stop()
    }

    @Test
    fun theInitDataFillsTheDatabase() {
        // Trampoline runs each task on the calling thread, so getAndSetInitData has finished all
        // its work when it returns.
        val now = object : Scheduler {
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        val repository = SplashRepository(
            SplashLocalData(db, now),
            SplashRemoteData(
                retrofit.create(GeneralService::class.java),
                retrofit.create(LoginService::class.java),
                retrofit.create(AccountSettingsService::class.java)
            ),
            now,
            CompositeDisposable()
        )
        // Subscribed before the load starts, so the observer records the result that the load
        // emits.
        val saved = repository.isInitDataSavedSuccessResult().test()

        repository.getAndSetInitData()

        // The last value is the result after the save: a success that carries the saved version
        // "1.0.0".
        assertEquals(Result.success("1.0.0"), saved.values().last())
        assertEquals("1.0.0", db.generalSettingsDao().getVersion().blockingGet())
        assertEquals(
            listOf("Zara", "Mango", "Nike", "Adidas", "Koton", "Vakko"),
            db.brandsDao().getBrands().blockingFirst().map { it.text }
        )
        assertEquals(
            listOf("Elbise", "Bluz", "Pantolon", "Ceket"),
            db.subCategoriesDao().getSubcategories("1").blockingFirst().map { it.text }
        )

        // the next init data is saved after the clear: on a slow background thread, the clear has ended when it returns
        SplashLocalData(db, slowBackground).clearAllTables()
        // Zero rows right after the call means the delayed clear had already run.
        assertEquals(0, db.generalSettingsDao().getNumberOfRows().blockingGet())
    }

    @Test
    fun theInitDataIsInTheDatabaseWhenItsSaveReturns() {
        val initData = retrofit.create(GeneralService::class.java).init(BuildConfig.CDN_URL + "App/init.json").blockingGet()

        SplashLocalData(db, slowBackground).saveInitData(initData)

        assertEquals("1.0.0", db.generalSettingsDao().getVersion().blockingGet())
    }
}
