package dagger.hilt.android.internal.managers;

/**
 * Public access to hilt-android's package-private ActivityRetainedComponentManager entry point,
 * so the app's component can implement it.
 */
public interface RetainedComponentBuilderEntryPoint
    extends ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint {
}
