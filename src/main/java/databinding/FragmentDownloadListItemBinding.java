/*
 * Binds a download list row on top of ViewDataBinding. mapBindings collects the row's views by id
 * into an array, the private constructor casts each slot into a public field, and setInfo writes
 * the name and start time straight into their views. The data-binding hooks are all no-ops, so
 * nothing is rebound later or on invalidation; a row shows new data only when setInfo is called
 * again.
 */
package databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import download.R;
import download.list.BindingHelper;
import jp.syvozo.yuzubrowser.download.core.DownloadInfo;
import jp.syvozo.yuzubrowser.download.widget.CircularProgressBar;
import resources.LayoutResources;

/**
 * Row binding of fragment_download_list_item. Setting info shows its name and start time, the
 * latter through bindingHelper, which must be set first.
 */
public class FragmentDownloadListItemBinding extends ViewDataBinding {

    /**
     * Slots run from 1 to 12; slot 0 is not in this table, which is why mapBindings is asked for
     * 13 entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray(12);

    static {
        sViewsWithIds.put(R.id.checkbox, 1);
        sViewsWithIds.put(R.id.flLoadingView, 2);
        sViewsWithIds.put(R.id.btnRetry, 3);
        sViewsWithIds.put(R.id.ivIcon, 4);
        sViewsWithIds.put(R.id.ivDownloading, 5);
        sViewsWithIds.put(R.id.ivDownloadPause, 6);
        sViewsWithIds.put(R.id.statusTextView, 7);
        sViewsWithIds.put(R.id.timeTextView, 8);
        sViewsWithIds.put(R.id.sizeTextView, 9);
        sViewsWithIds.put(R.id.tvPerDownloadSize, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
        sViewsWithIds.put(R.id.tvName, 12);
    }

    public final CheckBox checkbox;
    public final FrameLayout flLoadingView;
    public final TextView btnRetry;
    public final ImageView ivIcon;
    public final ImageView ivDownloading;
    public final ImageView ivDownloadPause;
    public final TextView statusTextView;
    public final TextView timeTextView;
    public final TextView sizeTextView;
    public final TextView tvPerDownloadSize;
    public final CircularProgressBar progressBar;
    public final TextView tvName;
    private BindingHelper bindingHelper;

    public FragmentDownloadListItemBinding(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size, one more than the highest slot; null means the layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private FragmentDownloadListItemBinding(DataBindingComponent bindingComponent, View root,
            Object[] bindings) {
        // Zero local fields: there are no observables to watch, which matches onFieldChange
        // returning false.
        super(bindingComponent, root, 0);
        // Each cast must match the view class the layout uses for that id, or construction throws
        // ClassCastException.
        checkbox = (CheckBox) bindings[1];
        flLoadingView = (FrameLayout) bindings[2];
        btnRetry = (TextView) bindings[3];
        ivIcon = (ImageView) bindings[4];
        ivDownloading = (ImageView) bindings[5];
        ivDownloadPause = (ImageView) bindings[6];
        statusTextView = (TextView) bindings[7];
        timeTextView = (TextView) bindings[8];
        sizeTextView = (TextView) bindings[9];
        tvPerDownloadSize = (TextView) bindings[10];
        progressBar = (CircularProgressBar) bindings[11];
        tvName = (TextView) bindings[12];
        // Stores this binding as the root's tag, so the binding can be found again from the row
        // view.
        setRootTag(root);
    }

    public static FragmentDownloadListItemBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        // inflateInternal inflates the layout and asks the registered mappers for its binding,
        // returned here as this class.
        return ViewDataBinding.inflateInternal(inflater, LayoutResources.fragment_download_list_item,
                root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public void setBindingHelper(BindingHelper bindingHelper) {
        this.bindingHelper = bindingHelper;
    }

    public void setInfo(DownloadInfo info) {
        tvName.setText(info.getName());
        // The name is set before the helper is used, so without a helper the call throws after the
        // name already shows.
        timeTextView.setText(bindingHelper.getTimeText(info));
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every variable id, so generic setVariable calls change nothing;
        // setInfo is the only way in.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty, so executePendingBindings has no effect on this row.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports nothing pending, in line with the empty executeBindings.
        return false;
    }
}
