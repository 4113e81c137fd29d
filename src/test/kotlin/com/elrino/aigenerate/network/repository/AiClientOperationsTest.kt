/*
 * Calls photo-editing and style-catalogue repositories the way an SDK caller gets them, through
 * ServiceFactory.getService. It checks that each answer is derived from the input rather than
 * echoed. A synthetic 48x48 PNG with a square at 12..35 is written once and reused. Image results
 * are decoded and compared pixel by pixel with it, while background removal, object removal and
 * segmentation are checked against the square's known position. Catalogue checks look for the
 * project name "test" passed to setUpData and for non-empty contents.
 */
package com.elrino.aigenerate.network.repository

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.ServiceFactory
import com.elrino.aigenerate.network.model.AiArtParams
import com.elrino.aigenerate.network.model.FaceBeautyParams
import com.elrino.aigenerate.network.model.expand.ExpandAiParams
import com.elrino.aigenerate.network.repository.aiart.AiArtRepository
import com.elrino.aigenerate.network.repository.aiartpremium.AiArtPremiumRepository
import com.elrino.aigenerate.network.repository.aistyle.AiStyleRepository
import com.elrino.aigenerate.network.repository.bodybeautify.BodyBeautifyRepository
import com.elrino.aigenerate.network.repository.clothes.ClothesRepository
import com.elrino.aigenerate.network.repository.enhance.EnhanceRepository
import com.elrino.aigenerate.network.repository.expand.ExpandRepository
import com.elrino.aigenerate.network.repository.facebeauty.FaceBeautyRepository
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import com.elrino.aigenerate.network.repository.remove_background.RemoveBgRepository
import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepository
import com.elrino.aigenerate.network.repository.restore.RestoreRepository
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepository
import com.elrino.aigenerate.network.response.ResponseState
import com.elrino.aigenerate.usecase.BeautyStylesUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

