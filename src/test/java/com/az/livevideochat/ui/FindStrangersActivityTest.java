package com.az.livevideochat.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.view.*;
import android.widget.TextView;

import c.e.b.g_2;
import c.e.f.a.*;

import com.az.livevideochat.*;
import com.az.livevideochat.utils.*;
import com.quickblox.messages.QBPushNotifications;

import java.time.Duration;
import java.util.Arrays;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class FindStrangersActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ShadowLooper looper = shadowOf(Looper.getMainLooper());
    private java.lang.Process server;

    @Before
    public void startServer() throws Exception {
        server = new ProcessBuilder("java", "stubs/server/ApiServer.java", "8089", "alice:101", "bob:102", "carol:103:banned").start();
        server.getInputStream().read();
        QbSessionManager.getInstance(app).setSession(null);
        shadowOf(app).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO");
    }

    @After
    public void stopServer() throws Exception {
        server.destroy();
        server.waitFor();
    }

    private FindStrangersActivity launch(String token) {
        PrefsHelper.getPreferences(app).edit().putString(PrefsHelper.KEY_TOKEN, token)
                .putString(UserManager.KEY_CURRENT_USER, "{\"fullName\":\"" + token + "\"}").commit();
        Robolectric.buildActivity(SplashScreenActivity.class).setup();
        return Robolectric.buildActivity(FindStrangersActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
    }

    private FindStrangersActivity search(FindStrangersActivity activity) throws Exception {
        activity.findStrangerButton.performClick();
        looper.idle();
        for (int i = 0; i < 100 && looper.isIdle(); i++) {
            Thread.sleep(20);
        }
        looper.idle();
        return activity;
    }

    private String nextStarted() {
        return shadowOf(app).getNextStartedActivity().getComponent().getShortClassName();
    }

    private z startForCall() {
        z session = v.v(app).s(Arrays.asList(102), b0.QB_CONFERENCE_TYPE_VIDEO);
        QbSessionManager.getInstance(app).setSession(session);
        FindStrangersActivity.start(app, true);
        Robolectric.buildActivity(FindStrangersActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        return session;
    }

    @Test
    public void launcherOpensFindScreen() {
        FindStrangersActivity activity = launch("alice");
        assertTrue(activity.findStrangerButton.isShown() && app.getSharedPreferences("qb", 0).getBoolean("subscribed", false));
        assertFalse(activity.searchText.isShown() || activity.searchGif.isShown() || activity.getActionBar().isShowing());
        assertFalse(PrefsHelper.getBoolean(PrefsHelper.KEY_CALL_BUSY, true, app));
    }

    @Test
    public void matchStartsVideoCallWithStranger() throws Exception {
        search(launch("bob"));
        search(launch("alice"));
        assertTrue(PrefsHelper.getBoolean(PrefsHelper.KEY_CALL_BUSY, false, app));
        assertEquals(Arrays.asList(102), QbSessionManager.getInstance(app).getCurrentSession().opponents);
        assertEquals("[102] alice is calling you", QBPushNotifications.sent.get(QBPushNotifications.sent.size() - 1));
        assertEquals(".ui.CallingActivity", nextStarted());
    }

    @Test
    public void noMatchBringsButtonBackAfterThreeSeconds() throws Exception {
        FindStrangersActivity alice = search(launch("alice"));
        looper.idleFor(Duration.ofMillis(2999));
        assertFalse(alice.findStrangerButton.isShown());
        looper.idleFor(Duration.ofMillis(1));
        assertTrue(alice.findStrangerButton.isShown() && !alice.searchText.isShown() && !alice.searchGif.isShown());
    }

    @Test
    public void signedOutChatRestartsCallServiceAndStartsNoCall() throws Exception {
        search(launch("bob"));
        FindStrangersActivity alice = launch("alice");
        g_2.y().logout();
        search(alice);
        assertTrue(g_2.y().P());
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void busyOrOutOfCallTimeSendsNothing() throws Exception {
        FindStrangersActivity alice = launch("alice");
        PrefsHelper.putBoolean(PrefsHelper.KEY_CALL_BUSY, true, app);
        search(alice);
        PrefsHelper.putBoolean(PrefsHelper.KEY_CALL_BUSY, false, app);
        App.getInstance().useCallTime(App.getInstance().getCallTimeLeft());
        search(alice);
        looper.idleFor(Duration.ofSeconds(3));
        assertFalse(alice.findStrangerButton.isShown());
    }

    @Test
    public void bannedUserIsBlockedAndLeavesToSplash() throws Exception {
        FindStrangersActivity carol = search(launch("carol"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("You broke the rules", ((TextView) dialog.findViewById(R.id.tvContent)).getText().toString());
        dialog.findViewById(R.id.btnDialog).performClick();
        assertTrue(carol.isFinishing());
        assertEquals(".ui.SplashScreenActivity", nextStarted());
    }

    @Test
    public void rulesLineOpensTerms() {
        launch("alice").findViewById(R.id.tvTermsCondition).performClick();
        assertEquals(".ui.TermsAndConditionActivity", nextStarted());
    }

    @Test
    public void backLogsOutAndOpensRegister() throws Exception {
        FindStrangersActivity bob = search(launch("bob"));
        bob.onBackPressed();
        assertTrue(PrefsHelper.getBoolean(PrefsHelper.KEY_CALL_BUSY, false, app) && bob.isFinishing());
        assertFalse(app.getSharedPreferences("qb", 0).getBoolean("subscribed", true) || g_2.y().P());
        assertEquals(".ui.RegisterActivity", nextStarted());
        search(launch("alice"));
        assertNull(QbSessionManager.getInstance(app).getCurrentSession());
    }

    @Test
    public void incomingCallOpensCallingScreenOnlyWithLiveSession() {
        FindStrangersActivity activity = launch("alice");
        activity.onNewIntent(new Intent().putExtra("isRunForCall", true));
        assertNull(shadowOf(app).getNextStartedActivity());
        startForCall();
        assertTrue(shadowOf(app).getNextStartedActivity().getBooleanExtra("isIncoming", false));
        activity.onNewIntent(new Intent().putExtra("isRunForCall", true));
        assertEquals(".ui.CallingActivity", nextStarted());
    }

    @Test
    public void nativeAdFillsPlaceholder() {
        ViewGroup placeholder = launch("alice").findViewById(R.id.fl_adplaceholder);
        assertNotNull(placeholder.findViewById(R.id.cta_button));
    }

    @Test
    public void ringingPhoneHangsUpCall() {
        Intent ringing = new Intent("android.intent.action.PHONE_STATE").putExtra("state", "RINGING");
        launch("alice");
        app.sendBroadcast(ringing);
        looper.idle();
        assertNull(shadowOf(app).getNextStartedActivity());
        z session = startForCall();
        long timeLeft = App.getInstance().getCallTimeLeft() + SystemClock.elapsedRealtime();
        Activity calling = Robolectric.buildActivity(CallingActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        looper.idleFor(Duration.ofSeconds(60));
        app.sendBroadcast(ringing);
        looper.idle();
        assertTrue(session.hungUp && calling.isFinishing() && App.getInstance().callingActivity == null);
        assertNull(QbSessionManager.getInstance(app).getCurrentSession());
        assertEquals(timeLeft - SystemClock.elapsedRealtime(), App.getInstance().getCallTimeLeft());
        assertEquals(".ui.FindStrangersActivity", nextStarted());
    }
}
