package app.iconpack2;

import androidx.room.RoomDatabase;
import app.exception.CoroutineScope;
import coroutines.Continuation;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import suspend.SuspendLambda;
import util.ResultKt;

/**
 * Coroutine body that inserts the default profile and then reads back row 1.
 */
public final class InsertDefaultPackSuspend extends SuspendLambda implements Function2 {
    public final PackRepository this$0;

    public InsertDefaultPackSuspend(PackRepository packRepository, Continuation continuation) {
        super(2, continuation);
        this.this$0 = packRepository;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InsertDefaultPackSuspend(this.this$0, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InsertDefaultPackSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(app.core.base.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PackRepository packRepository = this.this$0;
        ProfileDao profileDao = packRepository.iconPackDao;
        Profile profile = new Profile(116, "Zalmeren", null, "Zalmeren Pack");
        RoomDatabase roomDb = (ZalmerenPackDatabase_Impl) profileDao.idList;
        roomDb.assertNotSuspendingTransaction();
        roomDb.beginTransaction();
        try {
            ((ProfileInsertAdapter) profileDao.descriptionList).insertAndReturnId(profile);
            roomDb.setTransactionSuccessful();
        } finally {
            roomDb.endTransaction();
        }
        // Read outside the insert transaction, after it has been committed.
        Profile profile2 = packRepository.iconPackDao.getProfile(1L);
        if (profile2 != null) {
            return profile2;
        }
        // Thrown when row 1 is still absent after the insert.
        throw new IllegalStateException("Required value was null.");
    }
}
