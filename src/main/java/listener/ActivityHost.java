package listener;

/**
 * The activity that hosts the screens' fragments; each screen sets its toolbar title through it.
 */
public interface ActivityHost {

    void setToolbarTitle(String title);
}
