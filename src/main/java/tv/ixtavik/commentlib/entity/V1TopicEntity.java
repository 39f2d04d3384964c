/*
 * Mutable pair of a topic string and an int index. The constructor sets both, setters can change
 * them later, and neither value is checked.
 */
package tv.ixtavik.commentlib.entity;

public class V1TopicEntity {

    private String topic;
    private int index;

    public V1TopicEntity(String topic, int index) {
        this.topic = topic;
        this.index = index;
    }


    public int getIndex() {
        return index;
    }

    public String getTopic() {
        return topic;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }
}
