package net.talritor.bluetticloud.widget.mention.edit.listener;

import net.talritor.bluetticloud.widget.mention.bean.FormatRange;

/**
 * Something that MentionEditText.insert puts into the text as one coloured unit.
 */
public interface InsertData {
    /**
     * @return the text shown in the editor
     */
    CharSequence charSequence();

    /**
     * @return the colour of the shown text
     */
    int color();

    /**
     * @return how the unit reads back in MentionEditText's format result
     */
    FormatRange.FormatData formatData();
}
