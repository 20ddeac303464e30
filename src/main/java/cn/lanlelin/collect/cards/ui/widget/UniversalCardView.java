package cn.lanlelin.collect.cards.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 万能卡：进度、兑换按钮（状态 0 未集满，1 兑换，2 已兑换）与详情
 */
public class UniversalCardView extends LinearLayout {
    public interface Callback {
        void onExchange();

        void onOpenDetail();
    }

    private final TextView rateView;
    private final Button exchangeButton;
    private Callback callback;

    public UniversalCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rateView = new TextView(context);
        addView(rateView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        exchangeButton = new Button(context);
        addView(exchangeButton);
        TextView detailView = new TextView(context);
        detailView.setText("详情");
        detailView.setPadding(24, 0, 0, 0);
        addView(detailView);
        exchangeButton.setOnClickListener(v -> {
            if (callback != null) {
                callback.onExchange();
            }
        });
        detailView.setOnClickListener(v -> {
            if (callback != null) {
                callback.onOpenDetail();
            }
        });
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setCardState(int rate, int status) {
        rateView.setText("万能卡进度 " + rate + "%");
        exchangeButton.setText(status == 0 ? "未集满" : status == 1 ? "兑换" : "已兑换");
        exchangeButton.setEnabled(status == 1);
    }
}
