/*
 * Drives a ticket form through three states: the top subject list, a list of sub-subjects, and the
 * message form for a chosen subject. Subjects, the signed-in user and general settings come from
 * the view model through LiveData watched from onViewCreated. Clicks and back move between the
 * states by setting subSubjects and selectedTitle. Sending builds a mailto intent with the chosen
 * title as its subject, and the message plus tag and user details as its body.
 */
package com.fendetra.modacruzv3.pages.zendesk

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.model.LoggedUser
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.zendesktickets.SubZendeskData
import com.fendetra.modacruzv3.data.model.zendesktickets.ZendeskTicketsData
import com.fendetra.modacruzv3.pages.webviewdialog.WebViewProfileFragment
import com.fendetra.modacruzv3.pages.zendesk.viewmodel.ZendeskViewModel
import com.fendetra.modacruzv3.pages.zendesk.viewmodel.ZendeskViewModelFactory

import javax.inject.Inject

/**
 * Support: lists the ticket subjects that the server gives (a subject may hold sub-subjects),
 * and once a final subject is chosen and a message written, opens the ticket as a mail to support
 * with the subject, its tag and the signed-in user's details.
 */
class ZendeskTicketFragment : DialogFragment() {

    @Inject
    lateinit var viewModelFactory: ZendeskViewModelFactory

    /**
     * Lazy so the factory is read only after onCreate has injected it; reading it earlier would
     * hit an uninitialized lateinit.
     */
    private val viewModel: ZendeskViewModel by lazy {
        ViewModelProviders.of(this, viewModelFactory).get(ZendeskViewModel::class.java)
    }

    /**
     * Top-level subjects from the server, empty until the first successful load.
     */
    private var subjects: List<ZendeskTicketsData> = emptyList()
    /**
     * The sub-subject level on screen, or null at the top; only the current level is kept, not the
     * path to it.
     */
    private var subSubjects: List<SubZendeskData>? = null
    /**
     * Non-null while the message form is open; onBack reads it to leave the form, and sendTicket
     * reads it to require a chosen subject.
     */
    private var selectedTitle: String? = null
    private var selectedTag: String? = null
    private var user: LoggedUser? = null
    private var zendeskUniqId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs the fragment attached to an activity, and must run before anything reads
        // viewModel.
        ComponentManager.zendeskComponent(activity!!).inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_zendesk_ticket, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()

        view.findViewById<ImageView>(R.id.zendeskBack).setOnClickListener { onBack() }
        view.findViewById<ListView>(R.id.zendeskSubjectList).setOnItemClickListener { _, _, position, _ ->
            onSubjectClick(position)
        }
        view.findViewById<Button>(R.id.zendeskSend).setOnClickListener { sendTicket() }

