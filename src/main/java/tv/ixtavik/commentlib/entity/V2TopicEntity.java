/*
 * Mutable pair of a topic string and a string id, unlike V1TopicEntity whose second value is an
 * int index; neither value is checked.
 */
package tv.ixtavik.commentlib.entity;

public class V2TopicEntity {
    private String topic;
    private String id;

    public V2TopicEntity(String topic, String id) {
        this.topic = topic;
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getTopic() {
        return topic;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
