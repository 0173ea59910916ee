// Stand-in for the Google Mobile Ads SDK's InitializationStatus (not served).
package i2;

public final class a_2 {
}
