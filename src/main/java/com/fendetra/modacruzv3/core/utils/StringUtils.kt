/*
 * Formats strings for display. It splits timestamps of the form yyyy-MM-ddTHH:mm on T and hyphens,
 * reorders the date into dd.MM.yyyy, turns @mentions into clickable spans and strips HTML. The
 * three date helpers repeat the same split-and-reorder steps, and any parse failure returns an
 * empty string. The span helpers share mentionPattern, while findStringInMention compiles the same
 * expression again.
 */
package com.fendetra.modacruzv3.core.utils

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan

import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.view.NonUnderlinedClickableSpan

import java.util.regex.Pattern

object StringUtils {
    /**
     * Matches an @ followed by letters, digits, underscores or hyphens. The find() loops below
     * span every such match from left to right.
     */
    private val mentionPattern = Pattern.compile("(@[A-Za-z0-9_-]+)")

    fun getDateDisplayText(date: String): String {
        var _result = ""
        try {
            // Without a T, or without a hyphen before it, the result stays empty. A date part with
            // fewer than three hyphen pieces throws, and the catch returns an empty string.
            if (date.indexOf("T") != -1) {
                val dateArray = date.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (dateArray[0].indexOf("-") != -1) {
                    val ss = dateArray[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    _result = ss[2] + "." + ss[1] + "." + ss[0]
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

        return _result
    }

    fun getTimeDisplayText(date: String): String {
        var _result = ""
        try {
            val dateArray = date.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (dateArray.size > 1) {
                // Keeps the first five characters after the T (HH:mm). A shorter time part throws
                // and yields an empty string.
                _result = dateArray[1].substring(0, 5)
                if (dateArray[0].indexOf("-") != -1) {
                    val ss = dateArray[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // With a hyphenated date part the result is dd.MM.yyyy HH:mm; otherwise only
                    // HH:mm is returned.
                    _result = ss[2] + "." + ss[1] + "." + ss[0] + " " + _result
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
        return _result
    }


    fun getTimeDisplayDetailText(date: String): String {
        var _result = ""
        try {
            val dateArray = date.split("T".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            if (dateArray.size > 1) {
                _result = dateArray[1].substring(0, 5)

                if (dateArray[0].indexOf("-") != -1) {

                    val ss = dateArray[0].split("-".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                    // Same as getTimeDisplayTextx except that the result starts with a space.
                    _result = " " + ss[2] + "." + ss[1] + "." + ss[0] + " " + _result
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }

        return _result
    }

    fun getStyledMentionText(context: Context, text: String, time: String, listener: NonUnderlinedClickableSpan.OnTextClickListener): SpannableString {
        val mentionMatcher = mentionPattern.matcher(text)
        val mentionSpannableString = SpannableString(text)
        while (mentionMatcher.find()) {
            mentionSpannableString.setSpan(NonUnderlinedClickableSpan(listener),
                                           mentionMatcher.start(), mentionMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        // Expects text to end with time, because the last time.length characters get the
        // FeedRowTime style. A time longer than text makes the start index negative, and setSpan
        // throws.
        mentionSpannableString.setSpan(TextAppearanceSpan(context, R.style.FeedRowTime),
                                       text.length - time.length, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        return mentionSpannableString
    }

    fun getStyledMentionText(text: String, listener: NonUnderlinedClickableSpan.OnTextClickListener): SpannableString {
        val mentionMatcher = mentionPattern.matcher(text)
        val mentionSpannableString = SpannableString(text)
        while (mentionMatcher.find()) {
            mentionSpannableString.setSpan(NonUnderlinedClickableSpan(listener),
                                           mentionMatcher.start(), mentionMatcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return mentionSpannableString
    }


    fun stripHtml(html: String): String {
        try {
            // Parsing errors yield an empty string. The literal style-rule text is removed from
            // the plain-text result.
            return Html.fromHtml(html).toString().replace("body{font-family:'Helvetica'}", "")
        } catch (e: Exception) {
            return ""
        }

    }

    fun findStringInMention(text: String): String {
        val mentionMatcher = Pattern.compile("(@[A-Za-z0-9_-]+)").matcher(text)
        var selectedStr = ""
        if (mentionMatcher.find()) {
            // Only the first match is used, without its @. For example, "hi @user_1 and @b" gives
            // "user_1", and text with no match gives an empty string.
            selectedStr = mentionMatcher.group()
            selectedStr = selectedStr.substring(1)
        }
        return selectedStr
    }
}
