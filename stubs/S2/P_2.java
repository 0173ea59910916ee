// Stand-in for the consent SDK's (UMP) consent-information provider (not served).
package S2;

public final class P_2 {
    private final U_2 information;

    P_2(c_2 platform) {
        information = new U_2(platform);
    }

    public final U_2 a_4() {
        return information;
    }
}
