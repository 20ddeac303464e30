package app.main.common.ui.view;

import android.widget.Toast;

import app.library.core.base.app.ContextHolder;

public class ToastUtils {
    public static void show(String msg) {
        Toast.makeText(ContextHolder.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
}
