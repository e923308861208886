/*
 * Same wrapper shape as PublicEntity, except that entity is a JSON array parsed into a list of
 * EntityPublic; PublicListEntityCallback produces it.
 */
package com.talrivel.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 列表接口返回: entity 是一个列表
 */
public class PublicListEntity implements Serializable {
    private boolean success;
    private String message;
    private List<EntityPublic> entity;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<EntityPublic> getEntity() {
        return entity;
    }
}
