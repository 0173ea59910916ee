// Stand-in for the consent SDK's (UMP) OnConsentInfoUpdateSuccessListener (not served).
package I3;

public interface c_2 {
    void a();
}
