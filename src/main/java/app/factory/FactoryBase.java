package app.factory;

/**
 * Base of the static factories; never instantiated.
 */
public abstract class FactoryBase {
    protected FactoryBase() {
    }
}
