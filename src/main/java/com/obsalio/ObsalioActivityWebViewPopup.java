/*
 * Shows popup web content the same way as ObsalioActivityWebView, but closes through
 * finishDialogActivity. That method clears the WebView cache and, on newer platform versions, also
 * removes the task or the activities sharing its affinity. Cancel, the container tap when "COC" is
 * "true", and the close broadcast all use it. Back with no page history sends a dismiss event and
 * uses the default back handling instead.
 */
package com.obsalio;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import javax.inject.Inject;

public final class ObsalioActivityWebViewPopup
        extends Activity {

    private static final int MAX_PROGRESS = 100;

    private WebView obsalioWebView;
    private ProgressBar obsalioProgressBar;
    private Popup popup;

    @Inject
    StateManager stateManager;

    @Inject
    RequestSender requestSender;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.obsalio_layout_activity_web_view);

        final ObsalioDaggerComponent obsalioComponent = Obsalio.getObsalioComponent();
        // The early return leaves no listeners or receiver set up, and obsalioWebView stays null.
        if (obsalioComponent == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }

        obsalioComponent.inject(this);

        popup = stateManager.getPopup();
        if (popup != null) {
            JsonObject action = popup.getAction();
            // Only a "COC" member equal to the string "true" inside "tprms" makes a container tap
            // close the popup.
            JsonObject tprms = action.getAsJsonObject("tprms");
            if (tprms != null) {
                JsonElement coc = tprms.get("COC");

                if (coc != null && coc.getAsString().equals("true")) {
                    findViewById(R.id.obsalio_web_view_container).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finishDialogActivity();
                        }
                    });
                }
            }
        }

        findViewById(R.id.obsalio_web_view_toolbar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dismiss event is sent only when the popup has a non-empty id, before the
                // activity closes.
                if (popup != null && !TextUtils.isEmpty(popup.getId())) {
                    requestSender.sendRequestEvent(new EventPopupDismiss(popup.getId(), popup.getInstanceId()));
                }

                finishDialogActivity();
            }
        });
        obsalioProgressBar = findViewById(R.id.obsalio_web_view_progress_bar);
        obsalioProgressBar.setMax(MAX_PROGRESS);

        obsalioWebView = findViewById(R.id.obsalio_web_view);
        obsalioWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                obsalioProgressBar.setProgress(newProgress);
                // The bar is gone at 100 or when StateManager asks to hide it, and visible
                // otherwise.
                obsalioProgressBar.setVisibility(
                        obsalioComponent.stateManager().shouldHideProgressbarForWebView() || newProgress == MAX_PROGRESS ? View.GONE : View.VISIBLE);
            }
        });

        // Lets in-process code close the popup by broadcasting this action; the receiver is
        // removed in onDestroy.
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(closeBroadcastReceiver, new IntentFilter("com.obsalio.web.content.CLOSE"));

        Obsalio.handleWebContent(obsalioWebView);
    }

    @Override
    protected void onDestroy() {
        // The cache is cleared in finishDialogActivity rather than here, so leaving through back
        // does not clear it.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(closeBroadcastReceiver);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back navigates inside the WebView before the popup itself is closed.
        if (obsalioWebView.canGoBack()) {
            obsalioWebView.goBack();
        } else {
            if (popup != null && !TextUtils.isEmpty(popup.getId())) {
                requestSender.sendRequestEvent(new EventPopupDismiss(popup.getId(), popup.getInstanceId()));
            }

            super.onBackPressed();
        }
    }

    BroadcastReceiver closeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finishDialogActivity();
        }
    };

    /**
     * Clears the WebView cache, then closes. On API 21+ finishAndRemoveTask also drops the task
     * from recents. On API 16+ finishAffinity finishes this activity and those below it with the
     * same affinity. Older versions just call finish.
     */
    private void finishDialogActivity() {
        try {
            // Exceptions are ignored, for example when onCreate returned before obsalioWebView was
            // set.
            obsalioWebView.clearCache(true);
        } catch (Exception e) {
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            finishAndRemoveTask();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            finishAffinity();
        } else {
            finish();
        }
    }
}
