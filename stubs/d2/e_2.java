// Stand-in for the Google Mobile Ads SDK's AdRequest (not served).
package d2;

public final class e_2 {
    public e_2(Q.c_2 builder) {
    }
}
