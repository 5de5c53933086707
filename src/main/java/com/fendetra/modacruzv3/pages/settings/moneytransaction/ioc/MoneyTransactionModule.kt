/*
 * Supplies the bindings for the money transaction screens as a chain. Retrofit creates three
 * service interfaces, and these feed MoneyTransactionRemoteData as the Remote. That Remote, with a
 * Scheduler and a CompositeDisposable, forms MoneyTransactionRepository as the Repository, which
 * the view model factory receives. Context, Retrofit and Scheduler are not provided here, so
 * CoreComponent must expose them. No @Provides method carries a scope annotation, so Dagger calls
 * the method again for every place that needs its type.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.ioc

import android.content.Context

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.AccountSettingsService
import com.fendetra.modacruzv3.data.request.OrderService
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.pages.settings.moneytransaction.PastTransactionAdapter
import com.fendetra.modacruzv3.pages.settings.moneytransaction.model.MoneyTransactionAccountContract
import com.fendetra.modacruzv3.pages.settings.moneytransaction.model.MoneyTransactionRemoteData
import com.fendetra.modacruzv3.pages.settings.moneytransaction.model.MoneyTransactionRepository
import com.fendetra.modacruzv3.pages.settings.moneytransaction.viewmodel.MoneyTransactionViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@MoneyTransactionScope
@Module
class MoneyTransactionModule(private val fragment: Fragment) {


    /**
     * Unscoped, so each injection target gets its own adapter built with the injected Context.
     */
    @Provides
    fun adapter(context: Context) = PastTransactionAdapter(context)


    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager {
        // Orientation is set explicitly so the transaction list lays out rows top to bottom.
        return LinearLayoutManager(context).apply { orientation = RecyclerView.VERTICAL }
    }

    //    View Modal

    @Provides
    fun moneyTransactionViewModelFactory(moneyTransactionAccountContract: MoneyTransactionAccountContract.Repository, compositeDisposable: CompositeDisposable): MoneyTransactionViewModelFactory {
        return MoneyTransactionViewModelFactory(moneyTransactionAccountContract, compositeDisposable)
    }

    /**
     * Each call creates a new container. The repository and the view model factory therefore each
     * receive a separate CompositeDisposable instance.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable {
        return CompositeDisposable()
    }


//    Api Service
@Provides
fun profileService(retrofit: Retrofit): ProfileService = retrofit.create(ProfileService::class.java)

    /**
     * Returns AccountSettingsService under this name. remoteData later passes it as the third
     * argument, which serves IBAN saving and coin conversion.
     */
    @Provides
    fun fendeTraConvertCoinService(retrofit: Retrofit): AccountSettingsService = retrofit.create(AccountSettingsService::class.java)

    @Provides
    fun moneyTransactionOrderService(retrofit: Retrofit): OrderService = retrofit.create(OrderService::class.java)

//  Repo
    @Provides
    fun userProfileRepo(remote: MoneyTransactionAccountContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable) = MoneyTransactionRepository(remote, scheduler, compositeDisposable)as MoneyTransactionAccountContract.Repository

    /**
     * The trailing casts here and in userProfileRepo set each expression-bodied method's return
     * type to the contract interface. That lets Dagger bind the implementation under the Remote
     * and Repository types that other providers request.
     */
    @Provides
    fun remoteData(orderService: OrderService,profileService: ProfileService,fendeTraConvertCoinService: AccountSettingsService)=MoneyTransactionRemoteData(orderService,profileService,fendeTraConvertCoinService) as MoneyTransactionAccountContract.Remote

}
