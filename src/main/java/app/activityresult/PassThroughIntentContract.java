package app.activityresult;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.a_2;

/**
 * Launches the caller's Intent as given and passes resultCode and the returned intent to a_2.
 */
public final class PassThroughIntentContract extends ActivityResultContract<Intent, a_2> {

    public static final PassThroughIntentCompanion Companion = new PassThroughIntentCompanion();

    @Override
    public Intent createIntent(Context context, Intent input) {
        // No copy is made. The same Intent object is launched.
        return input;
    }

    @Override
    public a_2 parseResult(int resultCode, Intent intent) {
        return new a_2(resultCode, intent);
    }

    public static final class PassThroughIntentCompanion {

        private PassThroughIntentCompanion() {

        }
    }
}
