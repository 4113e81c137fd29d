/*
 * Exposes a Koin module whose declarations come entirely from IndexedLambda(5) applied to the
 * module.
 */
package app.di

import app.time.IndexedLambda
import org.koin.core.module.Module
import org.koin.dsl.module

public object FeatureModule {
  public val featureModule: Module = module(moduleDeclaration = { IndexedLambda(5)(this) })
}
