/*
 * Koin repository module, not created at start, whose definitions are all declared by
 * IndexedLambda index 6.
 */
package app.di

import app.time.IndexedLambda
import org.koin.core.module.Module
import org.koin.dsl.module

val repositoryModule: Module = module(false) { IndexedLambda(6)(this) }
