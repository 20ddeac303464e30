package app.main.module.collect.ui.dialog;

import android.app.Activity;
import android.view.View;

import app.base.lib.ui.dialog.DialogBuilder;
import app.base.lib.util.ImageLoader;

/**
 * 集卡失败弹窗：活动图片与提示
 */
public class CollectFailDialog extends DialogBuilder {
    private String imageUrl;

    public CollectFailDialog(Activity activity) {
        super(activity);
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * 显示活动图片
     */
    public void applyStyle() {
        iconView.setVisibility(View.VISIBLE);
        ImageLoader.load(getContext(), imageUrl, iconView);
    }
}
