package callback;

/**
 * Told when a message dialog (the bag status dialogs) has been closed with its OK button.
 */
public interface DialogCallback {
    void onDialogClosed();
}
