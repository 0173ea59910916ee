/*
 * Serves as the common root type for declarations; it declares no members.
 */
package app.descriptor.declarations;

public interface Declaration {
}
