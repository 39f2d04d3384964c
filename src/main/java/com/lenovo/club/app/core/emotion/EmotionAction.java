/*
 * Declares two ways to load emoticon data, as an EmotionList or an EmotionV20, each answering
 * through a callback with a request id and cache key.
 */
package com.lenovo.club.app.core.emotion;

import com.lenovo.club.app.core.BaseAction;
import com.lenovo.club.app.service.ActionCallbackListner;
import com.lenovo.club.app.service.emotion.EmotionList;
import com.lenovo.club.emotion.EmotionV20;

public interface EmotionAction extends BaseAction{

    void getEmotion(ActionCallbackListner<EmotionList> resultListner, int resultId, String cacheKey);

    void getEmotionV20(ActionCallbackListner<EmotionV20> resultListner, int resultId, String cacheKey);
}
