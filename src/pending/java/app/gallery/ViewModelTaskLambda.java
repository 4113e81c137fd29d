/*
 * Runs one of five short coroutine tasks chosen by taskId on the object held in argument. Tasks 0
 * and 1 count images in one bucket or in all of MediaStore, task 2 prunes a selection view model,
 * task 3 updates a FakeLoadingViewModel state flow, and task 4 deletes a file by path. create
 * rebuilds an instance of the same task for a new continuation, and invoke calls create, then
 * invokeSuspend.
 */
package app.gallery;

import android.database.Cursor;
import android.provider.MediaStore;
import android.util.Log;

import com.velririo.billing.utils.VslBillingUtils;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;

import app.events.ImageSelectionViewModel;

import app.generate.FakeLoadingState;
import app.generate.FakeLoadingViewModel;

import app.screen.ScreenEvent;

import rh.c0_2;

import app.ui.compose.u1_2;

public final class ViewModelTaskLambda extends wg.i_2 implements Function2 {
    /**
     * Fixes the runtime type argument must have: BucketPagingSource (0), MediaPagingSource (1),
     * ImageSelectionViewModel (2), FakeLoadingViewModel (3), or a String path (any other value).
     */
    public final int taskId;
    public final Object argument;

    public ViewModelTaskLambda(int i, Object obj, ug.a continuation) {
        super(2, continuation);
        this.taskId = i;
        this.argument = obj;
    }

    @Override
    public final ug.a create(Object obj, ug.a continuation) {
        // The receiver argument is ignored; any other taskId than 0 to 3 is rebuilt as task 4.
        switch (this.taskId) {
            case 0:
                return new ViewModelTaskLambda(0, (BucketPagingSource) this.argument, continuation);
            case 1:
                return new ViewModelTaskLambda(1, (MediaPagingSource) this.argument, continuation);
            case 2:
                return new ViewModelTaskLambda(2, (ImageSelectionViewModel) this.argument, continuation);
            case 3:
                return new ViewModelTaskLambda(3, (FakeLoadingViewModel) this.argument, continuation);
            default:
                return new ViewModelTaskLambda(4, (String) this.argument, continuation);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj is only cast, to Unit for task 2, ScreenEvent for task 3 and c0_2 otherwise; a
        // mismatched type throws ClassCastException.
        switch (this.taskId) {
            case 0:
                return ((ViewModelTaskLambda) create((c0_2) obj, (ug.a) obj2)).invokeSuspend(Unit.a);
            case 1:
                return ((ViewModelTaskLambda) create((c0_2) obj, (ug.a) obj2)).invokeSuspend(Unit.a);
            case 2:
                return ((ViewModelTaskLambda) create((Unit) obj, (ug.a) obj2)).invokeSuspend(Unit.a);
            case 3:
                return ((ViewModelTaskLambda) create((ScreenEvent) obj, (ug.a) obj2)).invokeSuspend(Unit.a);
            default:
                return ((ViewModelTaskLambda) create((c0_2) obj, (ug.a) obj2)).invokeSuspend(Unit.a);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.taskId) {
            case 0: {
                vg.a coroutineSuspended = vg.a.COROUTINE_SUSPENDED;
                ResultKt.a(obj);
                BucketPagingSource bucketPagingSource = (BucketPagingSource) this.argument;
                // Only _id is projected, since only the row count is used.
                Cursor query = bucketPagingSource.resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, "bucket_id = ?", new String[]{String.valueOf(bucketPagingSource.bucketId)}, null);
                // A null cursor counts as 0; a non-null cursor is closed before the count is
                // returned.
                int count = query != null ? query.getCount() : 0;
                if (query != null) {
                    query.close();
                }
                return new Integer(count);
            }
            case 1: {
                vg.a coroutineSuspended = vg.a.COROUTINE_SUSPENDED;
                ResultKt.a(obj);
                // No selection, so every row of the external images table is counted.
                Cursor query = ((MediaPagingSource) this.argument).resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new String[]{"_id"}, null, null, null);
                int count = query != null ? query.getCount() : 0;
                if (query != null) {
                    query.close();
                }
                return new Integer(count);
            }
            case 2: {
                vg.a coroutineSuspended = vg.a.COROUTINE_SUSPENDED;
                ResultKt.a(obj);
                ((ImageSelectionViewModel) this.argument).pruneMissingFiles();
                return Unit.a;
            }
            case 3: {
                vg.a coroutineSuspended = vg.a.COROUTINE_SUSPENDED;
                ResultKt.a(obj);
                FakeLoadingViewModel fakeLoadingViewModel = (FakeLoadingViewModel) this.argument;
                // The state flow is read from the view model's state field, and a new
                // FakeLoadingState is built from getState().
                u1_2 mutableStateFlow = fakeLoadingViewModel.state;
                Object value;
                FakeLoadingState fakeLoadingState;
                // Retry until the new state is set atomically over the value that was read.
                do {
                    value = mutableStateFlow.getValue();
                    fakeLoadingState = (FakeLoadingState) fakeLoadingViewModel.getState();
                } while (!mutableStateFlow.j(value, FakeLoadingState.copy$default(fakeLoadingState, false, false, false, 0, 0, false, false, !fakeLoadingState.isPremiumUser && StringsKt.H(VslBillingUtils.INSTANCE.getPayWallPlacement(), "generate_click", false), 0, 0, false, 7679)));
                return Unit.a;
            }
            default: {
                vg.a coroutineSuspended = vg.a.COROUTINE_SUSPENDED;
                ResultKt.a(obj);
                try {
                    // The boolean from delete is ignored, so a file that cannot be deleted is not
                    // reported; only a thrown Exception is logged.
                    new File((String) this.argument).delete();
                } catch (Exception e) {
                    Log.d("ResultViewModel", "delete cached file failed");
                }
                return Unit.a;
            }
        }
    }
}
