/*
 * Runs one of three MediaStore image queries as a coroutine body, chosen by queryKind: images of
 * one bucket (0), folders built from all images (1), or all images (any other value). create
 * rebuilds a fresh instance of the same kind for a new continuation, and invoke calls create and
 * then invokeSuspend, which does the blocking ContentResolver query and returns the result list.
 * Kinds 0 and 2 page in the database through limit and offset query arguments, while kind 1 reads
 * every image row and applies offset and limit in memory after grouping rows by bucket_id.
 */
package app.gallery;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import androidx.paging.PagingSource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Objects;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.w_2;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import media.store.MediaStoreFolder;
import media.store.MediaStoreImage;

import rh.c0_2;

public final class MediaQueryLambda extends wg.i_2 implements Function2 {

    /**
     * Selects the branch in create, invoke and invokeSuspend, and fixes which PagingSource subtype
     * source is cast to: 0 needs a BucketPagingSource, 1 a FolderPagingSource, any other value a
     * MediaPagingSource, or the cast throws ClassCastException.
     */
    public final int queryKind;
    public final PagingSource source;
    public final int offset;
    public final int limit;

    /**
     * Used for kinds 0 and 2; the given kind is stored as is, so passing 1 here also takes the
     * folder branch.
     */
    public MediaQueryLambda(PagingSource pagingSource, int offset, int limit, ug.a continuation, int kind) {
        super(2, continuation);
        this.queryKind = kind;
        this.source = pagingSource;
        this.offset = offset;
        this.limit = limit;
    }

    /**
     * Folder form; queryKind is always 1 here.
     */
    public MediaQueryLambda(int offset, int limit, FolderPagingSource folderPagingSource, ug.a continuation) {
        super(2, continuation);
        this.queryKind = 1;
        this.offset = offset;
        this.limit = limit;
        this.source = folderPagingSource;
    }

