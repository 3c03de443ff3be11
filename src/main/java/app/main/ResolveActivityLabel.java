/*
 * Coroutine body that yields a display label for the selected install method: ordinals 0 and 1
 * return fixed string resources, and ordinal 2 loads the label of the external activity named by
 * the selection. PackageManager and Context come from the owner's installer holder.
 */
package app.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;
import kotlinx.coroutines.CoroutineScope;
import app.iconpack.InstallerSelection;
import app.iconpack2.TypedHolder;
import kotlin.Result.Failure;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

public final class ResolveActivityLabel extends SuspendLambda implements Function2<Object, Object, Object> {
   public final MainViewModel2 owner;
   public final InstallerSelection component;

    public ResolveActivityLabel(MainViewModel2 owner, InstallerSelection component, Continuation completion) {
      super(2, completion);
      this.owner = owner;
      this.component = component;
   }

    @Override
    public final Continuation create(Object value, Continuation completion) {
      return new ResolveActivityLabel(this.owner, this.component, completion);
   }

    @Override
    public final Object invoke(Object scope, Object completion) {
      return ((ResolveActivityLabel)this.create((CoroutineScope)scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

    @Override
    public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      TypedHolder installer = this.owner.getInstaller();
      // The holder's helper and owner must be a PackageManager and a Context; other types fail
      // these casts.
      PackageManager packageManager = (PackageManager)installer.helper;
      InstallerSelection component = this.component;
      // Any ordinal outside 0 to 2 throws NoWhenBranchMatchedException.
      int ordinal = component.getMethod().ordinal();
      Context context = (Context)installer.owner;
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal != 2) {
               throw new kotlin.NoWhenBranchMatchedException();
            }
            // Expects a flattened component name of the form package/class; an unparsable string
            // leaves the label null.
            ComponentName name = ComponentName.unflattenFromString(component.getExternalComponent());
            Object label = null;
            if (name != null) {
               Object loaded;
               try {
                  // Throws when the activity cannot be found; the failure is caught and leaves the
                  // label null.
                  loaded = packageManager.getActivityInfo(name, 0).loadLabel(packageManager).toString();
               } catch (Throwable e) {
                  loaded = ResultKt.createFailure(e);
               }

               if (!(loaded instanceof Failure)) {
                  label = loaded;
               }
               label = (String)label;
            }

            return label;
         }
         // Ordinal 1 uses this resource and ordinal 0 the one below, both read through the
         // installer's Context.
         return context.getString(2131755397);
      }
      return context.getString(2131755398);
   }
}
