/*
 * Supplies the new-message screen's object graph: Retrofit-created service interfaces feed a
 * remote data source, a Room database feeds a local one, and both go into a repository that the
 * view model factory receives. Bindings marked NewMessageScope are built once per component, so
 * the repository and the view model factory receive the same CompositeDisposable and the local
 * source gets one database instance. The service bindings carry no scope and are rebuilt from
 * Retrofit each time they are requested. Context, Retrofit and Scheduler are not bound here, so
 * Dagger must reach them through the CoreComponent dependency or elsewhere in the graph.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.newmessage.ioc

import android.content.Context

import androidx.room.Room

import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.BasketService
import com.fendetra.modacruzv3.data.request.IMessagingService
import com.fendetra.modacruzv3.data.request.OfferService
import com.fendetra.modacruzv3.data.request.ProductService
import com.fendetra.modacruzv3.data.request.ProfileService
import com.fendetra.modacruzv3.data.request.UserService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageDataContract
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageLocalData
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageRemoteData
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.model.NewMessageRepository
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.viewmodel.NewMessageViewModelFactory

import dagger.Module
import dagger.Provides

import io.reactivex.disposables.CompositeDisposable

import retrofit2.Retrofit

@NewMessageScope
@Module
class NewMessageModule {

    @NewMessageScope
    @Provides
    fun newMessageRepo(
        local: NewMessageDataContract.Local, remote: NewMessageDataContract.Remote,
        scheduler: Scheduler, compositeDisposable: CompositeDisposable
    ): NewMessageDataContract.Repository {
        // The constructor takes remote before local, the reverse of this method's parameter order.
        return NewMessageRepository(remote, local, scheduler, compositeDisposable)
    }


    @NewMessageScope
    @Provides
    fun remoteNewMessageData(
        messagingService: IMessagingService, profileService: ProfileService,
        productService: ProductService, basketService: BasketService,
        offerService: OfferService, userService: UserService
    ): NewMessageDataContract.Remote =
        NewMessageRemoteData(
            messagingService,
            profileService, productService, basketService, offerService, userService
        )

    /**
     * Unscoped, so each request creates a new proxy; within this module only remoteNewMessageData
     * asks for it, and that binding is scoped, so this runs once per component.
     */
    @Provides
    fun messagingService(retrofit: Retrofit): IMessagingService = retrofit.create(IMessagingService::class.java)

    @Provides
    fun profileService(retrofit: Retrofit): ProfileService = retrofit.create(ProfileService::class.java)

    @Provides
    fun productService(retrofit: Retrofit): ProductService = retrofit.create(ProductService::class.java)

    @Provides
    fun basketService(retrofit: Retrofit): BasketService = retrofit.create(BasketService::class.java)

    @Provides
    fun offerService(retrofit: Retrofit): OfferService = retrofit.create(OfferService::class.java)

    @Provides
    fun userService(retrofit: Retrofit): UserService = retrofit.create(UserService::class.java)

    @NewMessageScope
    @Provides
    fun localNewMessageData(fendetraDb: FendetraDb, scheduler: Scheduler): NewMessageDataContract.Local =
        NewMessageLocalData(fendetraDb, scheduler)

    @NewMessageScope
    @Provides
    fun newMessageViewModelFactory(
        repository: NewMessageDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ) = NewMessageViewModelFactory(repository, compositeDisposable)

    /**
     * The database is scoped to this component, not to the app. Each new component opens its own
     * instance of the same "fendetra_db" file.
     */
    @NewMessageScope
    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // fallbackToDestructiveMigration lets Room drop and recreate the tables when no migration
        // covers a schema version change, so stored rows are lost instead of the open failing.
        return Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
            .fallbackToDestructiveMigration().build()
    }

    /**
     * One instance per component, handed to both newMessageRepo and newMessageViewModelFactory, so
     * both hold the same object.
     */
    @NewMessageScope
    @Provides
    fun compositeDisposable() = CompositeDisposable()


}
