package app.main;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;

import k5.i_2;
import r5.e_2;

import storage.AutoBackupManager;

/**
 * Coroutine that asks the documents provider for the display name of a tree URI, and returns null
 * if it cannot get one.
 */
public final class DisplayNameQuery extends i_2 implements e_2 {
    public Object scope;
    public final r1_2 viewModel;
    public final Uri treeUri;

    public DisplayNameQuery(r1_2 viewModel, Uri uri, i5.c_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.treeUri = uri;
    }

    @Override
    public final i5.c_2 create(Object value, i5.c_2 completion) {
        DisplayNameQuery query = new DisplayNameQuery(this.viewModel, this.treeUri, completion);
        // The scope is stored so invokeSuspend can read it.
        query.scope = value;
        return query;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Object result = ((DisplayNameQuery) this.create((B5.C_2) p1, (i5.c_2) p2)).invokeSuspend(e5.s_2.a);
        return result;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object result2;
        String displayName;
        j5.a_2 coroutineSuspended = j5.a_2.COROUTINE_SUSPENDED;
        Z.f_2.T(result);
        B5.C_2 scope = (B5.C_2) this.scope;
        Uri uri = this.treeUri;
        r1_2 viewModel = this.viewModel;
        // Any failure becomes a failed result, which is reported as null below
        try {
            AutoBackupManager manager = viewModel.autoBackupManager;
            manager.getClass();
            String documentId = DocumentsContract.getTreeDocumentId(uri);
            Uri buildDocumentUriUsingTree = DocumentsContract.buildDocumentUriUsingTree(uri, documentId);
            Context context = manager.context;
            String[] projection = new String[]{"_display_name"};
            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(buildDocumentUriUsingTree, projection, null, null, null);
            if (cursor == null) {
                result2 = null;
            } else {
                try {
                    // A cursor with no rows gives null instead of throwing.
                    Cursor cursor2 = cursor.moveToFirst() ? cursor : null;
                    if (cursor2 == null) {
                        displayName = null;
                    } else {
                        displayName = cursor2.getString(0);
                    }
                } catch (Throwable th) {
                    // The cursor is closed while the original error is kept, then the error is
                    // thrown again to the outer catch.
                    Z.a_2.j(cursor, th);
                    throw th;
                }
                cursor.close();
                result2 = displayName;
            }
        } catch (Throwable th) {
            // The throwable is wrapped as a failure value, and the final check then turns it into
            // null.
            Object obj2 = Z.f_2.q(th);
            result2 = obj2;
        }
        // Callers see either a name or null; no exception gets out of this method.
        return !(result2 instanceof e5.i_2) ? result2 : null;
    }
}
