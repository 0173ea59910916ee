package app.descriptor.types;

import app.descriptor.declarations.Declaration;

public interface TypeConstructor {
    /** The declaration this constructor builds, or null. */
    Declaration getDeclaration();
}
