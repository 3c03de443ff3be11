/*
 * Writes a profile with id 1 through the repository's iconPackDao inside a transaction, then reads
 * profile 1 back and returns it. The read happens after the transaction ends, so the returned
 * object is what the database holds rather than the instance built here. If the read finds
 * nothing, an IllegalStateException is thrown.
 */
package app.iconpack2;

import androidx.room.RoomDatabase;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import dev.sytaTia.zalmeren.data.ZalmerenPackDatabase_Impl;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class InsertDefaultPackSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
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
        return ((InsertDefaultPackSuspend) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        PackRepository packRepository = this.this$0;
        ProfileDao profileDao = packRepository.iconPackDao;
        // Id 1 is the id DeleteEntrySuspend refuses to remove. Arguments follow the Profile column
        // order seen in RoomQueryCallable: id, name, description, packLabel, prefsSnapshot,
        // hasUnbuiltChanges, hideMissingPackWarning.
        Profile profile = new Profile(1L, "Zalmeren", "", "Zalmeren Pack", "", false, false);
        RoomDatabase roomDb = (ZalmerenPackDatabase_Impl) profileDao.idList;
        roomDb.assertNotSuspendingTransaction();
        roomDb.beginTransaction();
        try {
            ((TagDao) profileDao.descriptionList).insertAndReturnId(profile);
            // The id returned by the insert is discarded; the lookup below decides the result.
            roomDb.setTransactionSuccessful();
        } finally {
            roomDb.endTransaction();
        }
        Profile profile2 = packRepository.iconPackDao.getProfile(1L);
        if (profile2 != null) {
            return profile2;
        }
        throw new IllegalStateException("Required value was null.");
    }
}
