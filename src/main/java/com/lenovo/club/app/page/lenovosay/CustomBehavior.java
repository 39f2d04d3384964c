/*
 * Adjusts AppBarLayout scrolling inside a CoordinatorLayout so a fling stops once the bar sits at
 * offset 0, and a new touch halts any running scroll animation. A private scroller declared in an
 * ancestor class is reached through reflection so its animation can be aborted.
 */
package com.lenovo.club.app.page.lenovosay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

import java.lang.reflect.Field;

/**
 * 自定义 AppBarLayout.Behavior，处理惯性滑动
 */
public class CustomBehavior extends AppBarLayout.Behavior {

    public CustomBehavior() {
        super();
    }

    public CustomBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, AppBarLayout child, View target, int dx, int dy, int[] consumed, int type) {
        //惯性滑动且偏移量为0时停止嵌套滚动
        if (type == ViewCompat.TYPE_NON_TOUCH && getTopAndBottomOffset() == 0) {
            // Ends the non-touch scroll on the target before super handles this pre-scroll step.
            ViewCompat.stopNestedScroll(target, type);
        }
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
    }

    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, AppBarLayout child, MotionEvent ev) {
        //按下时停止正在进行的滚动动画
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            Object scroller = getSuperSuperField(this, "mScroller");
            if (scroller instanceof OverScroller) {
                OverScroller overScroller = (OverScroller) scroller;
                overScroller.abortAnimation();
            }
        }
        return super.onInterceptTouchEvent(parent, child, ev);
    }

    /**
     * 反射获取父类的父类中声明的变量
     */
    private Object getSuperSuperField(Object object, String fieldName) {
        Field field;
        Object obj = null;
        try {
            // Looks two levels above the runtime class; if the field is missing or unreadable, the
            // stack trace is printed and null is returned, so the caller skips the abort.
            field = object.getClass().getSuperclass().getSuperclass().getDeclaredField(fieldName);
            field.setAccessible(true);
            obj = field.get(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return obj;
    }
}
