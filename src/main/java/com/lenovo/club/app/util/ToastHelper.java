/*
 * Builds short messages in one of three forms and returns them wrapped in a ToastHelper whose show
 * and cancel act on whichever form it holds. The Context variants check notification permission:
 * with it they use a system Toast, without it an XToast bound to an Activity. The View variants
 * build a restyled Snackbar instead, and all of them share one static timestamp that rejects a new
 * message within a second of the last successful one. Callers must handle both a null result
 * (debounced or failed Snackbar) and an empty helper (unusable context), whose show and cancel do
 * nothing.
 */
package com.lenovo.club.app.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.NotificationManagerCompat;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.lenovo.club.app.AppContext;
import com.lenovo.club.app.R;
import com.lenovo.club.app.widget.XToast;

public class ToastHelper {
    ///////////////////////////////	以下对Toasts的封装 //////////////////////////////////////////////////////////

    public ToastHelper() {
    }

    /**
     * Each constructor fills exactly one of the three fields, so a helper holds at most one
     * message view.
     */
    public ToastHelper(Toast toast) {
        this.mToast = toast;
    }

    public ToastHelper(XToast xToast) {
        this.mXToast = xToast;
    }

    public ToastHelper(Snackbar snackbar) {
        this.mSnackbar = snackbar;
    }

    /**
     * At most one of these three is non-null per instance; show and cancel check each for null in
     * turn.
     */
    private Toast mToast;
    private XToast mXToast;
    private Snackbar mSnackbar;

