package unnamed

/** The app's A/B experiments; key is the remote config key that holds the experiment's group. */
enum class ShortsExperimentKeys(@JvmField val key: String) {
    App_Exit_Dialog_0728("App_Exit_Dialog_0728"),
    App_Exit_Dialog_0815("App_Exit_Dialog_0815"),
    desktop_widget("desktop_widget"),
    Episode_1_Ads_EXP_1204("Episode_1_Ads_EXP_1204"),
    home_tab_style_0811("home_tab_style_0811"),
    Local_Push_0613("Local_Push_0613"),
    Recommend_related_gender_0609("Recommend_related_gender_0609"),
    Recommendation_title("Recommendation_title"),
    Shorts_Exp_0523("Shorts_Exp_0523"),
}
