package net.talritor.bluetticloud.widget.mention.bean;

import net.talritor.bluetticloud.widget.mention.edit.listener.InsertData;

/**
 * Marks the stretch of editor text that one inserted unit covers; the editor keeps it as a span,
 * so it moves with the text around it.
 */
public class FormatRange {
    private final InsertData insertData;

    public FormatRange(InsertData insertData) {
        this.insertData = insertData;
    }

    public InsertData getInsertData() {
        return insertData;
    }

    /**
     * Turns an inserted unit back into the data it stands for.
     */
    public interface FormatData {
        FormatItemResult formatResult();
    }
}
