/*
 * Supplies a Fragment on demand, as FactorySupport.createWith calls it.
 */
package app.factory;

import androidx.fragment.app.Fragment;

public interface Provider {
    Fragment provide();
}
