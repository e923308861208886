/*
 * Shows a verification prompt in which the user types the characters displayed by a VerifyCode
 * view, and only a non-empty, matching entry fires the caller's OnCheckClickListener and closes
 * the dialog. The caller registers the listener through setOnCheckClickListener, and initComponent
 * wires the save button. onStart sizes the window and consumes the back key, and touches outside
 * are not allowed to cancel it.
 */
package com.talrivel.course.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.talrivel.base.BaseDialogFragment;
import com.talrivel.hnje.R;
import com.talrivel.widget.VerifyCode;

public class CodeDialog extends BaseDialogFragment {

    /**
     * Held only until onDestroyView. While it is null the save button does nothing at all, not
     * even the empty-input toast.
     */
    private OnCheckClickListener mOnCheckClickListener;

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.mOnCheckClickListener = onCheckClickListener;
    }

    @Override
    protected int setStyle() {
        return 0;
    }

    @Override
    protected int setContentView() {
        return R.layout.layout_dialog_code;
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            Window window = dialog.getWindow();
            // Width is 80% of the display width, so a 1080 px wide display gives 864 px, and the
            // height follows the content.
            window.setLayout((int) (dm.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
            // Swallow the back key so the dialog cannot be dismissed without verification
            dialog.setOnKeyListener((dialog1, keyCode, event) -> keyCode == KeyEvent.KEYCODE_BACK);
        }
    }

    @Override
    protected boolean setCanceledOnTouchOutside() {
        return false;
    }

    @Override
    protected void initComponent(View view, Bundle savedInstanceState) {
        VerifyCode verifyCode = view.findViewById(R.id.verify_code);
        EditText editText = view.findViewById(R.id.dialog_code_edit);
        TextView saveText = view.findViewById(R.id.dialog_code_save);
        saveText.setOnClickListener(v -> {
            if (null != mOnCheckClickListener) {
                // Surrounding spaces are trimmed, so input made only of spaces counts as empty and
                // never reaches the code check.
                String code = editText.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    Toast.makeText(requireActivity(), "请输入验证码", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (!verifyCode.isEqualsIgnoreCase(code)) {
                    Toast.makeText(requireActivity(), "验证码错误", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The listener is called before cancel(), so it runs while the dialog has not yet
                // been cancelled.
                mOnCheckClickListener.onPassed();
                cancel();
            }
        });
    }

    public interface OnCheckClickListener {
        void onPassed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the reference here means a rebuilt view needs setOnCheckClickListener called
        // again before a correct code can pass.
        mOnCheckClickListener = null;
    }
}
