/*
 * Base for RecyclerView adapters over a list of sign items. It holds the list, an optional skin, a
 * seek-style item-click callback and an update callback for subclasses to use. setData replaces
 * the list and then calls doUpdate, which refreshes all rows and then notifies the update
 * callback.
 */
package com.dradenor.yike.mvp.plugin.ppt.capture.label;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.homework.base.pmdv3;
import com.baidu.homework.common.net.model.v1.InClassSkin;
import com.baidu.homework.common.net.model.v1.Lessonvideosign;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public abstract class AbsSignListAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Activity mActivity;
    public pmdv3 mCallback;
    /**
     * Starts empty so the adapter has a list before setData runs; setData stores the caller's list
     * itself, not a copy.
     */
    public List<Lessonvideosign.SignlistItem> mList = new ArrayList<>();
    public pmdv3<Lessonvideosign.SignlistItem> mSeekCallback;
    public InClassSkin.KeyLabelSkin skin;
    public String defaultColor = "#FFE052";

    AbsSignListAdapter() {
    }

    public void setSkin(InClassSkin.KeyLabelSkin keyLabelSkin) {
        this.skin = keyLabelSkin;
    }

    public void setData(List<Lessonvideosign.SignlistItem> list) {
        // When the Robust patch proxy reports the call as handled, patched code has run and this
        // body is skipped.
        if (PatchProxy.proxy(new Object[]{list}, this, changeQuickRedirect, false, 49845, new Class[]{List.class}, Void.TYPE).isSupported) {
            return;
        }
        this.mList = list;
        // Runs after the assignment so the refresh binds rows from the new list.
        doUpdate();
    }

    public void setUpdateCallback(pmdv3 callback) {
        this.mCallback = callback;
    }

    public void setOnViewItemClickListener(pmdv3<Lessonvideosign.SignlistItem> seekCallback) {
        this.mSeekCallback = seekCallback;
    }

    public void doUpdate() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 49846, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        notifyDataSetChanged();
        pmdv3 callback = this.mCallback;
        // The update callback is optional; without one only the views refresh.
        if (callback != null) {
            callback.callback(null);
        }
    }
}
