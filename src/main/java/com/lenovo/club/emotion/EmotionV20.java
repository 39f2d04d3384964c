/*
 * Extends Emotion to hold a whole emotion package: an update time, three maps keyed by field name,
 * and the grouped emotion lists. The maps hold download URLs, names and show flags. formatEmotions
 * requires status 0, then reads res.items the same way as Emotion.format2Map into
 * insertion-ordered lists. It copies res.urls, res.names and res.shows into plain hash maps.
 * Results are exposed through public fields rather than accessors.
 */
package com.lenovo.club.emotion;

import com.lenovo.club.commons.ExcepFactor;
import com.lenovo.club.commons.MatrixException;
import com.lenovo.club.commons.MatrixExceptionHelper;
import com.lenovo.club.commons.util.JsonWrapper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.codehaus.jackson.map.JsonNode;

/**
 * 表情类
 */
public class EmotionV20 extends Emotion {

    private static final long serialVersionUID = 7762648593703891571L;
    public Long updateTime;
    /**
     * Filled from res.urls, mapping each field name to its bare text value.
     */
    public Map<String, String> zipUrpMap;
    /**
     * Filled from res.names, mapping each field name to its bare text value.
     */
    public Map<String, String> namesMap;
    /**
     * Filled from res.shows, with each value read through JsonWrapper.getBoolean.
     */
    public Map<String, Boolean> showMap;
    /**
     * Starts empty; formatEmotions never writes it.
     */
    public Map<String,String> addExtramap = new HashMap<String, String>();

    /**
     * Insertion-ordered lists from res.items; each Emotion carries only code and url.
     */
    public Map<String, List<Emotion>> emotionsMap;

    public static EmotionV20 formatEmotions(String json) throws MatrixException{
        if (json != null) {
            JsonWrapper jsonWrapper = new JsonWrapper(json);
            if (jsonWrapper.getInt("status", -1) == 0) {
                JsonNode respNode = jsonWrapper.getJsonNode("res");
                JsonWrapper respWarpper = new JsonWrapper(respNode);
                // res, urls, names, shows and items are all used without null checks, so a success
                // response must carry each of them as an object.
                JsonWrapper urlsNode = new JsonWrapper(respWarpper.getJsonNode("urls"));
                JsonWrapper namenode = new JsonWrapper(respWarpper.getJsonNode("names"));
                JsonWrapper showsNode = new JsonWrapper(respWarpper.getJsonNode("shows"));
                EmotionV20 emotionMap = new EmotionV20();
                emotionMap.updateTime = respWarpper.getLong("updateTime");
                
                JsonWrapper emotionsNode= new JsonWrapper(respWarpper.getJsonNode("items"));
                LinkedHashMap<String, List<Emotion>> map = new LinkedHashMap<String, List<Emotion>>();

                Iterator<String> iterator = emotionsNode.getRootNode().getFieldNames();
                while (iterator.hasNext()) {
                    String key = iterator.next();

                    List<Emotion> emotions = new ArrayList<Emotion>();
                    Iterator<JsonNode> it = emotionsNode.getRootNode().getFieldValue(key)
                            .getElements();
                    while (it.hasNext()) {
                        JsonNode node = it.next();
                        Emotion emotion = new Emotion();
                        // As in Emotion.format2Map, toString keeps a string value's double quotes.
                        emotion.setCode(node.getFieldValue("code").toString());
                        emotion.setUrl(node.getFieldValue("url").toString());
                        emotions.add(emotion);
                    }
                    map.put(key, emotions);
                }
                
                emotionMap.emotionsMap = map;
                
                Map<String, String> urlMap = new HashMap<String, String>();
                Iterator<String> urlIterator = urlsNode.getRootNode().getFieldNames();
                while(urlIterator.hasNext()){
                   String urlKey =  urlIterator.next();
                   // getValueAsText returns the bare text, unlike the toString used for codes and
                   // urls, so these values carry no quotes.
                   urlMap.put(urlKey, urlsNode.getRootNode().getFieldValue(urlKey).getValueAsText());
                }
                emotionMap.zipUrpMap = urlMap;
                
                Map<String, String> namesMap = new HashMap<String, String>();
                Iterator<String> namesIterator = namenode.getRootNode().getFieldNames();
                while(namesIterator.hasNext()){
                    String namaString =  namesIterator.next();
                    namesMap.put(namaString, namenode.getRootNode().getFieldValue(namaString).getValueAsText());
                 }
                emotionMap.namesMap = namesMap;
                
                Map<String, Boolean> showsMap = new HashMap<String, Boolean>();
                Iterator<String> showsIterator = showsNode.getRootNode().getFieldNames();
                while(showsIterator.hasNext()){
                    String shomNode =  showsIterator.next();
                    // How a non-boolean shows value is read is decided by JsonWrapper.getBoolean.
                    showsMap.put(shomNode, showsNode.getBoolean(shomNode));
                 }
                
                emotionMap.showMap = showsMap;
               
                
                return emotionMap;
            } else {
                throw MatrixExceptionHelper
                        .localMatrixException(ExcepFactor.getServiceExcepByJson(json));
            }
        }

        // Only a null json reaches this line; a non-zero status throws above.
        return null;
    }
    
}
