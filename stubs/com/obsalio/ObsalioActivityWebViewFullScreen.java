// Stand-in for the Obsalio push SDK (com.obsalio), which no registry serves: written from its callers.
package com.obsalio;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import javax.inject.Inject;

/** The popup's web content over the whole screen; the cancel mark closes it and sends the dismiss event. */
public final class ObsalioActivityWebViewFullScreen extends Activity {

    @Inject
    StateManager stateManager;

    @Inject
    RequestSender requestSender;

    private WebView obsalioWebView;
    private Popup popup;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.obsalio_layout_activity_web_view);
        ObsalioDaggerComponent component = Obsalio.getObsalioComponent();
        if (component == null) {
            Obsalio.logger().d("Obsalio component is null.\n Call Obsalio.init() at your application class!");
            return;
        }
        component.inject(this);
        popup = stateManager.getPopup();
        findViewById(R.id.obsalio_web_view_progress_bar).setVisibility(View.GONE);
        findViewById(R.id.obsalio_web_view_toolbar_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDismiss();
                finish();
            }
        });
        obsalioWebView = findViewById(R.id.obsalio_web_view);
        Obsalio.handleWebContent(obsalioWebView);
    }

    @Override
    public void onBackPressed() {
        if (obsalioWebView != null && obsalioWebView.canGoBack()) {
            obsalioWebView.goBack();
        } else {
            sendDismiss();
            super.onBackPressed();
        }
    }

    private void sendDismiss() {
        if (popup != null && !TextUtils.isEmpty(popup.getId())) {
            requestSender.sendRequestEvent(new EventPopupDismiss(popup.getId(), popup.getInstanceId()));
        }
    }
}
