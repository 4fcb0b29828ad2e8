/*
 * Robolectric tests drive FindStrangersActivity against a local ApiServer process and check which
 * screens start, the stored flags and the stub state. launch saves a token and a user, runs the
 * splash screen and opens the find screen it started; search taps the button and waits for the
 * reply.
 */
package com.az.livevideochat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import c.e.f.a.*;

import com.az.livevideochat.*;
import com.az.livevideochat.utils.*;
import com.quickblox.chat.QBChatService;
import com.quickblox.messages.*;
import com.quickblox.messages.services.SubscribeService;

import java.time.Duration;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FindStrangersActivityTest {

    private final App app = App.getInstance();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private Process server;

    @Before
    public void startServer() throws Exception {
        // Starts the server on port 8089 with alice as 101, bob as 102 and carol flagged banned.
        // Reading one byte blocks until the server prints Listening, so no request races its
        // startup.
        server = new ProcessBuilder("java", "stubs/server/ApiServer.java", "8089", "alice:101", "bob:102", "carol:103:banned").start();
        server.getInputStream().read();
    }

    @After
    public void stopServer() throws Exception {
        server.destroyForcibly().waitFor();
    }

    private FindStrangersActivity launch(String token) {
        // commit writes synchronously, so the splash screen reads both values; fullName Ann
        // becomes the caller name in pushes.
        PrefsHelper.getPreferences(app).edit().putString(PrefsHelper.KEY_TOKEN, token).putString("current_user", "{fullName:Ann}").commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        return open();
    }

    private FindStrangersActivity open() {
        return Robolectric.buildActivity(FindStrangersActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private FindStrangersActivity search(FindStrangersActivity activity) throws Exception {
        activity.findStrangerButton.performClick();
        looper.idle();
        // Polls for up to 250 × 20 ms = 5 s while the looper has nothing queued; ApiClient posts
        // the reply there, which ends the wait.
        for (int i = 0; i < 250 && looper.isIdle(); i++) {
            Thread.sleep(20);
        }
        looper.idle();
        return activity;
    }

    private String started() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Consumes the next started intent; names come back relative to the package, as in
        // .ui.CallingActivity.
        return intent == null ? null : intent.getComponent().getShortClassName();
    }

    private boolean busy() {
        return PrefsHelper.getBoolean(PrefsHelper.KEY_CALL_BUSY, false, app);
    }

    @Test
    public void launcherOpensFindScreen() {
        SubscribeService.subscribed = false;
        FindStrangersActivity activity = launch("alice");
        assertTrue(activity.findStrangerButton.isShown() && SubscribeService.subscribed);
        assertFalse(activity.searchText.isShown() || activity.searchGif.isShown() || activity.getActionBar().isShowing() || busy());
    }

    @Test
    public void rulesLineOpensTerms() {
        launch("alice").findViewById(R.id.tvTermsCondition).performClick();
        assertEquals(".ui.TermsAndConditionActivity", started());
    }

    @Test
    public void nativeAdFillsPlaceholder() {
        assertTrue(launch("alice").findViewById(R.id.fl_adplaceholder).findViewById(R.id.cta_button).isShown());
    }

    @Test
    public void matchStartsVideoCallWithStranger() throws Exception {
        // bob searches first and is queued; alice then gets bob's id 102 back, so she calls him.
        search(launch("bob"));
        search(launch("alice"));
        assertTrue(busy() && QbSessionManager.getInstance(app).getCurrentSession().opponents.contains(102));
        // The stub records "[102] Ann is calling you", and the list's toString adds the outer
        // brackets.
        assertEquals("[[102] Ann is calling you]", QBPushNotifications.sent.toString());
        assertEquals(".ui.CallingActivity", started());
    }

    @Test
    public void noMatchBringsButtonBackAfter3sAndSignedOutBusyOrNoTimeStartsNothing() throws Exception {
        FindStrangersActivity alice = search(launch("alice"));
        // alice is queued alone, and three virtual seconds later the button must be showing again.
        looper.idleFor(Duration.ofSeconds(3));
        assertTrue(alice.findStrangerButton.isShown() && !alice.searchText.isShown());
        FindStrangersActivity bob = launch("bob");
        // Signed out of chat, the search must sign back in and start no call.
        QBChatService.getInstance().logout();
        search(bob);
        assertTrue(QBChatService.getInstance().isLoggedIn() && started() == null);
        // With the busy flag set, or with no time left below, a search leaves the button showing.
        PrefsHelper.putBoolean(PrefsHelper.KEY_CALL_BUSY, true, app);
        assertTrue(search(alice).findStrangerButton.isShown());
        PrefsHelper.putBoolean(PrefsHelper.KEY_CALL_BUSY, false, app);
        app.useCallTime(app.getCallTimeLeft());
        assertTrue(search(alice).findStrangerButton.isShown());
    }

    @Test
    public void bannedUserIsBlockedAndLeavesToSplash() throws Exception {
        // carol's third field makes the server answer is_banned with this message, which appears
        // in a dialog.
        FindStrangersActivity carol = search(launch("carol"));
        assertEquals("You broke the rules", carol.<TextView>findViewById(R.id.tvContent).getText());
        carol.findViewById(R.id.btnDialog).performClick();
        assertTrue(carol.isFinishing());
        assertEquals(".ui.SplashScreenActivity", started());
    }

    @Test
    public void backLogsOutAndOpensRegister() {
        FindStrangersActivity bob = launch("bob");
        bob.onBackPressed();
        // Back sets the busy flag, finishes, drops the push subscription and ends the chat login.
        assertTrue(busy() && bob.isFinishing() && !SubscribeService.subscribed && !QBChatService.getInstance().isLoggedIn());
        assertEquals(".ui.RegisterActivity", started());
    }

    @Test
    public void incomingCallOpensCallingScreenWhileSessionLive() {
        QbSessionManager.getInstance(app).setSession(null);
        FindStrangersActivity.start(app, true);
        FindStrangersActivity activity = open();
        assertNull(started());
        // With a session stored, both a call-run intent and a fresh launch lead to the calling
        // screen.
        QbSessionManager.getInstance(app).setSession(v.v(app).s(null, null));
        activity.onNewIntent(new Intent().putExtra("isRunForCall", true));
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("isIncoming", false));
        FindStrangersActivity.start(app, true);
        open();
        assertEquals(".ui.CallingActivity", started());
    }

    @Test
    public void ringingPhoneHangsUpCall() {
        // These strings match TelephonyManager's phone-state action, state extra and ringing
        // value, so ConnectivityUtils forwards the broadcast.
        Intent ringing = new Intent("android.intent.action.PHONE_STATE").putExtra("state", "RINGING");
        z session = v.v(app).s(null, null);
        QbSessionManager.getInstance(app).setSession(session);
        launch("alice");
        app.sendBroadcast(ringing);
        looper.idle();
        assertNull(started());
        Activity calling = Robolectric.buildActivity(CallingActivity.class).setup().get();
        // Advancing the paused looper by 60 s also advances SystemClock, so the call costs one
        // minute.
        looper.idleFor(Duration.ofSeconds(60));
        app.sendBroadcast(ringing);
        looper.idle();
        assertTrue(session.hungUp && calling.isFinishing() && app.callingActivity == null && QbSessionManager.getInstance(app).getCurrentSession() == null);
        // 1,800,000 - 60,000 = 1,740,000 ms, allowing 100 ms of tolerance.
        assertEquals(29 * 60000, app.getCallTimeLeft(), 100);
        assertEquals(".ui.FindStrangersActivity", started());
    }
}
