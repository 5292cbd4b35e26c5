/*
 * Serves the Home tab category list. The fragment calls initDependencies first, then observes
 * categoriesData and event. Rows reach onCategoryClicked through CategoryListInteractions, which
 * turns each tap into a single-delivery OpenCategoryRingtones event. Lock changes run on
 * viewModelScope and go straight to the repository.
 */
package com.landetor.ringtones.ui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.ringtones.entity.CategoryLockState
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils
import com.landetor.ringtones.ui.viewevent.CategoryListViewEvent
import kotlinx.coroutines.launch

/**
 * The category list of the Home tab. Row taps from CategoryListAdapter arrive here and leave as
 * OpenCategoryRingtones events.
 */
class CategoryViewModel : ViewModel(), CategoryListInteractions {

    /**
     * Set only by initDependencies; reading it or the private fields before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var ringtonesRepository: RingtonesRepository
    private lateinit var inAppHelper: InAppHelper
    private lateinit var context: Context

    private val _event = SingleLiveData<CategoryListViewEvent>()
    val event: LiveData<CategoryListViewEvent> = _event

    fun initDependencies(ringtonesRepository: RingtonesRepository, inAppHelper: InAppHelper, context: Context) {
        this.ringtonesRepository = ringtonesRepository
        this.inAppHelper = inAppHelper
        this.context = context
    }

    /**
     * The locale is read on every call rather than stored, so each call asks the repository for
     * the locale current at that moment.
     */
    fun categoriesData(): LiveData<List<CategoryFullData>> =
        ringtonesRepository.getAllCategories(Utils.GetCurrentLocale(context))

    override fun isUserPremium(): LiveData<Boolean> = inAppHelper.isUserPremium()

    override fun onCategoryClicked(category: CategoryFullData) {
        // Setting value must happen on the main thread; single delivery keeps a screen that
        // observes again from reopening the same category.
        _event.value = CategoryListViewEvent.OpenCategoryRingtones(category)
    }

    /**
     * false stores the unlock row; true removes it, so the category is locked again.
     */
    fun updateCategoryLockState(catId: String, isLocked: Boolean) {
        // Runs on viewModelScope, so a write still pending when the view model is cleared is
        // cancelled.
        viewModelScope.launch {
            if (isLocked) ringtonesRepository.deleteCategoryLockState(CategoryLockState(catId, true))
            else ringtonesRepository.insertCategoryLockState(CategoryLockState(catId, false))
        }
    }
}
