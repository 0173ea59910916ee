// Stand-in for the consent SDK's (UMP) ConsentDebugSettings (not served).
package I3;

public final class a_2 {
}
