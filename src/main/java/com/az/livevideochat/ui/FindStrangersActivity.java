/*
 * Lets a logged-in user search for a random stranger and start a video call with them, and shows a
 * native ad while they wait. A tap on the search button shows the searching state, then
 * startSearchIfAllowed checks the shared KEY_CALL_BUSY preference and remaining call time before
 * checkUserStatus asks the backend through Retrofit for a match. A positive reply passes
 * canStartCall and the busy flag, sets the flag, and startCall stores a new session in
 * QbSessionManager, invites the opponent and opens CallingActivity. The instance registers itself
 * in App.findStrangersActivity, and the search callback reads that field back before calling. Back
 * press clears that field, marks the user busy, logs out, unsubscribes from pushes, stops the call
 * service and returns to registration.
 */
package com.az.livevideochat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import c.e.f.a.b0;
import c.e.f.a.v;
import c.e.f.a.z;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.az.livevideochat.App;
import com.az.livevideochat.R;
import com.az.livevideochat.events.listeners.CallEventListener;
import com.az.livevideochat.network.ApiClient;
import com.az.livevideochat.network.ApiService;
import com.az.livevideochat.model.login.MainLogin;
import com.az.livevideochat.naughtbroadcastreceiver.utils.ConnectivityUtils;
import com.az.livevideochat.services.CallService;
import com.az.livevideochat.utils.CallInvitationHelper;
import com.az.livevideochat.utils.PrefsHelper;
import com.az.livevideochat.utils.PushHelper;
import com.az.livevideochat.utils.QbSessionManager;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.quickblox.chat.QBChatService;
import com.quickblox.messages.services.SubscribeService;
import com.quickblox.users.model.QBUser;

import java.util.ArrayList;

