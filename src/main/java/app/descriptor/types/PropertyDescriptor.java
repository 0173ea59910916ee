/*
 * Is a Descriptor subtype for properties that adds no members.
 */
package app.descriptor.types;

public interface PropertyDescriptor extends Descriptor {
}
