/*
 * Shows a product's comments in a RecyclerView, one row per ProductsCommentData, and passes row
 * taps on to a CommentItemInteractor. setData swaps in a new list and product status, pushes the
 * new size into the BehaviorSubject, then redraws. onBindViewHolder has the holder fill the row
 * first, then attaches click listeners that look up the comment by its bound position when tapped.
 * Whether the remove and answer buttons show depends on the logged-in user and on the product
 * status passed in at bind time.
 */
package com.fendetra.modacruzv3.pages.comments

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.StringUtils
import com.fendetra.modacruzv3.core.utils.TimeUtil
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.core.view.NonUnderlinedClickableSpan
import com.fendetra.modacruzv3.data.model.productscomments.ProductsCommentData
import com.squareup.picasso.Picasso
import io.reactivex.subjects.BehaviorSubject
import kotlinx.android.synthetic.main.item_comment_list.view.*

class CommentListAdapter(private val picasso: Picasso):
        RecyclerView.Adapter<CommentListAdapter.CommentListViewHolder>(){

    // Only setData replaces this list, and it is never changed in place, so a row refreshes only
    // after a new setData call.
    private var comments = listOf<ProductsCommentData>()
    // While this is null, every row tap does nothing because each call goes through `?.`.
    var interactor: CommentItemInteractor?= null
    // Stays -1 until the first setData. bind only reacts to the value 3.
    var productStatus: Int = -1
    // Created while the list is still empty, so the first value is 0. BehaviorSubject replays the
    // latest size to each new subscriber, then sends every later size from setData.
    var observable: BehaviorSubject<Int> = BehaviorSubject.createDefault(itemCount)

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CommentListViewHolder {
        val itemView = LayoutInflater.from(viewGroup.context)
                .inflate(R.layout.item_comment_list, viewGroup, false)
        return CommentListViewHolder(itemView)
    }

    override fun onBindViewHolder(viewHolder: CommentListViewHolder, position: Int) {
        // bind runs first so button visibility is settled before the listeners are attached.
        viewHolder.bind(comments[position], picasso, productStatus)
        viewHolder.itemView.answerTextButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) {
                // The comment is read at click time from whatever list is current, using the
                // position captured at bind.
                val commentData = comments[position]
                interactor?.onCommentAnswer(commentData)
            }
        })
        viewHolder.itemView.removeTextButton.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                val commentData = comments[position]
                interactor?.onCommentDelete(commentData)
                // Redraws from the current list. The deleted row disappears only when a new list
                // arrives through setData.
                notifyDataSetChanged()
            }
        })

        viewHolder.itemView.userProfilePicture.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                // The username is non-null asserted, so a comment with a null username throws when
                // its picture is tapped.
                interactor?.onClickUser(comments[position].userId.toString(), comments[position]!!.username!!)
            }
        })

        viewHolder.itemView.commentUserNameText.setOnClickListener(object: View.OnClickListener{
            override fun onClick(view: View?) {
                interactor?.onClickUser(comments[position].userId.toString(), comments[position]!!.username!!)
            }
        })
    }

    override fun getItemCount(): Int {
        return comments.size
    }

    // The size is emitted before the redraw, so subscribers see the new count as the list is
    // redrawn.
    fun setData(data: List<ProductsCommentData>, productStatus: Int){
        this.comments = data
        this.productStatus = productStatus
        observable.onNext(data.size)
        notifyDataSetChanged()
    }

    interface CommentItemInteractor{
        fun onCommentAnswer(commentData: ProductsCommentData)
        fun onCommentDelete(commentData: ProductsCommentData)
        fun onClickUser(userID: String, username: String)
    }

    // Holds one comment row and fills it from a ProductsCommentData in bind.
    class CommentListViewHolder(view: View): RecyclerView.ViewHolder(view) {
        fun bind(item: ProductsCommentData, picasso: Picasso, productStatus: Int){
            // comment must be non-null. StringUtils turns mentions into clickable spans, and the
            // LinkMovementMethod set below is what lets those spans receive taps.
            itemView.commentText.text = StringUtils.getStyledMentionText(item.comment!!, object: NonUnderlinedClickableSpan.OnTextClickListener{
                override fun onClick() {

                }
            })

            itemView.commentText.movementMethod = LinkMovementMethod.getInstance()

            itemView.commentUserNameText.text = item.username
            // enteredDate must be non-null. It is shown as a relative time.
            itemView.commentTime.text = TimeUtil.getFriendlyTimeDiff(item.enteredDate!!)

            picasso.load(if(!item.profilePictureUrl!!.contains("http"))
                            "http://" + item.profilePictureUrl else item.profilePictureUrl )
                    .transform(CircleTransform())
                    .fit()
                    .centerCrop()
                    .into(itemView.userProfilePicture)

            // For a logged-in user, their own comments show remove and hide answer, and other
            // users' comments do the reverse. When logged out, only remove is set, and answer
            // keeps whatever state the view already had.
            if(CoreApp.isLoggedUser()){
               if(CoreApp.user_!!.accountId == item.userId){
                   itemView.removeTextButton.visibility = View.VISIBLE
                   // Answer is set to GONE here and shown again on other users' comments.
                   itemView.answerTextButton.visibility = View.GONE
               }else{
                   itemView.removeTextButton.visibility = View.GONE
                   itemView.answerTextButton.visibility = View.VISIBLE
               }
            }else{
                itemView.removeTextButton.visibility = View.GONE
            }

            // Status 3 hides remove even on the user's own comments, overriding the checks above.
            if(productStatus == 3){
                itemView.removeTextButton.visibility = View.GONE
            }
        }
    }
}
