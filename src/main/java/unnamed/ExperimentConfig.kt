package unnamed

/**
 * A/B experiment groups. The group of an experiment is the remote config value under the
 * experiment's key; without one (offline, or not in the experiment) it is "" and callers keep
 * their default behaviour.
 */
object ExperimentConfig {
    @JvmStatic
    fun getVariant(key: ShortsExperimentKeys): String = RemoteConfig.getString(key.key)
}
