/*
 * Holds emotion lists keyed by string, keeping the keys' insertion order.
 */
package com.lenovo.club.app.service.emotion;

import com.lenovo.club.emotion.Emotion;

import java.util.LinkedHashMap;
import java.util.List;

public class EmotionList {
	public LinkedHashMap<String, List<Emotion>> value;
}
