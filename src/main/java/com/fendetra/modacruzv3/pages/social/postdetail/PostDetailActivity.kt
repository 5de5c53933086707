/*
 * Shows one social post and its comments, opened through start with the post id as an intent
 * extra. onCreated injects dependencies, reads the id, starts observing the view model and asks
 * socialContentManager for the post, whose result goes to ActivityBinder. bindEvents hands this
 * activity to helper listener objects and sets the comment and product adapter callbacks. A
 * phone-validation round trip under request code 2188 switches between a validation prompt and the
 * comment input. linkify makes hashtags, mentions and web addresses in a text clickable through
 * NonUnderlinedClickableSpan.
 */
package com.fendetra.modacruzv3.pages.social.postdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.CoreApp
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.extension.gone
import com.fendetra.modacruzv3.extension.invisible
import com.fendetra.modacruzv3.extension.visible
import com.fendetra.modacruzv3.pages.phonevalidate.PhoneValidateActivity
import com.fendetra.modacruzv3.pages.productdetail.ProductDetailActivity
import com.fendetra.modacruzv3.pages.showcase.ShowcaseActivity
import com.fendetra.modacruzv3.pages.social.base.BaseSocialActivity
import com.fendetra.modacruzv3.pages.social.main.SocialActivity
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModel
import com.fendetra.modacruzv3.pages.social.main.viewmodel.SocialMainViewModelFactory
import com.fendetra.modacruzv3.pages.social.postdetail.adapter.CommentListAdapter
import com.fendetra.modacruzv3.pages.social.postdetail.adapter.InnerProductListAdapter
import com.fendetra.modacruzv3.pages.social.postdetail.ioc.SocialPostDetailComponent
import com.fendetra.modacruzv3.pages.social.profile.ProfileActivity
import com.squareup.picasso.Picasso

import im.getsocial.sdk.communities.GetSocialActivity

import java.util.regex.Pattern

import javax.inject.Inject

import kotlin.text.Regex

import kotlinx.android.synthetic.main.activity_post_detail.*

import org.jetbrains.anko.startActivity

class PostDetailActivity : BaseSocialActivity() {
    companion object {
        /**
         * Key under which start stores the post id and onCreated reads it back.
         */
        private const val EXTRA_POST_ID = "extra.PostId"

        fun start(context: Context, postId: String) {
            val intent = Intent(context, PostDetailActivity::class.java)
            intent.putExtra(EXTRA_POST_ID, postId)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var adapter: CommentListAdapter

    @Inject
    lateinit var viewModelFactory: SocialMainViewModelFactory

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var productsAdapter: InnerProductListAdapter

    override var layoutResId: Int = R.layout.activity_post_detail

    /**
     * Lazy, so viewModelFactory is read only on first access; that access must come after
     * component.inject, as observeViewModel does in onCreated.
     */
    internal val viewModel: SocialMainViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory)[SocialMainViewModel::class.java]
    }

    /**
     * Built on first use, which is the inject call at the start of onCreated.
     */
    private val component: SocialPostDetailComponent by lazy {
        PostDetailComponentProvider()
    }

    /**
     * Assigned in onCreated; loadData reads it, so calling loadData earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var postId: String

    /**
     * Injection runs first because every later step uses injected fields, and postId is read
     * before loadData needs it.
     */
    override fun onCreated() {
        component.inject(this)
        postId = intent.getStringExtra(EXTRA_POST_ID)
        if (postId == "-1") {
            finish()
        }
        observeViewModel()

        rvComments.adapter = adapter
        loadData()
    }

    /**
     * 2188 matches the request code used by the tvActivePhone click. RESULT_OK hides the prompt
     * and shows the comment input; RESULT_CANCELED does the reverse; any other result code changes
     * nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 2188) {
            if (resultCode == Activity.RESULT_OK) {
                Snackbar.show(clRoot, "Telefon numaranız doğrulandı", this, false, false)
                tvActivePhone.invisible()
                llCommentContent.visible()
            } else if (resultCode == Activity.RESULT_CANCELED) {
                tvActivePhone.visible()
                llCommentContent.invisible()
            }
        }
    }



    /**
     * Each listener object gets this activity, so it can reach its views, the view model and the
     * adapters.
     */
    override fun bindEvents() {
        flCloseButton.setOnClickListener { finish() }
        rvComments.addOnScrollListener(CommentsScrollListener(this))
        bSendComment.setOnClickListener(SendCommentClickListener(this))
        etComment.setOnEditorActionListener(CommentEditorActionListener(this))
        likeButton.setOnClickListener(LikePostClickListener(this))
        adapter.likeClicked = CommentLikeToggle(this)
        // A null item is ignored, and only authors whose isVerified is false open a profile;
        // verified authors do nothing.
        adapter.profileClicked = {
            it?.let { activityModel ->
                activityModel.author.run {
                    if (!isVerified) {
                        ProfileActivity.start(this@PostDetailActivity, displayName, id)
                    }
                }
            }
        }
        adapter.postClicked = PostClickIgnorer

        // Guests are sent to ShowcaseActivity; logged-in users start phone validation, whose
        // result arrives in onActivityResult.
        tvActivePhone.setOnClickListener {
            if (!CoreApp.isLoggedUser()) {
                startActivity<ShowcaseActivity>()
            } else {
                val intent = Intent(this, PhoneValidateActivity::class.java)
                startActivityForResult(intent, 2188)
            }
        }


        // activityPost is null until the post is set, so a click before then does nothing;
        // verified authors also do nothing.
        ivAvatar.setOnClickListener {
            activityPost?.author?.run {
                if (!isVerified) {
                    ProfileActivity.start(this@PostDetailActivity, displayName, id)
                } else {
                    return@setOnClickListener
                }
            }

        }

        // The product id goes out under the "ProductId" extra key.
        productsAdapter.productClicked = {
            startActivity<ProductDetailActivity>("ProductId" to it.productId)
        }

        ibMore.setOnClickListener(OptionsClickListener(this))
        adapter.moreClicked = CommentOptionsListener(this)
    }

