package cn.lanlelin.collect.cards.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.fzrztechnology.chouduoduo.R;
import cn.lanlelin.collect.cards.model.ParticipationActivityInfoVo;

/**
 * 九张卡片与数量，已有的卡显示卡面，缺少的显示灰色
 */
public class Collect9CardView extends LinearLayout {
    private static final int[] CARDS = {R.drawable.card_1, R.drawable.card_2, R.drawable.card_3, R.drawable.card_4,
            R.drawable.card_5, R.drawable.card_6, R.drawable.card_7, R.drawable.card_8, R.drawable.card_9};

    private final TextView groupView;
    private final TextView[] cardViews = new TextView[9];
    private final int[] counts = new int[9];

    public Collect9CardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        groupView = new TextView(context);
        addView(groupView);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(3);
        int size = (int) (96 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < 9; i++) {
            cardViews[i] = new TextView(context);
            cardViews[i].setGravity(Gravity.CENTER);
            cardViews[i].setTextColor(0xFF333333);
            grid.addView(cardViews[i], size, size);
        }
        addView(grid);
    }

    public void setDatas(ParticipationActivityInfoVo activityInfo) {
        int groupNum = Integer.MAX_VALUE;
        for (int i = 0; i < 9; i++) {
            counts[i] = activityInfo.getCardNum(i + 1);
            groupNum = Math.min(groupNum, counts[i]);
        }
        show(groupNum);
    }

    /**
     * 增加一张 cardNumber 号卡，返回该卡的图片，编号无效时返回 null
     */
    public Integer addCard(int completeCardGroupNum, int cardNumber) {
        if (cardNumber < 1 || cardNumber > 9) {
            return null;
        }
        counts[cardNumber - 1]++;
        show(completeCardGroupNum);
        return CARDS[cardNumber - 1];
    }

    private void show(int groupNum) {
        groupView.setText("已集齐 " + groupNum + " 套");
        for (int i = 0; i < 9; i++) {
            cardViews[i].setText((i + 1) + "号卡\nx" + counts[i]);
            cardViews[i].setBackgroundResource(counts[i] > 0 ? CARDS[i] : R.drawable.card_missing);
        }
    }
}
