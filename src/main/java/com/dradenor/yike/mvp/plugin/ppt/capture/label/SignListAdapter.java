/*
 * RecyclerView adapter that binds each mList item to a bare TextView row. The row's text is the
 * item's label, and its colour is skin's labelColor when one is set, otherwise defaultColor.
 * Clicking a row passes that row's item to mSeekCallback when one is set.
 */
package com.dradenor.yike.mvp.plugin.ppt.capture.label;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.homework.common.net.model.v1.Lessonvideosign;

/**
 * One row per sign showing its label in the skin's label colour, or defaultColor; a click on a row
 * hands its sign to the seek callback.
 */
public class SignListAdapter extends AbsSignListAdapter<SignListAdapter.ViewHolder> {

    public SignListAdapter(Activity activity) {
        mActivity = activity;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(new TextView(mActivity));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Lessonvideosign.SignlistItem item = mList.get(position);
        holder.label.setText(item.label);
        boolean skinned = skin != null && !TextUtils.isEmpty(skin.labelColor);
        // Color.parseColor throws IllegalArgumentException for strings it cannot parse, so both
        // labelColor and defaultColor must be valid colour strings such as "#RRGGBB".
        holder.label.setTextColor(Color.parseColor(skinned ? skin.labelColor : defaultColor));
        // The listener is replaced on each bind, so a recycled holder reports the item it now
        // shows rather than an earlier one.
        holder.itemView.setOnClickListener(v -> {
            if (mSeekCallback != null) {
                mSeekCallback.callback(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView label;

        ViewHolder(TextView label) {
            super(label);
            this.label = label;
        }
    }
}
