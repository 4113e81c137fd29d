/*
 * Dispatches a single argument to one of nine behaviours chosen by the integer given at
 * construction. Each case casts the bound receiver and the argument to the types it expects. Case
 * 0 turns a set of invalidated table ids into per-observer sets of table names, reading the
 * tracker's observers under its lock. The other cases map UI events or actions from several
 * screens to view-model calls, state updates or one-off effects. A selector, receiver and argument
 * that don't match fail at the casts with a ClassCastException.
 */
package androidx.room

import androidx.lifecycle.viewModelScope
import com.jalrobex.aiphotoeditor.beautyeditor.imagetoimage.domain.model.CategoryStyle
import coroutines.CancellationHandler
import app.content.DownloadViewModel
import app.content.ViewEvent
import ui.home.HomeEvent
import ui.home.HomeViewModel
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import language.LanguageEvent
import language.LanguageState
import language.LanguageViewModel
import library.LibraryEvent
import library.LibraryViewModel
import library.NavigateEffect
import library.NavigateToAllToolEffect
import library.NavigateToPreviewEffect
import library.OpenBetaLinkEffect
import reason.ReasonAction
import reason.ReasonEffect
import uninstall.reason.ads.ReasonState
import reason.ReasonViewModel
import app.setting.ModeStore
import app.setting.SettingAction
import app.setting.SettingEvent
import app.setting.SettingState
import app.category.CategoryDetailState
import style.StyleEffect
import style.StyleEvent
import app.category.StyleViewModel

/**
 * Bound one-argument function reference; [a_4] selects which referenced function is called.
 */
class l_2(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    @JvmField val a_4: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), (Any?) -> Any? {

