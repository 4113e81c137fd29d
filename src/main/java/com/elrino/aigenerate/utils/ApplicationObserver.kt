/*
 * Calls updateTimestamp on the given repository each time the observed lifecycle owner resumes, in
 * a new coroutine in the supplied scope; nothing runs until this is registered as a lifecycle
 * observer.
 */
package com.elrino.aigenerate.utils

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ApplicationObserver(
    private val applicationScope: CoroutineScope,
    private val aiServiceRepository: TimeStampRepository
) : DefaultLifecycleObserver {

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // launch returns at once, so onResume does not wait for the suspending update to finish.
        applicationScope.launch {
            aiServiceRepository.updateTimestamp()
        }
    }
}
