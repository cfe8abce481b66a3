// Stand-in for Robust's hot-patch runtime, which no registry serves: each patchable method asks
// proxy first and returns the patch's result when the patch supports it.
package com.meituan.robust;

public final class PatchProxy {
    private PatchProxy() {
    }

    /**
     * Not supported unless redirect is set and supports the method; then the patch runs and its
     * result is handed back.
     */
    public static PatchProxyResult proxy(Object[] args, Object current, ChangeQuickRedirect redirect,
            boolean isStatic, int methodNumber, Class[] paramTypes, Class returnType) {
        PatchProxyResult result = new PatchProxyResult();
        if (redirect != null && redirect.isSupported(methodNumber, args)) {
            result.isSupported = true;
            result.result = redirect.accessDispatch(methodNumber, isStatic ? null : current, args);
        }
        return result;
    }
}