    /**
     * The branch is fixed per instance by a_4. Every value other than 0 to 7 falls to the
     * reason-sheet handler, so for those values the receiver must be a ReasonViewModel and the
     * argument a ReasonAction.
     */
    override fun invoke(o: Any?): Any? {
        when (a_4) {
            0 -> {
                // Notifies every observer whose tables are among the invalidated table ids.
                val set = o as Set<Int>
                val receiver = this.receiver as InvalidationTracker
                val lock = receiver.observerMapLock
                // The observer map's values are copied to a list while the lock is held, and
                // observers are notified only after unlocking. Callbacks therefore run without the
                // lock, and one that adds or removes observers does not change the collection
                // being iterated.
                lock.lock()
                val list: List<ObserverWrapper>
                try {
                    list = receiver.observerMap.values.toList()
                } finally {
                    lock.unlock()
                }
                for (wrapper in list) {
                    val tableIds = wrapper.tableIds
                    val length = tableIds.size
                    // An observer has one of three shapes. With no table ids it gets an empty set.
                    // With one id it reuses the prebuilt singleTableSet. With several ids it
                    // collects the names at matching positions; for example tableIds [3,5,9] with
                    // names [a,b,c] and an invalidated set {5,9} gives {b,c}.
                    val invalidated: Set<String> = if (length != 0) {
                        if (length != 1) {
                            buildSet {
                                var index = 0
                                for (tableId in tableIds) {
                                    if (set.contains(tableId)) {
                                        // tableNames is read at the same position as tableIds, so
                                        // the two arrays must share order and length.
                                        add(wrapper.tableNames[index])
                                    }
                                    index++
                                }
                            }
                        } else if (set.contains(tableIds[0])) {
                            wrapper.singleTableSet
                        } else {
                            emptySet()
                        }
                    } else {
                        emptySet()
                    }
                    // Observers with no affected table are skipped, so onInvalidated is called
                    // only with a non-empty set.
                    if (!invalidated.isEmpty()) {
                        wrapper.observer.onInvalidated(invalidated)
                    }
                }
                return Unit
            }

            1 -> {
                val event = o as LibraryEvent
                val receiver = this.receiver as LibraryViewModel
                // Back, close and dismiss all lead to the same NavigateEffect; the events are
                // compared by equality.
                if (event != LibraryEvent.OnBackClicked && event != LibraryEvent.OnCloseClicked
                    && event != LibraryEvent.OnDismissed
                ) {
                    if (event == LibraryEvent.OnAllToolClicked) {
                        receiver.sendEvent(NavigateToAllToolEffect)
                    } else if (event == LibraryEvent.OnPreviewClicked) {
                        receiver.sendEvent(NavigateToPreviewEffect)
                    } else {
                        // Any event not matched by the earlier checks reaches the call below, and
                        // invoke returns null instead of Unit.
                        if (event != LibraryEvent.OnBetaLinkClicked) {
                            androidx.media3.exoplayer.source.chunk.a.t()
                            return null
                        }
                        receiver.sendEvent(OpenBetaLinkEffect)
                    }
                } else {
                    receiver.sendEvent(NavigateEffect)
                }
                return Unit
            }

            2 -> {
                val event = o as StyleEvent
                val viewModel = this.receiver as StyleViewModel
                if (event is StyleEvent.OnBackClicked) {
                    // Back leaves the screen, as in StyleViewModel.handleEvent.
                    viewModel.sendEvent(app.category.ConfirmAction.INSTANCE)
                } else if (event is StyleEvent.OnItemClicked) {
                    val style: CategoryStyle = event.item
                    // A premium style opens the premium screen only when the current state has
                    // isShowPremiumStyle set. Otherwise the style, premium or not, triggers a
                    // gallery permission request carrying the state's generateType.
                    if (style.isPremium && (viewModel.currentState() as CategoryDetailState).isShowPremiumStyle) {
                        viewModel.sendEvent(StyleEffect.NavigateToPremiumEvent())
                    } else {
                        viewModel.sendEvent(
                            StyleEffect.RequestGalleryPermissionEvent(
                                style,
                                (viewModel.currentState() as CategoryDetailState).generateType
                            )
                        )
                    }
                } else {
                    if (event !is StyleEvent.OnCategoryId) {
                        androidx.media3.exoplayer.source.chunk.a.t()
                        return null
                    }
                    // The category id is taken from the current state, not from the OnCategoryId
                    // event itself.
                    viewModel.startLoading((viewModel.currentState() as CategoryDetailState).categoryId)
                }
                return Unit
            }

            // Cases 3 and 5 pass the event straight to the receiver's onEvent.
            3 -> {
                (this.receiver as HomeViewModel).onEvent(o as HomeEvent)
                return Unit
            }

            4 -> {
                val event = o as LanguageEvent
                val viewModel = this.receiver as LanguageViewModel
                if (event is LanguageEvent.OnLanguageSelected) {
                    // The update lambda rebuilds the state from currentState(), keeping the
                    // language list and replacing only the selected code with the event's code.
                    viewModel.mutableState.update {
                        val state = viewModel.currentState() as LanguageState
                        LanguageState(state.languages, event.code)
                    }
                } else {
                    if (event !is LanguageEvent.SaveLanguageCode) {
                        androidx.media3.exoplayer.source.chunk.a.t()
                        return null
                    }
                    // Saving runs in a coroutine on viewModelScope, so invoke returns before the
                    // save finishes.
                    viewModel.viewModelScope.launch { viewModel.saveLanguage() }
                }
                return Unit
            }

            5 -> {
                (this.receiver as DownloadViewModel).onEvent(o as ViewEvent)
                return Unit
            }

            // The throwable is handed to the bound handler unchanged.
            6 -> {
                (this.receiver as CancellationHandler).handle(o as Throwable)
                return Unit
            }

            7 -> {
                val action = o as SettingAction
                val modeStore = this.receiver as ModeStore
                if (action is SettingAction.OpenUrl) {
                    modeStore.sendEvent(SettingEvent.OnOpenUrl(action.url))
                } else if (action == SettingAction.OnShowLanguage) {
                    modeStore.sendEvent(SettingEvent.NavigateToOnboarding)
                } else if (action == SettingAction.OnShowStyle) {
                    modeStore.sendEvent(SettingEvent.NavigateToStyle)
                } else {
                    if (action !is SettingAction.OnNavigateToPaywall) {
                        androidx.media3.exoplayer.source.chunk.a.t()
                        return null
                    }
                    // A paywall request is dropped when the state already reports a purchase.
                    if ((modeStore.state.value as SettingState).isPurchased.not()) {
                        modeStore.sendEvent(SettingEvent.NavigateToPaywall())
                    }
                }
                return Unit
            }

            else -> {
                val action = o as ReasonAction
                val viewModel = this.receiver as ReasonViewModel
                // Dismiss and back both send the same HideBottomSheet effect.
                val isDismiss = action == ReasonAction.OnDismiss
                val hideBottomSheet = ReasonEffect.HideBottomSheet
                if (isDismiss) {
                    viewModel.sendEvent(hideBottomSheet)
                } else if (action is ReasonAction.OnReasonSelected) {
                    // hasSelectedReason is read before the update, so EnableSubmit is sent only on
                    // the first selection. Later selections change only the stored index, and the
                    // flag stays true.
                    val previous = (viewModel.state.value as ReasonState).hasSelectedReason
                    viewModel.mutableState.update {
                        val state = viewModel.currentState() as ReasonState
                        ReasonState(action.index, state.reasons, true)
                    }
                    if (previous.not()) {
                        viewModel.sendEvent(ReasonEffect.EnableSubmit)
                    }
                } else if (action == ReasonAction.OnBackClicked) {
                    viewModel.sendEvent(hideBottomSheet)
                } else {
                    // Submit is the last recognised action; anything else returns null after the
                    // call below.
                    if (action != ReasonAction.OnSubmit) {
                        androidx.media3.exoplayer.source.chunk.a.t()
                        return null
                    }
                    viewModel.sendEvent(ReasonEffect.Submit)
                }
                return Unit
            }
        }
    }
}
