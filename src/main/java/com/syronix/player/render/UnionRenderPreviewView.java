/*
 * Frame layout that creates one SurfaceView filling its whole area at construction; callers fetch
 * that surface through getNewInnerView to render into it, and call release to detach it.
 */
package com.syronix.player.render;

import android.content.Context;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class UnionRenderPreviewView extends FrameLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SurfaceView surfaceView;

    public UnionRenderPreviewView(Context context) {
        super(context);
        init(context);
    }


    private void init(Context context){
        // When PatchProxy reports the call as supported, init returns before creating the surface,
        // so surfaceView stays null and getNewInnerView returns null.
        if (PatchProxy.proxy(new Object[]{context}, this, changeQuickRedirect, false, 25877, new Class[]{Context.class}, void.class).isSupported) {
            return;
        }
        surfaceView = new SurfaceView(context);
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public SurfaceView getNewInnerView(){
        return surfaceView;
    }

    /**
     * Removes child views but leaves the surfaceView field set, so getNewInnerView still returns
     * the now detached surface.
     */
    public void release(){
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 25878, new Class[0], void.class).isSupported) {
            return;
        }
        removeAllViews();
    }
}
