/*
 * Produced by PublicEntityCallback. Callers check isSuccess before reading entity, which holds a
 * single EntityPublic, as CourseDirectoryFragment does.
 */
package com.talrivel.entity;

import java.io.Serializable;

/**
 * 接口通用返回: success, message, entity
 */
public class PublicEntity implements Serializable {
    private boolean success;
    private String message;
    private EntityPublic entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public EntityPublic getEntity() {
        return entity;
    }
}
