/*
 * Maps StudyRecordBean to the STUDY_RECORD_BEAN table: _id followed by three NOT NULL integer
 * columns, plus a unique index over RECORD_ID and USER_ID. bindValues and readEntity use the same
 * column order as Properties: id 0, recordId 1, userId 2, duration 3. After an insert, the row id
 * is written back into the entity.
 */
package com.talrivel.course.download.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.talrivel.course.download.entity.StudyRecordBean;

/** 
 * DAO for table "STUDY_RECORD_BEAN".
*/
public class StudyRecordBeanDao extends AbstractDao<StudyRecordBean, Long> {

    public static final String TABLENAME = "STUDY_RECORD_BEAN";

    /**
     * Properties of entity StudyRecordBean.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        /**
         * int.class matches the primitive fields, which are stored in NOT NULL columns.
         */
        public final static Property RecordId = new Property(1, int.class, "recordId", false, "RECORD_ID");
        public final static Property UserId = new Property(2, int.class, "userId", false, "USER_ID");
        public final static Property Duration = new Property(3, int.class, "duration", false, "DURATION");
    }


    public StudyRecordBeanDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same constraint prefix is applied to both the table and the unique index, so with
        // ifNotExists true an existing table or index is skipped.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The unique index created after the table makes SQLite reject a second row with the same
        // RECORD_ID and USER_ID pair.
        db.execSQL("CREATE TABLE " + constraint + "\"STUDY_RECORD_BEAN\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"RECORD_ID\" INTEGER NOT NULL ," + // 1: recordId
                "\"USER_ID\" INTEGER NOT NULL ," + // 2: userId
                "\"DURATION\" INTEGER NOT NULL );"); // 3: duration
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_STUDY_RECORD_BEAN_RECORD_ID_USER_ID ON \"STUDY_RECORD_BEAN\"" +
                " (\"RECORD_ID\" ASC,\"USER_ID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also drops its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STUDY_RECORD_BEAN\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, StudyRecordBean entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so AUTOINCREMENT assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The int fields are never null, so parameters 2 to 4 are always bound.
        stmt.bindLong(2, entity.getRecordId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getDuration());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, StudyRecordBean entity) {
        // Same binding for the platform SQLiteStatement. The two overloads must stay in step.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getRecordId());
        stmt.bindLong(3, entity.getUserId());
        stmt.bindLong(4, entity.getDuration());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public StudyRecordBean readEntity(Cursor cursor, int offset) {
        // Builds the entity directly from the cursor. getInt is used without a null check because
        // those columns are NOT NULL.
        StudyRecordBean entity = new StudyRecordBean( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getInt(offset + 1), // recordId
            cursor.getInt(offset + 2), // userId
            cursor.getInt(offset + 3) // duration
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, StudyRecordBean entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRecordId(cursor.getInt(offset + 1));
        entity.setUserId(cursor.getInt(offset + 2));
        entity.setDuration(cursor.getInt(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(StudyRecordBean entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes by key find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(StudyRecordBean entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(StudyRecordBean entity) {
        // A null id means the entity has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update write changed fields to an existing row.
        return true;
    }
    
}
