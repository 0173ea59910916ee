// Stand-in for the consent SDK's (UMP) ConsentInformation (not served): ads may be requested unless a test refuses consent.
package S2;

public final class U_2 {
    public final c_2 b;
    public final Object c = new Object();
    public boolean d;
    /** The user's answer; only a test sets it. */
    public static boolean canRequestAds = true;

    U_2(c_2 platform) {
        b = platform;
    }

    /** canRequestAds */
    public final boolean a() {
        return canRequestAds;
    }
}
