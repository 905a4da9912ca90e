/*
 * The fields of a push payload, with predicates for its category and type. Each predicate compares
 * against a constant first, so a null category or type gives false rather than an exception.
 * senderId defaults to 0, while moduleId and the string fields are null when absent.
 */
package com.calrizo.calrizo.network.models.chat;

/** The "payload" JSON of a push. */
public class NotificationResponse {
    private String category;
    private String type;
    private String text;
    private int senderId;
    private String senderName;
    private String groupName;
    private Integer moduleId;
    private String conversationId;

    public boolean isChatCategory() {
        return "chat".equals(category);
    }

    public boolean isTextType() {
        return "text".equals(type);
    }

    /**
     * A type matches at most one of the text, attachment and location checks. Any other type makes
     * all three false.
     */
    public boolean isAttachmentType() {
        return "attachment".equals(type);
    }

    public boolean isLocationType() {
        return "location".equals(type);
    }

    public String getText() {
        return text;
    }

    public int getSenderId() {
        return senderId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getGroupName() {
        return groupName;
    }

    public Integer getModuleId() {
        return moduleId;
    }

    public String getConversationId() {
        return conversationId;
    }

    @Override
    public String toString() {
        // Prints only category, type and conversationId, and leaves out the text and sender
        // fields.
        return "NotificationResponse{category=" + category + ", type=" + type + ", conversationId=" + conversationId + "}";
    }
}
