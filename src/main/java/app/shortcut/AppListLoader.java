/*
 * Background loader that builds the AppEntry list for the picker fragments. When it has an intent,
 * it lists each activity that resolves that intent and uses the activity's own name as the class
 * name. When it has no intent, it lists each installed package and uses the application's class
 * name. In both cases the result is sorted by label before it is delivered.
 */
package app.shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListLoader extends androidx.loader.content.AsyncTaskLoader<ArrayList<AppEntry>> {

    private final PackageManager packageManager; // context package manager
    // activities matching this intent are listed
    private final Intent intent;
    /**
     * Selects the all-packages branch in loadInBackground(). onStartLoading() forces it to true
     * when no intent was given.
     */
    private boolean showAllApps = false; // defaults to false

    public AppListLoader(final Context context, final Intent intent, final boolean showAllApps) {
        super(context);
        this.packageManager = context.getPackageManager();
        this.intent = intent;
        this.showAllApps = showAllApps;
    }

    @Override
    public ArrayList<AppEntry> loadInBackground() {
        ArrayList<AppEntry> results = new ArrayList<AppEntry>();

        if (showAllApps) {
            /* Retrieve all the installed packages, with their meta data. */


            final List<PackageInfo> packages = packageManager.getInstalledPackages(
                    PackageManager.GET_META_DATA);
            // Each package gives one entry. applicationInfo.className comes back null for a
            // package that declares no Application subclass.
            for (final PackageInfo packageInfo : packages) {
                final AppEntry appEntry = new AppEntry();
                appEntry.setLabel(packageInfo.applicationInfo.loadLabel(packageManager).toString());
                appEntry.setPackageName(packageInfo.packageName);
                appEntry.setIcon(packageInfo.applicationInfo.loadIcon(packageManager));
                appEntry.setClassName(packageInfo.applicationInfo.className);
                results.add(appEntry);

            }

        } else {

            /* Extract apps from intent. */
            final List<ResolveInfo> activities = packageManager
                    .queryIntentActivities(intent, PackageManager.MATCH_ALL);
            // Each resolved activity gives one entry. activityInfo.name is the activity class,
            // which ShortcutPickerFragment later uses as an explicit target.
            for (final ResolveInfo resolveInfo : activities) {
                final AppEntry appEntry = new AppEntry();
                appEntry.setLabel(resolveInfo.loadLabel(packageManager).toString());
                appEntry.setPackageName(resolveInfo.activityInfo.packageName);
                appEntry.setIcon(resolveInfo.loadIcon(packageManager));
                appEntry.setClassName(resolveInfo.activityInfo.name);
                results.add(appEntry);

            }
        }


        // Sort collection.
        Collections.sort(results, new LabelComparator());
        // Returns an empty list, not null, when no package or activity matches.
        return results;
    }

    @Override
    protected void onStartLoading() {
        // without an intent, all installed packages are listed
        if (intent == null) {
            // Without this, loadInBackground() would pass a null intent to queryIntentActivities.
            showAllApps = true;
        }
        // forceLoad() runs on every start, so each start reloads the list instead of reusing an
        // earlier result.
        forceLoad();
    }
}
