/*
 * Shows the splash layout, applies the saved language, opens and closes the usage database, and
 * restarts NetworkService with its foreground start action after clearing the stop flag. When a
 * connection is present, it reads key/value defaults from an XML resource, hands them to
 * remoteConfig and starts a fetch whose chain ends in SplashTaskListener. Without a connection,
 * MainLauncher runs after one second. loadInterstitial reads ad preferences and loads one of two
 * interstitial kinds with its listener, or falls back to the same delayed start. prefs, appHelper,
 * remoteConfig, interstitialAd and facebookAd come from AdActivity.
 */
package com.zalvirel.lite;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import c.b.b.b.a.d_2;
import c.b.b.b.a.h_2;
import c.b.b.b.g.f.Za;
import c.b.b.b.g.f.db;
import c.b.b.b.g.f.fb;
import c.b.b.b.g.f.h;
import c.b.b.b.g.f.ib;
import c.b.b.b.j.c_2;
import c.b.b.b.j.g;
import c.b.b.b.j.j;
import remoteconfig.f;
import remoteconfig.i;
import remoteconfig.l;
import app.settings.MainLauncher;
import app.settings.SplashAdListener;
import app.settings.AdActivity;
import app.settings.SplashFacebookAdListener;
import app.settings.SplashTaskListener;
import app.meter.UsageDatabase;

