/*
 * Dagger bindings for the comments screen. The CommentService created from the parent's Retrofit
 * feeds CommentsRemoteData, and that, a Scheduler and a CompositeDisposable make up the repository
 * behind the view-model factory. The module also supplies the comment list adapter and a vertical
 * layout manager. Retrofit, Scheduler, Picasso and Context must come from the parent component.
 */
package com.fendetra.modacruzv3.pages.comments.ioc

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import com.fendetra.modacruzv3.core.networking.Scheduler
import com.fendetra.modacruzv3.data.request.CommentService
import com.fendetra.modacruzv3.pages.comments.CommentListAdapter
import com.fendetra.modacruzv3.pages.comments.model.CommentsDataContract
import com.fendetra.modacruzv3.pages.comments.model.CommentsRemoteData
import com.fendetra.modacruzv3.pages.comments.model.CommentsRepository
import com.fendetra.modacruzv3.pages.comments.viewmodel.CommentsViewModelFactory
import com.squareup.picasso.Picasso
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Retrofit

@CommentsScope
@Module
class CommentsModule {

    @Provides
    fun commentsRepo(remote: CommentsDataContract.Remote, scheduler: Scheduler, compositeDisposable: CompositeDisposable): CommentsDataContract.Repository{
        return CommentsRepository(remote, scheduler, compositeDisposable)
    }

    @Provides
    fun commentsViewModelFactory(repository: CommentsDataContract.Repository, compositeDisposable: CompositeDisposable): CommentsViewModelFactory{
        return CommentsViewModelFactory(repository, compositeDisposable)
    }

    @Provides
    fun remoteData(commentService: CommentService): CommentsDataContract.Remote{
        return CommentsRemoteData(commentService)
    }

    /**
     * Unscoped, so each injection point gets a new CompositeDisposable. The repository and the
     * view-model factory therefore hold separate instances, not a shared one.
     */
    @Provides
    fun compositeDisposable(): CompositeDisposable{
        return CompositeDisposable()
    }

    @Provides
    fun provideAdapter(picasso: Picasso): CommentListAdapter{
        return CommentListAdapter(picasso)
    }

    @Provides
    fun provideLayoutManager(context: Context): LinearLayoutManager{
        return LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
    }

    /**
     * Retrofit generates the CommentService implementation from its annotated interface at
     * runtime.
     */
    @Provides
    fun commentService(retrofit: Retrofit): CommentService{
        return retrofit.create(CommentService::class.java)
    }

}