/** The AI client's operations no screen calls, as an SDK caller gets them from ServiceFactory, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class AiClientOperationsTest {
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() = AiServiceConfig.setUpData("test", app.packageName, "key", app, false, "2.1.0", "US", 60)

    @After
    fun tearDown() = stopKoin()

    /**
     * Sets every pixel of a 48x48 bitmap from draw(x, y), writes it as a lossless PNG under the
     * given name in the cache directory, and returns the File.
     */
    private fun png(name: String, draw: (Int, Int) -> Int) = File(app.cacheDir, name).apply {
        val bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)
        for (x in 0 until 48) for (y in 0 until 48) bitmap.setPixel(x, y, draw(x, y))
        outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    // a dull red square on a grey ground
    private val photo by lazy { png("photo.png") { x, y -> if (x in 12..35 && y in 12..35) Color.rgb(170, 60, 50) else Color.rgb(190, 190, 180) } }

    /**
     * Returns a Success's data; any other state, Error included, fails with the state shown in the
     * message.
     */
    private fun <T> ok(state: ResponseState<T, Throwable>): T =
        (state as? ResponseState.Success)?.data ?: throw AssertionError("no result: $state")

    private fun image(state: ResponseState<File, Throwable>): Bitmap = BitmapFactory.decodeFile(ok(state).path)

    /**
     * Reads every pixel row by row into a List so two bitmaps compare with plain list equality.
     */
    private fun Bitmap.pixels() = IntArray(width * height).also { getPixels(it, 0, width, 0, 0, width, height) }.toList()

    /**
     * Passes if width, height or any single pixel differs from the decoded source. An operation
     * that returns its input unchanged fails with "<op> gave back the photo".
     */
    private fun assertChanged(op: String, result: Bitmap) {
        val original = BitmapFactory.decodeFile(photo.path)
        assertTrue("$op gave back the photo", result.width != original.width || result.height != original.height ||
            result.pixels() != original.pixels())
    }

    @Test
    fun photoOperationsAnswerWithImagesMadeFromTheirInput() = runBlocking {
        val path = photo.path
        assertChanged("enhance", image(ServiceFactory.getService<EnhanceRepository>().genEnhanceImageAi(path)))
        assertChanged("restore", image(ServiceFactory.getService<RestoreRepository>().genRestoreAi(path)))
        val expanded = image(ServiceFactory.getService<ExpandRepository>().genExpandAi(ExpandAiParams(path)))
        // The source is 48x48, so both sides must come back larger than 48.
        assertTrue("outpainting grows the photo", expanded.width > 48 && expanded.height > 48)
        assertChanged("art", image(ServiceFactory.getService<AiArtRepository>().genArtAi(AiArtParams(path, style = "comic"))))
        assertChanged("art premium", image(ServiceFactory.getService<AiArtPremiumRepository>().genArtAiPremium(AiArtParams(path, style = "oil"))))
        assertChanged("face beauty", image(ServiceFactory.getService<FaceBeautyRepository>()
            .getFaceBeautyAi(FaceBeautyParams(path, smile = 50, lipsColor = "#FF00FF"))))
        assertChanged("body", image(ServiceFactory.getService<BodyBeautifyRepository>().genBodyBeautifyImageAi(path, 7, "slim")))
        assertChanged("clothes", image(ServiceFactory.getService<ClothesRepository>()
            .genClothesChangingAi(path, "denim", "casual", "blue jacket")))
        // Horizontal stripes: rows alternate four blue and four yellow, since y % 8 < 4 picks
        // blue.
        val cloth = png("cloth.png") { _, y -> if (y % 8 < 4) Color.BLUE else Color.YELLOW }
        assertChanged("fitting", image(ServiceFactory.getService<FittingRepository>().fittingImage(path, cloth.path, "upper")))

        // the white ground is cut away, the red square kept
        val cutOut = image(ServiceFactory.getService<RemoveBgRepository>().genRemoveBgAi(path))
        // Pixel (2,2) lies in the border outside the square (which starts at 12) and must be fully
        // transparent. The centre lies inside the square and must be fully opaque.
        assertEquals(0, Color.alpha(cutOut.getPixel(2, 2)))
        assertEquals(255, Color.alpha(cutOut.getPixel(cutOut.width / 2, cutOut.height / 2)))
        // the masked square is filled from around it
        val mask = png("mask.png") { x, y -> if (x in 10..37 && y in 10..37) Color.WHITE else Color.BLACK }
        val removed = image(ServiceFactory.getService<RemoveObjectRepository>().removeObject(photo, mask))
        // After filling, the centre must no longer hold the square's colour rgb(170, 60, 50).
        assertNotEquals(Color.rgb(170, 60, 50), removed.getPixel(removed.width / 2, removed.height / 2))

        val segments = ServiceFactory.getService<SegmentationRepository>().getSegmentObject(photo)
        // single() requires exactly one segmented object.
        val box = ok(segments).data.single()
        // The square's edges are at 12 and 35; the box may be off by up to two pixels, giving
        // xLeft 10..14 and xRight 33..37.
        assertTrue("the square's box: $box", box.xLeft in 10..14 && box.xRight in 33..37)
    }

    @Test
    fun styleCataloguesAreMadeFromTheQuery() = runBlocking {
        val styles = ServiceFactory.getService<AiStyleRepository>()
        val categories = ok(styles.getAiStyles())
        // "test" is the first argument given to setUpData, so each category must name that project
        // and have at least one style.
        assertTrue(categories.isNotEmpty() && categories.all { it.project == "test" && it.styles.isNotEmpty() })
        val art = ok(styles.getArtStyles()).flatMap { it.data }
        assertTrue(art.isNotEmpty() && art.all { it.environment == "test" && it.thumbnails.isNotEmpty() })
        // Clothes groups with null data count as empty, and only prompts that are present are
        // checked.
        assertTrue(ok(styles.getStyleClothes()).flatMap { it.data.orEmpty() }.all { it.prompt.isNotEmpty() })
        assertTrue(ok(styles.getAnimalFusionStyles()).flatMap { it.data }.all { it.styleId.startsWith("fusionstyles") })
        val beauty = ok(BeautyStylesUseCase().getAllVisibleBeautyStyles())
        // The use case must return at least one style, and only visible ones.
        assertTrue(beauty.isNotEmpty() && beauty.all { it.isVisible })
    }
}
