// Stand-in for Robust's hot-patch runtime, which no registry serves: what PatchProxy.proxy answers.
package com.meituan.robust;

public class PatchProxyResult {
    public boolean isSupported;
    public Object result;
}
