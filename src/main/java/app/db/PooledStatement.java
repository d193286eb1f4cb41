package app.db;

import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

import androidx.sqlite.db.SupportSQLiteProgram;
import androidx.sqlite.db.SupportSQLiteQuery;

/**
 * A pooled query that records its bound arguments and replays them onto another program.
 */
public class PooledStatement implements SupportSQLiteQuery, SupportSQLiteProgram {
    /**
     * Trimming starts only past 15 entries and brings the pool back to 10.
     */
    private static final int INIT_POOL_SIZE = 15;
    /**
     * Keyed by capacity, so at most one statement is held per capacity. All access is guarded by
     * locking this map.
     */
    static final TreeMap<Integer, PooledStatement> POOL = new TreeMap<>();

    final long[] longs;
    final double[] doubles;
    final String[] strings;
    final byte[][] blobs;

    private final int[] types;

    final int capacity;
    int argCount;
    private volatile String query;

    /**
     * Every array has capacity + 1 slots, and slot 0 is never used.
     */
    private PooledStatement(int capacity) {
        this.capacity = capacity;
        // Argument indices start at 1.
        this.types = new int[capacity + 1];
        this.longs = new long[capacity + 1];
        this.doubles = new double[capacity + 1];
        this.strings = new String[capacity + 1];
        this.blobs = new byte[capacity + 1][];
    }

    /**
     * @param query     The query string.
     * @param argCount  The number of query arguments.
     * @return A pooled instance with the given query and at least the given capacity.
     */
    public static PooledStatement acquire(String query, int argCount) {
        synchronized (POOL) {
            final Map.Entry<Integer, PooledStatement> entry =
                    POOL.ceilingEntry(argCount);
            if (entry != null) {
                // The statement is removed before use, so no other caller can get it while it is
                // out.
                POOL.remove(entry.getKey());
                final PooledStatement sqliteQuery = entry.getValue();
                // Values bound during an earlier use stay in the arrays. Every index up to
                // argCount must be bound again, or the old values are replayed.
                sqliteQuery.init(query, argCount);
                return sqliteQuery;
            }
        }
        // Built outside the lock with a capacity of exactly argCount.
        PooledStatement statement = new PooledStatement(argCount);
        statement.init(query, argCount);
        return statement;
    }

    void init(String query, int argCount) {
        this.query = query;
        this.argCount = argCount;
    }

    /**
     * Releases the query back to the pool.
     * <p>
     * After released, the statement might be returned when {@link #acquire(String, int)} is called
     * so it should not be kept or used after this call.
     */
    public void release() {
        synchronized (POOL) {
            // put replaces any pooled statement with the same capacity.
            POOL.put(capacity, this);
            trimPool();
        }
    }

    /**
     * Once the pool grows past its limit, drops the largest entries until ten remain.
     */
    private static void trimPool() {
        if (POOL.size() > INIT_POOL_SIZE) {
            // For example, 16 entries lose the 6 largest capacities, leaving 10.
            int toBeRemoved = POOL.size() - 10;
            final Iterator<Integer> iterator = POOL.descendingKeySet().iterator();
            while (toBeRemoved-- > 0) {
                iterator.next();
                iterator.remove();
            }
        }
    }

    @Override
    public String getSql() {
        return query;
    }


    @Override
    public void bindTo(SupportSQLiteProgram statement) {
        // Only indices 1 to argCount are replayed. A type of 0, never bound, gives that index no
        // binding at all.
        for (int index = 1; index <= argCount; index++) {
            switch (types[index]) {
                case 1: // null
                    statement.bindNull(index);
                    break;
                case 4: // text
                    statement.bindString(index, strings[index]);
                    break;
                case 2: // integer
                    statement.bindLong(index, longs[index]);
                    break;
                case 3: // real
                    statement.bindDouble(index, doubles[index]);
                    break;
                case 5: // blob
                    statement.bindBlob(index, blobs[index]);
                    break;
            }
        }
    }

    @Override
    public int getArgCount() {
        return argCount;
    }

    @Override
    public void close() { }

    @Override
    public void clearBindings() {
        java.util.Arrays.fill(types, 0);
    }

    @Override
    public void bindNull(int index) {
        types[index] = 1;
    }

    @Override
    public void bindString(int index, String value) {
        types[index] = 4;
        strings[index] = value;
    }

    @Override
    public void bindLong(int index, long value) {
        types[index] = 2;
        longs[index] = value;
    }

    @Override
    public void bindDouble(int index, double value) {
        types[index] = 3;
        doubles[index] = value;
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        types[index] = 5;
        blobs[index] = value;
    }
}
