// Stand-in for Robust's hot-patch runtime, which no registry serves: a patch for one class, which
// says which of its methods it replaces and runs them in their place.
package com.meituan.robust;

public interface ChangeQuickRedirect {
    boolean isSupported(int methodNumber, Object[] args);

    /**
     * Runs the patched method; current is null for a static one.
     */
    Object accessDispatch(int methodNumber, Object current, Object[] args);
}
