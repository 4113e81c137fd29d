package com.elrino.integrity

/** Result of ElrinoIntegrity's check. */
interface IntegrityListener {
    fun onIntegritySuccess()

    fun onIntegrityFail(error: String)
}
