package com.elrino.aigenerate

import com.elrino.aigenerate.utils.ServiceProvider

/**
 * Looks a repository up by its interface type among those [ServiceProvider] builds.
 */
object ServiceFactory {
    inline fun <reified T : Any> getService(): T = ServiceProvider.getService(T::class.java)
}
