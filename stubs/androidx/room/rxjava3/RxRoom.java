// Stand-in for Room's RxRoom (androidx.room.rxjava3), because room-rxjava3 is not served. Runs the generated
// DAO blocks through the served Room 2.7 (DBUtil.performBlocking) on the database's executors, as RxJava 3
// sources. A Single whose block gives null fails with EmptyResultSetException.
package androidx.room.rxjava3;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.SQLiteConnection;
import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;
import kotlin.jvm.functions.Function1;

public final class RxRoom {

    private RxRoom() {
    }

    public static <T> Single<T> createSingle(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
                                             Function1<? super SQLiteConnection, ? extends T> block) {
        return Single.<T>fromCallable(() -> {
            T result = DBUtil.performBlocking(db, isReadOnly, inTransaction, block);
            if (result == null) {
                throw new EmptyResultSetException("Query returned empty result set");
            }
            return result;
        }).subscribeOn(scheduler(db, inTransaction));
    }

    public static Completable createCompletable(RoomDatabase db, boolean isReadOnly, boolean inTransaction,
                                                Function1<? super SQLiteConnection, ?> block) {
        return Completable.fromAction(() -> DBUtil.performBlocking(db, isReadOnly, inTransaction, block))
                .subscribeOn(scheduler(db, inTransaction));
    }

    private static Scheduler scheduler(RoomDatabase db, boolean inTransaction) {
        return Schedulers.from(inTransaction ? db.getTransactionExecutor() : db.getQueryExecutor());
    }
}
