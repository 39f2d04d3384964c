/*
 * Keeps one Broccoli per key view, so repeated show calls for the same screen area reuse the
 * placeholders built the first time. show builds a Broccoli through BroccoliFactory only when the
 * key view has no entry yet, then shows it. removePlaceHolder empties a cached set but keeps its
 * entry. clear empties every set and forgets them all.
 */
package com.lenovo.club.app.placeholder;

import android.view.View;

import java.util.HashMap;
import java.util.Map;

import me.samlss.broccoli.Broccoli;

public class BroccoliPlaceHolderManager {
    /**
     * The key view is separate from the views that get placeholders, and keys are compared by View
     * identity because View does not override equals.
     */
    private Map<View,Broccoli> mViewPlaceholderManager;

    public BroccoliPlaceHolderManager(){
        mViewPlaceholderManager = new HashMap<>();
    }

    public  <T extends AbsBroccoliParameter> void show(View view,int type, T absParamter , View... views){
            // On a cache hit, type, absParamter and views are all ignored. A second call with a
            // new style for the same key keeps showing the first set.
            Broccoli broccoli = mViewPlaceholderManager.get(view);
            BroccoliFactory factory = BroccoliFactory.getInstance();
            if(broccoli == null){
                switch (type){
                    case BroccoliStrategy.STYLE_DEFAULT:
                        broccoli = factory.createDefaultBrocco(views);
                        break;
                    case BroccoliStrategy.STYLE_LINEAR_GRADIENT:
                        broccoli = factory.createLinearBroccoli(views); 
                        break;
                    // Only this branch reads absParamter, which is why showLinear and showDefault
                    // can pass null.
                    case BroccoliStrategy.STYLE_CUSTOM:
                        broccoli = factory.createCustomBroccoli(absParamter,views);
                        break;
                    default:
                        broccoli = factory.createDefaultBrocco(views);
                        break;
                }
                mViewPlaceholderManager.put(view,broccoli);
            }
          broccoli.show();

    }


    public void showLinear(View view,View... views ){
        show(view,BroccoliStrategy.STYLE_LINEAR_GRADIENT,null,views);
    }

    public void showDefault(View view,View... views){
        show(view,BroccoliStrategy.STYLE_DEFAULT,null,views);
    }

    public void removePlaceHolder(View view){
        Broccoli broccoli = mViewPlaceholderManager.get(view);
        if(broccoli != null){
            // The entry stays in the map, so a later show with the same key reuses this Broccoli
            // rather than building a new one.
            broccoli.removeAllPlaceholders();
        }
    }

    public void clear(){
        for (Broccoli broccoli : mViewPlaceholderManager.values()) {
            broccoli.removeAllPlaceholders();
        }
        mViewPlaceholderManager.clear();
    }

}
