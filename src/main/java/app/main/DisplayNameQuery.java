/*
 * Coroutine body that returns the display name of the root document of a tree URI, using the
 * context of the view model's auto-backup manager. It turns the tree URI into its root document
 * URI, queries only the _display_name column through the ContentResolver and returns the first
 * row's value. A null cursor, an empty result or any thrown error all yield null rather than an
 * exception.
 */
package app.main;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import app.backup.BackupManager;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DisplayNameQuery extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MainViewModel2 viewModel;
    public final Uri treeUri;

    public DisplayNameQuery(MainViewModel2 viewModel, Uri uri, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.treeUri = uri;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create copies the view model and URI into a new instance and keeps the scope argument,
        // since invoke runs a fresh instance each time.
        DisplayNameQuery query = new DisplayNameQuery(this.viewModel, this.treeUri, completion);
        query.scope = value;
        return query;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // invoke starts the body at once with Unit; the body never suspends, so its return is the
        // final name or null.
        Object result = ((DisplayNameQuery) this.create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(kotlin.Unit.INSTANCE);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object result2;
        String displayName;
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope scope = (CoroutineScope) this.scope;
        Uri uri = this.treeUri;
        MainViewModel2 viewModel = this.viewModel;
        // Any failure becomes a failed result, which is reported as null below
        try {
            BackupManager manager = viewModel.getAutoBackupManager();
            // getClass throws if manager is null, and the outer catch turns that into a null
            // result.
            manager.getClass();
            // The tree's root id is turned into a document URI under the same tree, which is the
            // URI the query needs.
            String documentId = DocumentsContract.getTreeDocumentId(uri);
            Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
            Context context = manager.getContext();
            String[] projection = new String[]{"_display_name"};
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(buildDocumentUriUsingTree, projection, null, null, null);
            if (cursor == null) {
                result2 = null;
            } else {
                try {
                    // moveToFirst is false for an empty result, giving a null name; only column 0,
                    // the single projected column, is read.
                    Cursor cursor2 = cursor.moveToFirst() ? cursor : null;
                    if (cursor2 == null) {
                        displayName = null;
                    } else {
                        displayName = cursor2.getString(0);
                    }
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                cursor.close();
                result2 = displayName;
            }
        } catch (Throwable th) {
            Object obj2 = kotlin.ResultKt.createFailure(th);
            result2 = obj2;
        }
        // A failure object becomes null, so callers get either the name or null and never a thrown
        // error from the query.
        return !(result2 instanceof kotlin.Result.Failure) ? result2 : null;
    }
}
