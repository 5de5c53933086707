/*
 * Lets the user search for another user by keyword and open a new-message screen with the chosen
 * one. Each edit in the search box is sent to the view model with an "@" prefix. The activity
 * observes the view model's searchResult: a successful response replaces the adapter's rows, and a
 * failure shows a toast. A tapped row comes back through onUserItemSelected, which fills
 * NewMessageActivity's static fields and then starts it. Injection has to run before the view
 * model is first read, because its factory is a lateinit field.
 */
package com.fendetra.modacruzv3.pages.messaging.chats.searchuser

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders
import com.fendetra.modacruzv3.ComponentManager
import com.fendetra.modacruzv3.R
import com.fendetra.modacruzv3.core.application.BaseActivity
import com.fendetra.modacruzv3.core.extensions.afterTextChanged
import com.fendetra.modacruzv3.core.networking.Result
import com.fendetra.modacruzv3.core.utils.Snackbar
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestKeywordResultDTO
import com.fendetra.modacruzv3.data.model.searchsuggest.SuggestedKeywordResultResponse
import com.fendetra.modacruzv3.extension.isNotNullOrEmpty
import com.fendetra.modacruzv3.pages.messaging.chats.newmessage.NewMessageActivity
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.viewmodel.SearchUserViewModel
import com.fendetra.modacruzv3.pages.messaging.chats.searchuser.viewmodel.SearchUserViewModelFactory
import kotlinx.android.synthetic.main.activity_search_user.*
import java.io.IOException
import javax.inject.Inject

class SearchUserActivity: BaseActivity(), SearchUserAdapter.SearchUserListener {

    @Inject
    lateinit var viewModelFactory: SearchUserViewModelFactory

    private val searchUserAdapter by lazy {
        SearchUserAdapter(listener = this)
    }

    private val component by lazy {
        ComponentManager.searchUserComponent()
    }
    private var imm: InputMethodManager? = null

    /**
     * Built lazily from the injected factory, so reading it before component.injector(this) throws
     * on the uninitialized lateinit field.
     */
    private val viewModel by lazy {
        ViewModelProviders
                .of(this, viewModelFactory)
                .get(SearchUserViewModel::class.java)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and before observeViewModel touches the lazy viewModel.
        component.injector(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_user)

        rvSearchResults.setHasFixedSize(true)
        rvSearchResults.adapter = searchUserAdapter

        // Stored once here; the listeners and onUserItemSelected dereference it with !!, so they
        // depend on this assignment having run.
        imm = getSystemService(Context.INPUT_METHOD_SERVICE ) as InputMethodManager
        observeViewModel()
        initListener()

        imm!!.showSoftInput(etSearchKeyword, InputMethodManager.SHOW_IMPLICIT)
        // Called after the observer is attached, so results it produces reach the adapter.
        viewModel.configureAutoComplete()
    }

    private fun initListener() {

        // Search queries are always sent with a leading "@"
        etSearchKeyword.afterTextChanged {
            // Typing "ali" sends "@ali"; typing "@ali" sends "@ali" unchanged.
            if (etSearchKeyword.getText().toString().startsWith("@")){
                viewModel.onOmnibarInputStateChanged("${etSearchKeyword.getText()}")
            }
            else {
                viewModel.onOmnibarInputStateChanged("@${etSearchKeyword.getText()}")
            }
        }

        // Any touch on the result list hides the keyboard and takes focus off the list.
        rvSearchResults.setOnTouchListener(View.OnTouchListener { view: View, motionEvent: MotionEvent ->

            imm!!.hideSoftInputFromWindow(view.windowToken, 0)
            rvSearchResults.clearFocus()
            rvSearchResults.setFocusable(false)
            rvSearchResults.setFocusableInTouchMode(true)
            rvSearchResults.setFocusable(true)

            // Returning false leaves the event unconsumed, so the RecyclerView still scrolls and
            // rows still get their clicks.
            return@OnTouchListener false
        })

    }

    private fun observeViewModel()
    {
        with(viewModel)
        {
            searchResult.observe(this@SearchUserActivity, Observer<Result<SuggestedKeywordResultResponse>> {
                if (it is Result.Progress){

                }
                else if (it is Result.Success){
                    // Rows are replaced only when the response is marked succeeded and carries a
                    // non-null list. Other successes leave the current rows as they are.
                    if (it.data.data != null && it.data.succeeded)
                        searchUserAdapter.addData(ArrayList<SuggestKeywordResultDTO>(it.data.data))

                }
                else if (it is Result.Failure){

                    // An IOException gets the connectivity message; every other error gets the
                    // generic retry message.
                    if (it.e is IOException)
                        Toast.makeText(this@SearchUserActivity, R.string.need_internet_posts, Toast.LENGTH_SHORT).show()
                    else
                        Toast.makeText(this@SearchUserActivity,
                                R.string.failed_product_try_again,
                                Toast.LENGTH_SHORT).show()
                }
            })
        }
    }

    override fun onUserItemSelected(item: SuggestKeywordResultDTO) {

        // The first child of the content view supplies a window token for hiding the keyboard; the
        // !! throws if the content view has no child.
        val viewRoot = (findViewById<View>(android.R.id.content) as? ViewGroup)?.getChildAt(0)
        imm!!.hideSoftInputFromWindow(viewRoot!!.windowToken, 0)

        // The static fields are set before startActivity so NewMessageActivity can read them. A
        // title of "@ali" becomes the display name "ali", and productId is reset to 0.
        if (item.userGuid.isNotNullOrEmpty()){
            val newMessageIntent = Intent(this@SearchUserActivity, NewMessageActivity::class.java)
            newMessageIntent.putExtra("guidNewMessageIntent", item.userGuid.toString())
            NewMessageActivity.receiverProfilUrl = item.searchPicture
            NewMessageActivity.receiverDisplayName = item.title?.removePrefix("@")
            NewMessageActivity.productId = 0
            startActivity(newMessageIntent)
        }
        else {
            // Without a user guid nothing is started, and a snackbar is shown on the root view.
            Snackbar.show(rootSearchUser, "Kullanıcı bilgisi bulunamadı!", this)
        }

    }

}
