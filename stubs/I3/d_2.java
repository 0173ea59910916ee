// Stand-in for the consent SDK's (UMP) OnConsentInfoUpdateFailureListener (not served).
package I3;

public interface d_2 {
    void b(String errorMessage);
}
