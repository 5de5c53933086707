/*
 * Runs the remote's four money-transaction requests and publishes each request's progress,
 * response or error on its own PublishSubject, which callers observe. Every fetch method takes the
 * same path: loading(true) on its subject, then the remote call passed through
 * performOnBackOutOnMain with the injected scheduler, then success or handleError on that same
 * subject. Each subscription is added to the shared CompositeDisposable, so clearing or disposing
 * that container cancels any request still running.
 */
package com.fendetra.modacruzv3.pages.settings.moneytransaction.model

import com.fendetra.modacruzv3.core.extensions.addTo
import com.fendetra.modacruzv3.core.extensions.failed
import com.fendetra.modacruzv3.core.extensions.loading
import com.fendetra.modacruzv3.core.extensions.performOnBackOutOnMain
import com.fendetra.modacruzv3.core.extensions.success
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.model.BaseBooleanResponse
import com.fendetra.modacruzv3.data.model.convertcoin.ConvertFendetraCoinResponse
import com.fendetra.modacruzv3.data.model.getmytransactions.GetMyTransactionResponse
import com.fendetra.modacruzv3.data.model.requesttransaction.RequestTransactionResponse
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import timber.log.Timber

class MoneyTransactionRepository(
    private val remote: MoneyTransactionAccountContract.Remote,
    private val scheduler: Scheduler,
    private val compositeDisposable: CompositeDisposable
) : MoneyTransactionAccountContract.Repository {

    /**
     * A PublishSubject keeps no last value, so a subscriber attached after an emission misses it;
     * observers must subscribe before the matching fetch method is called.
     */
    override val saveIbanFetchResult: PublishSubject<Result<BaseBooleanResponse>> =
        PublishSubject.create()
    override val getTransferWalletFetchReuslt: PublishSubject<Result<RequestTransactionResponse>> =
        PublishSubject.create()
    override val fendetraCoinConvertFetchResult: PublishSubject<Result<ConvertFendetraCoinResponse>> =
        PublishSubject.create()
    override val moneyTransactionFetchResult: PublishSubject<Result<GetMyTransactionResponse>> =
        PublishSubject.create()

    /**
     * The request map goes to the remote unchanged, and the loading state is pushed before the
     * call so observers see it ahead of any result.
     */
    override fun saveIban(request: HashMap<String, String>) {
        saveIbanFetchResult.loading(true)
        remote.saveIban(request)
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                saveIbanFetchResult.success(it)
            }, { handleError(saveIbanFetchResult, it) })
            .addTo(compositeDisposable)
    }

    override fun getTransferWallet() {
        getTransferWalletFetchReuslt.loading(true)
        remote.getTransferWallet()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                getTransferWalletFetchReuslt.success(it)
            }, { handleError(getTransferWalletFetchReuslt, it) })
            .addTo(compositeDisposable)
    }

    override fun getFendeTraCointConvert() {
        fendetraCoinConvertFetchResult.loading(true)
        remote.getFendeTraCointConvert()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                fendetraCoinConvertFetchResult.success(it)
            }, { handleError(fendetraCoinConvertFetchResult, it) })
            .addTo(compositeDisposable)
    }

    override fun getMoneyTransaction() {
        moneyTransactionFetchResult.loading(true)
        remote.getMoneyTransaction()
            .performOnBackOutOnMain(scheduler)
            .subscribe({
                moneyTransactionFetchResult.success(it)
            }, { handleError(moneyTransactionFetchResult, it) })
            .addTo(compositeDisposable)
    }

    /**
     * Shared error path for all four requests: the generic T lets one method take any of the
     * subjects. The failure is emitted on the same subject the request used, and only then logged
     * through Timber.
     */
    override fun <T> handleError(result: PublishSubject<Result<T>>, error: Throwable) {
        result.failed(error)
        Timber.e(error.localizedMessage)
    }

}
