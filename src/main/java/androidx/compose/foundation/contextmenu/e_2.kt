package androidx.compose.foundation.contextmenu

import android.app.Application
import app.di.CoreModule
import app.di.FeatureModule
import app.di.networkModule
import app.di.repositoryModule
import app.di.storageModule
import app.di.useCaseModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.KoinApplication

/**
 * One-argument lambdas picked by kind (an R8 lambda group). Kind 15 configures Koin for the
 * Application passed as target; kind 16 is a vertical drag's start, which needs no action.
 */
class e_2(private val target: Any?, private val kind: Int) : Function1<Any?, Unit> {
    override fun invoke(arg: Any?) {
        when (kind) {
            15 -> {
                val koin = arg as KoinApplication
                koin.androidContext(target as Application)
                koin.modules(
                    storageModule,
                    CoreModule.coreModule,
                    FeatureModule.featureModule,
                    networkModule,
                    repositoryModule,
                    useCaseModule,
                )
            }
            else -> Unit
        }
    }
}
