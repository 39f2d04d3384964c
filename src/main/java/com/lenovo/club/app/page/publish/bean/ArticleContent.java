package com.lenovo.club.app.page.publish.bean;

/**
 * One block of a post's content as sent to the server: type 0 is a line of text (line holds the
 * text), type 2 an uploaded picture (line holds its id).
 */
public class ArticleContent {

    private int type;
    private String line;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getLine() {
        return line;
    }

    public void setLine(String line) {
        this.line = line;
    }
}
