/*
 * Drives the Search tab. Category taps arrive through CategoryListInteractions and ringtone taps
 * through onRingtoneClicked; both leave as single-delivery events. Each query change cancels the
 * previous search job. The new job runs the category and ringtone searches and builds one mixed
 * list of SearchLabel headers and results. viewState tells the layout which state to show.
 */
package com.landetor.ringtones.ui.viewmodels

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.landetor.common.ui.livedata.SingleLiveData
import com.landetor.core.database.ringtones.relations.CategoryFullData
import com.landetor.core.database.ringtones.relations.RingtoneFullData
import com.landetor.core.database.ringtones.repository.RingtonesRepository
import com.landetor.core.inapp.billing.InAppHelper
import com.landetor.core.utils.Utils
import com.landetor.ringtones.ui.viewevent.CategoryListViewEvent
import com.landetor.ringtones.ui.viewevent.RingtoneListViewEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Search tab: the most popular categories while idle, and the found labels, categories and
 * ringtones for a query. The layout shows one of its four states from viewState.
 */
class SearchViewModel : ViewModel(), CategoryListInteractions {

    enum class SearchViewState { INITIAL, EMPTY_QUERY, FOUND_RESULTS, NO_RESULTS }

    /** A section title in the results list. */
    data class SearchLabel(val label: String)

    private lateinit var ringtonesRepository: RingtonesRepository
    private lateinit var inAppHelper: InAppHelper
    private lateinit var context: Context

    /**
     * Mixed list of SearchLabel headers and the items the repository searches return, so the
     * adapter must tell the items apart by type.
     */
    private val _searchedItemsList = MutableLiveData<List<Any?>?>()
    val searchedItemsList: LiveData<List<Any?>?> = _searchedItemsList

    private val _mostPopularCategories = MutableLiveData<List<Any>>()
    val mostPopularCategories: LiveData<List<Any>> = _mostPopularCategories

    private val _viewState = MutableLiveData(SearchViewState.INITIAL)
    val viewState: LiveData<SearchViewState> = _viewState

    private val _event = SingleLiveData<CategoryListViewEvent>()
    val event: LiveData<CategoryListViewEvent> = _event

    private val _ringtoneEvent = SingleLiveData<RingtoneListViewEvent?>()
    val ringtoneEvent: LiveData<RingtoneListViewEvent?> = _ringtoneEvent

    /**
     * The running search. It is cancelled on each new query and on focus without text, so an older
     * search cannot overwrite newer state.
     */
    private var searchJob: Job? = null

    fun initDependencies(ringtonesRepository: RingtonesRepository, inAppHelper: InAppHelper, context: Context) {
        this.ringtonesRepository = ringtonesRepository
        this.inAppHelper = inAppHelper
        this.context = context
    }

    override fun isUserPremium(): LiveData<Boolean> = inAppHelper.isUserPremium()

    override fun onCategoryClicked(category: CategoryFullData) {
        _event.value = CategoryListViewEvent.OpenCategoryRingtones(category)
    }

    fun onRingtoneClicked(ringtoneFullData: RingtoneFullData) {
        _ringtoneEvent.value = RingtoneListViewEvent.OpenSingleRingtone(ringtoneFullData)
    }

    /**
     * viewModelScope runs on the main dispatcher, so value can be set directly, and a load still
     * pending is dropped when the view model is cleared.
     */
    fun UpdateMostPopularCategories() {
        viewModelScope.launch {
            _mostPopularCategories.value =
                ringtonesRepository.getMPCategories(Utils.GetCurrentLocale(context))
        }
    }

    /** The field has focus and no text yet. */
    fun ForceUpdateViewStateToEmpty() {
        // Cancelling keeps a search started before the text was cleared from switching the state
        // back to results.
        searchJob?.cancel()
        _viewState.value = SearchViewState.EMPTY_QUERY
    }

    fun UpdateWithUserQueryText(text: String?, context: Context) {
        searchJob?.cancel()
        // Null or empty text returns to the popular-categories state; searchedItemsList keeps its
        // previous list.
        if (text.isNullOrEmpty()) {
            _viewState.value = SearchViewState.INITIAL
            return
        }
        searchJob = viewModelScope.launch {
            // The context passed in, not the stored one, supplies the locale and the header
            // strings.
            val categories = ringtonesRepository.searchCategoryNames(text, Utils.GetCurrentLocale(context))
            val ringtones = ringtonesRepository.searchRingtones(text)
            val list = ArrayList<Any?>()
            // A section gets a header only when it has items. Example: 2 categories and no
            // ringtones give [label, category, category]; no matches at all give an empty list and
            // NO_RESULTS.
            if (categories.isNotEmpty()) {
                list.add(SearchLabel(context.getString(com.landetor.core.R.string.categories_txt)))
                list.addAll(categories)
            }
            if (ringtones.isNotEmpty()) {
                list.add(SearchLabel(context.getString(com.landetor.core.R.string.title_ringtones)))
                list.addAll(ringtones)
            }
            // The list is published before the state, so an observer that reacts to FOUND_RESULTS
            // already finds the new items.
            _searchedItemsList.value = list
            _viewState.value = if (list.isEmpty()) SearchViewState.NO_RESULTS else SearchViewState.FOUND_RESULTS
        }
    }
}
