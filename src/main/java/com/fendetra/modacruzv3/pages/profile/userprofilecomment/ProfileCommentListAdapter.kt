/*
 * Shows a growing list of profile reviews in a RecyclerView, one row per review with comment,
 * date, product title, reviewer name and a circular Picasso-loaded picture. setData appends each
 * non-empty batch to the held list and refreshes the whole adapter. Taps on a row's picture or
 * name go to the optional interactor with that row's review.
 */
package com.fendetra.modacruzv3.pages.profile.userprofilecomment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.CircleTransform
import com.fendetra.modacruzv3.data.model.profiledetail.Reviews
import com.squareup.picasso.Picasso

class ProfileCommentListAdapter(private val picasso: Picasso) : RecyclerView.Adapter<ProfileCommentListAdapter.CommentListViewHolder>(){
    /**
     * Replaced but never mutated by setData; it starts empty, so getItemCount is zero until data
     * arrives.
     */
    private var reviewsList: List<Reviews> = emptyList()
    var interactor: commnetProfileClicked?= null

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): CommentListViewHolder {
        val inflater = LayoutInflater.from(viewGroup.context)
        val view = inflater.inflate(R.layout.item_user_profile_review, viewGroup, false)
        return CommentListViewHolder(view)
    }

    /**
     * Listeners are reattached on every bind, and each reads reviewsList at the position captured
     * at bind time; a tap does nothing while interactor is null.
     */
    override fun onBindViewHolder(viewHolder: CommentListViewHolder, position: Int) {
        viewHolder.bind(reviewsList[position], picasso)

        viewHolder?.itemView?.findViewById<ImageView>(R.id.user_image_profile_detail)?.setOnClickListener {
            val item = reviewsList[position]
            interactor?.onItemClick(item)
        }

        viewHolder.itemView.findViewById<TextView>(R.id.user_name).setOnClickListener {
            val item = reviewsList[position]
            interactor?.onItemClick(item)
        }

    }

    override fun getItemCount(): Int {
        return reviewsList.size
    }

    class CommentListViewHolder(view: View): RecyclerView.ViewHolder(view){
        fun bind(item: Reviews, picasso: Picasso){
            itemView.findViewById<TextView>(R.id.comment).text = item.productReview
            itemView.findViewById<TextView>(R.id.date).text = item.reviewDate
            itemView.findViewById<TextView>(R.id.product_title).text = item.productTitle
            itemView.findViewById<TextView>(R.id.user_name).text = item.userName

            // Throws if the review has no picture URL. Values without "http" get an "http:"
            // prefix, so a scheme-relative value starting with // becomes a full http address.
            var urlProfile = item.profilePictureUrl!!.let {
                if (it.contains("http")){
                    it
                }else{
                    "http:$it"
                }
            }

            picasso.load(urlProfile)
                .noFade()
                .transform(CircleTransform())
                .fit()
                .into(itemView.findViewById<ImageView>(R.id.user_image_profile_detail))

            // The reset to resource 0 matters because rows are recycled: without it an offline
            // reviewer could show the online border left by an earlier row.
            if (item.IsUserOnline){
                itemView.findViewById<RelativeLayout>(R.id.ivProductOwnerFrame).setBackgroundResource(R.drawable.border_online)
            } else{
                itemView.findViewById<RelativeLayout>(R.id.ivProductOwnerFrame).setBackgroundResource(0)
            }
        }
    }

    /**
     * Appends rather than replaces, so 10 held reviews plus 5 new gives 15. An empty list keeps
     * the current items but still triggers a full refresh.
     */
    fun setData(data: List<Reviews>){
        reviewsList = if (data.isNotEmpty()){
            reviewsList.plus(data)
        }else{
            reviewsList
        }
        this.notifyDataSetChanged()
    }

    interface commnetProfileClicked{
        fun onItemClick(item: Reviews)
    }


}
