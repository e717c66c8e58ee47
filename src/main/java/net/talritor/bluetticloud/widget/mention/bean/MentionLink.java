/*
 * Value object for a link inserted into mention-aware text, holding the stored URL and the
 * displayed name. It renders as "&" plus the name and a space in a fixed color, and converts to a
 * FormatItemResult whose id is the URL and whose name is the display name. equals and hashCode use
 * both fields, so links with the same URL and name are interchangeable in sets and maps.
 */
package net.talritor.bluetticloud.widget.mention.bean;

import java.io.Serializable;
import java.util.Objects;

import net.talritor.bluetticloud.widget.mention.edit.listener.InsertData;

public class MentionLink implements Serializable, InsertData {
    private final CharSequence linkUrl;
    private final CharSequence linkName;

    public MentionLink(CharSequence linkUrl, CharSequence linkName) {
        this.linkUrl = linkUrl;
        this.linkName = linkName;
    }

    /**
     * 链接的实际保存数据
     *
     * @return 数据内容
     */
    public CharSequence getLinkUrl() {
        return linkUrl;
    }

    /**
     * 链接显示的内容
     *
     * @return 数据内容
     */
    public CharSequence getLinkName() {
        return linkName;
    }


    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        MentionLink links = (MentionLink) obj;
        // Objects.equals lets two null fields compare equal.
        return Objects.equals(linkUrl, links.linkUrl) && Objects.equals(linkName, links.linkName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(linkUrl, linkName);
    }

    @Override
    public CharSequence charSequence() {
        // The trailing space separates the link from following text; a null name renders as "&null
        // ".
        return "&" + linkName + " ";
    }

    @Override
    public int color() {
        return 0xFF1977FD;
    }

    @Override
    public FormatRange.FormatData formatData() {
        // Each call builds a new converter around this link.
        return new UserConvert(this);
    }

    private class UserConvert implements FormatRange.FormatData {
        private final MentionLink link;

        public UserConvert(MentionLink link) {
            this.link = link;
        }

        @Override
        public FormatItemResult formatResult() {
            FormatItemResult result = new FormatItemResult();
            // Throws NullPointerException if the URL or name is null.
            result.setId(link.getLinkUrl().toString());
            result.setName(link.getLinkName().toString());
            return result;
        }
    }
}
