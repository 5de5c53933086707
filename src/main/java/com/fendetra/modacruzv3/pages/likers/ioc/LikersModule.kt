/*
 * Supplies the likers page's objects to Dagger: Retrofit services feed LikersRemoteData, which
 * joins a Scheduler and a CompositeDisposable to build the repository, which feeds the view model
 * factory. The list adapter and layout manager are built separately for the view. Retrofit,
 * Scheduler, Picasso and Context are not provided here, so CoreComponent must expose them.
 */
package com.fendetra.modacruzv3.pages.likers.ioc

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.pages.likers.LikerListAdapter
import com.fendetra.modacruzv3.pages.likers.model.LikersDataContract
import com.fendetra.modacruzv3.pages.likers.model.LikersRemoteData
import com.fendetra.modacruzv3.pages.likers.model.LikersRepository
import com.fendetra.modacruzv3.pages.likers.viewmodel.LikersViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@LikersScope
@Module
class LikersModule {
    /**
     * Binds the Remote contract to its Retrofit-backed implementation, so the repository depends
     * only on the interface.
     */
    @Provides
    fun remoteData(
        userService: UserService,
        productService: ProductService
    ): LikersDataContract.Remote =
        LikersRemoteData(userService, productService)

    @Provides
    fun compositeDisposable() = CompositeDisposable()

    /**
     * The repository adds every request subscription to the injected CompositeDisposable, so
     * disposing that container cancels pending requests.
     */
    @Provides
    fun likersRepo(
        remote: LikersDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): LikersDataContract.Repository =
        LikersRepository(remote, scheduler, compositeDisposable)

    /**
     * The return type is inferred as LikersViewModelFactory, and that type is the key Dagger
     * binds.
     */
    @Provides
    fun likersViewModelFactory(
        repository: LikersDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ) = LikersViewModelFactory(repository, compositeDisposable)

    @Provides
    fun provideAdapter(picasso: Picasso, context: Context) =
        LikerListAdapter(picasso, context)

    /**
     * Stacks list items top to bottom.
     */
    @Provides
    fun provideLayoutManager(context: Context) =
        LinearLayoutManager(context).apply { orientation = LinearLayoutManager.VERTICAL }

    /**
     * Retrofit generates the implementation from the interface's annotations.
     */
    @Provides
    fun userService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @Provides
    fun productService(retrofit: Retrofit): ProductService = retrofit.create(ProductService::class.java)
}
