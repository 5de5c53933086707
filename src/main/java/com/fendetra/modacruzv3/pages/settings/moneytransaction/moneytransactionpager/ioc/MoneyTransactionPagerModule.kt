/*
 * Supplies the pager screen's objects as a chain. Retrofit from CoreComponent creates three
 * service interfaces, and these build the remote data source. The remote source, plus Scheduler
 * and a CompositeDisposable, builds the repository. The repository and that same
 * CompositeDisposable then build the view model factory. Every provider carries the screen scope,
 * so one component instance hands out a single copy of each object. The module holds the activity
 * it was constructed with, and the adapter takes that activity's fragment manager.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.ioc

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionPagerActivity
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.MoneyTransactionsAdapter
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model.MoneyTransactionPagerContract
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model.MoneyTransactionPagerRemoteData
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.model.MoneyTransactionPagerRepository
import com.fendetra.modacruzv3.pages.settings.moneytransaction.moneytransactionpager.viewmodel.MoneyTransactionPagerViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@MoneyTransactionPagerScope
@Module
class MoneyTransactionPagerModule(private val activity: MoneyTransactionPagerActivity) {

    /**
     * Receives the same CompositeDisposable instance that the repository gets, because the
     * compositeDisposable provider is scoped to this component.
     */
    @MoneyTransactionPagerScope
    @Provides
    fun moneyTransactionOrderWalletViewModelFactory(moneyTransactionAccountContract: MoneyTransactionPagerContract.Repository,
                                                    compositeDisposable: CompositeDisposable) = MoneyTransactionPagerViewModelFactory(moneyTransactionAccountContract,
            compositeDisposable)


    @MoneyTransactionPagerScope
    @Provides
    fun moneyTrancjactionAdapter(): MoneyTransactionsAdapter {
        // Built with the supportFragmentManager of the activity passed to this module's
        // constructor, so the module must be created with the activity that shows the adapter.
        return MoneyTransactionsAdapter(activity.supportFragmentManager)
    }

    @MoneyTransactionPagerScope
    @Provides
    fun compositeDisposable() = CompositeDisposable()


    /**
     * All three services are created from the same injected Retrofit instance, so they share its
     * base URL, HTTP client and converters.
     */
    @MoneyTransactionPagerScope
    @Provides
    fun profileService(retrofit: Retrofit) = retrofit.create(ProfileService::class.java)

    @MoneyTransactionPagerScope
    @Provides
    fun fendeTraConvertCoinService(retrofit: Retrofit) = retrofit.create(AccountSettingsService::class.java)


    @MoneyTransactionPagerScope
    @Provides
    fun moneyTransactionOrderService(retrofit: Retrofit) = retrofit.create(OrderService::class.java)


    /**
     * Returns the interface type, so consumers such as the view model factory depend on
     * MoneyTransactionPagerContract.Repository rather than the concrete class.
     */
    @MoneyTransactionPagerScope
    @Provides
    fun userProfileRepo(remote: MoneyTransactionPagerContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable): MoneyTransactionPagerContract.Repository {
        return MoneyTransactionPagerRepository(remote, scheduler, compositeDisposable)
    }

    @MoneyTransactionPagerScope
    @Provides
    fun remoteData(orderService: OrderService, profileService: ProfileService,fendeTraConvertCoinService:AccountSettingsService): MoneyTransactionPagerContract.Remote {
        return MoneyTransactionPagerRemoteData(orderService, profileService, fendeTraConvertCoinService)
    }
}