    @Deprecated
	public static ToastHelper getMessageToast(Context context, int msgResId) {
		// Resolves the resource string first and then follows the notification-permission path
		// with short duration and bottom-centre gravity.
		final String msg = context.getResources().getString(msgResId);
		return getMessageToast(context, msg, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}

    public static ToastHelper getMessageToast(View view, int msgResId) {
        final String msg = view.getContext().getResources().getString(msgResId);
        // Same defaults as the Context variant, but goes through the debounced Snackbar path.
        return getMessageToast(view, msg, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

	@Deprecated
	public static ToastHelper getMessageToast(Context context, String message) {
		return getMessageToast(context, message, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
	}
    public static ToastHelper getMessageToast(View view, String message) {
        return getMessageToast(view, message, Toast.LENGTH_SHORT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
    }

	@Deprecated
	public static ToastHelper getMessageToast(Context context, String message, int duration, int position) {
		// Passes 0 for both animationStyle and topMargin.
		return getMessageToast(context, message, duration, 0, 0, position);
	}

    public static ToastHelper getMessageToast(View view, String message, int duration, int position) {
        // Passes 0 as animationStyle and keeps the caller's duration and gravity.
        return getMessageToast(view, message, duration, 0, position);
    }

    /**
     * 处理 通知栏权限的消息
     */
	@Deprecated
	public static ToastHelper getMessageToast(Context context, String message, int duration, int animationStyle, int topMargin, int position) {
        // A null context or a finishing Activity yields an empty helper rather than null, so
        // callers can still call show safely.
        if (context == null || (context instanceof Activity && ((Activity) context).isFinishing())) {
            return new ToastHelper();
        }

        // With notifications off, an XToast is built on the given context when it is an Activity;
        // any other context gets an empty helper.
        boolean handleByDirectShow = NotificationManagerCompat.from(context).areNotificationsEnabled();
        if (handleByDirectShow) {
            // 开启了通知权限
            Toast toast = getSystemToast(AppContext.getInstance(), message, duration, topMargin, position);
            return new ToastHelper(toast);
        } else {
            if (!(context instanceof Activity)) {
                return new ToastHelper();
            }
            XToast xToast = getXToast(context, message, duration, animationStyle, position);
            return new ToastHelper(xToast);
        }
    }

    /**
     * Shared by every View-based call in the process, whichever view it came from.
     */
    private static long sLastShowTime = 0;

    // 防抖延迟时间，单位为毫秒
    private static final long DEBOUNCE_DELAY = 1000;

    public static ToastHelper getMessageToast(View view, String message, int duration, int animationStyle, int position) {
        long now = System.currentTimeMillis();
        // Example: a Snackbar built at t=5000 ms makes a call at 5600 return null (600 < 1000),
        // while a call at 6000 goes ahead.
        if (now - sLastShowTime < DEBOUNCE_DELAY) {
            // 如果距离上次调用的时间小于防抖延迟时间，则忽略
            return null;
        }

        // Toast 时长转换为 Snackbar 时长，其他值原样使用
        int snackBarTime = duration;
        // Toast.LENGTH_SHORT (0) becomes Snackbar.LENGTH_SHORT (-1) and Toast.LENGTH_LONG (1)
        // becomes Snackbar.LENGTH_LONG (0); a value such as 3000 passes through and Snackbar reads
        // it as milliseconds.
        if (duration == Toast.LENGTH_SHORT) {
            snackBarTime = Snackbar.LENGTH_SHORT;
        } else if (duration == Toast.LENGTH_LONG) {
            snackBarTime = Snackbar.LENGTH_LONG;
        }

        // Snackbar.make throws IllegalArgumentException when it finds no suitable parent above the
        // view; that case and any cast failure below are caught and end in null.
        try {
            // 1. 创建 Snackbar
            Snackbar snackbar = Snackbar.make(view, message, snackBarTime);
            // The cast relies on the Snackbar root view being a FrameLayout.
            FrameLayout snackbarLayout = (FrameLayout) snackbar.getView();

            // 2. 设置位置
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT);

            // The caller's position flags become the layout gravity of the whole Snackbar inside
            // its parent.
            params.gravity = position;
            snackbarLayout.setLayoutParams(params);
            // The outer layout is made transparent so only the rounded background of the content
            // layout is visible.
            snackbarLayout.setBackgroundResource(R.color.transparent);

            // 3. 设置内容布局
            SnackbarContentLayout contentLayout = (SnackbarContentLayout) snackbarLayout.getChildAt(0);
            FrameLayout.LayoutParams contentParams = (FrameLayout.LayoutParams) contentLayout.getLayoutParams();
            if (contentParams == null) {
                contentParams = new FrameLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                );
            }
            // 设置上下边距 (单位像素)
            contentParams.topMargin = 40;
            contentParams.bottomMargin = 80;
            contentLayout.setLayoutParams(contentParams);
            contentLayout.setBackgroundResource(R.drawable.bg_22_corners_black80_color);
            TextView textView = contentLayout.findViewById(R.id.snackbar_text);
            textView.setTextAlignment(View.TEXT_ALIGNMENT_GRAVITY); // 1. 文本对齐跟随 gravity
            textView.setGravity(Gravity.CENTER);                  // 2. 设置文本居中
            textView.setMaxLines(2);
            // Text width is capped at the screen width minus the space_40 dimension, e.g. 1080 px
            // minus 120 px gives 960 px.
            textView.setMaxWidth((int) TDevice.getScreenWidth(snackbarLayout.getContext())-snackbarLayout.getContext().getResources().getDimensionPixelOffset(R.dimen.space_40));

            // 更新最后调用时间
            sLastShowTime = now;
            return new ToastHelper(snackbar);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (Exception e) {
            // 捕获其他所有异常（如空指针）
            e.printStackTrace();
        }
        return null;
    }
    // 用于向上查找合适的父容器
    private static ViewGroup findSuitableParent(View view) {
        ViewGroup fallback = null;
        do {
            if (view instanceof CoordinatorLayout) {
                // 最佳选择，是Snackbar的标准父容器
                return (ViewGroup) view;
            }

            if (view instanceof FrameLayout) {
                if (view.getId() == android.R.id.content) {
                    // 另一种很好的选择
                    return (ViewGroup) view;
                } else {
                    // 作为备用方案
                    fallback = (ViewGroup) view;
                }
            }

            if (view != null) {
                // 向上查找父容器
                final ViewParent parent = view.getParent();
                view = parent instanceof View ? (View) parent : null;
            }
        } while (view != null);

        // 如果没有找到理想的父容器，则使用备用方案
        return fallback;
    }

    /**
     * On an empty helper all three checks fail and nothing is shown.
     */
    public void show() {
        if (this.mToast != null) {
            mToast.show();
        }
        if (mXToast != null) {
            mXToast.show();
        }
        if (mSnackbar != null) {
            mSnackbar.show();
        }
    }

    /**
     * Snackbar uses dismiss, while both toast types use cancel.
     */
    public void cancel() {
        if (mToast != null) {
            mToast.cancel();
        }
        if (mXToast != null) {
            mXToast.cancel();
        }
        if (mSnackbar != null) {
            mSnackbar.dismiss();
        }
    }


    /**
     * Only the gravity is applied, with zero x and y offsets.
     */
    private static Toast getSystemToast(Context context, String message, int duration, int animationStyle, int position) {
        Toast toast = Toast.makeText(context, message, duration);
        toast.setGravity(position, 0, 0);
        return toast;
    }

    private static XToast getXToast(Context context, String message, int duration, int animationStyle, int position) {
        // Callers check for an Activity first, so this throw is reached only by a direct call with
        // another context.
        if (!(context instanceof Activity)) {
            throw new IllegalArgumentException("The context must is Activity");
        }

        // The disappear listener is an empty placeholder that does nothing.
        return XToast.create(context)
                .setText(message)
                .setAnimation(animationStyle)
                .setDuration(duration)
                .setGravity(position)
                .setOnDisappearListener(new XToast.OnDisappearListener() {
                    @Override
                    public void onDisappear(XToast xToast) {
                    }
                });
    }

    private static XToast getXToast(View view, Context context, String message, int duration, int position) {
        // The view becomes the XToast root, so it must be a ViewGroup; the animation is fixed at
        // 0.
        if (!(view instanceof ViewGroup)) {
            throw new IllegalArgumentException("The view must is viewGroup");
        }

        ViewGroup viewGroup = (ViewGroup) view;
        return XToast.create(context)
                .setText(message)
                .setAnimation(0)
                .setDuration(duration)
                .setGravity(position)
                .setViewRoot(viewGroup)
                .setOnDisappearListener(new XToast.OnDisappearListener() {
                    @Override
                    public void onDisappear(XToast xToast) {
                    }
                });
    }

}
