/*
 * Shows a tip dialog three quarters of the screen width, with a close icon that first notifies an
 * optional OnClickListener set through setOnPositiveClickListener and then cancels the dialog.
 * Touches outside the dialog are not allowed to cancel it.
 */
package com.talrivel.course.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

import com.talrivel.base.BaseDialogFragment;
import com.talrivel.hnje.R;

public class TipsDialog extends BaseDialogFragment {

    private OnClickListener mOnPositiveClickListener;

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_dialog_tips;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // A 1080 px wide display gives an 810 px wide window, and the height wraps the
            // content.
            window.setLayout((int) (dm.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected boolean onKeyBack() {
        return false;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        ImageView closeView = view.findViewById(R.id.dialog_tips_close);
        closeView.setOnClickListener(v -> {
            if (null != mOnPositiveClickListener) {
                mOnPositiveClickListener.onPositiveClick();
            }
            // cancel() runs whether or not a listener is set, so the icon closes the dialog even
            // with no listener.
            cancel();
        });
    }

    public interface OnClickListener {
        void onPositiveClick();
    }

    public void setOnPositiveClickListener(OnClickListener onPositiveClickListener) {
        this.mOnPositiveClickListener = onPositiveClickListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared with the view, so a listener set earlier is not called after the view is rebuilt
        // unless it is set again.
        mOnPositiveClickListener = null;
    }
}
