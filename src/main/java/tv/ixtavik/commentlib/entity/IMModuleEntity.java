/*
 * Converts a JSON array of IM module descriptions into a map from module name to an entity holding
 * its id, name and subscription topics.
 */
package tv.ixtavik.commentlib.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class IMModuleEntity {

    /**
     * 模块id
     */
    private String id;
    /**
     * 模块名称，作为映射表的键
     */
    private String name;
    /**
     * im消息订阅的主题
     */
    private ArrayList<String> topics;

    /**
     * Expects a non-null array whose elements are objects each carrying a "topics" array, since
     * none of these is checked before use. Entries are keyed by "name", so a later module with the
     * same name replaces an earlier one, and an empty array gives an empty map.
     */
    public static Map<String, IMModuleEntity> jsonToModuleMap(JSONArray imModuleArray) {
        Map<String, IMModuleEntity> imModuleEntityList = new HashMap<>();
        for (int i = 0; i < imModuleArray.length(); i++) {
            JSONObject imModuleJson = imModuleArray.optJSONObject(i);
            String id = imModuleJson.optString("id");
            String name = imModuleJson.optString("name");
            JSONArray topicsJson = imModuleJson.optJSONArray("topics");
            ArrayList<String> topics = new ArrayList<>();
            for (int j = 0; j < topicsJson.length(); j++) {
                // Topics keep their order from the JSON array.
                topics.add(topicsJson.optString(j));
            }

            IMModuleEntity imModuleEntity = new IMModuleEntity();
            imModuleEntity.setId(id);
            imModuleEntity.setName(name);
            imModuleEntity.setTopics(topics);

            imModuleEntityList.put(name, imModuleEntity);
        }
        return imModuleEntityList;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ArrayList<String> getTopics() {
        return topics;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setTopics(ArrayList<String> topics) {
        this.topics = topics;
    }
}
