package app.main.module.collect.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import app.base.lib.ui.dialog.DialogBuilder;
import cn.lanlelin.collect.cards.model.ParticipationActivityInfoVo;

/**
 * 万能卡兑换：选择要兑换的卡片，onResult 返回卡片编号
 */
public class CollectDialog extends DialogBuilder {
    public CollectDialog(Activity activity) {
        super(activity);
        setContent("选择万能卡要兑换的卡片");
        confirmButton.setVisibility(View.GONE);
    }

    public void setActivityInfo(ParticipationActivityInfoVo activityInfo) {
        GridLayout grid = new GridLayout(getContext());
        grid.setColumnCount(3);
        for (int i = 1; i <= 9; i++) {
            final int cardNumber = i;
            Button button = new Button(getContext());
            button.setText(i + "号卡 x" + activityInfo.getCardNum(i));
            button.setOnClickListener(v -> {
                dismiss();
                listener.onResult(cardNumber);
            });
            grid.addView(button);
        }
        ((ViewGroup) contentView.getParent()).addView(grid);
    }
}
