package com.zenvovia.happy.look.ad.config;

import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.List;

import unnamed.ConfigStore;

/**
 * The remote Pangle placement lists ("all_remote_pangle_pid_list_config"): per format, pids to add to the built-in
 * ones and pids to drop. get() is null while the value is empty or not valid JSON.
 */
public final class AllRemotePanglePidListConfig {
    public List<String> nativeIncludePidList;
    public List<String> nativeExcludePidList;
    public List<String> rewardIncludePidList;
    public List<String> rewardExcludePidList;
    public List<String> intIncludePidList;
    public List<String> intExcludePidList;
    public List<String> splashIncludePidList;
    public List<String> splashExcludePidList;

    public static AllRemotePanglePidListConfig get() {
        try {
            String json = ConfigStore.getString("all_remote_pangle_pid_list_config");
            return TextUtils.isEmpty(json) ? null : new Gson().fromJson(json, AllRemotePanglePidListConfig.class);
        } catch (Exception e) {
            return null;
        }
    }
}
