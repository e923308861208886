/*
 * Reuses the department list adapter unchanged, except that each row shows the entity's role name
 * instead of its group name.
 */
package com.talrivel.adapter;

import android.content.Context;

import com.talrivel.entity.EntityPublic;

/**
 * 完善资料：职务列表
 */
public class PerfectPostAdapter extends PerfectDepartmentAdapter {

    public PerfectPostAdapter(Context context) {
        super(context);
    }

    @Override
    protected String getText(EntityPublic entity) {
        return entity.getRoleName();
    }
}
