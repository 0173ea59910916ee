/*
 * Marks a declaration as a property and adds no members.
 */
package app.descriptor.declarations;

public interface Property extends Declaration {
}
