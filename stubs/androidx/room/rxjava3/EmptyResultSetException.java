// Stand-in for Room's EmptyResultSetException (androidx.room.rxjava3), because room-rxjava3 is not served.
// The error of a Single query that found no row.
package androidx.room.rxjava3;

public class EmptyResultSetException extends RuntimeException {
    public EmptyResultSetException(String message) {
        super(message);
    }
}
