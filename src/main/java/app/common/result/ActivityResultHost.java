/*
 * Declares an empty marker interface with no methods or state.
 */
package app.common.result;

public interface ActivityResultHost {
}
