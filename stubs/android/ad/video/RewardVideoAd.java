// Stand-in for the rewarded-video ad service, which is not rebuilt here: it plays nothing and
// reports the video watched at once.
package ad.video;

import android.app.Activity;

public class RewardVideoAd {
    public static void show(Activity activity, Runnable onWatched) {
        onWatched.run();
    }
}
