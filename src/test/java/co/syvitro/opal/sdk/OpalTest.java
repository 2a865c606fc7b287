/*
 * Tests the SDK against a local OpalServer: device registration, push-token upload, event logging,
 * inbox fetch success and failure, opening a campaign URL in the rich-push page, and refusal of
 * bad options. setUp aims the SDK at the server through a system property and starts it with
 * development keys before each test; each test then polls the server or a callback result with
 * TestBackend.waitFor before asserting.
 */
package co.syvitro.opal.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import co.syvitro.opal.sdk.exception.OpalConfigurationException;
import co.syvitro.opal.sdk.inbox.OpalInbox;
import co.syvitro.opal.sdk.inbox.OpalInboxCallback;
import co.syvitro.opal.sdk.io.RequestManager;
import co.syvitro.opal.sdk.model.error.OpalError;
import co.syvitro.opal.sdk.receiver.OpalBroadcastReceiver;
import co.syvitro.opal.sdk.rich.OpalRichPushMessageActivity;
import co.syvitro.opal.sdk.service.OpalService;
import co.syvitro.opal.sdk.util.Statics;

import com.dalvodex.mdjs.TestBackend;
import com.google.android.gms.iid.InstanceID;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.OpalServer;

@RunWith(RobolectricTestRunner.class)
public class OpalTest {

    /**
     * Static so one server serves every test in this class; setUp starts it only on first use.
     */
    private static OpalServer server;
    private Application app;

    /** Starts the SDK with development keys against the push server stand-in. */
    @Before
    public void setUp() throws Exception {
        if (server == null) {
            server = OpalServer.start(0);
        }
        // Set again before every test, which also undoes the unreachable URL set inside the inbox
        // test.
        System.setProperty(RequestManager.SERVER_URL_PROPERTY, server.baseUrl());
        app = RuntimeEnvironment.getApplication();
        OpalConfigurationOptions options = new OpalConfigurationOptions();
        options.developmentApplicationKey = "test-key";
        options.developmentApplicationSecret = "test-secret";
        Opal.start(app, options);
    }

    private static String entity() {
        return co.syvitro.opal.sdk.database.Application.getCurrentApplication().getDevice().getEntityID();
    }

    @Test
    public void startRegistersTheDevice() {
        TestBackend.waitFor(() -> server.device(entity()) != null && server.device(entity()).has("app_package"));
        assertEquals(app.getPackageName(), server.device(entity()).optString("app_package"));
    }

    @Test
    public void registerForPushSendsTheToken() throws Exception {
        OpalGCMConfigurationOptions push = new OpalGCMConfigurationOptions();
        push.developmentGCMSenderID = "4711";
        Opal.registerForPushMessaging(app, push);
        // Handles only the next queued service intent, synchronously on this thread.
        Robolectric.buildIntentService(OpalService.class, shadowOf(app).getNextStartedService()).handleIntent();

        TestBackend.waitFor(() -> server.device(entity()) != null && server.device(entity()).has("push_id"));
        // The expected token comes from InstanceID with the same sender ID and the "GCM" scope, so
        // the test compares with whatever that call returns rather than a fixed string.
        assertEquals(InstanceID.getInstance(app).getToken("4711", "GCM", null), server.device(entity()).getString("push_id"));
    }

    @Test
    public void loggedEventReachesTheServer() throws Exception {
        Opal.logEvent(app, "Wallet", "Deposit", null);
        // Other tests' events may already sit on the shared server, so the event is found by its
        // action rather than by position.
        TestBackend.waitFor(() -> server.events().stream().anyMatch(e -> "Deposit".equals(e.optString("action"))));
        JSONObject event = server.events().stream().filter(e -> "Deposit".equals(e.optString("action"))).findFirst().get();
        assertEquals("Wallet", event.getString("category"));
        assertEquals(entity(), event.getString("entity_id"));
    }

    @Test
    public void fetchInboxDeliversTheServersItemsAndFailures() {
        // A one-element array lets the anonymous callback store its result, since a captured local
        // must be effectively final; it ends up holding either the inbox or the error.
        Object[] outcome = new Object[1];
        OpalInboxCallback callback = new OpalInboxCallback() {
            @Override
            public void onSuccess(OpalInbox inbox) {
                outcome[0] = inbox;
            }

            @Override
            public void onFailure(OpalError error) {
                outcome[0] = error;
            }
        };
        OpalInbox.fetchInbox(app, callback);
        TestBackend.waitFor(() -> outcome[0] != null);
        // Passes only if the server's first inbox item is titled Welcome; a failure result would
        // make this cast throw.
        assertEquals("Welcome", ((OpalInbox) outcome[0]).getInboxItems().get(0).getTitle());

        outcome[0] = null;
        // Port 1 on the loopback address, where no server is expected, so the second fetch must
        // end in onFailure.
        System.setProperty(RequestManager.SERVER_URL_PROPERTY, "http://127.0.0.1:1/");
        OpalInbox.fetchInbox(app, callback);
        TestBackend.waitFor(() -> outcome[0] != null);
        assertEquals(OpalError.class, outcome[0].getClass());
    }

    @Test
    public void campaignOpenedWithUrlOpensTheRichPushPage() {
        Intent opened = new Intent(Statics.ACTION_CAMPAIGN_OPENED).setClass(app, OpalBroadcastReceiver.class)
                .putExtra("notification_id", "c-1").putExtra("url", "https://example.com/promo")
                .putExtra("opal_source", Statics.PUSH_CAMPAIGN_ORIGIN.NOTIFICATION);
        app.sendBroadcast(opened);
        TestBackend.waitFor(() -> true);

        Intent started = shadowOf(app).getNextStartedActivity();
        // The receiver must have started the rich-push activity for a campaign carrying a URL; the
        // page is then built and its WebView's last loaded URL checked.
        assertEquals(OpalRichPushMessageActivity.class.getName(), started.getComponent().getClassName());
        OpalRichPushMessageActivity page = Robolectric.buildActivity(OpalRichPushMessageActivity.class, started).setup().get();
        assertEquals("https://example.com/promo", shadowOf(page.<android.webkit.WebView>findViewById(R.id.webview_opal)).getLastLoadedUrl());
    }

    @Test
    public void invalidOptionsAreRefused() {
        OpalConfigurationOptions options = new OpalConfigurationOptions();
        // Production is requested with a production key but only a development secret, which must
        // be refused; null options must be refused too.
        options.inProduction = true;
        options.productionApplicationKey = "live-key";
        options.developmentApplicationSecret = "test-secret";
        assertThrows(OpalConfigurationException.class, () -> Opal.start(app, options));
        assertThrows(OpalConfigurationException.class, () -> Opal.start(app, null));
    }
}
