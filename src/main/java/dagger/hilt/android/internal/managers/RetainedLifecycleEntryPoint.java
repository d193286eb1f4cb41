package dagger.hilt.android.internal.managers;

import dagger.hilt.android.ActivityRetainedLifecycle;

/**
 * Public access to hilt-android's package-private ActivityRetainedComponentManager lifecycle entry
 * point: the retained view model asks for it when it is cleared and dispatches onCleared to it.
 */
public interface RetainedLifecycleEntryPoint
    extends ActivityRetainedComponentManager.ActivityRetainedLifecycleEntryPoint {
  @Override
  default ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    return ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
  }
}
