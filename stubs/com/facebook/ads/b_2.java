// Stand-in for a Facebook Audience Network ad error (com.facebook.ads.b_2): a code and a message.
package com.facebook.ads;

public class b_2 {
    public final int code;
    public final String message;

    public b_2(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
