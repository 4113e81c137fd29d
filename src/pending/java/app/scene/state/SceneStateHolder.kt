/*
 * Keeps a scene's info, entry list and back stack as Compose mutable states seeded from the
 * constructor, starting from SceneDefaults.defaultScene, with an optional SceneHolder owner.
 */
package app.scene.state

import androidx.compose.runtime.mutableStateOf
import androidx.navigation3.scene.SceneInfo
import scene.SceneDefaults
import scene.SceneHolder

class SceneStateHolder(
    sinfo: SceneInfo<*>,
    entries: ArrayList<*>,
    backStack:List<*>
) {
    val initialScene = mutableStateOf(SceneDefaults.defaultScene)
    val scenes  = mutableStateOf(entries)
    val sceneInfo = mutableStateOf(sinfo)
    val backStack = mutableStateOf(backStack)
    var owner: SceneHolder? = null
}
