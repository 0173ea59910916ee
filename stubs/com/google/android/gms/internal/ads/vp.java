// Stand-in for the Google Mobile Ads SDK's AdError (not served).
package com.google.android.gms.internal.ads;

public class vp {
}
