/*
 * Runnable that reports an exception tagged with a subtype and numeric code. run builds a
 * parameter map from the injected provider when b_2.b_4 is set, otherwise starts from an empty
 * HashMap or, with b_2.d set, throws a debug crash. Any throwable is passed to b_2.a instead of
 * escaping run.
 */
package com.facebook.ads.b.z.f;

import android.content.Context;

import com.facebook.ads.b.l.d_2;
import com.facebook.ads.b.o.f;

import java.util.HashMap;
import java.util.Map;

public final class a_2 implements Runnable {
  public final Context d;
  public final Exception a;
  public final String b;
  public final int c;

  public a_2(Exception exception, String subtype, int subtypeCode, Context context) {
    this.a = exception;
    this.b = subtype;
    this.c = subtypeCode;
    this.d = context;
  }

  @Override
  public void run() {
    try {
      Map<String, String> params;
      if (b_2.b_4 != null) {
        params = f.b(((com.facebook.ads.b.o.a_2) b_2.b_4).a);
      } else {
        if (b_2.d) {
          throw new RuntimeException("Debug crash because sEnvironmentDataProvider not injected", this.a);
        }

        params = new HashMap<>();
      }

      params.put("subtype", this.b);
      // The map holds only strings, so the code is stored as decimal text; 7 becomes "7".
      params.put("subtype_code", String.valueOf(this.c));
      d_2.a(this.a, this.d, params);
    } catch (Throwable t) {
      b_2.a(t);
    }

  }
}
