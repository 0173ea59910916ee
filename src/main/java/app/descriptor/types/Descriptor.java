/*
 * Requires each descriptor to expose a TypeConstructor through getConstructor.
 */
package app.descriptor.types;

public interface Descriptor {
    TypeConstructor getConstructor();
}
