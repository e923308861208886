/*
 * Looks up the list view and the empty-state layout by id in the given root view and stores them
 * in the fragment's fields. Each lookup fails if the view is missing or has another type. unbind
 * nulls those fields and can run only once per binding.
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

public class DownloadedFragment_ViewBinding implements Unbinder {
    private DownloadedFragment target;

    @UiThread
    public DownloadedFragment_ViewBinding(DownloadedFragment target, View source) {
        this.target = target;

        // The quoted field name only labels the error thrown when the id is absent or the view is
        // not a ListView.
        target.downloadedListView = Utils.findRequiredViewAsType(source, R.id.downloaded_list_view, "field 'downloadedListView'", ListView.class);
        target.nullLayout = Utils.findRequiredViewAsType(source, R.id.null_layout, "field 'nullLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DownloadedFragment target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.downloadedListView = null;
        target.nullLayout = null;
    }
}
