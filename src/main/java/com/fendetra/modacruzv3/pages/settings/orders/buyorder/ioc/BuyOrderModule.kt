/*
 * Dagger module wiring the buy-order feature: OrderService is created from Retrofit, wrapped by
 * BuyOrderRemoteData, then by BuyOrderRepository, which both view-model factories receive.
 * Retrofit, Context and Picasso are not bound here, so the component resolves them through
 * CoreComponent.
 */
package com.fendetra.modacruzv3.pages.settings.orders.buyorder.ioc

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.BuyOrderListAdapter
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderDataContract
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderRemoteData
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.model.BuyOrderRepository
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.rateviewmodel.RateBuyOrderViewModelFactory
import com.fendetra.modacruzv3.pages.settings.orders.buyorder.viewmodel.BuyOrderViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@BuyOrderScope
@Module
class BuyOrderModule(private val fragment: Fragment) {

    /**
     * Unscoped, so each injecting fragment gets a fresh factory along with a fresh repository and
     * CompositeDisposable.
     */
    @Provides
    fun buyOrderViewModelFactory(
        buyOrderDataContract: BuyOrderDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): BuyOrderViewModelFactory {
        return BuyOrderViewModelFactory(
            buyOrderDataContract,
            compositeDisposable
        )
    }

    @Provides
    fun buyOrderRateViewModelFactory(
        buyOrderDataContract: BuyOrderDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): RateBuyOrderViewModelFactory {
        return RateBuyOrderViewModelFactory(
            buyOrderDataContract,
            compositeDisposable
        )
    }

    /**
     * Builds a vertical list layout manager; unscoped, so every injection point gets its own
     * instance, which matters because a LinearLayoutManager can be attached to only one
     * RecyclerView.
     */
    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager {
        val llm = LinearLayoutManager(context)
        llm.orientation = LinearLayoutManager.VERTICAL
        return llm
    }

    @Provides
    fun buyOrderAdapter(
        picasso: Picasso,
        context: Context
    ) = BuyOrderListAdapter(picasso, context)

    /**
     * Unscoped, so the view-model factory and the repository each receive a separate
     * CompositeDisposable rather than a shared one.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()

    /**
     * The only scoped binding here: one OrderService per component instance, reused by every
     * BuyOrderRemoteData it builds.
     */
    @BuyOrderScope
    @Provides
    fun orderService(retrofit: Retrofit): OrderService = retrofit.create(OrderService::class.java)

    /**
     * The repository takes the Remote from remoteData below and a scheduler for threading its
     * requests.
     */
    @Provides
    fun userProfileRepo(
        remote: BuyOrderDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): BuyOrderDataContract.Repository =
        BuyOrderRepository(
            remote,
            scheduler,
            compositeDisposable
        )


    @Provides
    fun remoteData(
        orderService: OrderService
    ): BuyOrderDataContract.Remote {
        return BuyOrderRemoteData(
            orderService
        )
    }

}
