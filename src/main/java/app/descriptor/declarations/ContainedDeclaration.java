package app.descriptor.declarations;

/** A declaration held inside another one, its container. */
public interface ContainedDeclaration extends Declaration {
    Declaration getContainer();
}
