package app.di

import app.setup.SetupBlock
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * With false, definitions are built lazily on first request, not at startup.
 */
val networkModule: Module = module(false, SetupBlock(10))