    /**
     * Null until a post is stored; read with safe calls by the avatar click.
     */
    internal var activityPost: GetSocialActivity? = null

    /**
     * The lookup result is delivered to ActivityBinder built around this activity, not returned
     * here.
     */
    fun loadData() {
        socialContentManager.getActivity(postId, ActivityBinder(this))
    }

    fun observeViewModel() {
        viewModel.accountValidationStatusResult.observe(this, ValidationObserver(this))
    }




    internal var isLoadMoreLoading = false

    /**
     * Safe calls, so a missing pbLoading view is skipped; hideLoading uses gone, which also frees
     * the view's layout space.
     */
    internal fun showLoading() {
        pbLoading?.visible()
    }

    internal fun hideLoading() {
        pbLoading?.gone()
    }



    fun linkify(context: Context, text: String, textView: TextView) {
        val regexPattern = Patterns.WEB_URL
        val p = Pattern.compile("(@[A-Za-z0-9_-]+)")
        // \w matches only ASCII letters, digits and underscore here. If the character after # is
        // not one of those, the \W+ branch takes the run of such characters instead.
        val p1 = Pattern.compile("#(\\w+|\\W+)")
        val hashtag = p1.matcher(text)
        val matcher = p.matcher(text)
        val urlMatcher = regexPattern.matcher(text)
        val spannableString = SpannableString(text)

        while (hashtag.find()) {
            val hashTagColor = context.resources.getColor(R.color.accent)
            spannableString.setSpan(
                ForegroundColorSpan(hashTagColor),
                hashtag.start(),
                hashtag.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                NonUnderlinedClickableSpan(context, hashtag.group(), 1),
                hashtag.start(),
                hashtag.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        while (matcher.find()) {
            val white = context.resources.getColor(R.color.accent)
            spannableString.setSpan(
                ForegroundColorSpan(white),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                NonUnderlinedClickableSpan(context, matcher.group(), 2),
                matcher.start(),
                matcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        while (urlMatcher.find()) {
            val white = context.resources.getColor(R.color.com_facebook_blue)
            spannableString.setSpan(
                ForegroundColorSpan(white),
                urlMatcher.start(),
                urlMatcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannableString.setSpan(
                NonUnderlinedClickableSpan(context, urlMatcher.group(), 3),
                urlMatcher.start(),
                urlMatcher.end(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // LinkMovementMethod is what passes touches to the ClickableSpans; without it the spans
        // are coloured but do nothing when tapped.
        textView.text = spannableString
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * Every whitespace-free run that starts with # is lowercased and then has Turkish letters
     * mapped. Example: "#IŞIK" becomes "#işik", or "#ışık" under a Turkish locale, and both end as
     * "#isik". replace swaps every occurrence of the token in the result, including occurrences
     * inside longer tokens.
     */
    fun normalizeHashtag(text: String): String {
        val regex = Regex("""#\S+""")

        var result = text

        regex.findAll(text).forEach {
            result = result.replace(it.value, clearTurkishChars(it.value.toLowerCase()).toLowerCase())
        }

        return result
    }

    /**
     * Maps only the six lowercase letters, so uppercase ones such as 'Ç' stay unchanged;
     * normalizeHashtag lowercases before calling this.
     */
    fun clearTurkishChars(str: String): String {
        val turkishChars = arrayOf('ı', 'ö', 'ş', 'ü', 'ç', 'ğ')
        val englishChars = arrayOf('i', 'o', 's', 'u', 'c', 'g')

        var result = str

        turkishChars.forEachIndexed { index, char ->
            result = result.replace(char, englishChars[index])
        }

        return result
    }

    /**
     * type selects both the look and the click action: 1 for a hashtag, 2 for a mention, 3 for a
     * web address.
     */
    class NonUnderlinedClickableSpan(val context: Context, val text: String, val type: Int) : ClickableSpan() {

        override fun updateDrawState(ds: TextPaint) {
            // Types 1 and 2 are drawn in the accent colour without underline; any other type is
            // drawn blue with underline.
            when (type) {
                1 -> {
                    ds.color = context.resources.getColor(R.color.accent)
                    ds.isUnderlineText = false
                }
                2 -> {
                    ds.color = context.resources.getColor(R.color.accent)
                    ds.isUnderlineText = false
                }
                else -> {
                    ds.color = context.resources.getColor(R.color.com_facebook_blue)
                    ds.isUnderlineText = true
                }
            }
        }

        override fun onClick(widget: View) {
            when (type) {
                1 -> {
                    Log.d("SPAN_TEXT", "hashtag clicked $text")
                    SocialActivity.start(context, text)
                }
                2 -> {
                    Log.d("SPAN_TEXT", "mention clicked $text")
                    ProfileActivity.start(context, text)
                }
                3 -> {
                    Log.d("SPAN_TEXT", "web clicked $text")
                    // Patterns.WEB_URL also matches text with no scheme, such as "example.com".
                    // Such text is given an http scheme before parsing so a browser can
                    // resolve it.
                    val url = if (text.contains("://")) text else "http://$text"
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    context.startActivity(intent)
                }
            }
        }
    }
}
