package net.talritor.bluetticloud.widget.mention.bean;

/**
 * One inserted unit read back from the editor: its id (a link's url), its name and where its
 * text starts.
 */
public class FormatItemResult {
    private String id;
    private String name;
    private int fromIndex;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getFromIndex() {
        return fromIndex;
    }

    public void setFromIndex(int fromIndex) {
        this.fromIndex = fromIndex;
    }
}
