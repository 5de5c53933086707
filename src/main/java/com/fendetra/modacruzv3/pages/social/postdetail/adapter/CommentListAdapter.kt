/*
 * Shows a scrolling list of GetSocialActivity comments and binds each row through CommentHolder:
 * author name, like count, like icon, avatar and linkified text. Row clicks go out through four
 * lateinit lambda properties, so the owner must assign all of them before any row can be tapped,
 * or access throws. The list lives in posts. Assigning a new list redraws everything, while
 * updateItem, addItems and removeItem change it in place and notify only the affected rows.
 * linkify colors hashtags, mentions and web URLs and makes them tappable via
 * NonUnderlinedClickableSpan, which opens the social feed, a profile or a browser.
 */
package com.fendetra.modacruzv3.pages.social.postdetail.adapter

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.profile.ProfileActivity
import com.squareup.picasso.Picasso

import de.hdodenhof.circleimageview.CircleImageView

import im.getsocial.sdk.communities.GetSocialActivity

import java.util.regex.Pattern

/**
 * The context is used for the layout manager, the divider and span colors, and the picasso
 * instance is shared by every row for avatar loading.
 */
class CommentListAdapter(private val context: Context, private val picasso: Picasso) :
    RecyclerView.Adapter<CommentListAdapter.CommentHolder>() {

    private val resource: Int = R.layout.item_social_comment_list

    val layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
    /**
     * The assigned list is kept by reference, so later calls to updateItem, addItems and
     * removeItem change that same list object.
     */
    var posts: MutableList<GetSocialActivity> = arrayListOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * The Int passed to moreClicked and likeClicked is the row's adapter position at the moment of
     * the click.
     */
    lateinit var moreClicked: (GetSocialActivity, Int) -> Unit
    lateinit var likeClicked: (GetSocialActivity, Int) -> Unit
    lateinit var profileClicked: (GetSocialActivity) -> Unit
    lateinit var postClicked: (GetSocialActivity) -> Unit

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommentHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(resource, parent, false)
        return CommentHolder(view)
    }

    override fun onBindViewHolder(holder: CommentHolder, position: Int) {
        holder.bind(posts[position], picasso)
    }

    override fun getItemCount(): Int {
        return posts.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        recyclerView.layoutManager = layoutManager
        // Adds a vertical divider between rows each time the adapter is attached.
        val DividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(DividerItemDecoration)
    }

    /**
     * A null activity is ignored, and the position must be inside posts or the assignment throws.
     */
    fun updateItem(activityPost: GetSocialActivity?, position: Int) {
        if (activityPost != null) {
            posts[position] = activityPost
            notifyItemChanged(position)
        }
    }

    fun addItems(items: List<GetSocialActivity>) {
        // The size is read before addAll so the insert range starts at the old end: 10 rows plus 5
        // new items notifies an insert at 10 with count 5.
        val prevSize = posts.size
        posts.addAll(items)
        notifyItemRangeInserted(prevSize, items.size)
    }

    fun removeItem(position: Int) {
        posts.removeAt(position)
        notifyItemRemoved(position)
    }

    inner class CommentHolder(view: View) : RecyclerView.ViewHolder(view) {
        fun bind(item: GetSocialActivity, picasso: Picasso) {
            // Every view is looked up on each bind, and each field is set on every path so a
            // recycled row keeps nothing from its last item.
            itemView.findViewById<AppCompatTextView>(R.id.tvUsername).text = item.author.displayName
            // Reads the "like" entry of the reactions map and falls back to "0" when the map or
            // the entry is null, then adds the label after it.
            itemView.findViewById<AppCompatTextView>(R.id.tvLikeCount).text =
                "${item.reactionsCount?.get("like")?.toString() ?: "0"} Beğeni"
            val avatarUrl = item.author.avatarUrl
            itemView.findViewById<ImageButton>(R.id.ibMore).setOnClickListener {
                // adapterPosition is read when the click happens, not at bind time, so it stays
                // correct after rows are inserted or removed above.
                moreClicked(item, adapterPosition)
            }
            // Any reaction by the current user, of any type, shows the filled icon.
            if (item.myReactions.isNotEmpty()) {
                itemView.findViewById<ImageView>(R.id.likeButton)
                    .setImageResource(R.drawable.ic_social_fav_filled)
            } else {
                itemView.findViewById<ImageView>(R.id.likeButton)
                    .setImageResource(R.drawable.ic_social_fav_border)
            }
            itemView.setOnClickListener {
                postClicked(item)
            }
            itemView.findViewById<ImageView>(R.id.likeButton).setOnClickListener {
                likeClicked(item, adapterPosition)
            }
            // A null or empty URL loads the bundled avatar drawable so a recycled row never shows
            // the previous author's picture.
            if (!avatarUrl.isNullOrEmpty()) {
                picasso.load(avatarUrl).into(itemView.findViewById<CircleImageView>(R.id.ivAvatar))
            } else {
                picasso.load(R.drawable.avatar).into(itemView.findViewById<CircleImageView>(R.id.ivAvatar))
            }
            itemView.findViewById<CircleImageView>(R.id.ivAvatar).setOnClickListener {
                profileClicked(item)
            }

            // Empty text is set explicitly so a reused row does not keep the previous comment.
            if(item.text.isNotNullOrEmpty()) {
                linkify(itemView.context, item.text!!, itemView.findViewById(R.id.tvText))
            } else  itemView.findViewById<AppCompatTextView>(R.id.tvText).text = ""


        }
    }

    fun linkify(context: Context, text: String, textView: TextView) {
        val web_url = Patterns.WEB_URL
        // A mention is @ followed by letters, digits, _ or -, so "@ali_k!" matches "@ali_k".
        val pattern1 = Pattern.compile("(@[A-Za-z0-9_-]+)")
        // Matches # followed by a run of word characters or a run of non-word characters: "#sale
        // now" gives "#sale".
        val pattern2 = Pattern.compile("#(\\w+|\\W+)")
        val hashtag = pattern2.matcher(text)
        val mention = pattern1.matcher(text)
        val web = web_url.matcher(text)
        val ss = SpannableString(text)

        // Each match gets a color span and a clickable span over the same range, and the matched
        // text, including its leading symbol, is handed to the click handler.
        while (hashtag.find()) {
            val hashtagWordColor = ForegroundColorSpan(context.resources.getColor(R.color.accent))
            ss.setSpan(hashtagWordColor, hashtag.start(), hashtag.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val str = hashtag.group()
            val clickableSpan = NonUnderlinedClickableSpan(context, str, 1)
            ss.setSpan(clickableSpan, hashtag.start(), hashtag.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        while (mention.find()) {
            val mentionWordColor = ForegroundColorSpan(context.resources.getColor(R.color.accent))
            ss.setSpan(mentionWordColor, mention.start(), mention.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val str = mention.group()
            val clickableSpan = NonUnderlinedClickableSpan(context, str, 2)
            ss.setSpan(clickableSpan, mention.start(), mention.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        // The three passes run independently, so a URL that contains # or @ can carry overlapping
        // spans.
        while (web.find()) {
            val webWordColor = ForegroundColorSpan(context.resources.getColor(R.color.com_facebook_blue))
            ss.setSpan(webWordColor, web.start(), web.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            val str = web.group()
            val clickableSpan = NonUnderlinedClickableSpan(context, str, 3)
            ss.setSpan(clickableSpan, web.start(), web.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        textView.text = ss
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    // type: 1 = hashtag, 2 = mention, 3 = web link
    class NonUnderlinedClickableSpan(val context: Context, val text: String, val type: Int) : ClickableSpan() {
        /**
         * Hashtags and mentions are drawn in the accent color without an underline, and any other
         * type is drawn blue and underlined.
         */
        override fun updateDrawState(ds: TextPaint) {
            if (type == 1) {
                ds.color = context.resources.getColor(R.color.accent)
                ds.isUnderlineText = false
            } else if (type == 2) {
                ds.color = context.resources.getColor(R.color.accent)
                ds.isUnderlineText = false
            } else {
                ds.color = context.resources.getColor(R.color.com_facebook_blue)
                ds.isUnderlineText = true
            }
        }

        override fun onClick(widget: View) {
            // The text passed to SocialActivity and ProfileActivity still starts with its # or @.
            if (type == 1) {
                Log.d("SPAN_TEXT", "hashtag clicked " + text)
                SocialActivity.start(context, text)

            } else if (type == 2) {
                Log.d("SPAN_TEXT", "mention clicked " + text)
                ProfileActivity.start(context, text)
            } else if (type == 3) {
                Log.d("SPAN_TEXT", "web clicked " + text)
                var uri = Uri.parse(text)
                // links like "www.site.com" have no scheme and no app would open them
                if (uri.scheme == null) {
                    uri = Uri.parse("http://" + text)
                }
                // ACTION_VIEW lets the system choose an installed app that can open the URI.
                val intent = Intent(Intent.ACTION_VIEW, uri);
                context.startActivity(intent)
            }
        }
    }
}
