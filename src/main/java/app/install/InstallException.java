package app.install;

import app.error.AppException;
import app.messages.InstallErrorMessages;

/**
 *
 * 安装异常
 */
public class InstallException extends AppException {

    private final int errorCode;

    public InstallException(int errorCode) {
        super(String.format("Install Error(%d): %s", errorCode, InstallErrorMessages.getMessage(errorCode)));
        // Checked after super() because Java requires that call first, so the message lookup still
        // runs for zero.
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
        this.errorCode = errorCode;
    }

}
