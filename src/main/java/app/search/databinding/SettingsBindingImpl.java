/*
 * Connects the settings screen to a SettingsHandler and a SettingsItem. Flag bits are 0x1 for a
 * change in the handler's searchUrls LiveData, 0x2 for a new handler, 0x4 for a new SettingsItem
 * and 0x8 for a full invalidate. executeBindings reads and observes the URL list under mask 0xb,
 * sets the recycler adapter under 0xc, installs the fab click listener only under 0x8, and pushes
 * the URL list last. Fab clicks arrive in onClick, which forwards them to whatever handler is set
 * at that moment.
 */
package app.search.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import adapter.ListBindingAdapter;
import handler.ClickHandler;
import jp.syvozo.yuzubrowser.search.model.provider.SearchUrl;
import jp.syvozo.yuzubrowser.search.presentation.settings.SettingsHandler;
import jp.syvozo.yuzubrowser.search.presentation.settings.SettingsItem;
import resources.BindingVariables;

public class SettingsBindingImpl extends SettingsBinding implements ClickHandler.ClickListener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;

        // With no id map, every bound view is found by binding tag: root 0, recycler 1, fab 2, so
        // mapBindings is sized 3.
        sViewsWithIds = null;
    }

    private final ConstraintLayout rootLayout;
    /**
     * Built once in the constructor and routed back to onClick; it is installed on the fab during
     * a full invalidate.
     */
    private final View.OnClickListener clickListener;

    public SettingsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private SettingsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 1 reserves slot 0 for the searchUrls LiveData.
        super(bindingComponent, root, 1 // localFieldCount
                , (FloatingActionButton) bindings[2]
                , (RecyclerView) bindings[1]
        );
        this.fab.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.recycler.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new ClickHandler(this, 1);
        // Replaces the all-ones starting flags with 0x8, so the first pass sets the fab listener
        // and runs every other step.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // Slot 0 holds the LiveData registered in executeBindings, so the cast matches
                // what was registered.
                return onChangeSearchUrls((MutableLiveData<List<SearchUrl>>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeSearchUrls(MutableLiveData<List<SearchUrl>> SearchUrls, int fieldId) {
        // Only a change reported as BindingVariables.all sets bit 0x1, which makes the URL list be
        // re-read and pushed again.
        if (fieldId == BindingVariables.all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // BindingVariables.adapter sets the SettingsItem and BindingVariables.model sets the
        // handler; a value of the wrong type fails the cast.
        if (BindingVariables.adapter == variableId) {
            setSettingsItem((SettingsItem) variable);
        } else if (BindingVariables.model == variableId) {
            setSettingsHandler((SettingsHandler) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setSettingsItem(SettingsItem Variable) {
        this.settingsItem = Variable;
        synchronized (this) {
            // Bit 0x4 lies only in mask 0xc, so a new SettingsItem replaces the adapter without
            // re-reading the URL list.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingVariables.adapter);
        super.requestRebind();
    }

    @Override
    public void setSettingsHandler(SettingsHandler Variable) {
        this.settingsHandler = Variable;
        synchronized (this) {
            // Bit 0x2 lies in mask 0xb, so a new handler has its searchUrls re-read and
            // re-registered.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BindingVariables.model);
        super.requestRebind();
    }


    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x8 is in every mask below, so all steps run.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SettingsHandler Handler = this.settingsHandler;
        SettingsItem Handler1 = this.settingsItem;
        LiveData<List<SearchUrl>> HandlerSearchUrlsGet = null;
        List<SearchUrl> HandlerSearchUrlsGetValue = null;

        // For example, invalidateAll leaves 0x8; 0x8 & 0xb, 0x8 & 0xc and 0x8 & 0x8 are all
        // non-zero, so every step runs. A lone setSettingsItem leaves 0x4, and only the adapter
        // step runs.
        if ((dirtyFlags & 0xbL) != 0) {


            if (Handler != null) {
                // read settingsHandler.searchUrls
                HandlerSearchUrlsGet = Handler.getSearchUrls();
            }
            // Moves the slot 0 observer to the current handler's LiveData, or drops it when no
            // handler is set.
            updateLiveDataRegistration(0, HandlerSearchUrlsGet);


            // getValue can be null before the LiveData holds a value, and that null is passed on
            // to setSearchUrls.
            if (HandlerSearchUrlsGet != null) {
                // read settingsHandler.searchUrls.getValue()
                HandlerSearchUrlsGetValue = HandlerSearchUrlsGet.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs before setSearchUrls below, so when both masks match, the URLs are pushed after
            // the adapter is set in the same pass.
            this.recycler.setAdapter(Handler1);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.fab.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            ListBindingAdapter.setSearchUrls(this.recycler, HandlerSearchUrlsGetValue);
        }
    }

    @Override
    public final void onClick(int viewId, View view) {
        // Reads the field at click time, so a handler set after binding is used; with no handler
        // the click is ignored.
        SettingsHandler settingsHandler = this.settingsHandler;
        boolean SettingsHandlerJavaLangObjectNull = false;
        // settingsHandler != null
        SettingsHandlerJavaLangObjectNull = (settingsHandler) != (null);
        if (SettingsHandlerJavaLangObjectNull) {


            settingsHandler.onFabClick();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