import com.facebook.ads.m;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.json.JSONException;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class SplashActivity extends AdActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        appHelper.setLocale(prefs.getLanguage());
        UsageDatabase db = new UsageDatabase(this);
        // The database is opened and closed once at launch and no query is run.
        db.openDatabase();
        db.close();
        // The service is stopped, the stop flag is cleared, and the service is started again
        // below.
        stopService(new Intent(this, NetworkService.class));

        prefs.setStop(false);

        Intent serviceNetwork = new Intent(this, NetworkService.class);
        // This is the action onStartCommand treats as a foreground start: it re-posts the updater
        // and shows the notification at once.
        serviceNetwork.setAction("com.best.internet.speed.meter.action.startforeground");
        startService(serviceNetwork);
        fetchRemoteConfig();

    }

    public void fetchRemoteConfig() {
        // When this check fails, the main screen opens after 1000 ms and no remote values are
        // fetched.
        if (appHelper.isConnected(this, false)) {
            c.b.c.d_2.a(this);

            remoteConfig = c.b.c.j.a_2.a();

            f.a_2 settingsBuilder = new f.a_2();
            settingsBuilder.a = false;
            settingsBuilder.c_4 = 3600L;
            f settings = new f(settingsBuilder, null);
            remoteConfig.i.a(settings);
            if (settings.a()) {
                Logger.getLogger(h.class.getName()).setLevel(Level.CONFIG);
            }

            // Read the key/value entries of res/xml/remote_config_defaults
            Context context = remoteConfig.a;
            Map<String, String> defaults = new HashMap<>();
            try {
                Resources resources = context.getResources();
                String message;
                if (resources == null) {
                    message = "Could not find the resources of the current context while trying to set defaults from an XML.";
                    Log.e("FirebaseRemoteConfig", message);
                } else {
                    XmlResourceParser parser = resources.getXml(R.xml.remote_config_defaults);
                    if (parser != null) {
                        // In this pull-parser loop, START_TAG remembers the tag name, TEXT is kept
                        // as key or value according to that name, and the END_TAG of an entry
                        // commits the pair.
                        int eventType = parser.getEventType();
                        String tagName = null;
                        String key = null;
                        String value = null;
                        for (; eventType != XmlPullParser.END_DOCUMENT; eventType = parser.next()) {
                            if (eventType == XmlPullParser.START_TAG) {
                                tagName = parser.getName();
                            } else if (eventType == XmlPullParser.END_TAG) {
                                // An entry that lacks either part is logged and dropped; key and
                                // value are reset either way, so nothing carries into the next
                                // entry.
                                if (parser.getName().equals("entry")) {
                                    if (key != null && value != null) {
                                        defaults.put(key, value);
                                    } else {
                                        Log.w("FirebaseRemoteConfig",
                                                "An entry in the defaults XML has an invalid key and/or value tag.");
                                    }
                                    key = null;
                                    value = null;
                                }
                                // Resetting tagName on every end tag keeps whitespace between tags
                                // from being read as a key or value.
                                tagName = null;
                            } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                                switch (tagName) {
                                    case "key":
                                        key = parser.getText();
                                        break;
                                    case "value":
                                        value = parser.getText();
                                        break;
                                    default:
                                        Log.w("FirebaseRemoteConfig",
                                                "Encountered an unexpected tag while parsing the defaults XML.");
                                        break;
                                }
                            }
                        }
                        parser.close();
                    } else {
                        message = "The XML referenced by the resourceId could not be found while trying to set defaults from an XML.";
                        Log.e("FirebaseRemoteConfig", message);
                    }
                }
            } catch (XmlPullParserException | IOException exception) {
                // Entries read before a parse error stay in defaults and are still handed on
                // below.
                Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", exception);
            }
            try {
                // Whatever was collected, even an empty map, goes through defaultsBuilder and both
                // calls on remoteConfig.f.
                fb defaultsBuilder = db.a();
                defaultsBuilder.a(defaults);
                db defaultsContainer = defaultsBuilder.a();
                Za defaultsCache = remoteConfig.f;
                defaultsCache.b(defaultsContainer);
                defaultsCache.a(defaultsContainer, false);
            } catch (JSONException exception) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", exception);
            }

            // Fetch the remote values and continue in SplashTaskListener
            ib fetchHandler = remoteConfig.g;
            // Both settings are read from stored values, with ib.a as the default interval, before
            // the lambda below captures them.
            boolean developerMode = remoteConfig.i.c.getBoolean("is_developer_mode_enabled", false);
            long minimumFetchInterval = fetchHandler.m.c.getLong("minimum_fetch_interval_in_seconds", ib.a);
            c.b.b.b.j.h fetchTask = fetchHandler.k.b().b(fetchHandler.h,
                    task -> fetchHandler.a(developerMode, minimumFetchInterval, task));
            fetchTask.a(remoteConfig.c_4, (c_2<Object>) task -> {
                remoteConfig.a(task);
            });
            g continuation = l.a;
            // SplashTaskListener receives this activity as the last step of the chain, so the
            // splash flow continues from there.
            fetchTask.a(j.a, continuation).a(remoteConfig.c_4, new i(remoteConfig))
                    .a(this, new SplashTaskListener(this));


        } else {
            startMainAfterDelay(1000);

        }


    }

    public static void loadInterstitial(SplashActivity activity) {
        // Both show_ads and interstitial_splash_screen must be true. An ads_type of 1, which is
        // also the default, uses the google_int unit, and any other value uses facebook_int. When
        // ads are off, the main screen opens after one second.
        if (activity.prefs.getBoolean("show_ads", false) && activity.prefs.getBoolean("interstitial_splash_screen", false)) {
            if (activity.prefs.getInt("ads_type", 1) == 1) {
                activity.interstitialAd = new h_2(activity);
                activity.interstitialAd.a(activity.prefs.getString("google_int", ""));
                h_2 interstitial = activity.interstitialAd;
                d_2 adRequest = new d_2.a_2().a();
                interstitial.a.a(adRequest.a);
                activity.interstitialAd.a(new SplashAdListener(activity));
            } else {
                activity.facebookAd = new m(activity, activity.prefs.getString("facebook_int", ""));
                activity.facebookAd.b();
                activity.facebookAd.a(new SplashFacebookAdListener(activity));
            }
        } else {
            activity.startMainAfterDelay(1000);
        }
    }

    /**
     * Static entry point for code that holds only an activity reference.
     */
    public static void accessStartMainAfterDelay(SplashActivity activity, int delay) {
        activity.startMainAfterDelay(delay);
    }

    public final void startMainAfterDelay(int delay) {
        // The Handler attaches to the calling thread's looper and runs MainLauncher after the
        // given number of milliseconds.
        new Handler().postDelayed(new MainLauncher(this), delay);
    }

}
