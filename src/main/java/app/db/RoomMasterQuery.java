package app.db;

/**
 * This class provide the queries of the Room master table columns.
 */
public class RoomMasterQuery {
    /**
     * Query the update of the hash code
     *
     * @param identityHash the new hash code
     * @return the INSERT query of the identity hash code.
     */
    public static String createInsertIdentityQuery(String identityHash){
        // The fixed id 42 keeps the table at one row, replaced on each call. The hash is placed
        // inside the quotes as given, so it must not contain a quote.
        return "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '"
                + identityHash + "')";
    }
}