    @Override
    public final ug.a create(Object obj, ug.a continuation) {
        // The receiver argument is ignored; only the stored kind, source, offset and limit carry
        // over to the new instance.
        switch (this.queryKind) {
            case 0:
                return new MediaQueryLambda((BucketPagingSource) this.source, this.offset, this.limit, continuation, 0);
            case 1:
                return new MediaQueryLambda(this.offset, this.limit, (FolderPagingSource) this.source, continuation);
            default:
                return new MediaQueryLambda((MediaPagingSource) this.source, this.offset, this.limit, continuation, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // All three branches are the same: obj is cast to c0_2, so any other receiver type throws
        // ClassCastException before the query runs.
        switch (this.queryKind) {
            case 0:
                return ((MediaQueryLambda) create((c0_2) obj, (ug.a) obj2)).invokeSuspend(Unit.a);
            case 1:
                return ((MediaQueryLambda) create((c0_2) obj, (ug.a) obj2)).invokeSuspend(Unit.a);
            default:
                return ((MediaQueryLambda) create((c0_2) obj, (ug.a) obj2)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.queryKind) {
            case 0: {
                vg.a coroutineSuspended = vg.a.COROUTINE_SUSPENDED;
                ResultKt.a(obj);
                ArrayList images = new ArrayList();
                // These five columns must exist in the result, since each is looked up with
                // getColumnIndexOrThrow below.
                String[] projection = {"_id", "_display_name", "date_added", "bucket_id", "_data"};
                Bundle bundle = new Bundle();
                long bucketId = ((BucketPagingSource) this.source).bucketId;
                // The bucket id is bound through the selection args rather than joined into the
                // SQL text.
                bundle.putString("android:query-arg-sql-selection", "bucket_id = ?");
                bundle.putStringArray("android:query-arg-sql-selection-args", new String[]{String.valueOf(bucketId)});
                bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_added"});
                // Sort direction 1 is descending in ContentResolver query arguments, so the newest
                // date_added comes first.
                bundle.putInt("android:query-arg-sort-direction", 1);
                // Limit and offset page in the database: offset 40 with limit 20 gives rows 41 to
                // 60 of the sorted result.
                bundle.putInt("android:query-arg-limit", this.limit);
                bundle.putInt("android:query-arg-offset", this.offset);
                Cursor query = ((BucketPagingSource) this.source).resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, bundle, null);
                // A null cursor skips the loop and returns an empty list.
                if (query != null) {
                    Cursor cursor = query;
                    try {
                        Cursor openCursor = cursor;
                        int idColumn = openCursor.getColumnIndexOrThrow("_id");
                        int nameColumn = openCursor.getColumnIndexOrThrow("_display_name");
                        int dateColumn = openCursor.getColumnIndexOrThrow("date_added");
                        int bucketColumn = openCursor.getColumnIndexOrThrow("bucket_id");
                        int dataColumn = openCursor.getColumnIndexOrThrow("_data");
                        while (query.moveToNext()) {
                            long id = query.getLong(idColumn);
                            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            String data = query.getString(dataColumn);
                            if (data == null) {
                                data = "";
                            }
                            // A row whose display name is null makes Objects.requireNonNull throw
                            // NullPointerException, which ends the whole page rather than skipping
                            // that row.
                            images.add(new MediaStoreImage(id, contentUri, (String) Objects.requireNonNull(query.getString(nameColumn)), query.getLong(dateColumn), query.getLong(bucketColumn), kotlin.text.StringsKt.i0(data, "/", ""), data));
                        }
                    } catch (Throwable th) {
                        // The throwable is rethrown after e.a.c is handed the cursor and the
                        // throwable.
                        try {
                            throw th;
                        } finally {
                            e.a.c(cursor, th);
                        }
                    }
                    // Reached only after the loop ends normally.
                    cursor.close();
                }
                return images;
            }
            case 1: {
                vg.a coroutineSuspended = vg.a.COROUTINE_SUSPENDED;
                ResultKt.a(obj);
                // No limit or offset is put in the bundle below; every image row is read, and
                // paging happens after grouping.
                Log.d("FolderPagingSource", "queryFolders() - offset: " + this.offset + ", limit: " + this.limit);
                final LinkedHashMap folders = new LinkedHashMap();
                String[] projection = {"_id", "bucket_id", "bucket_display_name", "_data", "_display_name", "date_added"};
                Bundle bundle = new Bundle();
                // Descending date order means the first row seen for each bucket is its newest
                // image, and that row becomes the folder's cover.
                bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_added"});
                bundle.putInt("android:query-arg-sort-direction", 1);
                Cursor query = ((FolderPagingSource) this.source).resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, bundle, null);
                // A null cursor logs a warning and yields an empty list, not an error.
                if (query == null) {
                    Log.w("FolderPagingSource", "queryFolders() - cursor is null");
                    return w_2.emptyList();
                }
                androidx.datastore.preferences.protobuf.a.z(query.getCount(), "queryFolders() - cursor count: ", "FolderPagingSource");
                Cursor cursor = query;
                try {
                    Cursor openCursor = cursor;
                    int idColumn = query.getColumnIndexOrThrow("_id");
                    int bucketIdColumn = query.getColumnIndexOrThrow("bucket_id");
                    int bucketNameColumn = query.getColumnIndexOrThrow("bucket_display_name");
                    int dataColumn = query.getColumnIndexOrThrow("_data");
                    int nameColumn = query.getColumnIndexOrThrow("_display_name");
                    int dateColumn = query.getColumnIndexOrThrow("date_added");
                    while (query.moveToNext()) {
                        long bucketId = query.getLong(bucketIdColumn);
                        // The LinkedHashMap keeps buckets in first-seen order; a later row of a
                        // known bucket only raises that folder's imageCount.
                        if (folders.containsKey(new Long(bucketId))) {
                            FolderData folderData = (FolderData) folders.get(new Long(bucketId));
                            if (folderData != null) {
                                // imageCount is post-incremented whatever g.a.d does with the old
                                // value.
                                g.a.d(folderData.imageCount++);
                            }
                        } else {
                            long id = query.getLong(idColumn);
                            String data = query.getString(dataColumn);
                            if (data == null) {
                                data = "";
                            }
                            String path = kotlin.text.StringsKt.i0(data, "/", "");
                            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            String displayName = query.getString(nameColumn);
                            // Unlike kinds 0 and 2, a null display name becomes an empty string
                            // here instead of throwing.
                            MediaStoreImage coverImage = new MediaStoreImage(id, contentUri, displayName == null ? "" : displayName, query.getLong(dateColumn), bucketId, path, data);
                            String bucketName = query.getString(bucketNameColumn);
                            if (bucketName == null) {
                                // A null bucket name is stored as "Unknown".
                                bucketName = "Unknown";
                            }
                            folders.put(new Long(bucketId), new FolderData(bucketId, path, bucketName, coverImage));
                        }
                    }
                } catch (Throwable th) {
                    try {
                        throw th;
                    } finally {
                        e.a.c(cursor, th);
                    }
                }
                cursor.close();
                // Folders are sorted by the w_2(11) comparator, then offset and limit are applied:
                // with 5 folders, offset 2 and limit 2 give the third and fourth after sorting,
                // and offset 5 gives an empty list.
                Iterable<FolderData> iterable = CollectionsKt.take(CollectionsKt.drop(CollectionsKt.sortedWith(folders.values(), new androidx.recyclerview.widget.w_2(11)), this.offset), this.limit);
                ArrayList folderList = new ArrayList(CollectionsKt.e(iterable));
                for (FolderData folder : iterable) {
                    // Each FolderData is copied into a MediaStoreFolder with its accumulated
                    // imageCount.
                    folderList.add(new MediaStoreFolder(folder.bucketId, folder.path, folder.name, folder.coverImage, folder.imageCount));
                }
                return folderList;
            }
            // Same query as kind 0 without the bucket_id selection, so it pages through all images
            // newest first.
            default: {
                vg.a coroutineSuspended = vg.a.COROUTINE_SUSPENDED;
                ResultKt.a(obj);
                ArrayList images = new ArrayList();
                String[] projection = {"_id", "_display_name", "date_added", "bucket_id", "_data"};
                Bundle bundle = new Bundle();
                bundle.putStringArray("android:query-arg-sort-columns", new String[]{"date_added"});
                bundle.putInt("android:query-arg-sort-direction", 1);
                bundle.putInt("android:query-arg-limit", this.limit);
                bundle.putInt("android:query-arg-offset", this.offset);
                Cursor query = ((MediaPagingSource) this.source).resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, bundle, null);
                if (query != null) {
                    Cursor cursor = query;
                    try {
                        Cursor openCursor = cursor;
                        int idColumn = openCursor.getColumnIndexOrThrow("_id");
                        int nameColumn = openCursor.getColumnIndexOrThrow("_display_name");
                        int dateColumn = openCursor.getColumnIndexOrThrow("date_added");
                        int bucketColumn = openCursor.getColumnIndexOrThrow("bucket_id");
                        int dataColumn = openCursor.getColumnIndexOrThrow("_data");
                        while (query.moveToNext()) {
                            long id = query.getLong(idColumn);
                            Uri contentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id);
                            String data = query.getString(dataColumn);
                            if (data == null) {
                                data = "";
                            }
                            // A null display name throws NullPointerException here as in kind 0.
                            images.add(new MediaStoreImage(id, contentUri, (String) Objects.requireNonNull(query.getString(nameColumn)), query.getLong(dateColumn), query.getLong(bucketColumn), kotlin.text.StringsKt.i0(data, "/", ""), data));
                        }
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            e.a.c(cursor, th);
                        }
                    }
                    cursor.close();
                }
                // Empty when the cursor was null or the offset is past the last row.
                return images;
            }
        }
    }
}
