package unnamed

/** Told of an ad's outcome: a result of type at cuePoint with its data, or that the ad is ready. */
interface AdResultListener {
    fun onResult(type: String, cuePoint: String, resultData: ResultData)

    fun onReady()
}
