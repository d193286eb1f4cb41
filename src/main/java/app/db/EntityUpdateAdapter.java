package app.db;

import androidx.room.RoomDatabase;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * An UPDATE or DELETE statement adapter for a specific entity.
 *
 * @param <T> The type of the entity.
 */
abstract public class EntityUpdateAdapter<T> extends SharedStatement {
    /**
     * Create an update statement adapter for an entity.
     *
     * @param database The database.
     */
    public EntityUpdateAdapter(RoomDatabase database) {
        super(database);
    }

    /**
     * Binds the given entity into the statement.
     *
     * @param statement The SQLite statement
     * @param entity The entity to bind into the statement.
     */
    abstract protected void bind(SupportSQLiteStatement statement, T entity);

    /**
     * Deletes/updates the given entity.
     *
     * @param entity The entity to delete/update
     * @return Number of affected rows.
     */
    public final int handle(T entity) {
        // The statement may be the shared one or a new one. release in finally frees the shared
        // one even when bind or execute throws.
        final SupportSQLiteStatement stmt = acquire();
        try {
            bind(stmt, entity);
            return stmt.executeUpdateDelete();
        } finally {
            release(stmt);
        }
    }

    /**
     * Deletes/updates the given entities.
     *
     * @param entities The entities to delete/update
     * @return Total number of deleted/updated rows.
     */
    public final int handleAll(Iterable<? extends T> entities) {
        final SupportSQLiteStatement stmt = acquire();
        try {
            int total = 0;
            // One statement is bound again for each entity. An empty iterable returns 0.
            for (T entity : entities) {
                bind(stmt, entity);
                // The total adds up the affected rows of all entities.
                total += stmt.executeUpdateDelete();
            }
            return total;
        } finally {
            release(stmt);
        }
    }

}
