package app.descriptor.declarations;

/** A declaration held inside another one, its container. */
public interface ConsentInformation extends Declaration {
    Declaration getContainer();
}
