// Stand-in for the Google Mobile Ads SDK's AdLoadCallback (not served).
package f2;

public abstract class a_2 {
    /** The load failed. */
    public void b(d2.j loadAdError) {
    }

    /** The ad loaded. */
    public void d(Object ad) {
    }
}
