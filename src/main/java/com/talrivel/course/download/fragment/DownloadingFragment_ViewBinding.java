/*
 * Looks up the downloading list and the empty-state layout by id and stores them in the fragment's
 * fields. Each lookup throws if the view is absent or has the wrong type. unbind clears those
 * fields and the stored target, and a repeated call fails.
 */
package com.talrivel.course.download.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrivel.hnje.R;

public class DownloadingFragment_ViewBinding implements Unbinder {
    private DownloadingFragment target;

    @UiThread
    public DownloadingFragment_ViewBinding(DownloadingFragment target, View source) {
        this.target = target;

        // The quoted field name only appears in the error raised when the lookup fails.
        target.downloadingListView = Utils.findRequiredViewAsType(source, R.id.downloading_list_view, "field 'downloadingListView'", ListView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadingFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind throw at the null check.
        this.target = null;

        target.downloadingListView = null;
        target.nullLayout = null;
    }
}
