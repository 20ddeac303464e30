package cn.lanlelin.collect.cards.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 集卡任务：标题、说明与按钮。状态 0 去完成，1 领取，2 已领取
 */
public class CollectTaskItemView extends LinearLayout {
    public interface TaskOperationCallback {
        void onStartTask();

        void onReceiveReward();
    }

    private final TextView titleView;
    private final TextView textView;
    private final Button button;
    private TaskOperationCallback callback;
    private int status;

    public CollectTaskItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        titleView = new TextView(context);
        textView = new TextView(context);
        texts.addView(titleView);
        texts.addView(textView);
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        button = new Button(context);
        addView(button);
        button.setOnClickListener(v -> {
            if (callback == null) {
                return;
            }
            if (status == 0) {
                callback.onStartTask();
            } else if (status == 1) {
                callback.onReceiveReward();
            }
        });
    }

    public void setTaskOperationCallback(TaskOperationCallback callback) {
        this.callback = callback;
    }

    public void setTaskInfo(String title, String text, int status) {
        this.status = status;
        titleView.setText(title);
        textView.setText(text);
        button.setText(status == 0 ? "去完成" : status == 1 ? "领取" : "已领取");
        button.setEnabled(status != 2);
    }
}
