package app.db;

import androidx.room.RoomDatabase;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Base class implementation for shared SQLite statements adapters.
 */
public abstract class SharedStatement {
    private final RoomDatabase database;
    /**
     * True while the cached statement is handed out to a caller.
     */
    private final AtomicBoolean running = new AtomicBoolean(false);
    private volatile SupportSQLiteStatement statement;

    /**
     * Create a shared statement adapter.
     *
     * @param database The database.
     */
    public SharedStatement(RoomDatabase database) {
        this.database = database;
    }

    /**
     * Create the SQLite statement query.
     *
     * @return An SQL query.
     */
    abstract protected String createQuery();

    /**
     * Compiles a new SQLite statement from the query.
     *
     * @return SQLite statement instance.
     */
    private SupportSQLiteStatement createStatement() {
        String query = createQuery();
        return database.compileStatement(query);
    }

    /**
     * Get an SQLite statement for this adapter.
     * <p>
     * If the statement is being used, this returns a new instance.
     *
     * @return SQLite statement instance to be used.
     */
    public SupportSQLiteStatement acquire() {
        assertNotMainThread();
        // Only the caller that flips the flag gets the cached statement. Concurrent callers each
        // get a newly compiled one.
        return getStatement(running.compareAndSet(false, true));
    }

    protected void assertNotMainThread() {
        database.assertNotMainThread();
    }

    /**
     * Notifies that a statement is no longer needed.
     *
     * @param statement The {@link SupportSQLiteStatement} instance to release.
     */
    public void release(SupportSQLiteStatement statement) {
        // Only the cached statement clears the flag; other statements are just let go.
        if (statement == this.statement) {
            running.set(false);
        }
    }

    private SupportSQLiteStatement getStatement(boolean canUseCached) {
        if (canUseCached) {
            // The cached statement is compiled on first use, and only by the holder of the flag.
            if (statement == null) {
                statement = createStatement();
            }
            return statement;
        } else {
            // we cannot re-use the cached one, just re-create it.
            return createStatement();
        }
    }
}
