// Stand-in for the consent SDK's (UMP) ConsentInformation (not served): ads may always be requested.
package S2;

public final class U_2 {
    public final c_2 b;
    public final Object c = new Object();
    public boolean d;

    U_2(c_2 platform) {
        b = platform;
    }

    /** canRequestAds */
    public final boolean a() {
        return true;
    }
}
