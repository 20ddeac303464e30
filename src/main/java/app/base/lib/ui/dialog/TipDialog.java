package app.base.lib.ui.dialog;

import android.app.Activity;

/**
 * 文字提示弹窗
 */
public class TipDialog extends DialogBuilder {
    public TipDialog(Activity activity, String pageCode) {
        super(activity);
    }
}
