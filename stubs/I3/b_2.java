// Stand-in for the consent SDK's (UMP) ConsentRequestParameters (not served).
package I3;

public final class b_2 {
    public a_2 a;
}
