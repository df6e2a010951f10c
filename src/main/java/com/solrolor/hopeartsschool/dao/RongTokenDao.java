/*
 * Maps RongToken entities to the two-column rong_token table for greenDAO. createTable and
 * dropTable manage the schema, bindValues writes the fields into statement parameters 1 and 2, and
 * readEntity reads them back from a cursor starting at a given column offset. The table has no
 * primary key, so the key type is Void and every key method reports that there is no key.
 */
package com.solrolor.hopeartsschool.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "rong_token".
*/
public class RongTokenDao extends AbstractDao<RongToken, Void> {

    public static final String TABLENAME = "rong_token";

    /**
     * Properties of entity RongToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal of each property matches its column position in the table; bind indexes are
         * one higher because statement parameters start at 1.
         */
        public final static Property RongToken = new Property(0, String.class, "rongToken", false, "RONG_TOKEN");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
    }


    public RongTokenDao(DaoConfig config) {
        super(config);
    }
    
    public RongTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, a second call finds the table already there and does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"rong_token\" (" + //
                "\"RONG_TOKEN\" TEXT," + // 0: rongToken
                "\"USER_ID\" TEXT);"); // 1: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rong_token\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, RongToken entity) {
        // Clearing first matters because statements are reused: a null field is left unbound and
        // so becomes NULL, instead of keeping the value bound for the previous entity.
        stmt.clearBindings();
 
        String rongToken = entity.getRongToken();
        if (rongToken != null) {
            stmt.bindString(1, rongToken);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RongToken entity) {
        // Overload for Android's own SQLiteStatement, with the same bind order; both overloads
        // must change together whenever a column is added.
        stmt.clearBindings();
 
        String rongToken = entity.getRongToken();
        if (rongToken != null) {
            stmt.bindString(1, rongToken);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    /**
     * Returns null because there is no key column to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RongToken readEntity(Cursor cursor, int offset) {
        // The offset lets this row start after other columns in a joined cursor; at offset 3 it
        // reads columns 3 and 4. The isNull checks make a NULL column come back as null.
        RongToken entity = new RongToken( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // rongToken
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RongToken entity, int offset) {
        // Refills an existing entity in the same column order as the constructor path.
        entity.setRongToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RongToken entity, long rowId) {
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RongToken entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(RongToken entity) {
        return false;
    }
    
    /**
     * True means greenDAO may refresh the fields of an existing entity through the readEntity
     * overload that takes an entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
