/*
 * A ViewModel that keeps an action name provider and an icon resolver, built by the nested factory
 * from the pair it was given.
 */
package actionlist

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.actions.ActionIconResolver
import app.actions.ActionNameProvider

class ActionListViewModel(val actionNames: ActionNameProvider, val actionIcons: ActionIconResolver) : ViewModel() {

    class ActionListViewModelFactory(
        private val actionNames: ActionNameProvider,
        private val actionIcons: ActionIconResolver
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked: every requested class gets an ActionListViewModel.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = ActionListViewModel(actionNames, actionIcons) as T
    }
}
