/*
 * Dagger module for the sell order screen that wires OrderService into SellOrderRemoteData, then
 * SellOrderRepository, then SellOrderViewModelFactory, and also supplies the list adapter and
 * layout manager. Context, Picasso, Retrofit and Scheduler are not provided here, so they must
 * come from CoreComponent, the component's only dependency.
 */
package com.fendetra.modacruzv3.pages.settings.orders.sellorder.ioc

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.SellOrderListAdapter
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.model.SellOrderDataContract
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.model.SellOrderRemoteData
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.model.SellOrderRepository
import com.fendetra.modacruzv3.pages.settings.orders.sellorder.viewmodel.SellOrderViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@SellOrderScope
@Module
class SellOrderModule(private val fragment: Fragment) {
        /**
         * The factory and the repository each request a CompositeDisposable, and since
         * compositeDisposable() is unscoped they receive two separate instances.
         */
        @Provides
        fun buyOrderViewModelFactory(
            buyOrderDataContract: SellOrderDataContract.Repository,
            compositeDisposable: CompositeDisposable
        ): SellOrderViewModelFactory =
            SellOrderViewModelFactory(buyOrderDataContract, compositeDisposable)

    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager =
        LinearLayoutManager(context).apply {
            // Vertical orientation stacks the list rows from top to bottom.
            orientation = LinearLayoutManager.VERTICAL
        }

    @Provides
    fun buyOrderAdapter(picasso: Picasso, context: Context): SellOrderListAdapter =
            SellOrderListAdapter(picasso, context)

    /**
     * This has no scope annotation, so Dagger calls it again for every injection point that asks
     * for a CompositeDisposable.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable =
            CompositeDisposable()

    /**
     * Retrofit builds the OrderService implementation from the interface's annotated methods.
     */
    @Provides
    fun orderService(retrofit: Retrofit): OrderService = retrofit.create(OrderService::class.java)

    /**
     * Binds the Repository interface to SellOrderRepository, so callers depend only on the
     * contract.
     */
    @Provides
    fun userProfileRepo(remote: SellOrderDataContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable): SellOrderDataContract.Repository {
        return SellOrderRepository(remote, scheduler, compositeDisposable)
    }

    @Provides
    fun remoteData(orderService: OrderService): SellOrderDataContract.Remote {
        return SellOrderRemoteData(orderService)
    }
    }
