/*
 * Contract whose input is the raw Intent to launch and whose output is an ActivityResult holding
 * the result code and returned Intent, so callers build the launch Intent themselves; it keeps the
 * inherited null synchronous result.
 */
package app.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

/**
 * Launches the caller's Intent as given and passes resultCode and the returned intent to ActivityResult.
 */
public final class PassThroughIntentContract extends ActivityResultContract<Intent, ActivityResult> {

    public static final PassThroughIntentCompanion Companion = new PassThroughIntentCompanion();

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    public static final class PassThroughIntentCompanion {

        private PassThroughIntentCompanion() {

        }
    }
}
