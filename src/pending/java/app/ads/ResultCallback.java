/*
 * A single Function1 that either resumes a waiting continuation or clears an activity field; kind
 * chooses the branch and how target is cast. Kinds 0 to 2 treat target as l_2, and any other value
 * treats it as AiPhotoVideoSplashActivity.
 */
package app.ads;

import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.presentation.activity.splash.AiPhotoVideoSplashActivity;
import com.velririo.ads.ads.wrapper.ApAdBase;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rh.l_2;

// One callback type for several targets; kind selects how the argument is delivered to target.
public final class ResultCallback implements Function1 {
    public final int kind;
    public final Object target;

    public ResultCallback(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.kind) {
            case 0: {
                // Kind 0 resumes with the ad exactly as delivered, null included.
                ApAdBase ad = (ApAdBase) p0;
                ((l_2) this.target).resumeWith(Result.constructor_impl(ad));
                return Unit.a;
            }
            case 1: {
                // Kind 1 resumes successfully with Unit whatever throwable arrives, so the waiting
                // code continues instead of failing.
                Throwable error = (Throwable) p0;
                Result.a companion = Result.Companion;
                ((l_2) this.target).resumeWith(Result.constructor_impl(Unit.a));
                return Unit.a;
            }
            case 2: {
                Boolean bool = (Boolean) p0;
                l_2 continuation = (l_2) this.target;
                // Kind 2 resumes only while isActive is true; otherwise the boolean is dropped.
                if (continuation.isActive()) {
                    continuation.resumeWith(Result.constructor_impl(bool));
                }
                return Unit.a;
            }
            default: {
                // Any other kind, for example 3, clears permissionCallback on the splash activity.
                Throwable error = (Throwable) p0;
                ((AiPhotoVideoSplashActivity) this.target).permissionCallback = null;
                return Unit.a;
            }
        }
    }
}