import pl.droidsonroids.gif.GifImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FindStrangersActivity extends BaseActivity implements CallEventListener, MaxAdRevenueListener {

    private static final String TAG = FindStrangersActivity.class.getSimpleName();
    /**
     * Read from the "isRunForCall" extra; when true and QbSessionManager already holds a session,
     * onCreate and onNewIntent open CallingActivity straight away.
     */
    private boolean runForCall;
    /**
     * Static flag set to true in onCreate, readable without an instance.
     */
    public static boolean isActive = false;
    private QbSessionManager sessionManager;
    /**
     * The three public search views switch between a searching state (text and gif visible, button
     * hidden) and an idle state (the reverse).
     */
    public TextView findStrangerButton;
    public TextView searchText;
    public GifImageView searchGif;
    private QBUser currentUser;
    private PushHelper pushHelper;
    private MaxNativeAdLoader nativeAdLoader;
    /**
     * Filled in loadNativeAd; each loaded ad view replaces its contents.
     */
    private FrameLayout adPlaceholder;

    private MaxNativeAdView nativeAdView;
    /**
     * The ad now on screen, kept so it can be destroyed when a newer one arrives.
     */
    private MaxAd loadedNativeAd;

    // Searches only when no call is in progress and call time is still available
    private void startSearchIfAllowed() {
        // The preference defaults to true, so a missing value counts as busy and blocks the
        // search; the else branch restores the idle state at once, because the click handler has
        // already hidden the button.
        if (!PrefsHelper.getBoolean(PrefsHelper.KEY_CALL_BUSY, true, this) && App.getInstance().hasCallTimeLeft()) {
            checkUserStatus();
        } else {
            searchText.setVisibility(View.INVISIBLE);
            searchGif.setVisibility(View.INVISIBLE);
            findStrangerButton.setVisibility(View.VISIBLE);
        }
    }

    ///////////// get screen data /////////////////////////

    private void readIntentExtras() {
        // Without extras runForCall keeps its previous value, false on first creation.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            runForCall = extras.getBoolean("isRunForCall");
        }
        // currentUser supplies the caller's full name in startCall's invitation, so startCall
        // needs this method to have run first.
        currentUser = UserManager.getCurrentUser();
        sessionManager = QbSessionManager.getInstance(getApplicationContext());
    }

    //////////// init ui /////////////////////////

    private void initViews() {
        findStrangerButton = (TextView) findViewById(R.id.tvFindStranger);
        searchGif = (GifImageView) findViewById(R.id.imageview);
        searchText = (TextView) findViewById(R.id.tvSearch);

        // The view switches to the searching state before any check; startSearchIfAllowed's else
        // branch or the request's onFailure later switch it back.
        findStrangerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchText.setVisibility(View.VISIBLE);
                searchGif.setVisibility(View.VISIBLE);
                findStrangerButton.setVisibility(View.INVISIBLE);
                startSearchIfAllowed();
            }
        });
        // Rendered with Html.fromHtml so the underlined red "rules" shows up; a tap anywhere on
        // the TextView opens TermsAndConditionActivity.
        String styledText = "<p>By using this video chat you agree with our&nbsp;<span style=\"text-decoration: underline; color: #ff0000;\">rules</span>. Rules violators will be banned. Try to keep your face visible in camera frame.</p>";
        TextView rules = (TextView) findViewById(R.id.tvTermsCondition);
        rules.setText(Html.fromHtml(styledText));
        rules.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(FindStrangersActivity.this, TermsAndConditionActivity.class));

            }
        });
    }

    public static void start(Context context, boolean isRunForCall) {
        Intent intent = new Intent(context, FindStrangersActivity.class);
        // CLEAR_TASK with NEW_TASK clears the existing task so this activity becomes its root;
        // NEW_TASK also lets a non-Activity context start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("isRunForCall", isRunForCall);
        context.startActivity(intent);
    }

    //////////////////////// init call ////////////////////////
    private void startCall(boolean isVideoCall,String undid) {
        Log.d(TAG, "startCall()");
        ArrayList<Integer> opponentsList = new ArrayList<>();
        // Integer.valueOf throws NumberFormatException on a non-numeric id; the call runs inside
        // checkUserStatus's try, so the catch resets the busy flag and restores the idle state
        // after the delay.
        opponentsList.add(Integer.valueOf(undid));
        // checkUserStatus passes true, so searches from this screen request video.
        b0 qbConferenceType = isVideoCall ? b0.QB_CONFERENCE_TYPE_VIDEO : b0.QB_CONFERENCE_TYPE_AUDIO;
        z newQbRtcSession =
                v.v(getApplicationContext()).s(opponentsList, qbConferenceType);
        // The session is stored before CallingActivity starts; onCreate and onNewIntent also check
        // this stored session to decide whether to reopen the call screen.
        QbSessionManager.getInstance(this).setSession(newQbRtcSession);
        CallInvitationHelper.notifyOpponents(opponentsList, currentUser.getFullName());
        CallingActivity.start(this, false);
        Log.d(TAG, "conferenceType = " + qbConferenceType);
    }

    ////////// do on back press ////////////////
    @Override
    public void onBackPressed() {
        // Clearing the registration first means a search reply that arrives later fails the check
        // before startCall, so no call starts after leaving.
        App.getInstance().findStrangersActivity = null;
        // Marking busy also makes startSearchIfAllowed refuse any further search.
        PrefsHelper.putBoolean(PrefsHelper.KEY_CALL_BUSY, true, this);
        // The logout request is only queued; cleanupAndFinish runs without waiting for it.
        logout();
        cleanupAndFinish();
    }

   /////////// cleanup call //////////////////////
    private void cleanupAndFinish() {
        // Order: stop pushes, log out of the call service, then open registration and finish this
        // screen.
        unsubscribeFromPushes();
        logoutFromCallService();
        goToRegister();
    }

    /**
     * Returns true when the chat is logged in or no instance is registered; otherwise it restarts the
     * call service for the stored user and refuses. Because line 250 then requires a registered
     * instance, a call actually starts only when the chat is logged in.
     */
    private boolean canStartCall() {
        if (QBChatService.getInstance().isLoggedIn() || App.getInstance().findStrangersActivity == null) {
            return true;
        } else {
            resumeCallService();
            return false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set before the content view is created, so the screen stays on while searching and
        // waiting for a match.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_user);
        isActive = true;
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // checkUserStatus and canStartCall read this registration to decide whether a call may
        // start.
        App.getInstance().findStrangersActivity = this;
        // Must precede the runForCall check below, since it sets both runForCall and
        // sessionManager.
        readIntentExtras();
        initBaseActivity();
        initViews();
        if (runForCall && sessionManager.getCurrentSession() != null) {
            CallingActivity.start(this, true);
        }
        pushHelper = new PushHelper(getApplicationContext());
        ConnectivityUtils.register(this);
        // Clears the busy flag so the first search can pass startSearchIfAllowed, whose default is
        // busy.
        PrefsHelper.putBoolean(PrefsHelper.KEY_CALL_BUSY, false, this);
        loadNativeAd();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }



    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // runForCall changes only when the new intent carries extras; otherwise the old value
        // stays.
        if (intent.getExtras() != null) {
            runForCall = intent.getExtras().getBoolean("isRunForCall");
            if (runForCall && sessionManager.getCurrentSession() != null) {
                CallingActivity.start(this, true);
            }
        }
    }

    private void goToRegister() {
        RegisterActivity.start(this, null, null, null);
        // Finishing removes this screen from the back stack, so leaving registration does not
        // return here.
        finish();
    }

    private void logoutFromCallService() {
        CallService.logout(this);
    }

    private void resumeCallService() {
        // With no stored user the call service is not restarted.
        if (UserManager.hasCurrentUser()) {
            CallService.start(this, UserManager.getCurrentUser());
        }
    }


    private void unsubscribeFromPushes() {
        SubscribeService.unSubscribeFromPushes(this);
    }


    /////////////// check user status ///////////////////
    void checkUserStatus() {
        // Resets the App flag before each search request.
        App.getInstance().callConnected = false;
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        // The stored token is sent, or an empty string if none is saved.
        Call<MainLogin> call = apiService.findStranger(PrefsHelper.getString(PrefsHelper.KEY_TOKEN, "", FindStrangersActivity.this));
        call.enqueue(new Callback<MainLogin>() {
            @Override
            public void onResponse(Call<MainLogin> call, Response<MainLogin> response) {
                try {
                    // A null body throws at getIs_banned(), which lands in the catch and resets
                    // the search UI. A null ban flag counts as not banned.
                    if (response.body().getIs_banned() != null && response.body().getIs_banned()) {
                        showAlertDialog(FindStrangersActivity.this, "You are blocked!", "" + response.body().getMessage());
                    } else if (response.body().getStatus() != null) {
                        if (response.body().getStatus()) {
                            // Trace: status true → canStartCall → busy flag still false → flag set
                            // to true before startCall, so a second reply or tap cannot start
                            // another call; status false or null goes to onFailure instead.
                            if (canStartCall()) {
                                if (!PrefsHelper.getBoolean(PrefsHelper.KEY_CALL_BUSY, true, FindStrangersActivity.this)) {
                                    PrefsHelper.putBoolean(PrefsHelper.KEY_CALL_BUSY, true, FindStrangersActivity.this);
                                    if (App.getInstance().findStrangersActivity != null) {
                                        startCall(true,response.body().getOutput().getUser_quick_block_id());
                                    }


                                }

                            }
                        } else {
                            // onFailure ignores its Throwable, so passing null only triggers the
                            // delayed return to the idle state.
                            onFailure(call, null);
                        }
                    } else {
                        onFailure(call, null);
                    }
                } catch (Exception ex) {
                    // An exception can occur after the flag was set to true (a missing output or a
                    // bad id in startCall), so it is cleared here to allow a new search.
                    PrefsHelper.putBoolean(PrefsHelper.KEY_CALL_BUSY, false, FindStrangersActivity.this);
                    onFailure(call, null);
                }
            }

            @Override
            public void onFailure(Call<MainLogin> call, Throwable t) {
                // Retrofit on Android delivers callbacks on the main thread, so this handler posts
                // there; the 3000 ms delay keeps the searching animation up for three seconds
                // before the button returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        searchText.setVisibility(View.INVISIBLE);
                        searchGif.setVisibility(View.INVISIBLE);
                        findStrangerButton.setVisibility(View.VISIBLE);
                    }
                }, 3000);

            }
        });
    }

    /**
     * Shown when the backend reports a ban; the dialog cannot be cancelled, so the button is the
     * only way out: it logs out, finishes and opens SplashScreenActivity.
     */
    public void showAlertDialog(Context context, String title, String content) {
        ViewHolder viewHolder = new ViewHolder(R.layout.alert_custom_dialog);
        OnClickListener onClickListener = new OnClickListener() {
            @Override
            public void onClick(DialogPlus dialog, View view) {
                if (view.getId() == R.id.btnDialog) {
                    dialog.dismiss();
                    logout();
                    finish();
                    startActivity(new Intent(FindStrangersActivity.this, SplashScreenActivity.class));
                }
            }
        };
        DialogPlus dialogPlus = DialogPlus.newDialog(context).setContentHolder(viewHolder).setGravity(Gravity.CENTER).setCancelable(false).setOnClickListener(onClickListener).create();
        dialogPlus.show();
        // The text views are looked up through the dialog after show() and filled with the given
        // title and message.
        TextView text = (TextView) dialogPlus.findViewById(R.id.tvContent);
        text.setText(content);
        TextView dialogtitle = (TextView) dialogPlus.findViewById(R.id.dialogtitle);
        dialogtitle.setText(title);


    }


    /////////////// logout user ///////////////////
    void logout() {
        // The request is only queued and both callbacks are empty, so its result and any failure
        // are ignored.
        ApiService apiService = ApiClient.getClient().create(ApiService.class);
        Call<MainLogin> call = apiService.logout(PrefsHelper.getString(PrefsHelper.KEY_TOKEN, "", FindStrangersActivity.this));
        call.enqueue(new Callback<MainLogin>() {
            @Override
            public void onResponse(Call<MainLogin> call, Response<MainLogin> response) {
            }

            @Override
            public void onFailure(Call<MainLogin> call, Throwable t) {
            }
        });
    }


    void loadNativeAd() {
        adPlaceholder = (FrameLayout) findViewById(R.id.fl_adplaceholder);
        // The binder maps each part of the native ad to a view id in native_unified_view.
        MaxNativeAdViewBinder binder = new MaxNativeAdViewBinder.Builder( R.layout.native_unified_view )
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setAdvertiserTextViewId( R.id.advertiser_textView )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setOptionsContentViewGroupId( R.id.options_view )
                .setCallToActionButtonId( R.id.cta_button )
                .build();

        // One ad view is created here and reused for the load below.
        nativeAdView = new MaxNativeAdView( binder, this );
        // The ad unit id comes from the max_native string resource.
        nativeAdLoader = new MaxNativeAdLoader( "" + getString( R.string.max_native ), this );
        nativeAdLoader.setRevenueListener( new MaxAdRevenueListener()
        {
            @Override
            public void onAdRevenuePaid(final MaxAd ad)
            {

            }
        } );
        nativeAdLoader.setNativeAdListener(new MaxNativeAdListener()
        {
            @Override
            public void onNativeAdLoaded(final MaxNativeAdView nativeAdView, final MaxAd ad )
            {
                // Cleanup any pre-existing native ad to prevent memory leaks.
                if ( loadedNativeAd != null )
                {
                    // Destroys the previous ad before the new one replaces it.
                    nativeAdLoader.destroy( loadedNativeAd );
                }

                loadedNativeAd = ad;


                // Add ad view to view.
                adPlaceholder.removeAllViews();
                // Clearing the placeholder first keeps only one ad view in it, and avoids adding a
                // view that still has a parent, which Android rejects with an exception.
                adPlaceholder.addView( nativeAdView );


            }

            // On failure nothing changes; the placeholder keeps whatever it showed before.
            @Override
            public void onNativeAdLoadFailed(final String adUnitId, final MaxError error) { }

            @Override
            public void onNativeAdClicked(final MaxAd ad) { }
        } );
        // Starts the asynchronous load; the result arrives in the listener above, which puts the
        // view into the placeholder.
        nativeAdLoader.loadAd(nativeAdView);
    }


    /**
     * The activity's own revenue callback is empty; the loader uses the separate empty listener
     * set in loadNativeAd.
     */
    @Override
    public void onAdRevenuePaid(final MaxAd ad)
    {

    }

    @Override
    public void onCallEvent(Context context, Intent intent) {
        if (App.getInstance().callingActivity != null) {
            App.getInstance().callingActivity.hangUpButton.performClick();
        }
    }

}
