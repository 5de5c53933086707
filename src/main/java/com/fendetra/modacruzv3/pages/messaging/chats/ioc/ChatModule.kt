/*
 * Tells Dagger how to build the chat data stack. A Retrofit messaging service feeds ChatRemoteData
 * and a Room database feeds ChatLocalData; both go into ChatRepository, which, together with a
 * CompositeDisposable, feeds ChatViewModelFactory. Context, Retrofit and Scheduler are not
 * provided here, so CoreComponent has to expose them. Every provider except messagingService is
 * ChatScope, so one ChatComponent hands out a single instance of each.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.ioc

import android.content.Context
import androidx.room.Room
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.IMessagingService
import com.fendetra.modacruzv3.modules.database.FendetraDb
import com.fendetra.modacruzv3.pages.messaging.chats.model.ChatDataContract
import com.fendetra.modacruzv3.pages.messaging.chats.model.ChatLocalData
import com.fendetra.modacruzv3.pages.messaging.chats.model.ChatRemoteData
import com.fendetra.modacruzv3.pages.messaging.chats.model.ChatRepository
import com.fendetra.modacruzv3.pages.messaging.chats.viewmodel.ChatViewModelFactory
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@Module
class ChatModule {
    @ChatScope
    @Provides
    fun chatRepo(
        local: ChatDataContract.Local,
        remote: ChatDataContract.Remote,
        scheduler: Scheduler,
        compositeDisposable: CompositeDisposable
    ): ChatDataContract.Repository {
        // The constructor takes remote first and then local, the reverse of this method's
        // parameter order.
        return ChatRepository(remote, local, scheduler, compositeDisposable)
    }

    @Provides
    @ChatScope
    fun remoteChatData(messagingService: IMessagingService): ChatDataContract.Remote {
        return ChatRemoteData(messagingService)
    }

    /**
     * This provider is unscoped, so Retrofit builds a new proxy on each request; only the scoped
     * remoteChatData asks for it, so that happens once per component.
     */
    @Provides
    fun messagingService(retrofit: Retrofit): IMessagingService {
        return retrofit.create(IMessagingService::class.java)
    }

    @Provides
    @ChatScope
    fun localChatData(fendetraDb: FendetraDb, scheduler: Scheduler): ChatDataContract.Local {
        return ChatLocalData(fendetraDb, scheduler)
    }

    @ChatScope
    @Provides
    fun chatViewModelFactory(
        repository: ChatDataContract.Repository,
        compositeDisposable: CompositeDisposable
    ): ChatViewModelFactory {
        return ChatViewModelFactory(repository, compositeDisposable)
    }

    @ChatScope
    @Provides
    fun fendetraDb(context: Context): FendetraDb {
        // With fallbackToDestructiveMigration, Room drops and recreates the tables, losing stored
        // rows, when the schema version changes without a migration.
        val fendetraDbConfig =
            Room.databaseBuilder(context, FendetraDb::class.java, "fendetra_db")
                .fallbackToDestructiveMigration()
                .build()
        return fendetraDbConfig
    }

    /**
     * Because it is scoped, the same instance goes to both ChatRepository and
     * ChatViewModelFactory.
     */
    @ChatScope
    @Provides
    fun compositeDisposable(): CompositeDisposable = CompositeDisposable()
}
