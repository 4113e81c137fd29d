/*
 * Acts as the AI client's hand-built dependency container. A lazily built OkHttp client with
 * signing and logging interceptors backs one lazily built Retrofit instance, from which every
 * service interface is created. A shared HandlerApiWithImageRepo and four repositories are cached,
 * while the other repositories are built anew on each getService call. AiServiceConfig is first
 * read when the first service is requested: the timeouts, the base URL and the application that
 * base URL comes from. So AiServiceConfig.setUpData has to have run before that point.
 */
package com.elrino.aigenerate.utils

import com.elrino.aigenerate.AiServiceConfig
import com.elrino.aigenerate.network.gson.GsonTypeAdapters.registerAllTypeAdapters
import com.elrino.aigenerate.network.interceptor.SignatureInterceptor
import com.elrino.aigenerate.network.interceptor.createLoggingInterceptor
import com.elrino.aigenerate.network.repository.aiart.AiArtRepository
import com.elrino.aigenerate.network.repository.aiart.AiArtRepositoryImpl
import com.elrino.aigenerate.network.repository.aiartpremium.AiArtPremiumRepository
import com.elrino.aigenerate.network.repository.aiartpremium.AiArtPremiumRepositoryImpl
import com.elrino.aigenerate.network.repository.aistyle.AiStyleRepository
import com.elrino.aigenerate.network.repository.aistyle.AiStyleRepositoryImpl
import com.elrino.aigenerate.network.repository.beautystyle.BeautyStyleRepository
import com.elrino.aigenerate.network.repository.beautystyle.BeautyStyleRepositoryImpl
import com.elrino.aigenerate.network.repository.bodybeautify.BodyBeautifyRepository
import com.elrino.aigenerate.network.repository.bodybeautify.BodyBeautifyRepositoryImpl
import com.elrino.aigenerate.network.repository.clothes.ClothesRepository
import com.elrino.aigenerate.network.repository.clothes.ClothesRepositoryImpl
import com.elrino.aigenerate.network.repository.common.HandlerApiWithImageRepo
import com.elrino.aigenerate.network.repository.enhance.EnhanceRepository
import com.elrino.aigenerate.network.repository.enhance.EnhanceRepositoryImpl
import com.elrino.aigenerate.network.repository.expand.ExpandRepository
import com.elrino.aigenerate.network.repository.expand.ExpandRepositoryImpl
import com.elrino.aigenerate.network.repository.facebeauty.FaceBeautyRepository
import com.elrino.aigenerate.network.repository.facebeauty.FaceBeautyRepositoryImpl
import com.elrino.aigenerate.network.repository.fitting.FittingRepository
import com.elrino.aigenerate.network.repository.fitting.FittingRepositoryImpl
import com.elrino.aigenerate.network.repository.fusion.AnimalFusionRepository
import com.elrino.aigenerate.network.repository.fusion.AnimalFusionRepositoryImpl
import com.elrino.aigenerate.network.repository.inpainting.InPaintingRepository
import com.elrino.aigenerate.network.repository.inpainting.InPaintingRepositoryImpl
import com.elrino.aigenerate.network.repository.qwen.QwenEditingRepository
import com.elrino.aigenerate.network.repository.qwen.QwenEditingRepositoryImpl
import com.elrino.aigenerate.network.repository.remove_background.RemoveBgRepository
import com.elrino.aigenerate.network.repository.remove_background.RemoveBgRepositoryImpl
import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepository
import com.elrino.aigenerate.network.repository.removeobject.RemoveObjectRepositoryImpl
import com.elrino.aigenerate.network.repository.restore.RestoreRepository
import com.elrino.aigenerate.network.repository.restore.RestoreRepositoryImpl
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepository
import com.elrino.aigenerate.network.repository.segmentation.SegmentationRepositoryImpl
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepository
import com.elrino.aigenerate.network.repository.texttoimage.TextToImageGeneratorRepositoryImpl
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepository
import com.elrino.aigenerate.network.repository.timestamp.TimeStampRepositoryImpl
import com.elrino.aigenerate.network.request.PushImageService
import com.google.gson.GsonBuilder
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the AI client's services and repositories once, against [AiServiceConfig.baseUrl]
 * (the ai_server_base_url setting). Every request carries the SignatureInterceptor headers.
 */
object ServiceProvider {
    /**
     * Timeouts are read once, when the client is first built; later changes to
     * AiServiceConfig.timeOut do not reach it. Interceptors run in the order added, so the logger
     * sees each request after SignatureInterceptor has handled it.
     */
    private val okHttpClient: OkHttpClient by lazy {
        OkHttpClient.Builder()
            .connectTimeout(AiServiceConfig.timeOut, TimeUnit.SECONDS)
            .readTimeout(AiServiceConfig.timeOut, TimeUnit.SECONDS)
            .writeTimeout(AiServiceConfig.timeOut, TimeUnit.SECONDS)
            .addInterceptor(SignatureInterceptor())
            .addInterceptor(createLoggingInterceptor())
            .build()
    }

