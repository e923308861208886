/*
 * Maps OwnDownloadInfo to the OWN_DOWNLOAD_INFO table. It provides the create and drop SQL, binds
 * entity fields to statement parameters for insert and update, reads cursor rows back into
 * entities, and writes the row id back after an insert. Column 0 is _id and columns 1 to 5 are the
 * five text fields; Properties, bindValues and readEntity all depend on that order.
 */
package com.talrivel.course.download.greendao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import com.talrivel.course.download.entity.OwnDownloadInfo;

/** 
 * DAO for table "OWN_DOWNLOAD_INFO".
*/
public class OwnDownloadInfoDao extends AbstractDao<OwnDownloadInfo, Long> {

    public static final String TABLENAME = "OWN_DOWNLOAD_INFO";

    /**
     * Properties of entity OwnDownloadInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each ordinal equals the cursor offset used in readEntity. These properties are also used
         * in queries, such as DownloadId.eq in DownloadCourseActivity.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property DownloadId = new Property(1, String.class, "downloadId", false, "DOWNLOAD_ID");
        public final static Property Type = new Property(2, String.class, "type", false, "TYPE");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Name = new Property(4, String.class, "name", false, "NAME");
        public final static Property ImageUrl = new Property(5, String.class, "imageUrl", false, "IMAGE_URL");
    }


    public OwnDownloadInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists false the constraint is empty, so CREATE TABLE fails if the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"OWN_DOWNLOAD_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"DOWNLOAD_ID\" TEXT," + // 1: downloadId
                "\"TYPE\" TEXT," + // 2: type
                "\"URL\" TEXT," + // 3: url
                "\"NAME\" TEXT," + // 4: name
                "\"IMAGE_URL\" TEXT);"); // 5: imageUrl
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OWN_DOWNLOAD_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OwnDownloadInfo entity) {
        // Clearing first leaves any null field unbound, and SQLite stores an unbound parameter as
        // NULL. A value from the statement's previous use therefore cannot carry over.
        stmt.clearBindings();
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so AUTOINCREMENT assigns the key.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // The array order sets the parameter indexes: downloadId 2, type 3, url 4, name 5,
        // imageUrl 6.
        String[] values = {entity.getDownloadId(), entity.getType(), entity.getUrl(), entity.getName(), entity.getImageUrl()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                // Parameters are 1-based and index 1 is the id, hence i + 2. For example, i = 0
                // binds downloadId at 2.
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OwnDownloadInfo entity) {
        // Same binding for the platform SQLiteStatement. The two overloads must stay in step.
        stmt.clearBindings();
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String[] values = {entity.getDownloadId(), entity.getType(), entity.getUrl(), entity.getName(), entity.getImageUrl()};
        for (int i = 0; i < values.length; i++) {
            if (values[i] != null) {
                stmt.bindString(i + 2, values[i]);
            }
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Offset 0 relative to the entity's first column is _id.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public OwnDownloadInfo readEntity(Cursor cursor, int offset) {
        // An all-null placeholder entity that the overload below fills from the cursor.
        OwnDownloadInfo entity = new OwnDownloadInfo(null, null, null, null, null, null);
        readEntity(cursor, entity, offset);
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, OwnDownloadInfo entity, int offset) {
        // A NULL column becomes a null field. Each offset matches the Properties ordinal.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setDownloadId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImageUrl(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(OwnDownloadInfo entity, long rowId) {
        // Copies the SQLite row id into the entity so later updates and deletes by key find the
        // row.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(OwnDownloadInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(OwnDownloadInfo entity) {
        // A null id means the entity has not been inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update write changed fields to an existing row.
        return true;
    }
    
}
