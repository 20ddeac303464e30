package cn.lanlelin.collect.cards.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.lanlelin.collect.cards.model.DebrisCollectionDto;

import java.util.List;

/**
 * 集卡活动列表，点击一行选择该活动
 */
public class SelectActivityView extends LinearLayout {
    public interface Callback {
        void onActivitySelected(DebrisCollectionDto activity);
    }

    private Callback callback;

    public SelectActivityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    public void setActivityList(List<DebrisCollectionDto> list) {
        removeAllViews();
        for (DebrisCollectionDto activity : list) {
            TextView row = new TextView(getContext());
            row.setText(activity.getName());
            row.setPadding(32, 32, 32, 32);
            row.setOnClickListener(v -> {
                if (callback != null) {
                    callback.onActivitySelected(activity);
                }
            });
            addView(row);
        }
    }
}
