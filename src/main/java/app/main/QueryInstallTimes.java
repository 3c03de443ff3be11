/*
 * Coroutine body that maps each distinct package name to its first install time from
 * PackageManager, recording 0 for any package whose lookup fails. The returned map keeps
 * first-occurrence order.
 */
package app.main;

import android.content.pm.PackageManager;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class QueryInstallTimes extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel2 owner;
    public Object installTimeResult;

    public final List packageNames;

    public QueryInstallTimes(MainViewModel2 owner, Continuation completion, List packageNames) {
      super(2, completion);
      this.owner = owner;
      this.packageNames = packageNames;
   }

    @Override
    public final Continuation create(Object value, Continuation completion) {
      QueryInstallTimes task = new QueryInstallTimes(this.owner, completion, this.packageNames);
      // Keeps the value passed to create as the scope that invokeSuspend reads back.
      task.installTimeResult = value;
      return task;
   }

    @Override
    public final Object invoke(Object scope, Object completion) {
      return ((QueryInstallTimes)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

    @Override
    public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.installTimeResult;
      PackageManager packageManager = this.owner.getApplication().getPackageManager();
      // Duplicates are dropped first, so each package is looked up once.
      Iterable packages = CollectionsKt.distinct(this.packageNames);
      int capacity;
      // Initial capacity is the mapCapacity of the name count, raised to at least 16; a short list
      // such as three names ends up at 16.
      Map installTimes = new LinkedHashMap<>((capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(packages, 10))) < 16 ? 16 : capacity);

      for (Object key : packages) {
         String packageName = (String)key;

         Object installTime;
         try {
            // getPackageInfo throws for a package that is not installed; the failure is captured
            // instead of propagating.
            long firstInstallTime = packageManager.getPackageInfo(packageName, 0).firstInstallTime;
            installTime = new Long(firstInstallTime);
         } catch (Throwable e) {
            installTime = ResultKt.createFailure(e);
         }

         Long fallback = new Long(0L);
         // Any failed lookup becomes 0, so [a, b, a] with b missing gives {a=its time, b=0}.
         if (installTime instanceof kotlin.Result.Failure) {
            installTime = fallback;
         }

         long longValue = ((Number)installTime).longValue();
         installTimes.put(key, new Long(longValue));
      }

      return installTimes;
   }
}