    /**
     * The base URL is fixed at first use, and Retrofit rejects one that does not end with a slash.
     * Gson is given the registered type adapters, such as the one that picks a VideoInfoResponse
     * subtype.
     */
    private val retrofit: Retrofit by lazy {
        Retrofit.Builder()
            .baseUrl(AiServiceConfig.baseUrl)
            .client(okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().registerAllTypeAdapters().create()))
            .build()
    }

    /**
     * Each call creates a new Retrofit proxy. When service() is written with no type argument,
     * Kotlin infers the interface from the constructor parameter it is passed to.
     */
    private inline fun <reified T> service(): T = retrofit.create(T::class.java)

    /**
     * Built once and shared by every image repository created below, so all uploads go through one
     * PushImageService.
     */
    private val handlerApiWithImageRepo by lazy { HandlerApiWithImageRepo(service<PushImageService>()) }

    private val timeStampRepository by lazy { TimeStampRepositoryImpl(service()) }
    /**
     * Two services are created here, and each one's interface comes from the matching constructor
     * parameter type.
     */
    private val animalFusionRepository by lazy { AnimalFusionRepositoryImpl(service(), service()) }
    private val qwenEditingRepository by lazy { QwenEditingRepositoryImpl(service()) }
    /**
     * This repository also takes the Application, which is read from AiServiceConfig when the
     * repository is first built.
     */
    private val textToImageGeneratorRepository by lazy {
        TextToImageGeneratorRepositoryImpl(AiServiceConfig.application, service())
    }

    /**
     * Each provide function returns the same cached instance that getService hands out for that
     * interface.
     */
    fun provideTimeStampRepository(): TimeStampRepository = timeStampRepository
    fun provideAnimalFusionRepository(): AnimalFusionRepository = animalFusionRepository
    fun provideQwenEditingRepository(): QwenEditingRepository = qwenEditingRepository
    fun provideTextToImageGeneratorRepository(): TextToImageGeneratorRepository = textToImageGeneratorRepository
    fun provideHandlerApiWithImageRepo(): HandlerApiWithImageRepo = handlerApiWithImageRepo

    /** The repository bound to interface [type]. */
    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getService(type: Class<T>): T = when (type) {
        // Matching uses exact Class equality. Asking for an implementation class, or for any
        // interface not listed, falls to the else branch and throws IllegalArgumentException.
        TimeStampRepository::class.java -> timeStampRepository
        AnimalFusionRepository::class.java -> animalFusionRepository
        QwenEditingRepository::class.java -> qwenEditingRepository
        TextToImageGeneratorRepository::class.java -> textToImageGeneratorRepository
        // From here on, each branch builds a new repository on every call. Two getService calls
        // for AiArtRepository give two distinct objects, though both share the Retrofit client and
        // the upload handler.
        AiArtRepository::class.java -> AiArtRepositoryImpl(service(), handlerApiWithImageRepo)
        AiArtPremiumRepository::class.java -> AiArtPremiumRepositoryImpl(service(), handlerApiWithImageRepo)
        // The AiStyle, BeautyStyle and InPainting repositories get only their API service and are
        // not given the shared upload handler.
        AiStyleRepository::class.java -> AiStyleRepositoryImpl(service())
        BeautyStyleRepository::class.java -> BeautyStyleRepositoryImpl(service())
        BodyBeautifyRepository::class.java -> BodyBeautifyRepositoryImpl(service(), handlerApiWithImageRepo)
        ClothesRepository::class.java -> ClothesRepositoryImpl(service(), handlerApiWithImageRepo)
        EnhanceRepository::class.java -> EnhanceRepositoryImpl(service(), handlerApiWithImageRepo)
        ExpandRepository::class.java -> ExpandRepositoryImpl(service(), handlerApiWithImageRepo)
        FaceBeautyRepository::class.java -> FaceBeautyRepositoryImpl(service(), handlerApiWithImageRepo)
        FittingRepository::class.java -> FittingRepositoryImpl(service(), handlerApiWithImageRepo)
        InPaintingRepository::class.java -> InPaintingRepositoryImpl(service())
        RemoveBgRepository::class.java -> RemoveBgRepositoryImpl(service(), handlerApiWithImageRepo)
        RemoveObjectRepository::class.java -> RemoveObjectRepositoryImpl(service(), handlerApiWithImageRepo)
        RestoreRepository::class.java -> RestoreRepositoryImpl(service(), handlerApiWithImageRepo)
        SegmentationRepository::class.java -> SegmentationRepositoryImpl(service(), handlerApiWithImageRepo)
        else -> throw IllegalArgumentException("No AI service for ${type.name}")
    } as T
}
