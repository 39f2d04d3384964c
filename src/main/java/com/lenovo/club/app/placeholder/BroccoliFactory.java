/*
 * Builds Broccoli placeholder sets for a group of views in three styles: handing views over
 * without a parameter, a linear gradient shared by every view, or a parameter made per view by a
 * caller-supplied AbsBroccoliParameter. One shared factory comes from getInstance.
 * BroccoliPlaceHolderManager picks which builder to call. Each builder returns a new Broccoli that
 * holds only the views passed in.
 */
package com.lenovo.club.app.placeholder;

import android.view.View;
import android.view.animation.LinearInterpolator;

import com.lenovo.club.app.R;
import com.lenovo.club.app.util.DrawableUtils;

import me.samlss.broccoli.Broccoli;
import me.samlss.broccoli.BroccoliGradientDrawable;
import me.samlss.broccoli.PlaceholderParameter;

public class BroccoliFactory {

    private BroccoliFactory(){};

    /**
     * The holder class is loaded only on the first getInstance call, so the single factory is
     * created lazily without locking.
     */
    private static class Holder{
        public static BroccoliFactory instance = new BroccoliFactory();

    }

    public static BroccoliFactory getInstance(){
        return Holder.instance;
    }

    /**
     * 创建线性Broccoli多个View
     * @param views
     * @return
     */
    public Broccoli createLinearBroccoli(View... views){
        // Builds one gradient parameter per view, so each view gets its own drawable, with both
        // colours read through that view.
        Broccoli broccoli = new Broccoli();
        for (int i = 0; i < views.length; i++) {
            broccoli.addPlaceholder(getDefaultLinearParameter(views[i]));
        }
        return broccoli;
    }

    public Broccoli createDefaultBrocco(View... views){
        Broccoli broccoli = new Broccoli();
        for(int i =0;i<views.length ;i++){
            // Hands the views to Broccoli as plain views, with no PlaceholderParameter.
            broccoli.addPlaceholders(views);
        }
        return broccoli;
    }



    /**
     * 自定义
     * @param mParameter
     * @param views
     * @return
     * @param <T>
     */
    public <T extends AbsBroccoliParameter> Broccoli createCustomBroccoli (T mParameter,View... views){
        Broccoli broccoli = new Broccoli();
        for (int i = 0; i < views.length; i++) {
            // The caller's getParameter is called once per view, so mParameter must not be null
            // whenever views is non-empty.
            broccoli.addPlaceholders(mParameter.getParameter(views[i]));
        }
        return broccoli;
    }


    /**
     * 默认线性渐变占位图参数构造
     * @param view
     * @return
     */
    public PlaceholderParameter getDefaultLinearParameter(View view){
        // Both colours come from resources through DrawableUtils, looked up via the view passed
        // in.
        int startColor = DrawableUtils.getColor(view, R.color.placeholder_gradient_start_color);
        int endColor = DrawableUtils.getColor(view,R.color.placeholder_gradient_end_color);
        return new PlaceholderParameter.Builder()
                .setView(view)
                .setDrawable(new BroccoliGradientDrawable(startColor, endColor,0F,1000,new LinearInterpolator()))
                .build();
    }

    /**
     * Builds an oval placeholder filled with the gradient start colour; none of the builders in
     * this class use it.
     */
    public PlaceholderParameter getOvalParameter(View view){
       return  new PlaceholderParameter
                .Builder()
                .setView(view)
                .setDrawable(DrawableUtils.createOvalDrawable(DrawableUtils.getColor(view, R.color.placeholder_gradient_start_color)))
                .build();

    }


}
