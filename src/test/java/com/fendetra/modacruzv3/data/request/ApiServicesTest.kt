/*
 * Builds the app's Retrofit services over an ApiStub that is started before each test and stopped
 * after it. The tests then drive those services end to end: registering and signing in, listing a
 * product and putting it in another user's cart, and the cart's refusals. One interceptor adds the
 * bearer header from the token field, so a test switches users just by assigning token between
 * calls. Calls are made synchronous with blockingGet, or with test().await() where an error is
 * expected.
 */
package com.fendetra.modacruzv3.data.request

import android.app.Application
import com.fendetra.modacruzv3.apistub.ApiStub
import com.fendetra.modacruzv3.core.model.UserPayload
import com.fendetra.modacruzv3.data.request.model.AuthenticateRequest
import com.fendetra.modacruzv3.data.request.model.BasketRequest
import com.fendetra.modacruzv3.data.request.model.RegisterRequestNew
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.RequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.Base64

/**
 * The app's Retrofit services against the API stand-in, built as NetworkModule builds them (OkHttp
 * with the bearer token, Gson, the RxJava2 adapter). Under Robolectric, for Retrofit's Android
 * platform; the services need no more of the app than a plain Application.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiServicesTest {
    /**
     * A new instance each test, stopped in stop.
     */
    private lateinit var stub: ApiStub
    private lateinit var retrofit: Retrofit
    /**
     * Read on every request by the interceptor. While it is empty no Authorization header is sent,
     * which is how the guest case reaches the 401.
     */
    private var token = ""

    @Before
    fun start() {
        stub = ApiStub.start(0)
        val client = OkHttpClient.Builder()
            .addInterceptor { chain ->
                val request = chain.request()
                chain.proceed(
                    if (token.isEmpty()) request
                    else request.newBuilder().header("Authorization", "Bearer $token").build()
                )
            }
            .build()
        // Every service shares this base URL and client, and so shares the token header.
        retrofit = Retrofit.Builder()
            .baseUrl(stub.baseUrl())
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @After
    fun stop() = stub.stop()

    /**
     * The reified type lets each call name only the interface, e.g. service<LoginService>().
     */
    private inline fun <reified T> service(): T = retrofit.create(T::class.java)

    /**
     * Returns the three-part token; the !! fails the test if the answer carries none.
     */
    private fun signIn(username: String, password: String): String =
        service<LoginService>().authenticate(AuthenticateRequest(username, password)).blockingGet().token!!

    @Test
    fun aRegisteredUserSignsInWithThatPasswordAndNoOther() {
        val registered = service<RegisterService>().register(
            RegisterRequestNew("deniz_k", "Deniz123", "deniz@posta.example", 0, "", "", "", null, "")
        ).blockingGet()
        assertTrue(registered.succeeded)

        val login = service<LoginService>()
        val signedIn = login.authenticate(AuthenticateRequest("deniz_k", "Deniz123")).blockingGet()
        assertTrue(signedIn.succeeded)
        // the token's middle part is the payload that the app reads as UserPayload
        val payload = String(Base64.getUrlDecoder().decode(signedIn.token!!.split(".")[1]))
        // Decoded with the URL-safe Base64 alphabet, the middle part is JSON whose user name must
        // match the registered one.
        assertEquals("deniz_k", Gson().fromJson(payload, UserPayload::class.java).userName)

        val refused = login.authenticate(AuthenticateRequest("deniz_k", "Baska123")).blockingGet()
        assertFalse(refused.succeeded)
        // A refusal still arrives as a normal response, with succeeded false and at least one
        // message, not as an HTTP error.
        assertTrue(refused.authenticateMessages.isNotEmpty())
        // the name is taken now
        assertFalse(service<RegisterService>().isUsernameAvailable("deniz_k").blockingGet().data)
    }

    @Test
    fun aListedProductIsFoundAndPutInAnotherUsersCart() {
        token = signIn("mehmet", "Mehmet1234")
        // The first upload slot gives both the url the photo is sent to and the uploadedUrl that
        // the listing names afterwards.
        val upload = service<GeneralService>().getAddProductInit(1).blockingGet().data!![0]
        service<ProductService>().uploadProductPhoto(
            upload.url!!, RequestBody.create(MediaType.parse("image/jpeg"), byteArrayOf(1, 2, 3))
        ).blockingGet()
        // the keys and forms of SellingProduct.getAsParams
        val listed = service<ProductService>().addProduct(
            hashMapOf(
                "ProductId" to "", "Title" to "Levis kot ceket", "Description" to "Az giyildi",
                "Category" to "4", "SubCategory" to "401", "Brand" to "5", "Size" to "3", "Color" to "4",
                "Tagged" to "3", "ListPrice" to "350|0", "OriginalPrice" to "900|0", "HasProductImages" to "true",
                "imageNameList" to Gson().toJson(listOf(upload.uploadedUrl))
            )
        ).blockingGet().data!!.Id!!

        // The search must return exactly the new listing, so the ids are compared as a whole list.
        val found = service<SearchService>().searchSuggest("kot ceket").blockingGet().data!!.products!!
        assertEquals(listOf(listed), found.map { it.id })

        // Reassigning token makes every later call go out as ayse.
        token = signIn("ayse", "Ayse1234")
        val basket = service<BasketService>()
        val cart = basket.addProductToUserBasket(BasketRequest(listed)).blockingGet().data!!
        assertEquals(listOf(listed), cart.basketItems!!.map { it.productId })
        // The cart read back separately must match the cart returned by the add call.
        assertEquals(listOf(listed), basket.getUserBasket().blockingGet().data!!.basketItems!!.map { it.productId })
    }

    @Test
    fun theCartRefusesGuestsAndTheSellersOwnProduct() {
        val basket = service<BasketService>()
        // test().await() collects the failure instead of throwing, so the HTTP status can be
        // checked.
        val guest = basket.getUserBasket().test().await().errors().single()
        assertEquals(401, (guest as HttpException).code())

        token = signIn("mehmet", "Mehmet1234")
        // product 4 is mehmet's own listing
        assertFalse(basket.addProductToUserBasket(BasketRequest(4)).blockingGet().succeeded)
        assertTrue(basket.getUserBasket().blockingGet().data!!.basketItems!!.isEmpty())
    }
}
