// Stand-in for a Facebook Audience Network ad (com.facebook.ads.a_2): what the ad listeners are
// handed.
package com.facebook.ads;

public interface a_2 {
}
