package unnamed

/** What an ad reports with a result (AdResultListener.onResult); the Shorts page reads none of it. */
open class ResultData
