/*
 * Koin use-case module, not created at start, whose definitions are all declared by IndexedLambda
 * index 9.
 */
package app.di

import app.time.IndexedLambda
import org.koin.core.module.Module
import org.koin.dsl.module

val useCaseModule: Module = module(false) { IndexedLambda(9)(this) }
