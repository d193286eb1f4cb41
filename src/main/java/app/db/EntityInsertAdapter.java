package app.db;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * An INSERT statement adapter for a specific entity.
 *
 * @param <T> The type of the entity.
 */
abstract public class EntityInsertAdapter<T> extends SharedStatement {
    /**
     * Create an insert statement adapter for an entity.
     *
     * @param database The database.
     */
    public EntityInsertAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the given entity into the statement.
     *
     * @param statement The SQLite statement.
     * @param entity    The entity to bind into the statement.
     */
    abstract protected void bind(SupportSQLiteStatement statement, T entity);

    /**
     * Inserts the given entity and returns the row id.
     *
     * @param entity The entity to insert
     * @return The SQLite row id
     */
    public final long insertAndGetId(T entity) {
        final SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            // The id comes from the insert just run on this statement.
            return stmt.executeInsert();
        } finally {
            release(stmt);
        }
    }

    /**
     * Inserts all the given entities.
     *
     * @param entities The entities to insert
     */
    public final void insertAll(Iterable<? extends T> entities) {
        final SupportSQLiteStatement stmt = acquire();
        try {
            // Each entity reuses the same statement and its row id is not kept. An empty iterable
            // inserts nothing.
            for (T entity : entities) {
                bind(stmt, entity);
                stmt.executeInsert();
            }
        } finally {
            release(stmt);
        }
    }

}
