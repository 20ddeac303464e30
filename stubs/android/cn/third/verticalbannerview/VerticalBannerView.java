// Stand-in for the vertical banner library's view: start() shows the adapter's items one at a
// time, moving to the next every three seconds.
package cn.third.verticalbannerview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class VerticalBannerView extends FrameLayout {
    private BaseBannerAdapter<?> adapter;
    private int position;
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            showItem(position + 1);
            postDelayed(this, 3000);
        }
    };

    public VerticalBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(BaseBannerAdapter<?> adapter) {
        this.adapter = adapter;
    }

    /**
     * 开始滚动
     */
    public void start() {
        removeCallbacks(next);
        showItem(0);
        postDelayed(next, 3000);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void showItem(int index) {
        removeAllViews();
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        position = index % adapter.getCount();
        addView(((BaseBannerAdapter) adapter).getView(this, adapter.getItem(position)));
    }
}
