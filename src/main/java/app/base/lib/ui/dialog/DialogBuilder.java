package app.base.lib.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.fzrztechnology.chouduoduo.R;

/**
 * 通用弹窗：图标、内容、按钮与关闭按钮
 */
public class DialogBuilder extends Dialog {
    /**
     * 弹窗结果，默认不做任何事
     */
    public static class Listener {
        public void onResult(Object... args) {
        }

        public void onCancel() {
        }

        public void onClose(Object... args) {
        }

        public void onConfirm() {
        }
    }

    protected Listener listener = new Listener();
    protected final ImageView iconView;
    protected final TextView contentView;
    protected final Button confirmButton;

    public DialogBuilder(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_builder);
        iconView = findViewById(R.id.iv_icon);
        contentView = findViewById(R.id.tv_content);
        confirmButton = findViewById(R.id.btn_confirm);
        findViewById(R.id.iv_close).setOnClickListener(v -> {
            dismiss();
            listener.onClose();
        });
        confirmButton.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm();
        });
        setOnCancelListener(dialog -> listener.onCancel());
    }

    public void setListener(Listener listener) {
        this.listener = listener != null ? listener : new Listener();
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public void setButtonText(String text) {
        confirmButton.setText(text);
    }

    public void setIcon(int resId) {
        iconView.setImageResource(resId);
        iconView.setVisibility(View.VISIBLE);
    }
}
