/*
 * Moves a list of files into a .trash folder inside the app's uploaded_images directory, running
 * as a suspend lambda that never suspends. create copies the captured context and file list into a
 * fresh instance, and invoke runs that instance against a scope and continuation. invokeSuspend
 * performs the renames and returns a list of TrashEntry pairs, each holding the old and new
 * location.
 */
package app.ui2;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import app.iconpack2.TrashEntry;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ImageTrashCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final ArrayList files;

    public ImageTrashCoroutine(Context context, ArrayList files, Continuation completion) {
        super(2, completion);
        this.context = context;
        this.files = files;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new ImageTrashCoroutine(this.context, this.files, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ImageTrashCoroutine) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    // Moves each file into the trash folder and returns an entry for every move that succeeded.
    @Override
    public final Object invokeSuspend(Object result) {
        ArrayList files = this.files;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        File imagesDir = new File(this.context.getFilesDir(), "uploaded_images");
        // mkdirs creates the directory and any missing parents, and does nothing when the
        // directory already exists.
        imagesDir.mkdirs();
        File trashDir = new File(imagesDir, ".trash");
        trashDir.mkdirs();
        ArrayList movedEntries = new ArrayList();
        List entryList = files;
        Iterator iterator = entryList.iterator();
        while (iterator.hasNext()) {
            File sourceFile = (File) iterator.next();
            // The trash path keeps only the source's bare file name, so two sources with the same
            // name map to the same target.
            File trashFile = new File(trashDir, sourceFile.getName());
            // A failed rename yields null, which leaves that file in place and adds no entry. An
            // empty input list returns an empty list.
            Object trashEntry = (sourceFile.renameTo(trashFile) ? new TrashEntry(sourceFile, trashFile) : null);
            if (trashEntry != null) {
                movedEntries.add(trashEntry);
            }
        }
        return movedEntries;
    }
}
