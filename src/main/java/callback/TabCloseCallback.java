package callback;

/**
 * Told of a tab closed by a close task.
 */
public interface TabCloseCallback {
}
