package app.base.lib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.ImageView;

import app.library.core.utils.tools.LogUtils;

import java.io.InputStream;
import java.net.URL;

/**
 * 在后台线程下载图片，主线程显示
 */
public class ImageLoader {
    public static void load(Context context, String url, ImageView view) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                byte[] bytes = in.readAllBytes();
                Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                LogUtils.debug("load " + url + " failed: " + e);
            }
        }, "image " + url).start();
    }
}
