/*
 * Wraps a nonzero install error code in an ApiException whose Status message holds the code and
 * the text zza.zza gives for it.
 */
package app.install;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.play.core.install.model.zza;

/**
 *
 * 安装异常
 */
public class InstallException extends ApiException {

    private final int errorCode;

    public InstallException(int errorCode) {
        super(new Status(errorCode, String.format("Install Error(%d): %s", errorCode, zza.zza(errorCode))));
        // The check comes after super because Java requires the super call to come first.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
        this.errorCode = errorCode;
    }

}
