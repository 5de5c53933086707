/*
 * Keeps the posts in one mutable list that the host replaces through posts, extends page by page
 * with addItems, and patches with updateItem and removeItem, each sending the narrowest change
 * notice it can. Every row is bound from its GetSocialActivity, and each holder keeps its own
 * product adapter, reused whenever the row is rebound. Clicks leave through the lambdas, and the
 * ones that take a position read adapterPosition at tap time.
 */
package com.fendetra.modacruzv3.pages.social.main.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.data.model.social.ActivityFeedProduct
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.social.postdetail.adapter.InnerProductListAdapter
import com.google.gson.Gson
import com.squareup.picasso.Picasso
import de.hdodenhof.circleimageview.CircleImageView
import im.getsocial.sdk.communities.GetSocialActivity
import im.getsocial.sdk.communities.User

/**
 * The social feed: each post with its author, text, first media attachment, attached products,
 * likes and comments. It sets its own layout manager when attached, so the host reads the scroll
 * position from [layoutManager]. The click callbacks must be assigned before a row is tapped.
 */
class PostListAdapter(private val context: Context, private val picasso: Picasso) :
    RecyclerView.Adapter<PostListAdapter.PostHolder>() {

    /**
     * Created with the adapter rather than on attach, so the host can hold it from the start.
     */
    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)

    var posts: MutableList<GetSocialActivity> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    lateinit var likeClicked: (GetSocialActivity?, Int) -> Unit
    lateinit var postClicked: (GetSocialActivity?) -> Unit
    lateinit var avatarClicked: (User) -> Unit
    lateinit var moreClicked: (GetSocialActivity, Int) -> Unit
    lateinit var productClicked: (ActivityFeedProduct) -> Unit
    /** Called with the image's address. */
    lateinit var imageClicked: (String) -> Unit
    /** Called with the video's address. */
    lateinit var videoClicked: (String) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostHolder =
        PostHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_social_post_list, parent, false))

    override fun onBindViewHolder(holder: PostHolder, position: Int) {
        holder.bind(posts[position])
    }

    override fun getItemCount(): Int = posts.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = layoutManager
    }

    /** A null post, as a failed like returns, leaves the row as it was. */
    fun updateItem(post: GetSocialActivity?, position: Int) {
        // Positions outside posts are ignored as well.
        if (post != null && position in posts.indices) {
            posts[position] = post
            notifyItemChanged(position)
        }
    }

    fun addItems(items: List<GetSocialActivity>) {
        val prevSize = posts.size
        // E.g. 20 posts plus 10 new ones: only rows 20 to 29 are announced as inserted.
        posts.addAll(items)
        notifyItemRangeInserted(prevSize, items.size)
    }

    fun removeItem(position: Int) {
        // position must be an index of posts; only that row is announced as removed.
        posts.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class PostHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * One per holder, created with the holder and reused on every bind.
         */
        private val productsAdapter = InnerProductListAdapter(context, picasso)

        fun bind(item: GetSocialActivity) {
            val avatar = itemView.findViewById<CircleImageView>(R.id.ivAvatar)
            // A null or empty avatar URL loads the bundled drawable; a URL that fails to load
            // falls back to the same drawable.
            if (item.author.avatarUrl.isNullOrEmpty()) {
                picasso.load(R.drawable.avatar).into(avatar)
            } else {
                picasso.load(item.author.avatarUrl).placeholder(R.drawable.avatar).error(R.drawable.avatar).into(avatar)
            }
            avatar.setOnClickListener { avatarClicked(item.author) }
            itemView.findViewById<AppCompatTextView>(R.id.tvUsername).text = item.author.displayName
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = item.text ?: ""
            // adapterPosition is read on tap, not at bind, so it stays right after inserts or
            // removals above the row.
            itemView.findViewById<ImageButton>(R.id.ibMore).setOnClickListener { moreClicked(item, adapterPosition) }

            val media = itemView.findViewById<CardView>(R.id.cvMediaContent)
            if (item.attachments.isNotEmpty()) {
                // Only the first attachment is shown, whatever the count.
                val attachment = item.attachments[0]
                media.visible()
                picasso.load(attachment.imageUrl).into(itemView.findViewById<AppCompatImageView>(R.id.ivMedia))
                val isVideo = attachment.videoUrl.isNotNullOrEmpty()
                // The play icon is set both ways because holders are reused across posts.
                if (isVideo) {
                    itemView.findViewById<ImageView>(R.id.ivPlayIcon).visible()
                } else {
                    itemView.findViewById<ImageView>(R.id.ivPlayIcon).gone()
                }
                media.setOnClickListener {
                    // A video opens by its video URL; otherwise the image URL is passed.
                    if (isVideo) videoClicked(attachment.videoUrl) else imageClicked(attachment.imageUrl)
                }
            } else {
                media.gone()
            }

            // Products travel in a "custom" button's action data, one product JSON a value.
            val rvProducts = itemView.findViewById<RecyclerView>(R.id.rvProducts)
            val products = arrayListOf<ActivityFeedProduct>()
            // No button, or a button of another type, leaves the list empty and hides the strip;
            // only the map's values are parsed, its keys are not read.
            if (item.button != null && item.button.action.type == "custom") {
                for (value in item.button.action.data.values) {
                    products.add(Gson().fromJson(value, ActivityFeedProduct::class.java))
                }
            }
            if (products.isNotEmpty()) {
                // Forwarded so a tap in the inner list reaches this adapter's productClicked.
                productsAdapter.productClicked = { productClicked(it) }
                rvProducts.adapter = productsAdapter
                productsAdapter.products = products
                rvProducts.visible()
            } else {
                rvProducts.gone()
            }

            // A missing reaction map or no "like" key shows "0".
            itemView.findViewById<AppCompatTextView>(R.id.tvLikeCount).text =
                item.reactionsCount?.get("like")?.toString() ?: "0"
            itemView.findViewById<AppCompatTextView>(R.id.tvCommentCount).text = item.commentsCount.toString()
            val likeButton = itemView.findViewById<ImageView>(R.id.likeButton)
            // Filled when the user has any reaction on the post, not only a like.
            likeButton.setImageResource(
                if (item.myReactions.isNotEmpty()) R.drawable.ic_social_fav_filled else R.drawable.ic_social_fav_border
            )
            // Passes the post as bound, with its position read at the moment of the tap.
            likeButton.setOnClickListener { likeClicked(item, adapterPosition) }
            itemView.setOnClickListener { postClicked(item) }
        }
    }
}
