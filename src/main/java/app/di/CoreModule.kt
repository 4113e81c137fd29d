/*
 * Exposes a Koin module whose declarations come entirely from IndexedLambda(4) applied to the
 * module.
 */
package app.di

import app.time.IndexedLambda
import org.koin.core.module.Module
import org.koin.dsl.module

public object CoreModule {
  public val coreModule: Module = module(moduleDeclaration = { IndexedLambda(4)(this) })
}
