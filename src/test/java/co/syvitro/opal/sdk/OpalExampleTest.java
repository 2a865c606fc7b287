/*
 * Runs the SDK's sample calls end to end: start with development keys, register for push, log an
 * event, set a user and fetch the inbox, all aimed at a local OpalServer through a system
 * property. It then runs the services the SDK queued, waits until the server holds the device's
 * token and user, at least one event has arrived and the local inbox has items, and checks the
 * stored user ID.
 */
package co.syvitro.opal.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import co.syvitro.opal.sdk.database.InboxItem;
import co.syvitro.opal.sdk.inbox.OpalInbox;
import co.syvitro.opal.sdk.inbox.OpalInboxCallback;
import co.syvitro.opal.sdk.model.error.OpalError;
import co.syvitro.opal.sdk.service.OpalService;

import com.dalvodex.mdjs.TestBackend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.OpalServer;

/** The README's "Opal SDK example", run against the push server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OpalExampleTest {

    @Test
    public void readmeExample() throws Exception {
        OpalServer server = OpalServer.start(0);
        System.setProperty("opal.server.url", server.baseUrl());
        Application application = RuntimeEnvironment.getApplication();

        // --- README example begins
        OpalConfigurationOptions options = new OpalConfigurationOptions();
        options.developmentApplicationKey = "example-key";
        options.developmentApplicationSecret = "example-secret";
        Opal.start(application, options);

        OpalGCMConfigurationOptions push = new OpalGCMConfigurationOptions();
        push.developmentGCMSenderID = "123456789";
        Opal.registerForPushMessaging(application, push);

        Opal.logEvent(application, "Example", "Started", null);
        Opal.setUser(application, "user-42");

        // The callback only prints; the wait below checks the inbox through OpalInbox.getInbox
        // instead of relying on this callback having run.
        OpalInbox.fetchInbox(application, new OpalInboxCallback() {
            @Override
            public void onSuccess(OpalInbox inbox) {
                for (InboxItem item : inbox.getInboxItems()) {
                    System.out.println("Inbox: " + item.getTitle() + " - " + item.getText());
                }
            }

            @Override
            public void onFailure(OpalError error) {
                System.out.println("Inbox failed, status " + error.getStatusCode());
            }
        });
        // --- README example ends

        // Android runs the service the SDK started for the push token; Robolectric leaves that to us.
        for (Intent service; (service = shadowOf(application).getNextStartedService()) != null; ) {
            // Each queued service intent is taken off the queue and handled on this thread, in
            // start order, until none remain.
            Robolectric.buildIntentService(OpalService.class, service).handleIntent();
        }
        String entity = co.syvitro.opal.sdk.database.Application.getCurrentApplication().getDevice().getEntityID();
        // Each server.device result is checked for null before has is called, since the device
        // record exists only once registration has reached the server.
        TestBackend.waitFor(() -> server.device(entity) != null && server.device(entity).has("push_id")
                && server.device(entity).has("user_id") && server.events().size() > 0
                && !OpalInbox.getInbox(application).getInboxItems().isEmpty());
        JSONObject device = server.device(entity);
        System.out.println("Server: device " + entity + ", token " + device.get("push_id") + ", user " + device.get("user_id")
                + ", " + server.events().size() + " event(s)");
        // Only the user ID is asserted; the token and event count are printed for reading.
        assertEquals("user-42", device.getString("user_id"));
    }
}
