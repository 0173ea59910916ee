// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served).
package d2;

public final class j {
}
