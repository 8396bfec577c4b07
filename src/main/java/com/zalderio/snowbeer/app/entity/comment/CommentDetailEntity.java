/*
 * A comment with its details. It extends ComentAboutEntity with the sender's position, reader and
 * non-reader names, and the comment's replies as TaskCommentEntity items.
 */
package com.zalderio.snowbeer.app.entity.comment;

import com.zalderio.snowbeer.app.entity.TaskCommentEntity;

import java.util.List;

public class CommentDetailEntity extends ComentAboutEntity {

    private String from_position;
    /**
     * The names come as single strings rather than lists, and nothing here splits them.
     */
    private String read_names;
    private String no_read_names;
    private List<TaskCommentEntity> comments;

    public String getFrom_position() {
        return from_position;
    }

    public String getRead_names() {
        return read_names;
    }

    public String getNo_read_names() {
        return no_read_names;
    }

    /**
     * Returns the list field itself, which is null if the answer had no comments.
     */
    public List<TaskCommentEntity> getComments() {
        return comments;
    }
}
