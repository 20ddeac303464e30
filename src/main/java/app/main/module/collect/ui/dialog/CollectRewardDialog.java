package app.main.module.collect.ui.dialog;

import android.app.Activity;

import app.base.lib.ui.dialog.DialogBuilder;
import cn.fzrztechnology.chouduoduo.R;

/**
 * 集卡奖励弹窗，默认图标为礼物
 */
public class CollectRewardDialog extends DialogBuilder {
    public CollectRewardDialog(Activity activity, String pageCode) {
        super(activity);
        setIcon(R.drawable.ic_reward);
    }
}
