/*
 * On application start, passes the AdMob app ID to i.a, calls a_2.b, then obtains
 * FirebaseAnalytics.
 */
package com.zalvirel.lite;

import b.r.a_2;
import b.r.b_2;

import c.b.b.b.a.i;

import com.google.firebase.analytics.FirebaseAnalytics;

public class BaseApplication extends b_2 {

  @Override
  public void onCreate() {
    super.onCreate();
    i.a(this, getString(R.string.admob_APP_ID));
    a_2.b(this);
    FirebaseAnalytics.getInstance(this);
  }
}
