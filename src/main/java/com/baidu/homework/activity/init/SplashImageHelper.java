/*
 * Manages the default splash picture inside the given root view: it sets a bundled drawable and
 * later hides the view once an ad bitmap is in place. The view is looked up once, in the
 * constructor. When the root is null the lookup is skipped, the view stays null, and both methods
 * then do nothing.
 */
package com.baidu.homework.activity.init;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.homework.R;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.syronix.common.logger.Logger;

public class SplashImageHelper {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Logger logger = new Logger("splash", true);
    private ImageView splashImageView;
    private ViewGroup rootView;

    /**
     * Both entries name the same drawable, and setRandomSplashSrc reads only the first, so the
     * picture shown is always the same.
     */
    private final int[] splashImageIds = {
            R.drawable.splash_default,
            R.drawable.splash_default
    };

    public SplashImageHelper(ViewGroup initRoot) {
        rootView = initRoot;
        if (rootView == null) {
            logger.e("SplashHelper", "initRoot is null ");
            return;
        }
        splashImageView = rootView.findViewById(R.id.splash_image);
    }

    public void setRandomSplashSrc() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 980, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        try {
            if (splashImageView != null) {
                splashImageView.setImageResource(splashImageIds[0]);
            }
        } catch (Exception exception) {
            // Errors while setting the resource are logged rather than thrown, so the splash goes
            // on without the default picture.
            logger.e("SplashHelper", "randomSetSplashSrc ，exception = " + exception);
        }
    }

    public void hideSplashImage() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 981, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        if (splashImageView != null) {
            splashImageView.setVisibility(View.GONE);
        }
    }

}