        viewModel.getTicketSubjects()
        viewModel.getMe()
        viewModel.getGeneralSetting()
    }

    private fun observeViewModel() {
        viewModel.ticketSubjectResult.observe(viewLifecycleOwner, Observer { result ->
            val progress = view!!.findViewById<ProgressBar>(R.id.zendeskProgress)
            when (result) {
                is Result.Progress -> progress.visibility = if (result.loading) View.VISIBLE else View.GONE
                is Result.Success -> {
                    progress.visibility = View.GONE
                    val data = result.data.data
                    // A reply counts only when succeeded is true and the list is present.
                    // Otherwise the first validation message from the server is shown, or the
                    // generic failure text when there is none.
                    if (result.data.succeeded && data != null) {
                        subjects = data
                        showSubjects(data.map { it.title ?: "" })
                    } else {
                        showMessage(result.data.validationMessages?.firstOrNull()?.message?.toString()
                            ?: getString(R.string.zendesk_subjects_failed))
                    }
                }
                is Result.Failure -> {
                    progress.visibility = View.GONE
                    showMessage(getString(R.string.zendesk_subjects_failed))
                }
            }
        })

        viewModel.getMeResult.observe(viewLifecycleOwner, Observer { result ->
            if (result is Result.Success && result.data.succeeded) {
                user = result.data.data?.loggedUser
            }
        })

        viewModel.generalSettingsFetchResult.observe(viewLifecycleOwner, Observer { result ->
            if (result is Result.Success) {
                zendeskUniqId = result.data.zendeskUniqId
            }
        })
    }

    /**
     * Showing any list also hides the form, which is how onBack leaves the form.
     */
    private fun showSubjects(titles: List<String>) {
        val root = view!!
        root.findViewById<ListView>(R.id.zendeskSubjectList).adapter =
            ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, titles)
        root.findViewById<ListView>(R.id.zendeskSubjectList).visibility = View.VISIBLE
        root.findViewById<LinearLayout>(R.id.zendeskForm).visibility = View.GONE
    }

    /**
     * position indexes the list on screen: subSubjects when a sub level is open, else subjects,
     * since showSubjects was filled from that list in the same order. A subject with no children
     * (null or empty) opens the form, and one with children replaces the current level.
     */
    private fun onSubjectClick(position: Int) {
        val subs = subSubjects
        if (subs == null) {
            val subject = subjects[position]
            val children = subject.subCategories
            if (children.isNullOrEmpty()) {
                selectSubject(subject.title, subject.tag)
            } else {
                subSubjects = children
                showSubjects(children.map { it.title ?: "" })
            }
        } else {
            val subject = subs[position]
            val children = subject.subCategories
            if (children.isNullOrEmpty()) {
                selectSubject(subject.title, subject.tag)
            } else {
                subSubjects = children
                showSubjects(children.map { it.title ?: "" })
            }
        }
    }

    private fun selectSubject(title: String?, tag: String?) {
        selectedTitle = title
        selectedTag = tag
        val root = view!!
        root.findViewById<TextView>(R.id.zendeskSelectedSubject).text = title
        root.findViewById<ListView>(R.id.zendeskSubjectList).visibility = View.GONE
        root.findViewById<LinearLayout>(R.id.zendeskForm).visibility = View.VISIBLE
    }

    /**
     * Undoes one step. From the form it returns to the list it came from, and from a sub level it
     * goes straight to the top list, however deep that level was. At the top it finishes
     * SupportActivity when hosted there, and otherwise dismisses the dialog.
     */
    private fun onBack() {
        when {
            selectedTitle != null -> {
                selectedTitle = null
                selectedTag = null
                val subs = subSubjects
                if (subs != null) showSubjects(subs.map { it.title ?: "" })
                else showSubjects(subjects.map { it.title ?: "" })
            }
            subSubjects != null -> {
                subSubjects = null
                showSubjects(subjects.map { it.title ?: "" })
            }
            else -> if (activity is SupportActivity) activity!!.finish() else dismiss()
        }
    }

    private fun sendTicket() {
        val message = view!!.findViewById<EditText>(R.id.zendeskMessage).text.toString().trim()
        // The subject is checked before the message, so with neither only the choose-subject note
        // shows. The message is trimmed first, so a message of only spaces counts as empty.
        if (selectedTitle == null) {
            showMessage(getString(R.string.zendesk_choose_subject))
            return
        }
        if (message.isEmpty()) {
            showMessage(getString(R.string.zendesk_write_message))
            return
        }
        // Example: message "Help" and tag "pay" give "Help", a blank line, then one labelled line
        // each for tag, user, email and id. The id is the user's own, else the general settings
        // value, else empty.
        val body = StringBuilder()
            .append(message).append("\n\n")
            .append(getString(R.string.zendesk_tag_label)).append(": ").append(selectedTag ?: "").append("\n")
            .append(getString(R.string.zendesk_user_label)).append(": ").append(user?.username ?: "").append("\n")
            .append(getString(R.string.zendesk_email_label)).append(": ").append(user?.email ?: "").append("\n")
            .append(getString(R.string.zendesk_id_label)).append(": ").append(user?.zendeskUniqId ?: zendeskUniqId ?: "")
            .toString()
        val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + WebViewProfileFragment.SUPPORT_MAIL))
        intent.putExtra(Intent.EXTRA_SUBJECT, selectedTitle)
        intent.putExtra(Intent.EXTRA_TEXT, body)
        // resolveActivity is null when no app handles mailto; the failure note then shows and the
        // typed message stays, since it is cleared only after the mail app starts.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(intent)
            view!!.findViewById<EditText>(R.id.zendeskMessage).setText("")
        } else {
            showMessage(getString(R.string.zendesk_send_failed))
        }
    }

    private fun showMessage(message: String) {
        Snackbar.show(view!!.findViewById<LinearLayout>(R.id.zendeskRoot), message, context)
    }
}
